/*
 * Provides one menu-item listener for three kinds of context-menu row. A type code, fixed by
 * whichever secondary constructor was used, chooses the action. Each constructor stores an owner
 * (a view holder or a fragment) and an item, and onMenuItemClick casts both back according to the
 * code. The code and the owner and item classes therefore always match as the constructors pair
 * them. Tag removal is launched in the fragment's lifecycle scope, so it is cancelled with that
 * lifecycle. Source removal is handed to the fragment's view model.
 */
package app.statements

import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag.LessonTagsAdapter
import com.qualadex.mospolyhelper.domain.account.statements.model.Statement
import com.qualadex.mospolyhelper.domain.schedule.model.ScheduleSource
import com.qualadex.mospolyhelper.domain.schedule.model.tag.LessonTag
import com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag.LessonTagRemoveCoroutine
import com.qualadex.mospolyhelper.features.ui.schedule.users.ScheduleUsersFragment
import kotlinx.coroutines.launch

/**
 * The context-menu actions: download a statement, remove a lesson tag, remove a schedule source.
 */
class ActionClickListener private constructor(private val type: Int, private val owner: Any, private val item: Any) :
    MenuItem.OnMenuItemClickListener {
    constructor(statement: Statement, holder: StatementAdapter.StatementViewHolder) : this(2, holder, statement)
    constructor(holder: LessonTagsAdapter.LessonTagViewHolder, tag: LessonTag) : this(3, holder, tag)
    constructor(fragment: ScheduleUsersFragment, source: ScheduleSource) : this(4, fragment, source)

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (type) {
            // The statement's grade sheet stats page, in the browser (as the grade sheet's download).
            2 -> (owner as StatementAdapter.StatementViewHolder).itemView.context.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://e.qualadex.ru/assets/stats_marks.php?s=${(item as Statement).statementId}")))
            3 -> (owner as LessonTagsAdapter.LessonTagViewHolder).fragment.let { fragment ->
                fragment.lifecycleScope.launch { LessonTagRemoveCoroutine(fragment, item as LessonTag).remove() }
            }
            4 -> (owner as ScheduleUsersFragment).viewModel.removeSource(item as ScheduleSource)
        }
        // Returning true marks the click as handled for every code, so the menu does not pass it
        // on.
        return true
    }
}
