package app.di2;

import org.koin.core.module.Module;

import ye.u_2;

public final class NetworkModule {

    /**
     * A static field, so this module object is created once per class loader.
     */
    public static final Module module = u_2.j(false, NetworkModuleBody.INSTANCE, 1);
}
