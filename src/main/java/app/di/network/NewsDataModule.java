/*
 * Builds the news Koin module once, passing false as createdAtStart and NewsModuleDefinition as
 * its declaration block.
 */
package app.di.network;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleKt;

public final class NewsDataModule {

    /**
     * A static field, so this module object is created once per class loader.
     */
    public static final Module newsModule = ModuleKt.module(false, NewsModuleDefinition.INSTANCE);
}
