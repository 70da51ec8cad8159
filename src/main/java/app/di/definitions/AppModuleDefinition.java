package app.di.definitions;

import addresses.AddressMapViewModel;
import app.factories.FactoryRegistrar;
import beans.BeanDefinition;
import beans.Kind;
import builders.DefinitionBuilder;
import collections.EmptyList;
import functions.MessageActionHandler;
import intrinsics.Intrinsics;
import lang.Unit;
import local.LocalAddressesDataSource;
import modules.ModuleDeclaration;
import options.OptionsFactory;
import qualifiers.Qualifiers;
import registrations.BeanRegistration;
import remote.RemoteAddressesDataSource;
import repositories.AddressesRepository;
import runtime.KClassFactory;
import runtime.Lambda;
import usecases.AddressUseCase;

/**
 * Declares four singletons: remote source, local source, repository and use case. It also declares
 * one view model factory.
 */
public final class AppModuleDefinition extends Lambda implements MessageActionHandler<ModuleDeclaration, Unit> {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    public AppModuleDefinition() {
        super(1);
    }

    // Заполняет модуль определениями зависимостей
    @Override
    public Unit invoke(ModuleDeclaration module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");

        // Bound by its own class with no secondary types, so only lookups by
        // RemoteAddressesDataSource match it.
        BeanDefinition remoteDataSourceBean =
                new BeanDefinition(Qualifiers.DEFAULT,
                        KClassFactory.kotlinClass(RemoteAddressesDataSource.class),
                        null,
                        SessionStoreDefinition.INSTANCE,
                        Kind.Singleton,
                        EmptyList.INSTANCE);
        // The registration is built unconditionally. Only the createdAtStart check below decides
        // whether it is also added to module.definitions.
        BeanRegistration remoteDataSourceRegistration = DefinitionBuilder.build(remoteDataSourceBean,
                module,
                OptionsFactory.options(remoteDataSourceBean.scopeQualifier, null, Qualifiers.DEFAULT),
                false);
        // Only modules flagged createdAtStart collect the registration in their definitions list.
        if (module.createdAtStart) {
            module.definitions.add(remoteDataSourceRegistration);
        }

        BeanDefinition localDataSourceBean =
                new BeanDefinition(Qualifiers.DEFAULT,
                        KClassFactory.kotlinClass(LocalAddressesDataSource.class),
                        null,
                        ClientDefinition.INSTANCE,
                        Kind.Singleton,
                        EmptyList.INSTANCE);
        BeanRegistration localDataSourceRegistration = DefinitionBuilder.build(localDataSourceBean,
                module,
                OptionsFactory.options(localDataSourceBean.scopeQualifier, null, Qualifiers.DEFAULT),
                false);
        if (module.createdAtStart) {
            module.definitions.add(localDataSourceRegistration);
        }

        // Bound by the AddressesRepository interface rather than the implementation class, which
        // is the type ApiServiceDefinition asks the scope for.
        BeanDefinition repositoryBean =
                new BeanDefinition(Qualifiers.DEFAULT,
                        KClassFactory.kotlinClass(AddressesRepository.class),
                        null,
                        RepositoryDefinition.INSTANCE,
                        Kind.Singleton,
                        EmptyList.INSTANCE);
        BeanRegistration repositoryRegistration = DefinitionBuilder.build(repositoryBean,
                module,
                OptionsFactory.options(repositoryBean.scopeQualifier, null, Qualifiers.DEFAULT),
                false);
        if (module.createdAtStart) {
            module.definitions.add(repositoryRegistration);
        }

        // Depends on the repository binding above and is resolved by ViewModelDefinition.
        BeanDefinition apiServiceBean =
                new BeanDefinition(Qualifiers.DEFAULT,
                        KClassFactory.kotlinClass(AddressUseCase.class),
                        null,
                        ApiServiceDefinition.INSTANCE,
                        Kind.Singleton,
                        EmptyList.INSTANCE);
        BeanRegistration apiServiceRegistration = DefinitionBuilder.build(apiServiceBean,
                module,
                OptionsFactory.options(apiServiceBean.scopeQualifier, null, Qualifiers.DEFAULT),
                false);
        if (module.createdAtStart) {
            module.definitions.add(apiServiceRegistration);
        }

        // Declared with Kind.Factory and passed to FactoryRegistrar, so it never goes through the
        // createdAtStart branch used by the singletons.
        BeanDefinition viewModelBean =
                new BeanDefinition(
                        Qualifiers.DEFAULT,
                        KClassFactory.kotlinClass(AddressMapViewModel.class),
                        null,
                        ViewModelDefinition.INSTANCE,
                        Kind.Factory,
                        EmptyList.INSTANCE);
        FactoryRegistrar.register(viewModelBean, module, OptionsFactory.options(viewModelBean.scopeQualifier, null, Qualifiers.DEFAULT), false);
        return Unit.INSTANCE;
    }
}
