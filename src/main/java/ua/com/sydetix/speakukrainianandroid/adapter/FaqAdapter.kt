/*
 * Lists FAQ entries whose answers are rendered from HTML with tappable links and can be expanded
 * or collapsed. On bind, each item's mutable state decides whether the answer is visible and how
 * the arrow is turned. A tap flips that state on the model itself and asks the adapter to rebind
 * that row.
 */
package ua.com.sydetix.speakukrainianandroid.adapter

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.com.sydetix.domain.model.faq.FaqModel
import ua.com.sydetix.speakukrainianandroid.databinding.ItemFaqBinding

class FaqAdapter() : ListAdapter<FaqModel, FaqAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemFaqBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Inner so the click handler can call the adapter's notifyItemChanged.
     */
    inner class ViewHolder(private val binding: ItemFaqBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(dataModel: FaqModel) {
            binding.ivTitle.text = dataModel.question

            // LinkMovementMethod is needed for links in the parsed HTML to respond to taps.
            binding.tvDesc.text = dataModel.answer.parseAsHtml()
            binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()

            when (dataModel.state) {
                FaqModel.State.ACTIVE -> {
                    binding.tvDesc.visibility = View.VISIBLE
                    binding.imageView.rotationX = 0f
                }
                FaqModel.State.INACTIVE -> {
                    binding.tvDesc.visibility = View.GONE
                    // A rotationX of 180 turns the arrow upside down for a collapsed row, and
                    // expanded rows keep 0.
                    binding.imageView.rotationX = 180f
                }
            }

            binding.root.setOnClickListener {
                // The state is changed on the list's own model object, so it persists across
                // rebinds without a new list being submitted through the differ.
                dataModel.state = when (dataModel.state) {
                    FaqModel.State.ACTIVE -> {
                        FaqModel.State.INACTIVE
                    }
                    FaqModel.State.INACTIVE -> {
                        FaqModel.State.ACTIVE
                    }
                }
                // The position is read at tap time rather than at bind time, so it matches where
                // the row sits now.
                notifyItemChanged(absoluteAdapterPosition)
            }
        }
    }

    object DiffCallback : DiffUtil.ItemCallback<FaqModel>() {
        override fun areItemsTheSame(oldItem: FaqModel, newItem: FaqModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FaqModel, newItem: FaqModel): Boolean {
            // Only the question and the answer are compared, so a changed state in a new list does
            // not trigger a rebind.
            return oldItem.question == newItem.question && oldItem.answer == newItem.answer
        }
    }

}
