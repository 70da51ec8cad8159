/*
 * Koin single definition that wraps the NewsPagingSource singleton in a new PagingRepository.
 * Because the paging source is itself a singleton, every consumer of the repository reads through
 * that same source.
 */
package app.di.network;

import app.paging.PagingRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import news.remote.NewsPagingSource;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

public final class PagingRepositoryDefinition extends Lambda implements Function2 {

    public static final PagingRepositoryDefinition INSTANCE = new PagingRepositoryDefinition();

    public PagingRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // The holder is checked and ignored. The unqualified lookup also builds the data source,
        // API and client beneath it if they do not exist yet.
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // NewsModuleDefinition registers this result under DataRepository, and RepositoryHolderDefinition
        // casts it to that type. PagingRepository must therefore be a DataRepository, or
        // resolution fails.
        return new PagingRepository((NewsPagingSource) scope.get(Reflection.getOrCreateKotlinClass(NewsPagingSource.class), null, null));
    }
}
