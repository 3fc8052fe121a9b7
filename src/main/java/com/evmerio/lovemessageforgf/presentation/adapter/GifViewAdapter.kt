/*
 * Binds a mixed list of NewGifs and GifMessages to rows of GifViewItemBinding. The companion's
 * gifUrl and isFavorite hide the difference between the two types, so bind and the fragments treat
 * both alike. The action constants are the values the fragments switch on in their click handlers.
 */
package com.evmerio.lovemessageforgf.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.data.model.gif.GifMessages
import com.evmerio.lovemessageforgf.data.model.gif.NewGifs
import com.evmerio.lovemessageforgf.databinding.GifViewItemBinding

/**
 * GIFs of either table (NewGifs or GifMessages) with their favourite, share and download buttons;
 * a tap passes the GIF and the action (FAVORITE, SHARE, DOWNLOAD) to clickListener.
 */
class GifViewAdapter(
    private val clickListener: (gif: Any, action: Int) -> Unit
) : RecyclerView.Adapter<GifViewAdapter.ViewHolder>() {

    /**
     * Typed Any so both GIF classes fit; setList is its only writer.
     */
    private val list = ArrayList<Any>()

    class ViewHolder(private val binding: GifViewItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(gif: Any, clickListener: (gif: Any, action: Int) -> Unit) {
            // Glide shows the loadingddd drawable until the animated image has loaded.
            Glide.with(binding.root.context).asGif().load(gifUrl(gif))
                .placeholder(R.drawable.loadingddd)
                .into(binding.gifImage)
            // The label follows the stored flag: a NewGifs or GifMessages with favorite 1 shows
            // gif_unfavorite, and any other value shows gif_favorite.
            binding.gifFavorite.setText(if (isFavorite(gif)) R.string.gif_unfavorite else R.string.gif_favorite)
            // Listeners are set again on every bind, because a recycled holder would otherwise
            // keep the previous row's GIF.
            binding.gifFavorite.setOnClickListener { clickListener(gif, FAVORITE) }
            binding.gifShare.setOnClickListener { clickListener(gif, SHARE) }
            binding.gifDownload.setOnClickListener { clickListener(gif, DOWNLOAD) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = GifViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], clickListener)
    }

    override fun getItemCount() = list.size

    /**
     * Copies the items into the adapter's own list and redraws every row; an empty list clears the
     * screen.
     */
    fun setList(myList: List<Any>) {
        list.clear()
        list.addAll(myList)
        notifyDataSetChanged()
    }

    companion object {
        const val FAVORITE = 0
        const val SHARE = 1
        const val DOWNLOAD = 2

        /** NewGifs keep their URL in url, the older GifMessages in message. */
        fun gifUrl(gif: Any): String = when (gif) {
            is NewGifs -> gif.url
            is GifMessages -> gif.message
            else -> ""
        }

        private fun isFavorite(gif: Any): Boolean = when (gif) {
            is NewGifs -> gif.favorite == 1
            is GifMessages -> gif.favorite == 1
            else -> false
        }
    }
}
