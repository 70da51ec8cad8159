/*
 * Base type whose elapsedNow reports the time passed since the mark.
 */
package timesource;

public abstract class TimeMark {
    public abstract long elapsedNow();

}
