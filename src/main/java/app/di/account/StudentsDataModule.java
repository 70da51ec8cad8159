/*
 * Declares the students dependency graph as a Koin Module: three singletons and one factory, all
 * in the root scope and keyed by type with no qualifier. Building the module only records
 * definitions. Each provider lambda resolves its own inputs inside invoke, so declaration order
 * does not constrain dependencies, and a missing HttpClient surfaces only on first resolution. The
 * Module is built once, when the class loads.
 */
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
    /**
     * The false argument is the module's createdAtStart flag, so the eager-instance branches below
     * add nothing for this module.
     */
    public static final Module studentsModule = ModuleKt.module(false, StudentsModuleDefinition.INSTANCE);

    /**
     * Body of the module DSL, run with the Module under construction as its receiver.
     */
    public static final class StudentsModuleDefinition extends Lambda implements Function1 {
        public static final StudentsModuleDefinition INSTANCE = new StudentsModuleDefinition();

        public StudentsModuleDefinition() {
            super(1);
        }

        @Override
        public Object invoke(Object receiver) {
            Module module = (Module) receiver;
            // A null module fails with Kotlin's null-parameter exception before registration.
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // StudentsHerokuClientProvider produces StudentsHerokuClient from the HttpClient named
            // "accountHerokuClient", which this module does not define.
            Kind singleton = Kind.Singleton;
            // Every definition here is attached to the root scope qualifier, which is also part of
            // each index key below.
            Qualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            // With no secondary types, each definition is reachable only through its primary type.
            // This one empty list is shared by all four definitions.
            EmptyList secondaryTypes = EmptyList.INSTANCE;
            BeanDefinition clientDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(StudentsHerokuClient.class), null, StudentsHerokuClientProvider.INSTANCE, singleton, secondaryTypes);
            // The index key combines the primary type, no qualifier and the root scope qualifier,
            // so an unqualified scope.get for StudentsHerokuClient matches it.
            SingleInstanceFactory clientFactory = SingleRegistration.register(clientDefinition, module, BeanDefinitionKt.indexKey(clientDefinition.getPrimaryType(), null, rootScopeQualifier), false);
            // singletons of a module created at start are instantiated eagerly
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(clientFactory);
            }
            // StudentsRepositoryProvider returns a StudentsRepositoryImpl. It is bound here only as
            // StudentsRepository, so this definition cannot be looked up as StudentsRepositoryImpl.
            BeanDefinition repositoryDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(StudentsRepository.class), null, StudentsRepositoryProvider.INSTANCE, singleton, secondaryTypes);
            SingleInstanceFactory repositoryFactory = SingleRegistration.register(repositoryDefinition, module, BeanDefinitionKt.indexKey(repositoryDefinition.getPrimaryType(), null, rootScopeQualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(repositoryFactory);
            }
            // RepositoryHolder depends on the StudentsRepository registered just above, through
            // RepositoryHolderProvider.
            BeanDefinition holderDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(RepositoryHolder.class), null, RepositoryHolderProvider.INSTANCE, singleton, secondaryTypes);
            SingleInstanceFactory holderFactory = SingleRegistration.register(holderDefinition, module, BeanDefinitionKt.indexKey(holderDefinition.getPrimaryType(), null, rootScopeQualifier), false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(holderFactory);
            }
            // Factory kind: a new StudentsViewModel per request, all sharing the RepositoryHolder
            // singleton.
            BeanDefinition viewModelDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(StudentsViewModel.class), null, StudentsViewModelProvider.INSTANCE, Kind.Factory, secondaryTypes);
            // Factories are not queued for eager creation.
            FactoryRegistration.register(viewModelDefinition, module, BeanDefinitionKt.indexKey(viewModelDefinition.getPrimaryType(), null, rootScopeQualifier), false);
            // Function1 must return an object, and the module DSL block's result type is Unit.
            return Unit.INSTANCE;
        }
    }
}
