/*
 * Koin definition lambda that builds a new Ktor HttpClient on the OkHttp engine, configured by
 * HttpClientSetup, every time it is invoked. It reads nothing from the Scope or the parameters, so
 * each registration that uses this lambda gets its own client.
 */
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
        // Arity 2, for the Scope receiver and the parameters.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // Registered as a singleton under the "NewsClient" and "accountHerokuClient" qualifiers, so
        // every lookup with one of them gets that registration's one client.
        return HttpClientKt.HttpClient(OkHttp.INSTANCE, HttpClientSetup.INSTANCE);
    }
}
