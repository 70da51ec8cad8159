package app.di;

import org.koin.core.Koin;

public final class KoinPlatform {
    public static final KoinPlatform instance = new KoinPlatform();
    /**
     * Set once under a lock on instance when the app starts. Null means not started yet.
     */
    public static Koin koinApplication = null;
}
