/*
 * A one-argument Kotlin function that, when called on an OkHttpClient.Builder, installs the socket
 * factory and trust manager of the PinnedSslFactory it was built with; EngineConfigInstaller
 * creates it and registers it with the OkHttp engine config.
 */
package app.di.network;

import app.util.PinnedSslFactory;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

public final class ClientConfigBlock extends Lambda implements Function1 {

    public final PinnedSslFactory pinnedSslFactory;

    public ClientConfigBlock(PinnedSslFactory pinnedSslFactory) {
        // The argument 1 gives the Lambda base class an arity of one.
        super(1);
        this.pinnedSslFactory = pinnedSslFactory;
    }

    @Override
    public Object invoke(Object receiver) {
        OkHttpClient.Builder builder = (OkHttpClient.Builder) receiver;
        Intrinsics.checkNotNullParameter(builder, "$this$config");
        // Applies the custom socket factory and trust manager to the OkHttp client.
        builder.sslSocketFactory(this.pinnedSslFactory.socketFactory, this.pinnedSslFactory.trustManager);
        return Unit.INSTANCE;
    }
}
