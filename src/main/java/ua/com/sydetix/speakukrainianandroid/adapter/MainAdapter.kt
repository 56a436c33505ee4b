/*
 * Shows DataModel entries in a RecyclerView, each row with a title, a description and an image
 * loaded by Coil, and reports a tap as the entry's type to the OnItemClickListener given to the
 * constructor. Lists passed to submitList are diffed by DiffCallback, rows are inflated through
 * ViewHolder.create, and onBindViewHolder fills each holder with the item at its position.
 */
package ua.com.sydetix.speakukrainianandroid.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import ua.com.sydetix.domain.model.data.DataModel
import ua.com.sydetix.speakukrainianandroid.databinding.ItemMainBinding

class MainAdapter(
    private val callback: OnItemClickListener
) : ListAdapter<DataModel, MainAdapter.ViewHolder>(DiffCallback) {

    class ViewHolder(
        private val binding: ItemMainBinding,
        private val callback: OnItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The row and its button both send the same type, so either tap gives the listener the
         * same call; the result is the Disposable of the queued image request.
         */
        fun bind(dataModel: DataModel): Disposable = with(binding) {
            root.setOnClickListener { callback.onItemClick(dataModel.type) }
            button.setOnClickListener { callback.onItemClick(dataModel.type) }
            tvTitle.text = dataModel.title
            tvDescription.text = dataModel.description

            val loader = Coil.imageLoader(image.context)

            val request = ImageRequest.Builder(image.context)
                .data(dataModel.image)
                .target(image)
                .apply { crossfade(true) }
                .build()

            // The request runs asynchronously and fills image later with a crossfade, so bind
            // returns before the picture is shown.
            loader.enqueue(request)
        }

        companion object {
            fun create(parent: ViewGroup, callback: OnItemClickListener): ViewHolder {
                val binding = ItemMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding, callback)
            }
        }
    }

    object DiffCallback : DiffUtil.ItemCallback<DataModel>() {
        /**
         * Rows are matched by id, so an entry whose other fields change keeps its place and is
         * rebound rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: DataModel, newItem: DataModel): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Compared with equals; when this is false for a matching id, the row is bound again.
         */
        override fun areContentsTheSame(oldItem: DataModel, newItem: DataModel): Boolean {
            return oldItem == newItem
        }
    }

    fun interface OnItemClickListener {
        fun onItemClick(type: DataModel.Type)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent, callback)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
