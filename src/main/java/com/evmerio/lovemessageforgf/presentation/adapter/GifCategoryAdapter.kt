/*
 * Lists GIF categories in a RecyclerView. setList replaces the items, and each row shows the
 * category name with an animated drawable. The drawable is either fixed for a few catid values or
 * looked up from the name. A tap on the row's card hands the bound category to clickListener.
 */
package com.evmerio.lovemessageforgf.presentation.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.data.model.gif.NewGifsCategory
import com.evmerio.lovemessageforgf.databinding.GifCategoryItemBinding
import java.util.Locale

/**
 * The adapter keeps its own copy of the items; clickListener receives the category of whichever
 * card was tapped.
 */
class GifCategoryAdapter(
    private val clickListener: (item: NewGifsCategory) -> Unit
) : RecyclerView.Adapter<GifCategoryAdapter.ViewHolder>() {

    /**
     * Backing list, changed only by setList.
     */
    private val list = ArrayList<NewGifsCategory>()

    class ViewHolder(private val binding: GifCategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: NewGifsCategory, clickListener: (item: NewGifsCategory) -> Unit) {
            // Derives the drawable name from the category name, e.g. "Sweet Love" becomes
            // "sweet_love". Lowercasing uses the root locale.
            val imgName = category.catname.replace(" ", "_").lowercase(Locale.ROOT)
            // getIdentifier looks the derived name up at run time and returns 0 when no drawable
            // has that name.
            val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                imgName,
                "drawable",
                binding.root.context.packageName
            )
            // Category ids 9, 17 and 28 skip the name lookup and load fixed GIF drawables. Every
            // other id uses the resource id found from the name, whatever that lookup returned.
            if (category.catid == 9) {
                Glide.with(binding.root.context).asGif().load(R.drawable.sweet_love_2)
                    .into(binding.gifImageView)
            } else if (category.catid == 17) {
                Glide.with(binding.root.context).asGif().load(R.drawable.hugs_2)
                    .into(binding.gifImageView)
            } else if (category.catid == 28) {
                Glide.with(binding.root.context).asGif().load(R.drawable.lovegif)
                    .into(binding.gifImageView)
            } else {
                Glide.with(binding.root.context).asGif().load(drawableResourceId)
                    .into(binding.gifImageView)
            }

            binding.gifTextView.text = category.catname
            // Logs the category id, then passes the bound category to the listener.
            binding.cardView.setOnClickListener {
                Log.i("MyTag1111", category.catid.toString())
                clickListener(category)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = GifCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item, clickListener)
    }

    override fun getItemCount() = list.size


    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show up here, then rebinds every row.
     */
    fun setList(myList: List<NewGifsCategory>) {
        list.clear()
        list.addAll(myList)
        notifyDataSetChanged()
    }

}
