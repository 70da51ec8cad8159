/*
 * Koin single definition for NewsRemoteDataSource. It resolves the API and the converter from the
 * calling scope and passes them to the constructor, API first. Resolving the API for the first
 * time also builds the "NewsClient" HttpClient it depends on.
 */
package app.di.network;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import news.local.NewsConverter;

import news.remote.NewsRemoteDataSource;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import university.news.api.UniversityNewsApi;

public final class NewsRemoteDataSourceDefinition extends Lambda implements Function2 {

    public static final NewsRemoteDataSourceDefinition INSTANCE = new NewsRemoteDataSourceDefinition();

    public NewsRemoteDataSourceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // Both lookups pass null parameters, so nothing given to this lookup reaches the two
        // dependencies.
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // Builds NewsRemoteDataSource. UniversityNewsApi and
        // NewsConverter are looked up without qualifiers, so both must be registered unqualified.
        return new NewsRemoteDataSource((UniversityNewsApi) scope.get(Reflection.getOrCreateKotlinClass(UniversityNewsApi.class), null, null), (NewsConverter) scope.get(Reflection.getOrCreateKotlinClass(NewsConverter.class), null, null));
    }
}
