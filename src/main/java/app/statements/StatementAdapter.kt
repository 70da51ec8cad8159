/*
 * Flattens statements into one row list for a RecyclerView. Statements are grouped by category,
 * the groups are sorted with StatementGroupComparator, and each group becomes its category
 * followed by its statements. The class of a row picks its view type, 1 for a statement and 0 for
 * a header. onCreateViewHolder and onBindViewHolder both rely on that type. Statement rows get a
 * click router and a context-menu builder bound to their own statement.
 */
package app.statements

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.contextmenu.ContextMenuBuilder
import com.qualadex.mospolyhelper.databinding.ItemTwoTextCardBinding
import com.qualadex.mospolyhelper.domain.account.statements.model.Statement
import statements.StatementGroupComparator
import ui.clicks.ClickRouter

/**
 * The statements list, grouped by category: a header row per category, then its statements. A tap
 * opens the statement through [onStatementClick]; a long press offers its download.
 */
class StatementAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var rows: List<Any> = emptyList()

    fun setStatements(statements: List<Statement>) {
        // groupBy keeps categories in first-seen order and statements in input order. So x in B, y
        // in A and z in B give groups B=[x, z] and A=[y] before sorting. If the comparator keeps
        // that order, the rows are B, x, z, A, y.
        rows = statements.groupBy { it.category }.toList().sortedWith(StatementGroupComparator())
            .flatMap { (category, group) -> listOf(category) + group }
        // The whole row list is replaced, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = if (rows[position] is Statement) 1 else 0

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) StatementViewHolder(ItemTwoTextCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 24, 24, 8) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        // A header row holds its category, so the String cast relies on category being a String.
        if (holder is StatementViewHolder) holder.bind(row as Statement) else (holder.itemView as TextView).text = row as String
    }

    class StatementViewHolder(private val binding: ItemTwoTextCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(statement: Statement) {
            binding.titleText.text = statement.subject
            binding.valueText.text = statement.date
            itemView.setOnClickListener(ClickRouter(statement))
            itemView.setOnCreateContextMenuListener(ContextMenuBuilder(this, statement))
        }
    }

    companion object {
        var onStatementClick: ((statementId: String) -> Unit)? = null
    }
}
