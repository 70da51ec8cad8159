package com.qualadex.mospolyhelper;

import lambda.Lambda;

import core.Koin;
import core.KoinApplication;
import core.LoadModulesBlock;

import android.app.Application;
import android.content.res.AssetManager;

import context.ContextModuleDeclaration;

import app.di.KoinPlatform;

import error.KoinException;

import logger.Level;
import logger.Logger;

import modules.Module;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import intrinsics.Intrinsics;

import unit.Unit;

import platform.AndroidLogger;

import injection.AppModules;
import injection.AssetsModuleDeclaration;

import util.KoinUtils;

import collections.ListFactoryKt;

import functions.MessageActionHandler;

/**
 * Starts the dependency container once per process, when the application is created.
 */
public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        MessageActionHandler<KoinApplication, Unit> appDeclaration = new StartKoinBlock();
        Intrinsics.checkNotNullParameter(appDeclaration, "appDeclaration");
        KoinPlatform platform = KoinPlatform.instance;
        Intrinsics.checkNotNullParameter(appDeclaration, "appDeclaration");
        // The check and the assignment share one lock, so a second start throws KoinException
        // instead of replacing the container.
        synchronized (platform) {
            KoinApplication koinApplication = new KoinApplication(null);
            if (KoinPlatform.koinApplication != null) {
                throw new KoinException("A Koin Application has already been started", 7);
            }
            // The container is published before the declaration block runs. If the block throws,
            // the global stays set, and any later start in the same process throws.
            KoinPlatform.koinApplication = koinApplication.koin;
            appDeclaration.invoke(koinApplication);
        }
    }

    /**
     * An inner class, so it can reach App.this for the context and the asset manager.
     */
    private final class StartKoinBlock extends Lambda implements MessageActionHandler {
        @Override
        public Object invoke(Object o) {
            KoinApplication koinApplication = (KoinApplication) o;
            Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
            Level level = Level.ERROR;
            Intrinsics.checkNotNullParameter(koinApplication, "<this>");
            Intrinsics.checkNotNullParameter(level, "level");
            Koin koin = koinApplication.koin;
            // The logger is installed first, so every INFO check below consults this ERROR-level
            // logger.
            AndroidLogger logger = new AndroidLogger(level);
            Objects.requireNonNull(koin);
            Intrinsics.checkNotNullParameter(logger, "logger");
            koin.logger = logger;
            App app = App.this;
            Intrinsics.checkNotNullParameter(koinApplication, "<this>");
            Intrinsics.checkNotNullParameter(app, "androidContext");
            Logger koinLogger = koinApplication.koin.logger;
            Level info = Level.INFO;
            if (koinLogger.isAt(info)) {
                koinApplication.koin.logger.info("[init] declare Android Context");
            }
            // Load order: the context module first, then the assets module, then
            // AppModules.modules last.
            Koin.loadModulesWithDefaults(koinApplication.koin,
                    ListFactoryKt.listOf(KoinUtils.module(false, new ContextModuleDeclaration(app), 1)), false, 2);
            AssetManager assetManager = App.this.getAssets();
            Intrinsics.checkNotNullExpressionValue(assetManager, "this@App.assets");
            List<Module> appModules = AppModules.modules;
            Intrinsics.checkNotNullParameter(koinApplication, "<this>");
            Intrinsics.checkNotNullParameter(assetManager, "assetManager");
            if (koinApplication.koin.logger.isAt(info)) {
                koinApplication.koin.logger.info("[init] declare Assets Provider");
            }
            Koin.loadModulesWithDefaults(koinApplication.koin,
                    ListFactoryKt.listOf(KoinUtils.module(false, new AssetsModuleDeclaration(assetManager), 1)), false, 2);
            List<Module> modules = AppModules.modules;
            Intrinsics.checkNotNullParameter(modules, "modules");
            // Timing and the definition count are computed only when INFO is enabled. Otherwise
            // the modules load directly, honouring allowOverride.
            if (koinApplication.koin.logger.isAt(info)) {
                // Load the modules while measuring how long it takes
                double duration = KoinUtils.measureDuration(new LoadModulesBlock(koinApplication, modules));
                // Counts every registered instance after loading, including those from the context
                // and assets modules.
                int size = ((Map) koinApplication.koin.instanceRegistry.instances).size();
                koinApplication.koin.logger.info("loaded " + size + " definitions - " + duration + " ms");
            } else {
                koinApplication.koin.loadModules(modules, koinApplication.allowOverride);
            }
            return Unit.INSTANCE;
        }

        /**
         * Arity 1: the block takes the KoinApplication as its only argument.
         */
        StartKoinBlock() {
            super(1);
        }
    }
}
