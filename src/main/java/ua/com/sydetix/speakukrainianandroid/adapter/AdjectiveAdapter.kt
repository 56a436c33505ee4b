/*
 * Shows adjective models in a RecyclerView, each row using the verb item layout with a lock icon
 * and the English and Ukrainian context texts. onCreateViewHolder builds a holder that carries the
 * shared click callback, and onBindViewHolder fills it from the current list item, so a tap
 * reports that item's id and premium flag.
 */
package ua.com.sydetix.speakukrainianandroid.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.com.sydetix.domain.model.data.AdjectiveModel
import ua.com.sydetix.speakukrainianandroid.databinding.ItemVerbBinding

class AdjectiveAdapter(
    private val callback: OnItemClickListener
) : ListAdapter<AdjectiveModel, AdjectiveAdapter.ViewHolder>(DiffCallback) {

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

        fun bind(dataModel: AdjectiveModel) {
            // The listener is reset on every bind, so a recycled holder reports the item it now
            // shows.
            binding.root.setOnClickListener {
                callback.onItemClick(dataModel.id, dataModel.premiumContent == true)
            }
            // The lock shows for null as well as true, while a tap reports isPrem true only for an
            // explicit true.
            binding.lock.isVisible = dataModel.premiumContent != false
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

                return ViewHolder(
                    binding = binding,
                    callback = callback
                )
            }
        }

    }

    object DiffCallback : DiffUtil.ItemCallback<AdjectiveModel>() {
        /**
         * Whole-object equality also serves as identity, so an edited item is treated as removed
         * and reinserted rather than changed.
         */
        override fun areItemsTheSame(oldItem: AdjectiveModel, newItem: AdjectiveModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: AdjectiveModel, newItem: AdjectiveModel): Boolean {
            return oldItem == newItem
        }
    }

}
