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
 * Koin module for marks storage and formatting plus the deadlines view model. It registers four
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
        public static final MarksDeadlinesModuleDefinition INSTANCE = new MarksDeadlinesModuleDefinition();

        public MarksDeadlinesModuleDefinition() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Module module = (Module) obj;
            // Rejects a null module with Kotlin's null-parameter exception, before any
            // registration.
            Intrinsics.checkNotNullParameter(module, "$this$module");
            SharedPreferencesDataSourceProvider localDataSourceProvider = SharedPreferencesDataSourceProvider.INSTANCE;
            Kind singleton = Kind.Singleton;
            ScopeRegistry.Companion rootScope = ScopeRegistry.Companion;
            // Every definition shares this qualifier and has no name, so the key depends only on
            // the type. Two definitions of one type here would map to one key.
            Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            // No extra bound types, so lookups must use the exact registered class.
            EmptyList emptyParams = EmptyList.INSTANCE;
            BeanDefinition localDataSourceDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(SharedPreferencesDataSource.class), null, localDataSourceProvider, singleton, emptyParams);
            SingleInstanceFactory localDataSourceFactory = SingleRegistration.register(localDataSourceDefinition, module, BeanDefinitionKt.indexKey(localDataSourceDefinition.getPrimaryType(), null, qualifier), false);
            // singletons of a module created at start are instantiated eagerly
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(localDataSourceFactory);
            }
            MarksRepositoryProvider storageProvider = MarksRepositoryProvider.INSTANCE;
            BeanDefinition storageDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(MarksRepository.class), null, storageProvider, singleton, emptyParams);
            SingleInstanceFactory storageFactory = SingleRegistration.register(storageDefinition, module, BeanDefinitionKt.indexKey(storageDefinition.getPrimaryType(), null, qualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(storageFactory);
            }
            MarksUseCaseProvider useCaseProvider = MarksUseCaseProvider.INSTANCE;
            BeanDefinition useCaseDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(MarksUseCase.class), null, useCaseProvider, singleton, emptyParams);
            SingleInstanceFactory useCaseFactory = SingleRegistration.register(useCaseDefinition, module, BeanDefinitionKt.indexKey(useCaseDefinition.getPrimaryType(), null, qualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(useCaseFactory);
            }
            MarksRemoteDataSourceProvider formatterProvider = MarksRemoteDataSourceProvider.INSTANCE;
            BeanDefinition formatterDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(MarksRemoteDataSource.class), null, formatterProvider, singleton, emptyParams);
            SingleInstanceFactory formatterFactory = SingleRegistration.register(formatterDefinition, module, BeanDefinitionKt.indexKey(formatterDefinition.getPrimaryType(), null, qualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(formatterFactory);
            }
            DeadlinesViewModelProvider viewModelProvider = DeadlinesViewModelProvider.INSTANCE;
            // Factory kind: each request gets a new DeadlinesViewModel, which is not shared like
            // the singletons above.
            Kind factoryKind = Kind.Factory;
            BeanDefinition viewModelDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(DeadlinesViewModel.class), null, viewModelProvider, factoryKind, emptyParams);
            // Not added to eagerInstances, so no view model is built when the module starts.
            FactoryRegistration.register(viewModelDefinition, module, BeanDefinitionKt.indexKey(viewModelDefinition.getPrimaryType(), null, qualifier), false);
            return Unit.INSTANCE;
        }
    }
}
