package app.di2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import news.local.NewsLocalStore;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

public final class LocalStoreDefinition extends Lambda implements Function2 {

    public static final LocalStoreDefinition INSTANCE = new LocalStoreDefinition();

    public LocalStoreDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        // Has no dependencies, so resolving it needs nothing else. As a singleton, every consumer
        // shares this one NewsLocalStore.
        return new NewsLocalStore();
    }
}
