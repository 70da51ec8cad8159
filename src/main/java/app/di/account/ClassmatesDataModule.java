/*
 * Declares the five classmates definitions in one Koin module. The module is created with
 * createdAtStart set to false, and the definition block runs on it while this class initializes.
 * For each type the block builds a BeanDefinition, computes its index key and registers it. Each
 * singleton's returned factory also joins the module's eager list when the module is created at
 * start. Registration follows the dependency chain: data sources, then repository, then use case,
 * then view model.
 */
package app.di.account;

import org.koin.core.definition.BeanDefinitionKt;
import app.factory.FactoryRegistration;
import accountui.ClassmatesViewModel;
import classmates.remote.ClassmatesRemoteDataSource;
import classmateslocal.ClassmatesLocalDataSource;
import domain.account.classmates.ClassmatesRepository;
import domain.account.classmates.ClassmatesUseCase;
import org.koin.dsl.ModuleKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import app.single.SingleRegistration;
import org.koin.core.registry.ScopeRegistry;

/**
 * Koin module for the classmates feature: local and remote sources, repository and use case as
 * singletons, and the classmates view model as a factory.
 */
public final class ClassmatesDataModule {
    /**
     * Created once, when this class initializes.
     */
    public static final Module classmatesModule = ModuleKt.module(false, ClassmatesModuleDefinition.INSTANCE);

    /**
     * Definition block; registers four singletons and one factory into the given module.
     */
    public static final class ClassmatesModuleDefinition extends Lambda implements Function1 {
        /**
         * A shared instance with no state, handed once to module() when classmatesModule is built.
         */
        public static final ClassmatesModuleDefinition INSTANCE = new ClassmatesModuleDefinition();

        public ClassmatesModuleDefinition() {
            // The 1 is the arity: invoke takes only the module receiver.
            super(1);
        }

        @Override
        public Object invoke(Object receiver) {
            // The receiver is the module being built, and every definition below is added to it.
            Module module = (Module) receiver;
            // A null module fails fast with Kotlin's null-parameter exception.
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // Shared by the four singleton definitions. The view model passes Kind.Factory
            // instead.
            Kind singleton = Kind.Singleton;
            // Every key combines the type with this root-scope qualifier and no name.
            Qualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            // With no secondary types, each definition is found only by its own primary class and
            // never by a supertype.
            EmptyList secondaryTypes = EmptyList.INSTANCE;
            // indexKey combines the primary type's name, the null name and the scope qualifier. A
            // second unnamed definition of the same class in this scope yields the same key.
            BeanDefinition localDataSourceDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ClassmatesLocalDataSource.class), null, ClassmatesLocalDataSourceProvider.INSTANCE, singleton, secondaryTypes);
            // The returned factory is kept only so it can be added to the eager list below.
            SingleInstanceFactory localDataSourceFactory = SingleRegistration.register(localDataSourceDefinition, module, BeanDefinitionKt.indexKey(localDataSourceDefinition.getPrimaryType(), null, rootScopeQualifier), false);
            // singletons of a module created at start are instantiated eagerly
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(localDataSourceFactory);
            }
            BeanDefinition remoteDataSourceDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ClassmatesRemoteDataSource.class), null, ClassmatesRemoteDataSourceProvider.INSTANCE, singleton, secondaryTypes);
            SingleInstanceFactory remoteDataSourceFactory = SingleRegistration.register(remoteDataSourceDefinition, module, BeanDefinitionKt.indexKey(remoteDataSourceDefinition.getPrimaryType(), null, rootScopeQualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(remoteDataSourceFactory);
            }
            // The key uses the ClassmatesRepository interface, so a lookup by an implementing
            // class would not match this definition.
            BeanDefinition repositoryDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ClassmatesRepository.class), null, ClassmatesRepositoryProvider.INSTANCE, singleton, secondaryTypes);
            SingleInstanceFactory repositoryFactory = SingleRegistration.register(repositoryDefinition, module, BeanDefinitionKt.indexKey(repositoryDefinition.getPrimaryType(), null, rootScopeQualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(repositoryFactory);
            }
            // ClassmatesUseCaseProvider builds ClassmatesUseCase from the unnamed
            // ClassmatesRepository registered just above.
            BeanDefinition useCaseDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ClassmatesUseCase.class), null, ClassmatesUseCaseProvider.INSTANCE, singleton, secondaryTypes);
            SingleInstanceFactory useCaseFactory = SingleRegistration.register(useCaseDefinition, module, BeanDefinitionKt.indexKey(useCaseDefinition.getPrimaryType(), null, rootScopeQualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(useCaseFactory);
            }
            // ClassmatesViewModelProvider also needs AuthUseCase, which this module does not define.
            // It must come from another loaded module.
            // Factory kind: a new ClassmatesViewModel is built per request.
            BeanDefinition viewModelDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ClassmatesViewModel.class), null, ClassmatesViewModelProvider.INSTANCE, Kind.Factory, secondaryTypes);
            // Never queued in eagerInstances, so the view model and its AuthUseCase lookup run
            // only on demand.
            FactoryRegistration.register(viewModelDefinition, module, BeanDefinitionKt.indexKey(viewModelDefinition.getPrimaryType(), null, rootScopeQualifier), false);
            // module() expects a block that returns Unit, so invoke ends by returning
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        }
    }
}
