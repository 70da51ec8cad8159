/*
 * Binds a list of DialogModel to text-only rows. setItems replaces the whole list and redraws
 * every row, and each row shows the author name and gets a ClickRouter built from its dialog.
 * onDialogClick lives in the companion, so a single nullable callback is shared by every adapter
 * instance.
 */
package dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualadex.mospolyhelper.databinding.TextOnlyBinding
import com.qualadex.mospolyhelper.domain.account.dialogs.model.DialogModel
import ui.clicks.ClickRouter

/**
 * The list of the user's dialogs by author name; [onDialogClick] opens a tapped dialog.
 */
class DialogsAdapter : RecyclerView.Adapter<DialogsAdapter.ViewHolder>() {
    private var items: List<DialogModel> = emptyList()

    fun setItems(items: List<DialogModel>) {
        this.items = items
        // There is no diffing, so every visible row is rebound even when only one dialog changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(TextOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dialog = items[position]
        holder.binding.text.text = dialog.authorName
        holder.binding.root.setOnClickListener(ClickRouter(dialog))
    }

    override fun getItemCount() = items.size

    class ViewHolder(val binding: TextOnlyBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        var onDialogClick: ((dialogKey: String, authorName: String) -> Unit)? = null
    }
}
