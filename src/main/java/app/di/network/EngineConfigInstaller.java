/*
 * A function that HttpClientSetup passes to the Ktor engine block only after a PinnedSslFactory
 * was built. When called on the OkHttpConfig, it wraps that factory in a ClientConfigBlock and
 * registers it, so the OkHttp client builder later receives the pinned socket factory and trust
 * manager.
 */
package app.di.network;

import app.util.PinnedSslFactory;

import io.ktor.client.engine.okhttp.OkHttpConfig;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class EngineConfigInstaller extends Lambda implements Function1 {

    public final PinnedSslFactory pinnedSslFactory;

    public EngineConfigInstaller(PinnedSslFactory pinnedSslFactory) {
        super(1);
        this.pinnedSslFactory = pinnedSslFactory;
    }

    @Override
    public Object invoke(Object receiver) {
        OkHttpConfig engineConfig = (OkHttpConfig) receiver;
        Intrinsics.checkNotNullParameter(engineConfig, "$this$engine");
        // Each call makes a new block, and all of them share the same factory instance.
        ClientConfigBlock clientConfigBlock = new ClientConfigBlock(this.pinnedSslFactory);
        Intrinsics.checkNotNullParameter(clientConfigBlock, "block");
        // Chains the new block after the previously configured one.
        engineConfig.config(clientConfigBlock);
        return Unit.INSTANCE;
    }
}
