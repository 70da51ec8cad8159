package app.di.network;

import app.util.PinnedSslFactory;

import io.ktor.client.HttpClientConfig;

import io.ktor.client.features.DefaultRequestKt;
import io.ktor.client.features.json.JsonFeature;

import io.ktor.client.features.logging.Logging;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class HttpClientSetup extends Lambda implements Function1 {

    public static final HttpClientSetup INSTANCE = new HttpClientSetup();

    public HttpClientSetup() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        HttpClientConfig config = (HttpClientConfig) receiver;
        Intrinsics.checkNotNullParameter(config, "$this$HttpClient");
        // JsonFeatureInstaller, DefaultHeadersInstaller and LoggingInstaller are shared
        // stateless instances, so every client built from this setup reuses the same blocks.
        config.install(JsonFeature.Feature, JsonFeatureInstaller.INSTANCE);
        DefaultRequestKt.defaultRequest(config, DefaultHeadersInstaller.INSTANCE);
        config.install(Logging.Companion, LoggingInstaller.INSTANCE);
        // The SSL setup may fail; the engine then keeps its default configuration.
        PinnedSslFactory pinnedSslFactory = null;
        // This catches Exception but not Error, so failures such as linkage errors still propagate
        // out of client creation.
        try {
            pinnedSslFactory = new PinnedSslFactory();
        } catch (Exception ignored) {
        }

        if (pinnedSslFactory != null) {
            EngineConfigInstaller engineConfigInstaller = new EngineConfigInstaller(pinnedSslFactory);
            Intrinsics.checkNotNullParameter(engineConfigInstaller, "block");
            // Reads the current engine block and wraps it together with the installer, so both
            // run. Setting the installer directly would discard earlier engine setup.
            config.engine(engineConfigInstaller);
        }
        // The setting api.redirect sends every request of this client to another server.
        String redirect = System.getProperty("api.redirect");
        if (redirect != null) {
            config.engine(new ApiRedirect(redirect));
        }
        return Unit.INSTANCE;
    }
}
