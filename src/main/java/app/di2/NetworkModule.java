package app.di2;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleKt;

public final class NetworkModule {

    /**
     * A static field, so this module object is created once per class loader.
     */
    public static final Module module = ModuleKt.module(false, NetworkModuleBody.INSTANCE);
}
