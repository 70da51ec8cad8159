package app.di;

import org.koin.core.Koin;

public final class KoinPlatform {
    public static final KoinPlatform instance = new KoinPlatform();
    /**
     * Never set: App starts Koin through GlobalContext.
     */
    public static Koin koin = null;
}
