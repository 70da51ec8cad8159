/*
 * Singleton time source whose unit is nanoseconds, so System.nanoTime differences are converted
 * without scaling.
 */
package timesource;

import java.util.concurrent.TimeUnit;

public final class MonotonicTimeSource extends AbstractTimeSource {
        public static final MonotonicTimeSource INSTANCE = new MonotonicTimeSource();

        public MonotonicTimeSource() {
            super(TimeUnit.NANOSECONDS);
        }

        public String toString() {
            return "TimeSource(System.nanoTime())";
        }
    }
