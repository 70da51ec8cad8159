package app.di.network;

import io.ktor.client.HttpClientKt;

import io.ktor.client.engine.okhttp.OkHttp;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

public final class HttpClientDefinition extends Lambda implements Function2 {

    public static final HttpClientDefinition INSTANCE = new HttpClientDefinition();

    public HttpClientDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        // Registered as a Singleton under the "NewsClient" qualifier, so every lookup with that
        // qualifier gets this same client.
        return HttpClientKt.HttpClient(OkHttp.INSTANCE, HttpClientSetup.INSTANCE);
    }
}
