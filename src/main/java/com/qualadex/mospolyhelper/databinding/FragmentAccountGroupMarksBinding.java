/*
 * Binds nine required children under a SwipeRefreshLayout root. bind looks the IDs up in array
 * order and stops at the first one it cannot find, throwing a NullPointerException that names it.
 * Otherwise it passes the filled array to the private constructor, which casts each slot by its
 * position.
 */
package com.qualadex.mospolyhelper.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualadex.mospolyhelper.R;

/**
 * Binding for the group grade sheet screen (layout fragment_account_group_marks, the layout
 * GroupMarksFragment inflates): a menu button, then four sections, each a header that expands its
 * content (info, students, teachers texts and the marks list), all under swipeGrade, the root.
 */
public final class FragmentAccountGroupMarksBinding implements ViewBinding {
    public final SwipeRefreshLayout swipeGrade;
    public final ImageButton btnMenu;
    public final TextView infoExpander;
    public final TextView info;
    public final TextView studentsExpander;
    public final TextView students;
    public final TextView teachersExpander;
    public final TextView teachers;
    public final TextView marksExpander;
    public final RecyclerView marks;

    /**
     * Indexes here must match the order of ids in bind: views runs from 0 btnMenu to 8 marks.
     * Swapping two IDs there would put a view under the wrong field or fail a cast.
     */
    private FragmentAccountGroupMarksBinding(SwipeRefreshLayout swipeGrade, View[] views) {
        this.swipeGrade = swipeGrade;
        this.btnMenu = (ImageButton) views[0];
        this.infoExpander = (TextView) views[1];
        this.info = (TextView) views[2];
        this.studentsExpander = (TextView) views[3];
        this.students = (TextView) views[4];
        this.teachersExpander = (TextView) views[5];
        this.teachers = (TextView) views[6];
        this.marksExpander = (TextView) views[7];
        this.marks = (RecyclerView) views[8];
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return swipeGrade;
    }

    public static FragmentAccountGroupMarksBinding bind(View view) {
        // Example: if R.id.students is absent, the loop stops at i = 4 and the message names
        // id/students; the IDs after it are not searched.
        int[] ids = {R.id.btnMenu, R.id.infoExpander, R.id.info, R.id.studentsExpander, R.id.students,
                R.id.teachersExpander, R.id.teachers, R.id.marksExpander, R.id.marks};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                String resourceName = view.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // The root cast happens only after all nine lookups succeed, so a root of the wrong type
        // surfaces as ClassCastException, not as a missing-view error.
        return new FragmentAccountGroupMarksBinding((SwipeRefreshLayout) view, views);
    }
}
