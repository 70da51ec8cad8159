/*
 * A function object that renders one group into shareable text through the fragment's string
 * resources.
 */
package statements

import com.qualadex.mospolyhelper.R
import com.qualadex.mospolyhelper.domain.account.statements.model.Statement
import com.qualadex.mospolyhelper.features.ui.account.statements.StatementsFragment

/**
 * One group of the shared statements text: the category, then one line per statement.
 */
class StatementGroupFormatter(private val fragment: StatementsFragment) : (Pair<String, List<Statement>>) -> CharSequence {
    /**
     * Joined by newlines with none trailing; a group with no statements yields the category alone.
     */
    override fun invoke(group: Pair<String, List<Statement>>): CharSequence =
        (listOf(group.first) + group.second.map { fragment.getString(R.string.statement_line, it.subject, it.date) })
            .joinToString("\n")
}
