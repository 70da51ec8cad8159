package app.di.definitions;

import declarations.ModuleFactory;
import modules.ModuleDeclaration;

public final class AppModules {
    /**
     * Module whose contents are filled in by AppModuleDefinition.
     */
    public static final ModuleDeclaration appModule = ModuleFactory.module(false, AppModuleDefinition.INSTANCE, 1);
}
