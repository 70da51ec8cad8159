/*
 * Binds a list of applications to triple-text cards. Each row shows one application's name, date
 * and status in its three text views. The fragment hands over a whole list through setItems, which
 * replaces the previous list and redraws every row.
 */
package com.qualadex.mospolyhelper.features.ui.account.applications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualadex.mospolyhelper.databinding.TripleTextCardBinding
import com.qualadex.mospolyhelper.domain.account.applications.model.Application

/**
 * The applications list: name, date and status of each application.
 */
class ApplicationsAdapter : RecyclerView.Adapter<ApplicationsAdapter.ViewHolder>() {
    private var items: List<Application> = emptyList()

    /**
     * Replaces the whole list. notifyDataSetChanged makes every visible row rebind, because no
     * per-item change is computed.
     */
    fun setItems(items: List<Application>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(TripleTextCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.textOne.text = item.name
        holder.binding.textTwo.text = item.date
        holder.binding.textThree.text = item.status
    }

    override fun getItemCount() = items.size

    class ViewHolder(val binding: TripleTextCardBinding) : RecyclerView.ViewHolder(binding.root)
}
