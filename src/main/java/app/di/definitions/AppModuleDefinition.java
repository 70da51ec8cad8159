/*
 * Fills a Koin module with the address feature's bindings: four singletons for the remote and
 * local data sources, the repository and the use case, plus a factory for the address map view
 * model. Each binding pairs a BeanDefinition in the root scope, with no qualifier and no secondary
 * types, with a creation lambda held in a separate definition singleton. It then registers that
 * definition under an index key built from the same type, qualifier and scope. Singletons join the
 * module's eager list when the module is created at start; the factory never does.
 */
package app.di.definitions;

import addresses.AddressMapViewModel;
import app.factory.FactoryRegistration;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import app.single.SingleRegistration;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.addresses.LocalAddressesDataSource;
import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.instance.SingleInstanceFactory;
import app.addresses.RemoteAddressesDataSource;
import app.addresses.AddressesRepository;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import usecase.AddressesUseCase;

/**
 * Stateless; the shared INSTANCE is the declaration handed to ModuleKt.module in AppModules.
 */
public final class AppModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    public AppModuleDefinition() {
        super(1);
    }

    // Заполняет модуль определениями зависимостей
    @Override
    public Unit invoke(Module module) {
        // Throws if called without a module, before any definition is added.
        Intrinsics.checkNotNullParameter(module, "$this$module");

        // The index key must be built from the same primary type and root qualifier as the
        // definition, or resolving RemoteAddressesDataSource by type will not find this entry.
        BeanDefinition remoteDataSourceBean =
                new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(RemoteAddressesDataSource.class),
                        null,
                        RemoteAddressesDataSourceDefinition.INSTANCE,
                        Kind.Singleton,
                        EmptyList.INSTANCE);
        // The mapping is saved unconditionally; the createdAtStart check below only decides
        // whether the singleton is also created eagerly.
        SingleInstanceFactory remoteDataSourceRegistration = SingleRegistration.register(remoteDataSourceBean,
                module,
                BeanDefinitionKt.indexKey(remoteDataSourceBean.getPrimaryType(), null, ScopeRegistry.Companion.getRootScopeQualifier()),
                false);
        // Only modules flagged createdAtStart create their singletons eagerly.
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(remoteDataSourceRegistration);
        }

        // Same pattern as the remote source: singleton, no qualifier, root scope;
        // RepositoryDefinition resolves it by this class.
        BeanDefinition localDataSourceBean =
                new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(LocalAddressesDataSource.class),
                        null,
                        LocalAddressesDataSourceDefinition.INSTANCE,
                        Kind.Singleton,
                        EmptyList.INSTANCE);
        SingleInstanceFactory localDataSourceRegistration = SingleRegistration.register(localDataSourceBean,
                module,
                BeanDefinitionKt.indexKey(localDataSourceBean.getPrimaryType(), null, ScopeRegistry.Companion.getRootScopeQualifier()),
                false);
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(localDataSourceRegistration);
        }

        // Bound by the AddressesRepository interface rather than the implementation class, which
        // is the type AddressesUseCaseDefinition asks the scope for.
        BeanDefinition repositoryBean =
                new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(AddressesRepository.class),
                        null,
                        RepositoryDefinition.INSTANCE,
                        Kind.Singleton,
                        EmptyList.INSTANCE);
        SingleInstanceFactory repositoryRegistration = SingleRegistration.register(repositoryBean,
                module,
                BeanDefinitionKt.indexKey(repositoryBean.getPrimaryType(), null, ScopeRegistry.Companion.getRootScopeQualifier()),
                false);
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(repositoryRegistration);
        }

        // Depends on the repository binding above and is resolved by AddressMapViewModelDefinition.
        BeanDefinition useCaseBean =
                new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(AddressesUseCase.class),
                        null,
                        AddressesUseCaseDefinition.INSTANCE,
                        Kind.Singleton,
                        EmptyList.INSTANCE);
        SingleInstanceFactory useCaseRegistration = SingleRegistration.register(useCaseBean,
                module,
                BeanDefinitionKt.indexKey(useCaseBean.getPrimaryType(), null, ScopeRegistry.Companion.getRootScopeQualifier()),
                false);
        // For appModule this is false, because AppModules builds it with createdAtStart off, so
        // none of these singletons is created eagerly there.
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(useCaseRegistration);
        }

        // Declared with Kind.Factory and passed to FactoryRegistration, so it never goes through the
        // createdAtStart branch used by the singletons.
        BeanDefinition viewModelBean =
                new BeanDefinition(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(AddressMapViewModel.class),
                        null,
                        AddressMapViewModelDefinition.INSTANCE,
                        Kind.Factory,
                        EmptyList.INSTANCE);
        // The factory result is not kept, because factories are never added to the eager list;
        // each resolution of AddressMapViewModel builds a new instance.
        FactoryRegistration.register(viewModelBean, module, BeanDefinitionKt.indexKey(viewModelBean.getPrimaryType(), null, ScopeRegistry.Companion.getRootScopeQualifier()), false);
        // Unit is returned only to satisfy Function1; the module itself carries every result of
        // this call.
        return Unit.INSTANCE;
    }
}
