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
 * singletons, and the account view model as a factory.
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
        public static final ClassmatesModuleDefinition INSTANCE = new ClassmatesModuleDefinition();

        public ClassmatesModuleDefinition() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Module module = (Module) obj;
            // A null module fails fast with Kotlin's null-parameter exception.
            Intrinsics.checkNotNullParameter(module, "$this$module");
            ClassmatesLocalDataSourceProvider localDataSourceProvider = ClassmatesLocalDataSourceProvider.INSTANCE;
            Kind singleton = Kind.Singleton;
            ScopeRegistry.Companion rootScope = ScopeRegistry.Companion;
            // Every key combines the type with this root-scope qualifier and no name.
            Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            EmptyList emptyParams = EmptyList.INSTANCE;
            BeanDefinition localDataSourceDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ClassmatesLocalDataSource.class), null, localDataSourceProvider, singleton, emptyParams);
            SingleInstanceFactory localDataSourceFactory = SingleRegistration.register(localDataSourceDefinition, module, BeanDefinitionKt.indexKey(localDataSourceDefinition.getPrimaryType(), null, qualifier), false);
            // singletons of a module created at start are instantiated eagerly
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(localDataSourceFactory);
            }
            ClassmatesRemoteDataSourceProvider remoteDataSourceProvider = ClassmatesRemoteDataSourceProvider.INSTANCE;
            BeanDefinition remoteDataSourceDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ClassmatesRemoteDataSource.class), null, remoteDataSourceProvider, singleton, emptyParams);
            SingleInstanceFactory remoteDataSourceFactory = SingleRegistration.register(remoteDataSourceDefinition, module, BeanDefinitionKt.indexKey(remoteDataSourceDefinition.getPrimaryType(), null, qualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(remoteDataSourceFactory);
            }
            ClassmatesRepositoryProvider repositoryProvider = ClassmatesRepositoryProvider.INSTANCE;
            BeanDefinition repositoryDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ClassmatesRepository.class), null, repositoryProvider, singleton, emptyParams);
            SingleInstanceFactory repositoryFactory = SingleRegistration.register(repositoryDefinition, module, BeanDefinitionKt.indexKey(repositoryDefinition.getPrimaryType(), null, qualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(repositoryFactory);
            }
            // ClassmatesUseCaseProvider builds ClassmatesUseCase from the unnamed
            // ClassmatesRepository registered just above.
            ClassmatesUseCaseProvider useCaseProvider = ClassmatesUseCaseProvider.INSTANCE;
            BeanDefinition useCaseDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ClassmatesUseCase.class), null, useCaseProvider, singleton, emptyParams);
            SingleInstanceFactory useCaseFactory = SingleRegistration.register(useCaseDefinition, module, BeanDefinitionKt.indexKey(useCaseDefinition.getPrimaryType(), null, qualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(useCaseFactory);
            }
            // ClassmatesViewModelProvider also needs AuthUseCase, which this module does not define.
            // It must come from another loaded module.
            ClassmatesViewModelProvider viewModelProvider = ClassmatesViewModelProvider.INSTANCE;
            // Factory kind: a new ClassmatesViewModel is built per request.
            Kind factoryKind = Kind.Factory;
            BeanDefinition viewModelDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ClassmatesViewModel.class), null, viewModelProvider, factoryKind, emptyParams);
            // Never queued in eagerInstances, so the view model and its AuthUseCase lookup run
            // only on demand.
            FactoryRegistration.register(viewModelDefinition, module, BeanDefinitionKt.indexKey(viewModelDefinition.getPrimaryType(), null, qualifier), false);
            return Unit.INSTANCE;
        }
    }
}
