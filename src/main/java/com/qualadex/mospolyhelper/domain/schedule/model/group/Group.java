/*
 * Holds one study group's schedule metadata as an immutable value whose equality and hash cover
 * all six fields. The constructor rejects null for every reference field through Intrinsics, so
 * hashCode and toString can dereference them without guards; course and isEvening are primitives
 * and need no check. EMPTY spans LocalDate.MIN to LocalDate.MAX, so any date falls inside it.
 */
package com.qualadex.mospolyhelper.domain.schedule.model.group;

import java.time.LocalDate;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * A study group as the schedule API describes it (ApiGroup): its title, course, the dates its
 * schedule covers, whether it studies in the evening, and a free comment.
 */
public final class Group {
    /**
     * No group: an empty title over every date.
     */
    public static final Group EMPTY = new Group("", 0, LocalDate.MIN, LocalDate.MAX, false, "");

    public final String title;

    public final int course;

    public final LocalDate dateFrom;

    public final LocalDate dateTo;

    public final boolean isEvening;

    public final String comment;

    public Group(String title, int course, LocalDate dateFrom, LocalDate dateTo, boolean isEvening, String comment) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(dateFrom, "dateFrom");
        Intrinsics.checkNotNullParameter(dateTo, "dateTo");
        Intrinsics.checkNotNullParameter(comment, "comment");
        this.title = title;
        this.course = course;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.isEvening = isEvening;
        this.comment = comment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Group))
            return false;

        final Group that = (Group) obj;
        // Fields are compared in declaration order, the same order hashCode folds them, so equal
        // groups always hash alike.
        return Objects.equals(this.title, that.title)
                && this.course == that.course
                && Objects.equals(this.dateFrom, that.dateFrom)
                && Objects.equals(this.dateTo, that.dateTo)
                && this.isEvening == that.isEvening
                && Objects.equals(this.comment, that.comment);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field, letting int overflow wrap. For
        // example, title "A" gives 65, and course 2 then gives 65 * 31 + 2 = 2017.
        int hash = title.hashCode();
        hash = (hash * 31) + course;
        hash = (hash * 31) + dateFrom.hashCode();
        hash = (hash * 31) + dateTo.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, so evening and day groups with
        // otherwise equal fields still hash apart.
        hash = (hash * 31) + Boolean.hashCode(isEvening);
        hash = (hash * 31) + comment.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "Group(title=" + title + ", course=" + course + ", dateFrom=" + dateFrom + ", dateTo=" + dateTo
                + ", isEvening=" + isEvening + ", comment=" + comment + ")";
    }
}
