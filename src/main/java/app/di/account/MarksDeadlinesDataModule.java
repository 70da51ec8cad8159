/*
 * Declares how the container builds the preferences source, the marks repository, use case and
 * remote source, and the deadlines view model. Loading the module records these definitions in
 * order, but no provider runs until its type is requested, so registering MarksRemoteDataSource
 * after the repository and use case makes no difference to anything that depends on it. Singletons
 * are created at most once per container, while the view model is rebuilt per request.
 */
package app.di.account;

import org.koin.core.definition.BeanDefinitionKt;
import app.factory.FactoryRegistration;
import deadlinesui.DeadlinesViewModel;
import org.koin.dsl.ModuleKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.account.marks.MarksRemoteDataSource;
import app.asset.SharedPreferencesDataSource;
import app.marks.MarksRepository;
import com.qualadex.mospolyhelper.domain.account.marks.usecase.MarksUseCase;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import app.single.SingleRegistration;
import org.koin.core.registry.ScopeRegistry;

/**
 * Koin module for preferences and marks plus the deadlines view model. It registers four
 * singletons, then one factory, all in the root scope.
 */
public final class MarksDeadlinesDataModule {
    /**
     * Created once, during class initialization, from MarksDeadlinesModuleDefinition.
     */
    public static final Module marksDeadlinesModule = ModuleKt.module(false, MarksDeadlinesModuleDefinition.INSTANCE);

    /**
     * Registers four singletons and the DeadlinesViewModel factory into the module it receives.
     */
    public static final class MarksDeadlinesModuleDefinition extends Lambda implements Function1 {
        /**
         * Stateless instance given to ModuleKt.module in the static field above.
         */
        public static final MarksDeadlinesModuleDefinition INSTANCE = new MarksDeadlinesModuleDefinition();

        public MarksDeadlinesModuleDefinition() {
            // Arity 1, for the receiver module.
            super(1);
        }

        /**
         * Runs during the static field's initialization; its Unit result carries nothing.
         */
        @Override
        public Object invoke(Object receiver) {
            // The receiver is the Koin Module being built, and all definitions are added to it.
            Module module = (Module) receiver;
            // Rejects a null module with Kotlin's null-parameter exception, before any
            // registration.
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // Used for the four singletons; the view model below is registered with Kind.Factory.
            Kind singleton = Kind.Singleton;
            // Every definition shares this qualifier and has no name, so the key depends only on
            // the type. Two definitions of one type here would map to one key.
            Qualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            // No extra bound types, so lookups must use the exact registered class.
            EmptyList secondaryTypes = EmptyList.INSTANCE;
            // This is the unnamed preferences definition that the classmates, deadlines-repository
            // and info providers resolve; SharedPreferencesDataSourceProvider builds it on the
            // first request.
            BeanDefinition preferencesDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(SharedPreferencesDataSource.class), null, SharedPreferencesDataSourceProvider.INSTANCE, singleton, secondaryTypes);
            // Keyed by type alone; the returned factory matters only to the check below.
            SingleInstanceFactory preferencesFactory = SingleRegistration.register(preferencesDefinition, module, BeanDefinitionKt.indexKey(preferencesDefinition.getPrimaryType(), null, rootScopeQualifier), false);
            // singletons of a module created at start are instantiated eagerly
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(preferencesFactory);
            }
            // Bound only under MarksRepository; with no secondary types, a lookup by the concrete
            // class that MarksRepositoryProvider returns does not match.
            BeanDefinition repositoryDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(MarksRepository.class), null, MarksRepositoryProvider.INSTANCE, singleton, secondaryTypes);
            SingleInstanceFactory repositoryFactory = SingleRegistration.register(repositoryDefinition, module, BeanDefinitionKt.indexKey(repositoryDefinition.getPrimaryType(), null, rootScopeQualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(repositoryFactory);
            }
            // MarksUseCaseProvider runs only when MarksUseCase is first resolved, not at
            // registration.
            BeanDefinition useCaseDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(MarksUseCase.class), null, MarksUseCaseProvider.INSTANCE, singleton, secondaryTypes);
            SingleInstanceFactory useCaseFactory = SingleRegistration.register(useCaseDefinition, module, BeanDefinitionKt.indexKey(useCaseDefinition.getPrimaryType(), null, rootScopeQualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(useCaseFactory);
            }
            // Registered last of the singletons, which does not matter, because dependencies are
            // looked up only when an instance is built.
            BeanDefinition remoteDataSourceDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(MarksRemoteDataSource.class), null, MarksRemoteDataSourceProvider.INSTANCE, singleton, secondaryTypes);
            SingleInstanceFactory remoteDataSourceFactory = SingleRegistration.register(remoteDataSourceDefinition, module, BeanDefinitionKt.indexKey(remoteDataSourceDefinition.getPrimaryType(), null, rootScopeQualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(remoteDataSourceFactory);
            }
            // Factory kind: each request gets a new DeadlinesViewModel, which is not shared like
            // the singletons above.
            BeanDefinition viewModelDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(DeadlinesViewModel.class), null, DeadlinesViewModelProvider.INSTANCE, Kind.Factory, secondaryTypes);
            // Not added to eagerInstances, so no view model is built when the module starts.
            FactoryRegistration.register(viewModelDefinition, module, BeanDefinitionKt.indexKey(viewModelDefinition.getPrimaryType(), null, rootScopeQualifier), false);
            return Unit.INSTANCE;
        }
    }
}
