/*
 * Lists VerbModel entries in a RecyclerView, with contextEn in parentheses as the title, contextUa
 * as the description and a lock on premium entries, and reports a tap as the entry's id plus a
 * premium flag. Submitted lists are diffed by DiffCallback, rows are inflated by ViewHolder.create
 * and filled by bind.
 */
package ua.com.sydetix.speakukrainianandroid.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.com.sydetix.domain.model.data.VerbModel
import ua.com.sydetix.speakukrainianandroid.databinding.ItemVerbBinding

class VerbsAdapter(
    private val callback: OnItemClickListener
) : ListAdapter<VerbModel, VerbsAdapter.ViewHolder>(DiffCallback) {

    class ViewHolder(
        private val binding: ItemVerbBinding,
        private val callback: OnItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(dataModel: VerbModel) = with(binding) {
            root.setOnClickListener {
                // premiumContent is nullable: isPrem is true only when it is true, so null and
                // false both report false.
                callback.onItemClick(dataModel.id, dataModel.premiumContent == true)
            }
            // The lock shows for true and for null and hides only on false; for example, null
            // shows the lock while a tap reports isPrem false.
            lock.isVisible = dataModel.premiumContent != false
            tvTitle.text = "(${dataModel.contextEn})"
            tvDescription.text = dataModel.contextUa
        }

        companion object {
            fun create(parent: ViewGroup, callback: OnItemClickListener): ViewHolder {
                val binding = ItemVerbBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding, callback)
            }
        }
    }

    object DiffCallback : DiffUtil.ItemCallback<VerbModel>() {
        /**
         * Identity here is full equality, so an entry whose fields change counts as a new item and
         * is removed and inserted rather than rebound.
         */
        override fun areItemsTheSame(oldItem: VerbModel, newItem: VerbModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: VerbModel, newItem: VerbModel): Boolean {
            return oldItem == newItem
        }
    }

    fun interface OnItemClickListener {
        fun onItemClick(id: Int, isPrem: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent, callback)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
