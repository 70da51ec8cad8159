/*
 * Serves the cancel, save and add buttons of LessonTagsFragment with one class, which the fragment
 * builds with codes 0, 1 and 2. Cancel and add show or hide the editor through setEditMode. Save
 * launches a TagCreationBlock for the fragment.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

/**
 * One listener class serves several buttons. The action code fixed at construction picks the
 * branch, and any code other than 0 or 1 falls to the enter-edit-mode branch.
 */
public final class LessonTagsClickListener implements View.OnClickListener {
    public final int action;
    public final LessonTagsFragment fragment;

    // 0 leaves edit mode, 1 launches the tag block, anything else enters edit mode
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                fragment.setEditMode(false);
                return;
            }
            case 1: {
                // The block starts only once the fragment's lifecycle reaches at least STARTED. It
                // is suspended while the fragment is stopped.
                LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenStarted(new TagCreationBlock(fragment, null));
                return;
            }
            default: {
                fragment.setEditMode(true);
                return;
            }
        }
    }

    public LessonTagsClickListener(LessonTagsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
