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
 * then RepositoryWrapper, then MarksViewModel.
 */
public final class MarksDataModule {
    public static final Module marksModule = ModuleKt.module(false, MarksModuleDefinition.INSTANCE);

    public static final class MarksModuleDefinition extends Lambda implements Function1 {
        public static final MarksModuleDefinition INSTANCE = new MarksModuleDefinition();

        public MarksModuleDefinition() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Module module = (Module) obj;
            // A null module fails with Kotlin's null-parameter exception before registration.
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // MarksHerokuClientProvider needs the ApiClient named "accountHerokuClient".
            // Without that definition, every singleton in this chain fails to resolve.
            MarksHerokuClientProvider serviceProvider = MarksHerokuClientProvider.INSTANCE;
            Kind singleton = Kind.Singleton;
            ScopeRegistry.Companion rootScope = ScopeRegistry.Companion;
            Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            EmptyList emptyParams = EmptyList.INSTANCE;
            BeanDefinition serviceDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(MarksHerokuClient.class), null, serviceProvider, singleton, emptyParams);
            SingleInstanceFactory serviceFactory = SingleRegistration.register(serviceDefinition, module, BeanDefinitionKt.indexKey(serviceDefinition.getPrimaryType(), null, qualifier), false);
            // singletons of a module created at start are instantiated eagerly
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(serviceFactory);
            }
            // MarksRemoteDataSourceProvider builds MarksRemoteDataSource around the unnamed
            // MarksHerokuClient registered above.
            MarksRemoteDataSourceProvider clientProvider = MarksRemoteDataSourceProvider.INSTANCE;
            BeanDefinition clientDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(MarksRemoteDataSource.class), null, clientProvider, singleton, emptyParams);
            SingleInstanceFactory clientFactory = SingleRegistration.register(clientDefinition, module, BeanDefinitionKt.indexKey(clientDefinition.getPrimaryType(), null, qualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(clientFactory);
            }
            // The instance is a MarksRepositoryImpl but is keyed only as MarksRepository. It also
            // needs SharedPreferencesDataSource, which must come from another loaded module.
            MarksRepositoryProvider repositoryProvider = MarksRepositoryProvider.INSTANCE;
            BeanDefinition repositoryDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(MarksRepository.class), null, repositoryProvider, singleton, emptyParams);
            SingleInstanceFactory repositoryFactory = SingleRegistration.register(repositoryDefinition, module, BeanDefinitionKt.indexKey(repositoryDefinition.getPrimaryType(), null, qualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(repositoryFactory);
            }
            MarksUseCaseProvider wrapperProvider = MarksUseCaseProvider.INSTANCE;
            BeanDefinition wrapperDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(MarksUseCase.class), null, wrapperProvider, singleton, emptyParams);
            SingleInstanceFactory wrapperFactory = SingleRegistration.register(wrapperDefinition, module, BeanDefinitionKt.indexKey(wrapperDefinition.getPrimaryType(), null, qualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(wrapperFactory);
            }
            MarksViewModelProvider viewModelProvider = MarksViewModelProvider.INSTANCE;
            // Factory kind: MarksViewModel is rebuilt per request. It additionally needs
            // AuthUseCase, which this module does not register.
            Kind factoryKind = Kind.Factory;
            BeanDefinition viewModelDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(MarksViewModel.class), null, viewModelProvider, factoryKind, emptyParams);
            // Not added to eagerInstances, so these lookups happen only when a view model is
            // requested.
            FactoryRegistration.register(viewModelDefinition, module, BeanDefinitionKt.indexKey(viewModelDefinition.getPrimaryType(), null, qualifier), false);
            return Unit.INSTANCE;
        }
    }
}
