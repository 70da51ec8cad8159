/*
 * Binds the tags screen with plain findViewById calls. bind casts the root to LinearLayout,
 * fetches nine views by ID and passes them straight to the private constructor, which keeps each
 * one in a public field. No missing-view exception is raised here.
 */
package com.qualadex.mospolyhelper.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualadex.mospolyhelper.R;

/**
 * Binding of fragment_lesson_tags: the tags list with its add button, and the editor of a new tag
 * (preview, title, colours, message, cancel and save).
 */
public final class FragmentLessonTagsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView tagList;
    public final Button buttonAdd;
    public final LinearLayout editor;
    public final TextView preview;
    public final EditText titleInput;
    public final RecyclerView colorList;
    public final TextView textviewMessage;
    public final Button buttonCancel;
    public final Button buttonSave;

    /**
     * The constructor is private; bind is the only way to create an instance.
     */
    private FragmentLessonTagsBinding(LinearLayout rootView, RecyclerView tagList, Button buttonAdd, LinearLayout editor,
                                      TextView preview, EditText titleInput, RecyclerView colorList,
                                      TextView textviewMessage, Button buttonCancel, Button buttonSave) {
        this.rootView = rootView;
        this.tagList = tagList;
        this.buttonAdd = buttonAdd;
        this.editor = editor;
        this.preview = preview;
        this.titleInput = titleInput;
        this.colorList = colorList;
        this.textviewMessage = textviewMessage;
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * findViewById searches the root and all its descendants and returns null when no view has the
     * ID; that null is stored in the field as it is.
     */
    public static FragmentLessonTagsBinding bind(View rootView) {
        // The arguments must follow the constructor's parameter order. tagList and colorList are
        // both RecyclerViews, and the three buttons share one type, so a swap among them would
        // still compile.
        return new FragmentLessonTagsBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.tagList),
                rootView.findViewById(R.id.buttonAdd),
                rootView.findViewById(R.id.editor),
                rootView.findViewById(R.id.preview),
                rootView.findViewById(R.id.titleInput),
                rootView.findViewById(R.id.colorList),
                rootView.findViewById(R.id.textviewMessage),
                rootView.findViewById(R.id.buttonCancel),
                rootView.findViewById(R.id.buttonSave));
    }
}
