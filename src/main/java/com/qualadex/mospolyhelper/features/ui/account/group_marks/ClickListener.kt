/*
 * Handles taps on the grade sheet screen's menu button and section headers, with one listener per
 * button and [code] choosing the action. The sections are read from the fragment's view binding on
 * each tap, so a listener only works while that view exists.
 */
package com.qualadex.mospolyhelper.features.ui.account.group_marks

import android.view.View
import android.widget.PopupMenu
import com.qualadex.mospolyhelper.R
/**
 * The grade sheet's buttons: [code] 0 opens the menu (its items go to the fragment's
 * onOptionsItemSelected), 1 to 4 show or hide the info, students, teachers and marks sections.
 */
class ClickListener(private val fragment: GroupMarksFragment, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = fragment.viewBinding
        if (code == 0) {
            PopupMenu(v.context, v).apply {
                inflate(R.menu.menu_group_marks)
                setOnMenuItemClickListener(fragment::onOptionsItemSelected)
                show()
            }
        } else {
            // Codes 1 to 4 map to indexes 0 to 3, so code 3 toggles the teachers section.
            val section = listOf(binding.info, binding.students, binding.teachers, binding.marks)[code - 1]
            section.visibility = if (section.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}
