/*
 * Fills a Koin module with the news dependency chain. The "NewsClient" HttpClient feeds
 * UniversityNewsApi, which together with NewsConverter feeds NewsRemoteDataSource, then
 * NewsPagingSource, the DataRepository, RepositoryHolder and finally NewsViewModel. Each step
 * builds a BeanDefinition in the root scope and derives its index key from primary type, qualifier
 * and scope. It then hands both to a registration helper that saves the instance factory in the
 * module. Single definitions join the module's eager instances only when the module has
 * createdAtStart set. Nothing is built here; each definition runs on its first lookup.
 */
package app.di.network;

import org.koin.core.qualifier.QualifierKt;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.instance.SingleInstanceFactory;
import app.data.DataRepository;

import app.domain.RepositoryHolder;

import app.factory.FactoryRegistration;

import app.single.SingleRegistration;

import app.ui.NewsViewModel;

import io.ktor.client.HttpClient;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import news.local.NewsConverter;

import news.remote.NewsPagingSource;

import news.remote.NewsRemoteDataSource;

import org.koin.core.definition.BeanDefinition;

import org.koin.core.definition.Kind;

import org.koin.core.module.Module;

import org.koin.core.qualifier.Qualifier;

import university.news.api.UniversityNewsApi;

/**
 * Declares the news stack: client, API, converter, remote data source, paging source,
 * repository, holder and view model. All are singletons except the view model, which is a factory.
 */
public final class NewsModuleDefinition extends Lambda implements Function1 {

    /**
     * Stateless, so the one shared instance can be passed to module() directly.
     */
    public static final NewsModuleDefinition INSTANCE = new NewsModuleDefinition();

    public NewsModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // The HttpClient is the only qualified definition here. UniversityNewsApiDefinition must ask for
        // this same "NewsClient" name to find it.
        Qualifier newsClientQualifier = QualifierKt.named("NewsClient");
        // Kind.Singleton means the first lookup builds the instance and later lookups return that
        // same instance.
        Kind singleton = Kind.Singleton;
        // Every definition is placed in the root scope, so lookups on the root scope find all of
        // them.
        Qualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // An empty secondary-type list binds each definition only under its primary type.
        EmptyList emptyList = EmptyList.INSTANCE;

        // Singletons are also kept for eager creation when the module is created at start.
        BeanDefinition clientDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(HttpClient.class), newsClientQualifier, HttpClientDefinition.INSTANCE, singleton, emptyList);
        // The index key includes the "NewsClient" qualifier, so it cannot clash with the
        // unqualified keys of the other definitions in this module.
        SingleInstanceFactory clientFactory = SingleRegistration.register(clientDefinition, module, BeanDefinitionKt.indexKey(clientDefinition.getPrimaryType(), newsClientQualifier, rootScopeQualifier), false);
        // Checked again for each definition; with the false that NewsDataModule passes, no single
        // is added here.
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(clientFactory);
        }

        // Registration order does not limit resolution. Each definition looks up its dependencies
        // only when it is first built, not while it is being registered.
        BeanDefinition apiDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(UniversityNewsApi.class), null, UniversityNewsApiDefinition.INSTANCE, singleton, emptyList);
        // The last argument false keeps a mapping already saved under the same key from being
        // overridden.
        SingleInstanceFactory apiFactory = SingleRegistration.register(apiDefinition, module, BeanDefinitionKt.indexKey(apiDefinition.getPrimaryType(), null, rootScopeQualifier), false);
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(apiFactory);
        }

        // Unqualified, matching the null qualifier that NewsRemoteDataSourceDefinition uses to ask
        // for it.
        BeanDefinition converterBean = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(NewsConverter.class), null, NewsConverterDefinition.INSTANCE, singleton, emptyList);
        SingleInstanceFactory converterFactory = SingleRegistration.register(converterBean, module, BeanDefinitionKt.indexKey(converterBean.getPrimaryType(), null, rootScopeQualifier), false);
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(converterFactory);
        }

        // The factory for this is NewsRemoteDataSourceDefinition. It needs the API and converter
        // registered just above.
        BeanDefinition dataSourceDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(NewsRemoteDataSource.class), null, NewsRemoteDataSourceDefinition.INSTANCE, singleton, emptyList);
        // Its index key differs from the API's and converter's only in primary type, since all
        // three share the null qualifier and the root scope.
        SingleInstanceFactory dataSourceFactory = SingleRegistration.register(dataSourceDefinition, module, BeanDefinitionKt.indexKey(dataSourceDefinition.getPrimaryType(), null, rootScopeQualifier), false);
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(dataSourceFactory);
        }

        // NewsPagingSourceDefinition resolves the data source above, so one paging source wraps
        // the one data source.
        BeanDefinition pagingSourceDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(NewsPagingSource.class), null, NewsPagingSourceDefinition.INSTANCE, singleton, emptyList);
        SingleInstanceFactory pagingSourceFactory = SingleRegistration.register(pagingSourceDefinition, module, BeanDefinitionKt.indexKey(pagingSourceDefinition.getPrimaryType(), null, rootScopeQualifier), false);
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(pagingSourceFactory);
        }

        // This is registered under DataRepository with no secondary types. Only a lookup by
        // DataRepository finds it, and asking for PagingRepository fails.
        BeanDefinition repositoryDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(DataRepository.class), null, PagingRepositoryDefinition.INSTANCE, singleton, emptyList);
        SingleInstanceFactory repositoryFactory = SingleRegistration.register(repositoryDefinition, module, BeanDefinitionKt.indexKey(repositoryDefinition.getPrimaryType(), null, rootScopeQualifier), false);
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(repositoryFactory);
        }

        // RepositoryHolderDefinition looks up DataRepository, which is the key the previous
        // definition was saved under.
        BeanDefinition holderDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(RepositoryHolder.class), null, RepositoryHolderDefinition.INSTANCE, singleton, emptyList);
        SingleInstanceFactory holderFactory = SingleRegistration.register(holderDefinition, module, BeanDefinitionKt.indexKey(holderDefinition.getPrimaryType(), null, rootScopeQualifier), false);
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(holderFactory);
        }

        // Factory kind has no eager-instance step. Every resolution runs NewsViewModelDefinition again
        // and returns a new instance.
        BeanDefinition viewModelBean = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(NewsViewModel.class), null, NewsViewModelDefinition.INSTANCE, Kind.Factory, emptyList);
        // The returned factory is dropped, since nothing adds a factory-kind definition to the
        // eager instances.
        FactoryRegistration.register(viewModelBean, module, BeanDefinitionKt.indexKey(viewModelBean.getPrimaryType(), null, rootScopeQualifier), false);

        // Unit is the result the module block's Function1 must return.
        return Unit.INSTANCE;
    }
}
