package app.di.account;

import org.koin.core.definition.BeanDefinitionKt;
import app.factory.FactoryRegistration;
import adapterwrapper.StudentsRepository;
import app.data.holder.RepositoryHolder;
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
import students.heroku.StudentsHerokuClient;
import viewmodels.StudentsViewModel;

/**
 * Koin module for the students chain: StudentsHerokuClient feeds StudentsRepository, which feeds
 * RepositoryHolder, which feeds StudentsViewModel.
 */
public final class StudentsDataModule {
    public static final Module studentsModule = ModuleKt.module(false, StudentsModuleDefinition.INSTANCE);

    public static final class StudentsModuleDefinition extends Lambda implements Function1 {
        public static final StudentsModuleDefinition INSTANCE = new StudentsModuleDefinition();

        public StudentsModuleDefinition() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Module module = (Module) obj;
            // A null module fails with Kotlin's null-parameter exception before registration.
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // StudentsHerokuClientProvider produces StudentsHerokuClient from the ApiClient named
            // "accountHerokuClient", which this module does not define.
            StudentsHerokuClientProvider adapterProvider = StudentsHerokuClientProvider.INSTANCE;
            Kind singleton = Kind.Singleton;
            ScopeRegistry.Companion rootScope = ScopeRegistry.Companion;
            Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            EmptyList emptyParams = EmptyList.INSTANCE;
            BeanDefinition clientDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(StudentsHerokuClient.class), null, adapterProvider, singleton, emptyParams);
            SingleInstanceFactory clientFactory = SingleRegistration.register(clientDefinition, module, BeanDefinitionKt.indexKey(clientDefinition.getPrimaryType(), null, qualifier), false);
            // singletons of a module created at start are instantiated eagerly
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(clientFactory);
            }
            // StudentsRepositoryProvider returns a StudentsRepositoryImpl. It is bound here only as
            // StudentsRepository, so this definition cannot be looked up as StudentsRepositoryImpl.
            StudentsRepositoryProvider wrapperProvider = StudentsRepositoryProvider.INSTANCE;
            BeanDefinition wrapperDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(StudentsRepository.class), null, wrapperProvider, singleton, emptyParams);
            SingleInstanceFactory wrapperFactory = SingleRegistration.register(wrapperDefinition, module, BeanDefinitionKt.indexKey(wrapperDefinition.getPrimaryType(), null, qualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(wrapperFactory);
            }
            RepositoryHolderProvider holderProvider = RepositoryHolderProvider.INSTANCE;
            BeanDefinition holderDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(RepositoryHolder.class), null, holderProvider, singleton, emptyParams);
            SingleInstanceFactory holderFactory = SingleRegistration.register(holderDefinition, module, BeanDefinitionKt.indexKey(holderDefinition.getPrimaryType(), null, qualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(holderFactory);
            }
            StudentsViewModelProvider viewModelProvider = StudentsViewModelProvider.INSTANCE;
            // Factory kind: a new StudentsViewModel per request, all sharing the RepositoryHolder
            // singleton.
            Kind factoryKind = Kind.Factory;
            BeanDefinition viewModelDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(StudentsViewModel.class), null, viewModelProvider, factoryKind, emptyParams);
            // Factories are not queued for eager creation.
            FactoryRegistration.register(viewModelDefinition, module, BeanDefinitionKt.indexKey(viewModelDefinition.getPrimaryType(), null, qualifier), false);
            return Unit.INSTANCE;
        }
    }
}
