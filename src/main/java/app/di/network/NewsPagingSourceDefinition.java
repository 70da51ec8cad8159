/*
 * Koin single definition that builds the NewsPagingSource from the NewsRemoteDataSource found in
 * the resolving scope. The Scope and ParametersHolder arrive as untyped arguments and are cast and
 * null-checked first.
 */
package app.di.network;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import news.remote.NewsPagingSource;

import news.remote.NewsRemoteDataSource;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

public final class NewsPagingSourceDefinition extends Lambda implements Function2 {

    public static final NewsPagingSourceDefinition INSTANCE = new NewsPagingSourceDefinition();

    public NewsPagingSourceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // The parameters are checked but unused. The data source is fetched unqualified and with
        // no parameters, so a missing NewsRemoteDataSource definition makes this whole lookup
        // fail.
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // Builds a NewsPagingSource over the shared NewsRemoteDataSource. It is registered as a
        // singleton, so every lookup returns this same paging source.
        return new NewsPagingSource((NewsRemoteDataSource) scope.get(Reflection.getOrCreateKotlinClass(NewsRemoteDataSource.class), null, null));
    }
}
