/*
 * Measures elapsed time as Kotlin Duration values packed into longs. markNow records a
 * System.nanoTime reading in a TimeSourceMark, which keeps its source so that elapsedNow can read
 * that source's unit. elapsedNow converts the difference to nanoseconds, or to clamped
 * milliseconds past the nanosecond range, and then applies a zero offset with the duration
 * addition rules. A mark's fields never change, so elapsedNow can be called repeatedly.
 */
package timesource;

import kotlin.ranges.RangesKt;
import kotlin.time.Duration;
import kotlin.time.DurationKt;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AbstractTimeSource
{
    /**
     * Unit in which the raw nanoTime difference is interpreted; subclasses fix it, and elapsedNow
     * scales by it.
     */
    public final TimeUnit unit;

    public AbstractTimeSource(TimeUnit unit) {
        this.unit = unit;
    }

    public TimeMark markNow() {
        long startedAt = System.nanoTime();
        return new TimeSourceMark(startedAt, this, 0L, null);
    }

    public static final class TimeSourceMark extends TimeMark {
        public final long startedAt;
        public final AbstractTimeSource timeSource;

        public TimeSourceMark(long startedAt, AbstractTimeSource timeSource, long offset, DefaultConstructorMarker marker) {
            this.startedAt = startedAt;
            this.timeSource = timeSource;
        }

        // Converts the elapsed time to a duration, then subtracts the zero offset with duration-sum rules
        @Override
        public long elapsedNow() {
            // Raw difference: with the nanosecond unit, a 1500 ns gap gives elapsed 1500.
            long elapsed = System.nanoTime() - startedAt;
            TimeUnit sourceUnit = timeSource.unit;
            TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
            // Largest magnitude that still fits a nanosecond-unit Duration, expressed in the
            // source's unit.
            long maxInUnit = sourceUnit.convert(DurationKt.MAX_NANOS, nanoseconds);
            long duration;
            // Outside that range the duration holds milliseconds clamped to plus or minus
            // MAX_MILLIS; inside it, exact nanoseconds, so 1500 becomes durationOfNanos(1500).
            if (-maxInUnit > elapsed || maxInUnit < elapsed) {
                duration = DurationKt.durationOfMillis(RangesKt.coerceIn(TimeUnit.MILLISECONDS.convert(elapsed, sourceUnit), -DurationKt.MAX_MILLIS, DurationKt.MAX_MILLIS));
            } else {
                duration = DurationKt.durationOfNanos(nanoseconds.convert(elapsed, sourceUnit));
            }
            // Evaluates to 0, whose low bit is 0, so it is a zero nanosecond-unit duration.
            long offset = ((int) 0L & 1) + 0L;
            Duration.b(offset);
            if (Duration.isInfinite(duration)) {
                if (Duration.isInfinite(offset) && (offset ^ duration) < 0L) {
                    throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
                }
            } else if (Duration.isInfinite(offset)) {
                duration = offset;
            } else {
                // The low bit marks a packed Duration's unit and the value shifted right by one is
                // its magnitude, so equal bits let the magnitudes be added directly; in the 1500
                // ns example, sum is 1500 plus 0.
                int unitBit = (int) duration & 1;
                if (unitBit == ((int) offset & 1)) {
                    long sum = (duration >> 1) + (offset >> 1);
                    if (Duration.isInNanos(duration)) {
                        // A nanosecond sum past the nanosecond range falls back to milliseconds by
                        // integer division.
                        if (-DurationKt.MAX_NANOS > sum || DurationKt.MAX_NANOS < sum) {
                            duration = DurationKt.durationOfMillis(sum / DurationKt.NANOS_IN_MILLIS);
                        } else {
                            duration = DurationKt.durationOfNanos(sum);
                        }
                    } else if (-4611686018426L > sum || 4611686018426L < sum) {
                        duration = DurationKt.durationOfMillis(RangesKt.coerceIn(sum, -DurationKt.MAX_MILLIS, DurationKt.MAX_MILLIS));
                    } else {
                        duration = DurationKt.durationOfNanos(sum * DurationKt.NANOS_IN_MILLIS);
                    }
                } else if (unitBit == 1) {
                    duration = Duration.addValuesMixedRanges(duration >> 1, offset >> 1);
                } else {
                    duration = Duration.addValuesMixedRanges(offset >> 1, duration >> 1);
                }
            }
            return duration;
        }
    }
}
