package app.di2;

import io.ktor.client.features.logging.LogLevel;

import io.ktor.client.features.logging.Logging;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class ResponseHeadersInstaller extends Lambda implements Function1 {

    public static final ResponseHeadersInstaller INSTANCE = new ResponseHeadersInstaller();

    public ResponseHeadersInstaller() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Logging.Config config = (Logging.Config) obj;
        Intrinsics.checkNotNullParameter(config, "$this$install");
        int i = hc.c_2.a;
        hc.d_2 logger = new hc.d_2();
        Intrinsics.checkNotNullParameter(logger, "<set-?>");
        config.logger = logger;
        // This block configures the Logging feature, not response handling. HEADERS logs request
        // and response lines with their headers but leaves bodies out.
        LogLevel level = LogLevel.HEADERS;
        Intrinsics.checkNotNullParameter(level, "<set-?>");
        config.level = level;
        return Unit.INSTANCE;
    }
}
