/*
 * Shows IdeomModel items in a RecyclerView using the verb item layout: a lock icon, the English
 * context in parentheses as the title and the Ukrainian context below it. Each holder keeps the
 * shared click callback. On bind, it wires a tap to report the item's id and premium flag.
 */
package ua.com.sydetix.speakukrainianandroid.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.com.sydetix.domain.model.data.IdeomModel
import ua.com.sydetix.speakukrainianandroid.databinding.ItemVerbBinding

class IdeomAdapter(
    private val callback: OnItemClickListener
) : ListAdapter<IdeomModel, IdeomAdapter.ViewHolder>(DiffCallback) {

    fun interface OnItemClickListener {
        fun onItemClick(id: Int, isPrem: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent, callback)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: ItemVerbBinding,
        private val callback: OnItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(dataModel: IdeomModel) {
            binding.root.setOnClickListener {
                callback.onItemClick(dataModel.id, dataModel.premiumContent == true)
            }
            // A null premiumContent shows the lock, yet a tap on that row passes isPrem false
            // because only true counts as premium.
            binding.lock.isVisible = dataModel.premiumContent != false
            // The English context is wrapped in parentheses; for example, walk is shown as (walk).
            binding.tvTitle.text = "(" + dataModel.contextEn + ")"
            binding.tvDescription.text = dataModel.contextUa
        }

        companion object {
            fun create(parent: ViewGroup, callback: OnItemClickListener): ViewHolder {
                val binding = ItemVerbBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                return ViewHolder(binding, callback)
            }
        }

    }

    object DiffCallback : DiffUtil.ItemCallback<IdeomModel>() {
        /**
         * Identity also uses full equality, so any field change makes DiffUtil remove and reinsert
         * the row instead of updating it.
         */
        override fun areItemsTheSame(oldItem: IdeomModel, newItem: IdeomModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: IdeomModel, newItem: IdeomModel): Boolean {
            return oldItem == newItem
        }
    }

}
