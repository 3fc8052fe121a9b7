/*
 * Lists languages, each with a flag and a name, and puts a check mark on the one stored as
 * current_lang. A tap passes the item to clickListener, and setList swaps the whole list and
 * redraws it.
 */
package com.evmerio.lovemessageforgf.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evmerio.lovemessageforgf.data.model.LanguageItem
import com.evmerio.lovemessageforgf.databinding.LanguageItemBinding
import com.evmerio.lovemessageforgf.presentation.ui.fragment.LanguageChangeFragment
import java.util.Locale

class LanguageAdapter(
    private val clickListener: (item: LanguageItem) -> Unit

) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    private val list = ArrayList<LanguageItem>()

    class ViewHolder(private val binding: LanguageItemBinding) : RecyclerView.ViewHolder(binding.root) {

        // Each bind reads the stored language again, defaulting to the device language. A redraw
        // after the preference changes therefore moves the check mark.
        fun bind(item: LanguageItem, clickListener: (item: LanguageItem) -> Unit) {
            binding.name.text = item.name
            binding.flag.setImageResource(item.image)

            binding.cardView.setOnClickListener {

                clickListener(item)
            }

            val lang = LanguageChangeFragment.sharedPreferences.getString("current_lang", Locale.getDefault().language)
            // Both branches set visibility because a recycled row may still carry the mark from
            // another item. For example, a stored "fr" marks only the item whose code is "fr".
            if (lang == item.code) {
                binding.checkMark.visibility = View.VISIBLE
            } else {
                binding.checkMark.visibility = View.GONE
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item, clickListener)
    }

    override fun getItemCount() = list.size


    /**
     * Replaces the items with a copy of the given list and rebinds every row.
     */
    fun setList(myList: List<LanguageItem>) {
        list.clear()
        list.addAll(myList)
        notifyDataSetChanged()
    }

}
