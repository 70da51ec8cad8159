/*
 * Koin single definition that resolves the DataRepository from the calling scope, casts it, and
 * wraps it in a RepositoryHolder.
 */
package app.di.network;

import app.data.DataRepository;

import app.domain.RepositoryHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

public final class RepositoryHolderDefinition extends Lambda implements Function2 {

    public static final RepositoryHolderDefinition INSTANCE = new RepositoryHolderDefinition();

    public RepositoryHolderDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // The first resolution here pulls in the whole chain below it: paging source, remote data
        // source, API, converter and the "NewsClient" HttpClient, each built once. Later
        // resolutions build nothing new.
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // DataRepository resolves to the PagingRepository singleton from this module. The
        // RepositoryHolder built here is itself a singleton that every NewsViewModel shares.
        return new RepositoryHolder((DataRepository) scope.get(Reflection.getOrCreateKotlinClass(DataRepository.class), null, null));
    }
}
