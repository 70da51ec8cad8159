/*
 * Singleton that gets time marks from the shared monotonic nanosecond source and reports the same
 * string as it.
 */
package timesource;

public final class DefaultTimeSource {
        public static final DefaultTimeSource INSTANCE = new DefaultTimeSource();
        public final MonotonicTimeSource source = MonotonicTimeSource.INSTANCE;

        public  TimeMark markNow() {
            return source.markNow();
        }

        public String toString() {
            return "TimeSource(System.nanoTime())";
        }
    }
