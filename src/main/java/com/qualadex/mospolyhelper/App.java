/*
 * Starts the Koin dependency container when the Android application is created. onCreate registers
 * a new KoinApplication in GlobalContext while holding its lock, then runs StartKoinBlock on it.
 * That block installs an ERROR-level Android logger and declares this App as the Android context.
 * It then loads a module built from the app's AssetManager, and after that the AppModules list.
 */
package com.qualadex.mospolyhelper;

import kotlin.jvm.internal.Lambda;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;

import android.app.Application;
import android.content.res.AssetManager;

import org.koin.android.ext.koin.KoinExtKt;

import org.koin.dsl.ModuleKt;

import org.koin.core.error.KoinAppAlreadyStartedException;

import org.koin.core.logger.Level;

import org.koin.core.module.Module;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import org.koin.android.logger.AndroidLogger;

import injection.AppModules;
import injection.AssetsModuleDeclaration;

import org.koin.core.time.MeasureKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // StartKoinBlock is an inner class, so the block can reach this App instance for both the
        // context and the assets.
        Function1<KoinApplication, Unit> appDeclaration = new StartKoinBlock();
        Intrinsics.checkNotNullParameter(appDeclaration, "appDeclaration");
        GlobalContext globalContext = GlobalContext.INSTANCE;
        Intrinsics.checkNotNullParameter(appDeclaration, "appDeclaration");
        // The check and the assignment share one lock, so a second start throws an IllegalStateException
        // instead of replacing the container.
        synchronized (globalContext) {
            // The application is created before the check, so when a container already exists this
            // one is simply dropped as the exception leaves the lock.
            KoinApplication koinApplication = KoinApplication.Companion.init();
            if (globalContext.getOrNull() != null) {
                throw new IllegalStateException(new KoinAppAlreadyStartedException("A Koin Application has already been started"));
            }
            // The container is registered before the declaration runs, so lookups through
            // GlobalContext made while modules load already find it.
            globalContext.startKoin(koinApplication);
            appDeclaration.invoke(koinApplication);
        }
    }

    /**
     * A Kotlin lambda of arity one: invoke receives the KoinApplication being started and returns
     * Unit.
     */
    private final class StartKoinBlock extends Lambda implements Function1 {
        @Override
        public Object invoke(Object receiver) {
            KoinApplication koinApplication = (KoinApplication) receiver;
            Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
            Level level = Level.ERROR;
            Intrinsics.checkNotNullParameter(koinApplication, "<this>");
            Intrinsics.checkNotNullParameter(level, "level");
            Koin koin = koinApplication.getKoin();
            AndroidLogger logger = new AndroidLogger(level);
            Objects.requireNonNull(koin);
            Intrinsics.checkNotNullParameter(logger, "logger");
            // The logger is set first, so every later isAt(INFO) check reads ERROR. Because ERROR
            // ranks above INFO, those checks are false, and the info messages and the timing
            // branch are skipped.
            koin.setupLogger(logger);
            App app = App.this;
            Intrinsics.checkNotNullParameter(koinApplication, "<this>");
            Intrinsics.checkNotNullParameter(app, "androidContext");
            Level info = Level.INFO;
            if (koinApplication.getKoin().getLogger().isAt(info)) {
                koinApplication.getKoin().getLogger().info("[init] declare Android Context");
            }
            // Binds the App as the Android context for definitions that ask for one.
            KoinExtKt.androidContext(koinApplication, app);
            AssetManager assetManager = App.this.getAssets();
            Intrinsics.checkNotNullExpressionValue(assetManager, "this@App.assets");
            Intrinsics.checkNotNullParameter(koinApplication, "<this>");
            Intrinsics.checkNotNullParameter(assetManager, "assetManager");
            if (koinApplication.getKoin().getLogger().isAt(info)) {
                koinApplication.getKoin().getLogger().info("[init] declare Assets Provider");
            }
            // The assets module wraps the AssetManager fetched above and is loaded straight into
            // the Koin instance, ahead of AppModules.
            koinApplication.getKoin().loadModules(
                    CollectionsKt.listOf(ModuleKt.module(false, new AssetsModuleDeclaration(assetManager))), true);
            List<Module> modules = AppModules.modules;
            Intrinsics.checkNotNullParameter(modules, "modules");
            if (koinApplication.getKoin().getLogger().isAt(info)) {
                // Load the modules while measuring how long it takes
                double duration = MeasureKt.measureDuration(() -> { koinApplication.modules(modules); return Unit.INSTANCE; });
                // Counts the whole instance registry, so the figure also includes the assets
                // module's definitions, not only those from AppModules.
                int size = koinApplication.getKoin().getInstanceRegistry().size();
                koinApplication.getKoin().getLogger().info("loaded " + size + " definitions - " + duration + " ms");
            } else {
                koinApplication.modules(modules);
            }
            return Unit.INSTANCE;
        }

        /**
         * Arity one matches the single receiver argument that invoke expects.
         */
        StartKoinBlock() {
            super(1);
        }
    }
}
