/*
 * Configures the Ktor client's Logging feature as a one-argument Kotlin lambda. invoke receives
 * the Logging.Config being installed, sets its logger to the JVM default and its level to HEADERS,
 * then returns Unit. The shared INSTANCE holds no state, so one object serves every client it is
 * installed on.
 */
package app.di.network;

import io.ktor.client.features.logging.LogLevel;

import io.ktor.client.features.logging.Logger;
import io.ktor.client.features.logging.LoggerJvmKt;
import io.ktor.client.features.logging.Logging;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class LoggingInstaller extends Lambda implements Function1 {

    public static final LoggingInstaller INSTANCE = new LoggingInstaller();

    public LoggingInstaller() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Logging.Config config = (Logging.Config) receiver;
        Intrinsics.checkNotNullParameter(config, "$this$install");
        // The platform default logger for the JVM, taken from the Logger companion.
        Logger logger = LoggerJvmKt.getDEFAULT(Logger.Companion);
        Intrinsics.checkNotNullParameter(logger, "<set-?>");
        config.setLogger(logger);
        // This block configures the Logging feature, not response handling. HEADERS logs request
        // and response lines with their headers but leaves bodies out.
        LogLevel level = LogLevel.HEADERS;
        Intrinsics.checkNotNullParameter(level, "<set-?>");
        config.setLevel(level);
        return Unit.INSTANCE;
    }
}
