/*
 * Describes how the container builds the marks chain. Loading the module only records five
 * definitions in the module object; each provider runs when its type is first requested and pulls
 * its dependencies from the scope at that moment. The four singletons (client, remote source,
 * repository and use case) are each created at most once per container, while the view model is
 * rebuilt per request. The module is created once, when the class is initialized, and held in a
 * static field.
 */
package app.di.account;

import org.koin.core.definition.BeanDefinitionKt;
import app.factory.FactoryRegistration;
import app.marks.MarksRepository;
import org.koin.dsl.ModuleKt;
import herokuaccount.MarksHerokuClient;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.account.marks.MarksRemoteDataSource;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import app.single.SingleRegistration;
import com.qualadex.mospolyhelper.domain.account.marks.usecase.MarksUseCase;
import org.koin.core.registry.ScopeRegistry;
import ui.account.marks.MarksViewModel;

/**
 * Koin module for marks: MarksHerokuClient feeds MarksRemoteDataSource, then MarksRepository,
 * then MarksUseCase, then MarksViewModel.
 */
public final class MarksDataModule {
    /**
     * The false argument is Koin's createdAtStart flag; with it off, the getCreatedAtStart checks
     * in the definition block queue no singleton for eager creation.
     */
    public static final Module marksModule = ModuleKt.module(false, MarksModuleDefinition.INSTANCE);

    /**
     * Definition block run by ModuleKt.module; it registers into the module it receives and keeps
     * no state of its own.
     */
    public static final class MarksModuleDefinition extends Lambda implements Function1 {
        /**
         * Single shared instance passed to ModuleKt.module above.
         */
        public static final MarksModuleDefinition INSTANCE = new MarksModuleDefinition();

        public MarksModuleDefinition() {
            // Arity 1: the receiver module is the only argument.
            super(1);
        }

        /**
         * Returns Unit; what counts is the set of registrations left in the module.
         */
        @Override
        public Object invoke(Object receiver) {
            Module module = (Module) receiver;
            // A null module fails with Kotlin's null-parameter exception before registration.
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // MarksHerokuClientProvider needs the HttpClient named "accountHerokuClient".
            // Without that definition, every singleton in this chain fails to resolve.
            Kind singleton = Kind.Singleton;
            // All five definitions use this root-scope qualifier with no name, so each index key
            // is fixed by type alone.
            Qualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            // No secondary types, so each definition answers only to its primary class.
            EmptyList secondaryTypes = EmptyList.INSTANCE;
            // Being registered first does not make this client built first; dependencies are
            // resolved only when an instance is built.
            BeanDefinition clientDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(MarksHerokuClient.class), null, MarksHerokuClientProvider.INSTANCE, singleton, secondaryTypes);
            // Keyed by the MarksHerokuClient type with no name; the factory variable is used only
            // in the check below.
            SingleInstanceFactory clientFactory = SingleRegistration.register(clientDefinition, module, BeanDefinitionKt.indexKey(clientDefinition.getPrimaryType(), null, rootScopeQualifier), false);
            // singletons of a module created at start are instantiated eagerly
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(clientFactory);
            }
            // MarksRemoteDataSourceProvider builds MarksRemoteDataSource around the unnamed
            // MarksHerokuClient registered above.
            BeanDefinition remoteDataSourceDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(MarksRemoteDataSource.class), null, MarksRemoteDataSourceProvider.INSTANCE, singleton, secondaryTypes);
            SingleInstanceFactory remoteDataSourceFactory = SingleRegistration.register(remoteDataSourceDefinition, module, BeanDefinitionKt.indexKey(remoteDataSourceDefinition.getPrimaryType(), null, rootScopeQualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(remoteDataSourceFactory);
            }
            // The instance is a MarksRepositoryImpl but is keyed only as MarksRepository. It also
            // needs SharedPreferencesDataSource, which must come from another loaded module.
            BeanDefinition repositoryDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(MarksRepository.class), null, MarksRepositoryProvider.INSTANCE, singleton, secondaryTypes);
            SingleInstanceFactory repositoryFactory = SingleRegistration.register(repositoryDefinition, module, BeanDefinitionKt.indexKey(repositoryDefinition.getPrimaryType(), null, rootScopeQualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(repositoryFactory);
            }
            // MarksUseCaseProvider runs only when MarksUseCase is first resolved, not at
            // registration.
            BeanDefinition useCaseDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(MarksUseCase.class), null, MarksUseCaseProvider.INSTANCE, singleton, secondaryTypes);
            // Uses the same type-only key scheme as the other singletons.
            SingleInstanceFactory useCaseFactory = SingleRegistration.register(useCaseDefinition, module, BeanDefinitionKt.indexKey(useCaseDefinition.getPrimaryType(), null, rootScopeQualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(useCaseFactory);
            }
            // Factory kind: MarksViewModel is rebuilt per request. It additionally needs
            // AuthUseCase, which this module does not register.
            BeanDefinition viewModelDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(MarksViewModel.class), null, MarksViewModelProvider.INSTANCE, Kind.Factory, secondaryTypes);
            // Not added to eagerInstances, so these lookups happen only when a view model is
            // requested.
            FactoryRegistration.register(viewModelDefinition, module, BeanDefinitionKt.indexKey(viewModelDefinition.getPrimaryType(), null, rootScopeQualifier), false);
            return Unit.INSTANCE;
        }
    }
}
