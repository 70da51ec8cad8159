package timesource;

import durations.DurationMath;

import java.util.concurrent.TimeUnit;

import jvminternal.DefaultConstructorMarker;

public abstract class AbstractTimeSource
{
    public final TimeUnit unit;

    public AbstractTimeSource(TimeUnit unit) {
        this.unit = unit;
    }

    /**
     * The mark stores System.nanoTime() at creation and passes a zero offset.
     */
    public TimeMark markNow() {
        long startedAt = System.nanoTime();
        Duration.Companion companion = Duration.Companion;
        Duration.Companion offsetCompanion = Duration.Companion;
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
            // The difference is read in the source unit. With NANOSECONDS, the conversions below
            // leave it unchanged.
            long elapsed = System.nanoTime() - startedAt;
            TimeUnit sourceUnit = timeSource.unit;
            TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
            // Largest count still storable as nanoseconds, expressed in the source unit. Anything
            // beyond it is stored as clamped milliseconds.
            long maxInUnit = sourceUnit.convert(4611686018426999999L, nanoseconds);
            long duration;
            if (-maxInUnit > elapsed || maxInUnit < elapsed) {
                TimeUnit milliseconds = TimeUnit.MILLISECONDS;
                duration = DurationMath.durationOfMillis(DurationMath.coerceIn(milliseconds.convert(elapsed, sourceUnit), -4611686018427387903L, 4611686018427387903L));
            } else {
                duration = DurationMath.durationOfNanos(nanoseconds.convert(elapsed, sourceUnit));
            }
            // This always evaluates to 0.
            long offset = ((int) 0L & 1) + 0L;
            Duration.b(offset);
            if (Duration.isInfinite(duration)) {
                // Infinite values with opposite signs differ in the sign bit, so their XOR is
                // negative.
                if (Duration.isInfinite(offset) && (offset ^ duration) < 0L) {
                    throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
                }
            } else if (Duration.isInfinite(offset)) {
                duration = offset;
            } else {
                // The lowest bit tags each encoded duration's unit. When both tags match, the
                // shifted magnitudes are added directly.
                int unitBit = (int) duration & 1;
                if (unitBit == ((int) offset & 1)) {
                    long sum = (duration >> 1) + (offset >> 1);
                    if (Duration.isInNanos(duration)) {
                        if (-4611686018426999999L > sum || 4611686018426999999L < sum) {
                            // A nanosecond sum outside the nanosecond range becomes milliseconds,
                            // and the sub-millisecond part is dropped.
                            duration = DurationMath.durationOfMillis(sum / 1000000);
                        } else {
                            duration = DurationMath.durationOfNanos(sum);
                        }
                    } else if (-4611686018426L > sum || 4611686018426L < sum) {
                        duration = DurationMath.durationOfMillis(DurationMath.coerceIn(sum, -4611686018427387903L, 4611686018427387903L));
                    } else {
                        // A small millisecond sum is stored back as nanoseconds. For example, 5 ms
                        // becomes 5000000 ns.
                        duration = DurationMath.durationOfNanos(sum * 1000000);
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
