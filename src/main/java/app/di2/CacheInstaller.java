package app.di2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

/**
 * A stateless install block shared through INSTANCE. Each call replaces the config's a field and
 * returns Unit.
 */
public final class CacheInstaller extends Lambda implements Function1 {

    public static final CacheInstaller INSTANCE = new CacheInstaller();

    public CacheInstaller() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        fc.b_2.a_2 config = (fc.b_2.a_2) obj;
        Intrinsics.checkNotNullParameter(config, "$this$install");
        config.a = new gc.a_2(null, 1);
        return Unit.INSTANCE;
    }
}
