/*
 * Declares how the container builds the deadlines data source and store, the info repository and
 * use case, and the info view model. Loading the module only records definitions; each provider
 * lambda runs later, when its type is first requested. The module is built once and shared through
 * a static field. Its false argument is Koin's createdAtStart flag, so the getCreatedAtStart
 * checks below queue nothing for eager creation while that flag stays off.
 */
package app.di.account;

import org.koin.core.definition.BeanDefinitionKt;
import app.factory.FactoryRegistration;
import datasource.DeadlinesDataSource;
import deadlinesstore.DeadlinesStore;
import org.koin.dsl.ModuleKt;
import info.InfoViewModel;
import com.qualadex.mospolyhelper.domain.account.info.InfoRepository;
import com.qualadex.mospolyhelper.domain.account.info.usecase.InfoUseCase;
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
 * Koin module for the deadlines and info features: four singletons and one view-model factory, all
 * keyed by type under the root-scope qualifier.
 */
public final class DeadlinesInfoDataModule {
    /**
     * Built once, when this class is initialized, by running DeadlinesInfoModuleDefinition.
     */
    public static final Module deadlinesInfoModule = ModuleKt.module(false, DeadlinesInfoModuleDefinition.INSTANCE);

    /**
     * Definition block that receives the module as its argument and registers definitions into it;
     * the providers build the instances later.
     */
    public static final class DeadlinesInfoModuleDefinition extends Lambda implements Function1 {
        /**
         * Stateless instance passed to ModuleKt.module; running it against another module would
         * register the same five definitions there.
         */
        public static final DeadlinesInfoModuleDefinition INSTANCE = new DeadlinesInfoModuleDefinition();

        public DeadlinesInfoModuleDefinition() {
            // Arity 1: the only argument is the module being filled.
            super(1);
        }

        /**
         * Invoked by ModuleKt.module during the static field's initialization; the Unit result
         * carries nothing, and only the registrations left in the module matter.
         */
        @Override
        public Object invoke(Object receiver) {
            // The receiver is the Koin Module under construction, and every registration goes into
            // it.
            Module module = (Module) receiver;
            // A null module fails here with Kotlin's null-parameter exception, before anything is
            // registered.
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // Shared by the four singleton definitions; the view model below uses Kind.Factory
            // instead.
            Kind singletonKind = Kind.Singleton;
            // Each definition uses this root-scope qualifier with a null name, so its index key
            // depends only on the type. A second unnamed definition of the same type would produce
            // the same key.
            Qualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            // Empty secondary-type list: each definition is found only by its own primary class.
            EmptyList secondaryTypes = EmptyList.INSTANCE;
            // DeadlinesDataSourceProvider runs only when DeadlinesDataSource is first resolved,
            // and it needs an unnamed DeadlinesHerokuClient that this module does not register.
            BeanDefinition remoteDataSourceDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(DeadlinesDataSource.class), null, DeadlinesDataSourceProvider.INSTANCE, singletonKind, secondaryTypes);
            // The returned factory is kept only so it can be queued for eager creation below.
            SingleInstanceFactory remoteDataSourceFactory = SingleRegistration.register(remoteDataSourceDefinition, module, BeanDefinitionKt.indexKey(remoteDataSourceDefinition.getPrimaryType(), null, rootScopeQualifier), false);
            // singletons of a module created at start are instantiated eagerly
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(remoteDataSourceFactory);
            }
            // DeadlinesStoreProvider resolves AppDatabase, which this module does not register
            // either, so a database definition must be loaded before the store is requested.
            BeanDefinition storeDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(DeadlinesStore.class), null, DeadlinesStoreProvider.INSTANCE, singletonKind, secondaryTypes);
            SingleInstanceFactory storeFactory = SingleRegistration.register(storeDefinition, module, BeanDefinitionKt.indexKey(storeDefinition.getPrimaryType(), null, rootScopeQualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(storeFactory);
            }
            // The key is the InfoRepository interface, not the InfoRepositoryImpl the provider
            // returns, so with no secondary types a lookup by the implementation class does not
            // match.
            BeanDefinition infoRepositoryDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(InfoRepository.class), null, InfoRepositoryProvider.INSTANCE, singletonKind, secondaryTypes);
            // InfoRepositoryProvider needs the HttpClient named accountHerokuClient and
            // SharedPreferencesDataSource, both from other modules.
            SingleInstanceFactory infoRepositoryFactory = SingleRegistration.register(infoRepositoryDefinition, module, BeanDefinitionKt.indexKey(infoRepositoryDefinition.getPrimaryType(), null, rootScopeQualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(infoRepositoryFactory);
            }
            // InfoUseCase depends on the InfoRepository registered just above; registration order
            // does not decide build order, because lookups happen only when instances are built.
            BeanDefinition infoUseCaseDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(InfoUseCase.class), null, InfoUseCaseProvider.INSTANCE, singletonKind, secondaryTypes);
            SingleInstanceFactory infoUseCaseFactory = SingleRegistration.register(infoUseCaseDefinition, module, BeanDefinitionKt.indexKey(infoUseCaseDefinition.getPrimaryType(), null, rootScopeQualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(infoUseCaseFactory);
            }
            // Factory kind: InfoViewModel is built anew on every request and is never cached.
            BeanDefinition infoViewModelDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(InfoViewModel.class), null, InfoViewModelProvider.INSTANCE, Kind.Factory, secondaryTypes);
            // Factories are never added to eagerInstances, even when the module is created at
            // start.
            FactoryRegistration.register(infoViewModelDefinition, module, BeanDefinitionKt.indexKey(infoViewModelDefinition.getPrimaryType(), null, rootScopeQualifier), false);
            return Unit.INSTANCE;
        }
    }
}
