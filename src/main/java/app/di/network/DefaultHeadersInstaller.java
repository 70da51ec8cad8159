/*
 * A stateless function given to Ktor's defaultRequest, which applies it to each request builder so
 * that every request carries the header X-Requested-With set to XMLHttpRequest.
 */
package app.di.network;

import io.ktor.client.request.HttpRequestBuilder;

import io.ktor.client.request.UtilsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class DefaultHeadersInstaller extends Lambda implements Function1 {

    /**
     * Holds no state, so HttpClientSetup reuses this one shared instance.
     */
    public static final DefaultHeadersInstaller INSTANCE = new DefaultHeadersInstaller();

    public DefaultHeadersInstaller() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        HttpRequestBuilder httpRequestBuilder = (HttpRequestBuilder) receiver;
        Intrinsics.checkNotNullParameter(httpRequestBuilder, "$this$defaultRequest");
        UtilsKt.header(httpRequestBuilder, "X-Requested-With", "XMLHttpRequest");
        return Unit.INSTANCE;
    }
}
