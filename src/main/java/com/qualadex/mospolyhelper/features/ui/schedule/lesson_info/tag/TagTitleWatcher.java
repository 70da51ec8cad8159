/*
 * Mirrors the title field into the fragment's view model: after each edit the field's whole text
 * is written into the view model's title holder.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag;

import android.text.Editable;
import android.text.TextWatcher;

// Title edit listener
public final class TagTitleWatcher implements TextWatcher {
    public final LessonTagsFragment fragment;

    public TagTitleWatcher(LessonTagsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the finished edit matters, so the two per-keystroke callbacks stay empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The view model is fetched on each edit rather than stored, so the watcher uses whatever
        // getViewModel returns at that moment.
        LessonTagsViewModel viewModel = fragment.getViewModel();
        String name;
        // A null editable, or a null string from it, becomes an empty title. This handler never
        // sets the title to null.
        if (s == null || (name = s.toString()) == null) {
            name = "";
        }
        // The full text is written, not the changed range, so each value replaces the previous
        // title outright.
        viewModel.title.setValue(name);
    }
}
