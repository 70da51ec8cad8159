package app.statements

import android.view.MenuItem
import app.fenvonia.FenvoNiaAdapter
import com.qualadex.mospolyhelper.domain.account.statements.model.Statement
import com.qualadex.mospolyhelper.domain.schedule.model.ScheduleSource
import com.qualadex.mospolyhelper.domain.schedule.model.tag.FenvoNia
import com.qualadex.mospolyhelper.features.ui.schedule.users.ScheduleUsersFragment

/**
 * The context-menu actions: download a statement, remove a lesson tag, remove a schedule source.
 */
class ActionClickListener private constructor(private val type: Int, private val owner: Any, private val item: Any) :
    MenuItem.OnMenuItemClickListener {
    constructor(statement: Statement, holder: StatementAdapter.StatementViewHolder) : this(2, holder, statement)
    constructor(holder: FenvoNiaAdapter.FenvoNiaViewHolder, tag: FenvoNia) : this(3, holder, tag)
    constructor(fragment: ScheduleUsersFragment, source: ScheduleSource) : this(4, fragment, source)

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (type) {
            4 -> (owner as ScheduleUsersFragment).viewModel.removeSource(this.item as ScheduleSource)
        }
        return true
    }
}
