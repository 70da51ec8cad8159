/*
 * Turns a tapped colour position into the chosen tag colour. It can be passed wherever Kotlin
 * expects a one-argument function, and each call writes TagColor.values()[position] into the
 * fragment's view model.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

// Tag color listener
public final class TagColorClickListener extends Lambda implements Function1 {
    public final LessonTagsFragment fragment;

    @Override
    public Object invoke(Object o) {
        // The argument is a position in TagColor.values(). An out-of-range index throws
        // ArrayIndexOutOfBoundsException, and a non-Number argument throws ClassCastException.
        int index = ((Number) o).intValue();
        // The position indexes TagColor.values() in declaration order, so reordering the enum
        // changes which colour each position selects.
        fragment.getViewModel().color.setValue(TagColor.values()[index]);
        return Unit.INSTANCE;
    }

    public TagColorClickListener(LessonTagsFragment fragment) {
        // Arity 1 means this takes exactly one argument.
        super(1);
        this.fragment = fragment;
    }
}
