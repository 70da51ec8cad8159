package app.di3;

import org.koin.core.definition.BeanDefinitionKt;
import app.factory.FactoryRegistration;
import adapterwrapper.AdapterWrapper;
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
import viewmodels.ViewModelWrapper;

/**
 * Koin module for the students chain: StudentsHerokuClient feeds AdapterWrapper, which feeds
 * RepositoryHolder, which feeds ViewModelWrapper.
 */
public final class QuaternaryDataModule {
    public static final Module quaternaryModule = ModuleKt.module(false, QuaternaryModuleDefinition.INSTANCE);

    public static final class QuaternaryModuleDefinition extends Lambda implements Function1 {
        public static final QuaternaryModuleDefinition INSTANCE = new QuaternaryModuleDefinition();

        public QuaternaryModuleDefinition() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Module module = (Module) obj;
            // A null module fails with Kotlin's null-parameter exception before registration.
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // HerokuAccountAdapterProvider produces StudentsHerokuClient from the ApiClient named
            // "accountHerokuClient", which this module does not define.
            HerokuAccountAdapterProvider adapterProvider = HerokuAccountAdapterProvider.INSTANCE;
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
            // AdapterWrapperProvider returns a StudentsAdapter. It is bound here only as
            // AdapterWrapper, so this definition cannot be looked up as StudentsAdapter.
            AdapterWrapperProvider wrapperProvider = AdapterWrapperProvider.INSTANCE;
            BeanDefinition wrapperDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(AdapterWrapper.class), null, wrapperProvider, singleton, emptyParams);
            SingleInstanceFactory wrapperFactory = SingleRegistration.register(wrapperDefinition, module, BeanDefinitionKt.indexKey(wrapperDefinition.getPrimaryType(), null, qualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(wrapperFactory);
            }
            DelegateServiceProvider holderProvider = DelegateServiceProvider.INSTANCE;
            BeanDefinition holderDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(RepositoryHolder.class), null, holderProvider, singleton, emptyParams);
            SingleInstanceFactory holderFactory = SingleRegistration.register(holderDefinition, module, BeanDefinitionKt.indexKey(holderDefinition.getPrimaryType(), null, qualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(holderFactory);
            }
            ViewModelWrapperProvider viewModelProvider = ViewModelWrapperProvider.INSTANCE;
            // Factory kind: a new ViewModelWrapper per request, all sharing the RepositoryHolder
            // singleton.
            Kind factoryKind = Kind.Factory;
            BeanDefinition viewModelDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ViewModelWrapper.class), null, viewModelProvider, factoryKind, emptyParams);
            // Factories are not queued for eager creation.
            FactoryRegistration.register(viewModelDefinition, module, BeanDefinitionKt.indexKey(viewModelDefinition.getPrimaryType(), null, qualifier), false);
            return Unit.INSTANCE;
        }
    }
}
