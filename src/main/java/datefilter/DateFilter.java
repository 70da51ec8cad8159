/*
 * An immutable triple of flags with value equality, so two filters with the same flags compare
 * equal and hash alike.
 */
package datefilter;

/**
 * Which lessons a day shows by where the day falls against each lesson's date range (see
 * Schedule.filterByDate): isFrom keeps lessons that have ended, isInclusive those going on,
 * isTo those not yet started. No flag or all three keep every lesson.
 */
public final class DateFilter {
    /**
     * Only the lessons going on at the date.
     */
    public static final DateFilter DEFAULT = new DateFilter(false, true, false);

    public final boolean isFrom;

    public final boolean isInclusive;

    public final boolean isTo;

    public DateFilter(boolean isFrom, boolean isInclusive, boolean isTo) {
        this.isFrom = isFrom;
        this.isInclusive = isInclusive;
        this.isTo = isTo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof DateFilter))
            return false;

        final DateFilter that = (DateFilter) obj;
        return this.isFrom == that.isFrom && this.isInclusive == that.isInclusive && this.isTo == that.isTo;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode is 1231 for true and 1237 for false. For DEFAULT (false, true, false),
        // the result is (1237 x 31 + 1231) x 31 + 1237 = 1228155.
        int hash = Boolean.hashCode(isFrom);
        hash = (hash * 31) + Boolean.hashCode(isInclusive);
        hash = (hash * 31) + Boolean.hashCode(isTo);
        return hash;
    }

    @Override
    public String toString() {
        return "DateFilter(isFrom=" + isFrom + ", isInclusive=" + isInclusive + ", isTo=" + isTo + ")";
    }
}
