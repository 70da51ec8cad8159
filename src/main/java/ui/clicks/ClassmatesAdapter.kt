/*
 * Shows classmates as single-text rows from a plain list. setItems swaps the whole list and
 * redraws every row, and each row gets a ClickRouter built from its classmate as its click
 * listener.
 */
package ui.clicks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualadex.mospolyhelper.databinding.TextOnlyBinding
import com.qualadex.mospolyhelper.domain.account.classmates.model.Classmate

/**
 * The list of the user's classmates by name; [onMessageClick] opens the dialog with a tapped
 * classmate.
 */
class ClassmatesAdapter : RecyclerView.Adapter<ClassmatesAdapter.ViewHolder>() {
    private var items: List<Classmate> = emptyList()

    fun setItems(items: List<Classmate>) {
        this.items = items
        // With no diff, every row is rebound and no change animations run, even when only one
        // classmate changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(TextOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position always falls inside the current list, because getItemCount reports that same
        // list's size.
        val classmate = items[position]
        holder.binding.text.text = classmate.name
        holder.binding.root.setOnClickListener(ClickRouter(classmate))
    }

    override fun getItemCount() = items.size

    class ViewHolder(val binding: TextOnlyBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Shared by every ClassmatesAdapter through the companion; it stays null until set.
         */
        var onMessageClick: ((dialogKey: String) -> Unit)? = null
    }
}
