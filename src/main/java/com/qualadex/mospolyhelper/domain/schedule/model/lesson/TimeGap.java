/*
 * Marks a break between two slots as a ScheduleSlot holding the LessonTime before and after it,
 * compared and hashed by both ends. The constructor rejects null for either end but does not check
 * their order, so from may be later than to.
 */
package com.qualadex.mospolyhelper.domain.schedule.model.lesson;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * A break between two lesson places of one day, from the earlier place's time to the later one's.
 */
public final class TimeGap implements ScheduleSlot {
    public final LessonTime from;

    public final LessonTime to;

    public TimeGap(LessonTime from, LessonTime to) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        this.from = from;
        this.to = to;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TimeGap))
            return false;

        final TimeGap that = (TimeGap) obj;
        return Objects.equals(this.from, that.from) && Objects.equals(this.to, that.to);
    }

    @Override
    public int hashCode() {
        // Order matters: a gap from A to B compares and hashes differently from a gap from B to A.
        return (from.hashCode() * 31) + to.hashCode();
    }

    @Override
    public String toString() {
        return "TimeGap(from=" + from + ", to=" + to + ")";
    }
}
