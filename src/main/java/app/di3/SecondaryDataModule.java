package app.di3;

import deadlinesui.DeadlinesViewModel;
import dsl.ModuleBuilder;
import keys.DefinitionKeys;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import marksformatter.MarksFormatter;
import markslocal.MarksLocalDataSource;
import marksstorage.MarksStorage;
import marksusecase.MarksUseCase;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import registration.SingleRegistration;
import scopes.RootScopes;

/**
 * Koin module for marks storage and formatting plus the deadlines view model. It registers four
 * singletons, then one factory, all in the root scope.
 */
public final class SecondaryDataModule {
    /**
     * Created once, during class initialization, from SecondaryModuleDefinition.
     */
    public static final Module secondaryModule = ModuleBuilder.module(false, SecondaryModuleDefinition.INSTANCE, 1);

    /**
     * Registers four singletons and the DeadlinesViewModel factory into the module it receives.
     */
    public static final class SecondaryModuleDefinition extends Lambda implements Function1 {
        public static final SecondaryModuleDefinition INSTANCE = new SecondaryModuleDefinition();

        public SecondaryModuleDefinition() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Module module = (Module) obj;
            // Rejects a null module with Kotlin's null-parameter exception, before any
            // registration.
            Intrinsics.checkNotNullParameter(module, "$this$module");
            MarksLocalDataSourceProvider localDataSourceProvider = MarksLocalDataSourceProvider.INSTANCE;
            Kind singleton = Kind.Singleton;
            RootScopes rootScope = RootScopes.INSTANCE;
            // Every definition shares this qualifier and has no name, so the key depends only on
            // the type. Two definitions of one type here would map to one key.
            Qualifier qualifier = RootScopes.rootScopeQualifier;
            // No extra bound types, so lookups must use the exact registered class.
            EmptyList emptyParams = EmptyList.INSTANCE;
            BeanDefinition localDataSourceDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(MarksLocalDataSource.class), null, localDataSourceProvider, singleton, emptyParams);
            SingleInstanceFactory localDataSourceFactory = SingleRegistration.register(localDataSourceDefinition, module, DefinitionKeys.indexKey(localDataSourceDefinition.primaryType, null, qualifier), false);
            // singletons of a module created at start are instantiated eagerly
            if (module._createdAtStart) {
                module.eagerInstances.add(localDataSourceFactory);
            }
            MarksStorageProvider storageProvider = MarksStorageProvider.INSTANCE;
            BeanDefinition storageDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(MarksStorage.class), null, storageProvider, singleton, emptyParams);
            SingleInstanceFactory storageFactory = SingleRegistration.register(storageDefinition, module, DefinitionKeys.indexKey(storageDefinition.primaryType, null, qualifier), false);
            if (module._createdAtStart) {
                module.eagerInstances.add(storageFactory);
            }
            MarksUseCaseProvider useCaseProvider = MarksUseCaseProvider.INSTANCE;
            BeanDefinition useCaseDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(MarksUseCase.class), null, useCaseProvider, singleton, emptyParams);
            SingleInstanceFactory useCaseFactory = SingleRegistration.register(useCaseDefinition, module, DefinitionKeys.indexKey(useCaseDefinition.primaryType, null, qualifier), false);
            if (module._createdAtStart) {
                module.eagerInstances.add(useCaseFactory);
            }
            MarksFormatterProvider formatterProvider = MarksFormatterProvider.INSTANCE;
            BeanDefinition formatterDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(MarksFormatter.class), null, formatterProvider, singleton, emptyParams);
            SingleInstanceFactory formatterFactory = SingleRegistration.register(formatterDefinition, module, DefinitionKeys.indexKey(formatterDefinition.primaryType, null, qualifier), false);
            if (module._createdAtStart) {
                module.eagerInstances.add(formatterFactory);
            }
            DeadlinesViewModelProvider viewModelProvider = DeadlinesViewModelProvider.INSTANCE;
            // Factory kind: each request gets a new DeadlinesViewModel, which is not shared like
            // the singletons above.
            Kind factoryKind = Kind.Factory;
            BeanDefinition viewModelDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(DeadlinesViewModel.class), null, viewModelProvider, factoryKind, emptyParams);
            // Not added to eagerInstances, so no view model is built when the module starts.
            FactoryRegistration.register(viewModelDefinition, module, DefinitionKeys.indexKey(viewModelDefinition.primaryType, null, qualifier), false);
            return Unit.INSTANCE;
        }
    }
}
