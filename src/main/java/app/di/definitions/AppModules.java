/*
 * Exposes the app's Koin module, built from AppModuleDefinition with createdAtStart off.
 */
package app.di.definitions;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;

public final class AppModules {
    public static final Module appModule = ModuleKt.module(false, AppModuleDefinition.INSTANCE);
}
