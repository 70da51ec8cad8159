/*
 * Holds and parses the navigation arguments shared by the lesson info and lesson tags screens.
 * fromBundle reads a Bundle key by key: lesson, dayOfWeek and order must be present, lesson must
 * be non-null, and tag is read only when its key exists. Any violation throws before an object is
 * built. The constructor checks nothing, so values built directly skip those rules. equals,
 * hashCode and toString cover all four fields.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.qualadex.mospolyhelper.domain.schedule.model.lesson.Lesson;
import com.qualadex.mospolyhelper.domain.schedule.model.tag.LessonTag;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Arguments for the lesson tag screen. lesson, dayOfWeek and order are required, and tag is
 * optional and may be null.
 */
public final class LessonTagsFragmentArgs implements NavArgs {
    /**
     * Companion has no members; fromBundle is a static method of the class itself.
     */
    public static final Companion Companion = new Companion(null);

    public final Lesson lesson;

    /**
     * The readers pass this to DayOfWeek.of, so it runs from 1 for Monday to 7 for Sunday.
     */
    public final int dayOfWeek;

    /**
     * Passed with the lesson and its day to LessonTagKey.fromLesson.
     */
    public final int order;

    /**
     * Null when the bundle had no tag key or held null under it.
     */
    public final LessonTag tag;

    public LessonTagsFragmentArgs(Lesson lesson, int dayOfWeek, int order, LessonTag tag) {
        this.lesson = lesson;
        this.dayOfWeek = dayOfWeek;
        this.order = order;
        this.tag = tag;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LessonTagsFragmentArgs)) {
            return false;
        }
        LessonTagsFragmentArgs that = (LessonTagsFragmentArgs) o;
        // Intrinsics.areEqual treats two nulls as equal, so two args with no tag compare equal.
        return Intrinsics.areEqual(this.lesson, that.lesson)
            && this.dayOfWeek == that.dayOfWeek
            && this.order == that.order
            && Intrinsics.areEqual(this.tag, that.tag);
    }

    public int hashCode() {
        // Only tag is null-guarded here. lesson is hashed directly.
        int result = lesson.hashCode();
        // Fields combine in a fixed order, so swapping dayOfWeek and order changes the hash.
        // Example: lesson hash 1, day 2, order 3 and no tag give ((1*31+2)*31+3)*31+0 = 31806.
        result = 31 * result + dayOfWeek;
        result = 31 * result + order;
        result = 31 * result + (tag == null ? 0 : tag.hashCode());
        return result;
    }

    public String toString() {
        return "LessonTagsFragmentArgs(lesson=" + lesson + ", dayOfWeek=" + dayOfWeek + ", order=" + order + ", tag=" + tag + ')';
    }

    public static final LessonTagsFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader must be set before any get() so the stored lesson and tag objects can
        // be rebuilt from this app's classes.
        bundle.setClassLoader(LessonTagsFragmentArgs.class.getClassLoader());
        // The checks run in a fixed order, so when several arguments are wrong the message names
        // the first one, lesson before dayOfWeek before order.
        if (!bundle.containsKey("lesson")) {
            throw new IllegalArgumentException("Required argument \"lesson\" is missing and does not have an android:defaultValue");
        }
        // This tests the declared class, not the stored value. It fails only if Lesson is neither
        // Parcelable nor Serializable.
        if (!Parcelable.class.isAssignableFrom(Lesson.class) && !Serializable.class.isAssignableFrom(Lesson.class)) {
            throw new UnsupportedOperationException(Lesson.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // The cast throws ClassCastException if the key holds an object of another type.
        Lesson lesson = (Lesson) bundle.get("lesson");
        if (lesson == null) {
            throw new IllegalArgumentException("Argument \"lesson\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("dayOfWeek")) {
            throw new IllegalArgumentException("Required argument \"dayOfWeek\" is missing and does not have an android:defaultValue");
        }
        // Presence is checked first because getInt returns 0 for a missing key, which would hide
        // an absent argument.
        int dayOfWeek = bundle.getInt("dayOfWeek");
        if (!bundle.containsKey("order")) {
            throw new IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue");
        }
        // Neither int is range-checked here; DayOfWeek.of in the readers throws for a dayOfWeek
        // outside 1..7.
        int order = bundle.getInt("order");
        // A missing tag key leaves tag null. A key holding null also yields null, unlike lesson,
        // which rejects null.
        LessonTag tag = null;
        if (bundle.containsKey("tag")) {
            // The same declared-type test as for lesson, made only when a tag key exists.
            if (!Parcelable.class.isAssignableFrom(LessonTag.class) && !Serializable.class.isAssignableFrom(LessonTag.class)) {
                throw new UnsupportedOperationException(LessonTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            tag = (LessonTag) bundle.get("tag");
        }
        // Reached only after every required argument has passed its check.
        return new LessonTagsFragmentArgs(lesson, dayOfWeek, order, tag);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
