package app.di3;

import deadlinesremote.DeadlinesRemoteDataSource;
import deadlinesstore.DeadlinesStore;
import dsl.ModuleBuilder;
import info.InfoViewModel;
import inforepository.InfoRepository;
import infousecase.InfoUseCase;
import keys.DefinitionKeys;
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
import registration.SingleRegistration;
import scopes.RootScopes;

/**
 * Koin module for the deadlines and info features: four singletons and one view-model factory, all
 * keyed by type under the root-scope qualifier.
 */
public final class PrimaryDataModule {
    /**
     * Built once, when this class is initialized, by running PrimaryModuleDefinition.
     */
    public static final Module primaryModule = ModuleBuilder.module(false, PrimaryModuleDefinition.INSTANCE, 1);

    /**
     * Definition block that receives the module as its argument and registers definitions into it;
     * the providers build the instances later.
     */
    public static final class PrimaryModuleDefinition extends Lambda implements Function1 {
        public static final PrimaryModuleDefinition INSTANCE = new PrimaryModuleDefinition();

        public PrimaryModuleDefinition() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Module module = (Module) obj;
            // A null module fails here with Kotlin's null-parameter exception, before anything is
            // registered.
            Intrinsics.checkNotNullParameter(module, "$this$module");
            DeadlinesRemoteDataSourceProvider remoteDataSourceProvider = DeadlinesRemoteDataSourceProvider.INSTANCE;
            Kind singletonKind = Kind.Singleton;
            RootScopes rootScope = RootScopes.INSTANCE;
            // Each definition uses this root-scope qualifier with a null name, so its index key
            // depends only on the type. A second unnamed definition of the same type would produce
            // the same key.
            Qualifier qualifier = RootScopes.rootScopeQualifier;
            // Empty secondary-type list: each definition is found only by its own primary class.
            EmptyList emptyParams = EmptyList.INSTANCE;
            BeanDefinition remoteDataSourceDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(DeadlinesRemoteDataSource.class), null, remoteDataSourceProvider, singletonKind, emptyParams);
            // The returned factory is kept only so it can be queued for eager creation below.
            SingleInstanceFactory remoteDataSourceFactory = SingleRegistration.register(remoteDataSourceDefinition, module, DefinitionKeys.indexKey(remoteDataSourceDefinition.primaryType, null, qualifier), false);
            // singletons of a module created at start are instantiated eagerly
            if (module._createdAtStart) {
                module.eagerInstances.add(remoteDataSourceFactory);
            }
            DeadlinesStoreProvider storeProvider = DeadlinesStoreProvider.INSTANCE;
            BeanDefinition storeDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(DeadlinesStore.class), null, storeProvider, singletonKind, emptyParams);
            SingleInstanceFactory storeFactory = SingleRegistration.register(storeDefinition, module, DefinitionKeys.indexKey(storeDefinition.primaryType, null, qualifier), false);
            if (module._createdAtStart) {
                module.eagerInstances.add(storeFactory);
            }
            InfoRepositoryProvider infoRepositoryProvider = InfoRepositoryProvider.INSTANCE;
            BeanDefinition infoRepositoryDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(InfoRepository.class), null, infoRepositoryProvider, singletonKind, emptyParams);
            SingleInstanceFactory infoRepositoryFactory = SingleRegistration.register(infoRepositoryDefinition, module, DefinitionKeys.indexKey(infoRepositoryDefinition.primaryType, null, qualifier), false);
            if (module._createdAtStart) {
                module.eagerInstances.add(infoRepositoryFactory);
            }
            InfoUseCaseProvider infoUseCaseProvider = InfoUseCaseProvider.INSTANCE;
            BeanDefinition infoUseCaseDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(InfoUseCase.class), null, infoUseCaseProvider, singletonKind, emptyParams);
            SingleInstanceFactory infoUseCaseFactory = SingleRegistration.register(infoUseCaseDefinition, module, DefinitionKeys.indexKey(infoUseCaseDefinition.primaryType, null, qualifier), false);
            if (module._createdAtStart) {
                module.eagerInstances.add(infoUseCaseFactory);
            }
            InfoViewModelProvider infoViewModelProvider = InfoViewModelProvider.INSTANCE;
            // Factory kind: InfoViewModel is built anew on every request and is never cached.
            Kind factoryKind = Kind.Factory;
            BeanDefinition infoViewModelDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(InfoViewModel.class), null, infoViewModelProvider, factoryKind, emptyParams);
            // Factories are never added to eagerInstances, even when the module is created at
            // start.
            FactoryRegistration.register(infoViewModelDefinition, module, DefinitionKeys.indexKey(infoViewModelDefinition.primaryType, null, qualifier), false);
            return Unit.INSTANCE;
        }
    }
}
