/*
 * Shows a list of category objects of mixed types as rows with one text label each, and reports
 * row taps to a callback supplied by the caller. Callers pass items to setList, which drops
 * HashMap entries, replaces the held list and asks RecyclerView to redraw. RecyclerView then calls
 * onCreateViewHolder and onBindViewHolder for each visible position. ViewHolder.bind picks the
 * label by testing the item's runtime type: the base CategoryModel supplies category_name, each
 * listed CategoryModel variant supplies catname, and any other type hides the row's container. The
 * adapter keeps its own list, so later additions to or removals from the caller's list do not show
 * until setList is called again.
 */
package com.evmerio.lovemessageforgf.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evmerio.lovemessageforgf.data.model.CategoryModel
import com.evmerio.lovemessageforgf.data.model.CategoryModelAr
import com.evmerio.lovemessageforgf.data.model.CategoryModelCa
import com.evmerio.lovemessageforgf.data.model.CategoryModelCs
import com.evmerio.lovemessageforgf.data.model.CategoryModelDa
import com.evmerio.lovemessageforgf.data.model.CategoryModelDe
import com.evmerio.lovemessageforgf.data.model.CategoryModelEl
import com.evmerio.lovemessageforgf.data.model.CategoryModelEs
import com.evmerio.lovemessageforgf.data.model.CategoryModelFa
import com.evmerio.lovemessageforgf.data.model.CategoryModelFi
import com.evmerio.lovemessageforgf.data.model.CategoryModelFr
import com.evmerio.lovemessageforgf.data.model.CategoryModelHr
import com.evmerio.lovemessageforgf.data.model.CategoryModelHu
import com.evmerio.lovemessageforgf.data.model.CategoryModelIn
import com.evmerio.lovemessageforgf.data.model.CategoryModelIt
import com.evmerio.lovemessageforgf.data.model.CategoryModelIw
import com.evmerio.lovemessageforgf.data.model.CategoryModelJa
import com.evmerio.lovemessageforgf.data.model.CategoryModelKo
import com.evmerio.lovemessageforgf.data.model.CategoryModelMs
import com.evmerio.lovemessageforgf.data.model.CategoryModelNl
import com.evmerio.lovemessageforgf.data.model.CategoryModelNo
import com.evmerio.lovemessageforgf.data.model.CategoryModelPl
import com.evmerio.lovemessageforgf.data.model.CategoryModelPt
import com.evmerio.lovemessageforgf.data.model.CategoryModelRo
import com.evmerio.lovemessageforgf.data.model.CategoryModelRu
import com.evmerio.lovemessageforgf.data.model.CategoryModelSk
import com.evmerio.lovemessageforgf.data.model.CategoryModelSv
import com.evmerio.lovemessageforgf.data.model.CategoryModelTh
import com.evmerio.lovemessageforgf.data.model.CategoryModelTr
import com.evmerio.lovemessageforgf.data.model.CategoryModelUk
import com.evmerio.lovemessageforgf.data.model.CategoryModelVi
import com.evmerio.lovemessageforgf.data.model.CategoryModelZh
import com.evmerio.lovemessageforgf.databinding.SettingAdapterBinding

/**
 * Takes one callback for the whole adapter. Each tap handled in bind passes the tapped item object
 * and the flag true, so a receiver never gets false from this adapter.
 */
class DrawerAdapter(
    private val clickListener: (Any, Boolean) -> Unit
) : RecyclerView.Adapter<DrawerAdapter.ViewHolder>() {

    /**
     * Backing list owned by the adapter and filled only through setList. It holds items of any
     * type, and RecyclerView positions index straight into it, so its size is the item count.
     */
    private val categoryList = arrayListOf<Any>()

    /**
     * Inflates a new SettingAdapterBinding for each holder without attaching it to the parent,
     * because RecyclerView attaches the root itself. viewType is not read, so every row uses the
     * same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            SettingAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Looks the item up by position and passes it to the holder with the adapter's single
     * clickListener. A reused holder therefore has its text and click handler overwritten for the
     * new item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // HashMap entries are not bound
        if(categoryList[position] !is HashMap<*, *>){
            holder.bind(categoryList[position],clickListener)
        }

    }


    /**
     * Counts the filtered list, so HashMap entries passed to setList never take a position. For
     * example, setList of [CategoryModel, HashMap, CategoryModelFr] gives 2, with the Fr item at
     * position 1.
     */
    override fun getItemCount(): Int {
        return categoryList.size
    }


    /**
     * Replaces the whole content in one step: clear, filter, add, then notify. Only item
     * references are copied, so the model objects are shared with the caller. An empty input, or
     * one holding only HashMap entries, leaves zero rows.
     */
    fun setList(categories: List<Any>) {
        categoryList.clear()
        // keep everything except HashMap entries
        val c: List<Any> = categories.filter {  it !is HashMap<*, *> }
        categoryList.addAll(c)
        // Signals a full refresh rather than per-item changes, so RecyclerView rebinds every
        // visible row. No finer change information is computed here, so a full refresh is the only
        // signal available.
        notifyDataSetChanged()
    }

    /**
     * Holds one inflated row. The binding gives settingText for the label and settingLinear as the
     * tappable container, which is also the part hidden for types bind does not recognise.
     */
    class ViewHolder(private val binding: SettingAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Tests the item against the known model types in order and stops at the first match. Each
         * match sets the label and installs a new click handler on settingLinear, replacing any
         * handler from an earlier bind of this holder. The lambda captures the current item, so a
         * tap reports the object shown at bind time.
         */
        fun bind(categoryModel:Any, clickListener: ((Any, Boolean) -> Unit)) {
           // The base model is the only type read through category_name; every variant checked
           // below reads catname instead.
           if(categoryModel is CategoryModel){
               binding.settingText.text = categoryModel.category_name
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelAr){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelCa){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelFa){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelCs){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelDa){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelDe){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelEl){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelFi){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelFr){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelHr){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelHu){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelIn){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelIt){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelIw){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelJa){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelMs){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelNl){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelNo){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelPl){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelRo){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelRu){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelSk){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelTh){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelVi){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelEs){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelKo){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelPt){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelSv){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelTr){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelUk){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else if(categoryModel is CategoryModelZh){
               binding.settingText.text = categoryModel.catname
               binding.settingLinear.setOnClickListener {
                   clickListener.invoke(categoryModel, true)
               }
           } else{
               // Hides settingLinear, but the holder still takes its adapter position and counts
               // toward getItemCount. No text or listener is set for this item.
               binding.settingLinear.visibility = View.GONE
           }

        }
    }


}
