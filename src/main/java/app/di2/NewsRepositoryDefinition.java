package app.di2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import news.local.NewsLocalStore;

import news.remote.NewsRemoteDataSource;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import university.news.api.UniversityNewsApi;

public final class NewsRepositoryDefinition extends Lambda implements Function2 {

    public static final NewsRepositoryDefinition INSTANCE = new NewsRepositoryDefinition();

    public NewsRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        // Despite the class name, this builds NewsRemoteDataSource. UniversityNewsApi and
        // NewsLocalStore are looked up without qualifiers, so both must be registered unqualified.
        return new NewsRemoteDataSource((UniversityNewsApi) scope.get(Reflection.getOrCreateKotlinClass(UniversityNewsApi.class), null, null), (NewsLocalStore) scope.get(Reflection.getOrCreateKotlinClass(NewsLocalStore.class), null, null));
    }
}
