/*
 * Koin definition that runs on every NewsViewModel lookup. It resolves the RepositoryHolder from
 * the calling scope and wraps it in a new view model.
 */
package app.di.network;

import app.domain.RepositoryHolder;

import app.ui.NewsViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

public final class NewsViewModelDefinition extends Lambda implements Function2 {

    public static final NewsViewModelDefinition INSTANCE = new NewsViewModelDefinition();

    public NewsViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The name passed with each check only labels the exception thrown when that argument is
        // null. The parameters themselves are never read.
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // Registered with Kind.Factory, so each lookup creates a new NewsViewModel. The
        // RepositoryHolder it receives is always the one shared singleton.
        return new NewsViewModel((RepositoryHolder) scope.get(Reflection.getOrCreateKotlinClass(RepositoryHolder.class), null, null));
    }
}
