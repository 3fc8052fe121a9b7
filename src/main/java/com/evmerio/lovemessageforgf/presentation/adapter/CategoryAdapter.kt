/*
 * Feeds a RecyclerView with a mixed list of category items and picks a row layout for each item by
 * its runtime type. setList replaces the held list and redraws. getItemViewType maps each item to
 * a code, onCreateViewHolder inflates the matching binding for that code, and onBindViewHolder
 * hands the item to the holder of that class. Regular category rows take their picture from the
 * item's English name turned into a drawable resource name, with a few names sent to fixed
 * drawables, and take their label from the item. Every tap goes to the one clickListener given at
 * construction, either with the bound item itself or with the fixed strings "Surprise" or
 * "Valentine".
 */
package com.evmerio.lovemessageforgf.presentation.adapter

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.data.model.CategoryLLGenerator
import com.evmerio.lovemessageforgf.data.model.CategoryLoveStories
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
import com.evmerio.lovemessageforgf.data.model.ValentineCategory
import com.evmerio.lovemessageforgf.databinding.CategoryItemBinding
import com.evmerio.lovemessageforgf.databinding.CategoryItemValentineBinding
import com.evmerio.lovemessageforgf.databinding.SurpriseItemBinding
import com.evmerio.lovemessageforgf.databinding.ValentineItemBinding
import com.evmerio.lovemessageforgf.presentation.ui.fragment.HomeFragment.Companion.sharedPreferences
import java.io.File
import java.io.FileInputStream
import java.util.Locale

/**
 * Takes one callback that all rows share. It receives Any, so the receiver has to check the type
 * it gets: a category model of some class, a ValentineCategory, a HashMap, or one of the strings
 * "Surprise" and "Valentine".
 */
class CategoryAdapter(
    private val clickListener: (Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the items as Any so that category models of every language, Valentine entries, maps
     * and marker strings can share one list. Only setList changes it, and getItemViewType and
     * onBindViewHolder both index it by adapter position.
     */
    private val categoryList = mutableListOf<Any>()

    /**
     * Builds the holder for a code returned by getItemViewType. Code 2 gives the Valentine
     * category card, 0 the surprise card and 3 the Valentine item with a begin button. The only
     * other code getItemViewType returns is 1, which falls to the else branch and gets the plain
     * category card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            2 -> {
                // Each inflate passes the parent with attachToParent set to false, so layout
                // params are taken from the RecyclerView while adding the view is left to the
                // RecyclerView itself.
                val binding = CategoryItemValentineBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // ViewHolder2 is the holder for ValentineCategory items only; its bind does
                // nothing for any other class.
                ViewHolder2(binding)
            }
            0 -> {
                val binding = SurpriseItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The surprise card needs no item data, so its holder only wires a button.
                SurpriseViewHolder(binding)
            }
            3 -> {
                val binding = ValentineItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Created for every String in the list except "Surprise". The holder shows no item
                // data.
                ValentineViewHolder(binding)
            }
            else -> {
                // Type 1 covers every item that is neither a String nor a ValentineCategory, so
                // ViewHolder.bind receives all the category model classes as well as the maps.
                val binding =
                    CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding)
            }
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type. The two holders that show no
     * data ignore the item at this position and report fixed strings. The other two get the item
     * and the shared listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ViewHolder) {
            // position indexes categoryList directly. The list must therefore match what
            // RecyclerView was last told, and setList, the only method that changes it, notifies
            // straight after the change.
            holder.bind(categoryList[position], clickListener)
        }
        else if(holder is SurpriseViewHolder){
            // The item at this position is not passed on. Tapping this card always reports
            // "Surprise".
            holder.bind(clickListener)
        }
        else if(holder is ValentineViewHolder) {
            // Tapping this card reports "Valentine" whatever String sits at this position.
            holder.bind(clickListener)
        }
        else if(holder is ViewHolder2){
            // The holder receives the raw item and checks for ValentineCategory itself.
            holder.bind(categoryList[position], clickListener)
        }
    }

    /**
     * Counts every entry, marker strings included, so each string becomes a row of its own.
     */
    override fun getItemCount(): Int {
        return categoryList.size
    }

    /**
     * Maps items to the codes onCreateViewHolder expects. Example: "Surprise" gives 0, "Valentine"
     * or any other String gives 3, a ValentineCategory gives 2, and a CategoryModelFr or a HashMap
     * gives 1.
     */
    override fun getItemViewType(position: Int): Int {
       return when(categoryList[position]){
            is String -> {
                // Compares the string content exactly, case included, so "surprise" in lower case
                // falls through to 3.
                if(categoryList[position] == "Surprise")
                  0
                else
                  3
            }
            is ValentineCategory -> {
                2
            }

            else -> {
                1
            }
        }
    }

    /**
     * Replaces the whole contents instead of diffing, so every visible row is rebound. An empty
     * list leaves the view with no rows.
     */
    fun setList(categories: List<Any>) {
        // Clearing first keeps the new items from being appended to the old ones. The elements are
        // then added to the adapter's own list, so later changes to the caller's list object have
        // no effect until the next setList.
        categoryList.clear()
        categoryList.addAll(categories)
        // Makes RecyclerView query the count and the view type of every position again. This is
        // needed because an item of any type may now sit at any index.
        notifyDataSetChanged()
    }

    /**
     * Plain category card used for every model class. bind checks the item's runtime class and
     * fills the same views from that class's fields: the picture, the name and the card's click.
     */
    class ViewHolder(private val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each branch sets the card's click listener again, replacing the one from the item this
         * recycled holder showed before. A tap therefore always reports the item bound most
         * recently.
         */
        fun bind(categoryModel: Any, clickListener: (Any) -> Unit) {
            // These two fixed drawables serve the branches that match the two special English
            // names. Every other name goes through the resource-name lookup.
            val image1 = R.drawable.love_relationship_advice_and_tips
            val image2 = R.drawable.cute_ways
            // Only the CategoryModel branch decides the badge, and the HashMap branch always hides
            // it. The language-model branches and the CategoryLoveStories and CategoryLLGenerator
            // branches leave newIcon as it is.
            when (categoryModel) {
                is CategoryModel -> {
                    // The badge on ids 16, 21 and 23 to 32 shows unless the boolean stored under
                    // that id's key is false. Because the default is true, a key that was never
                    // written shows the badge.
                    if (categoryModel.c_id == 16){
                        // sharedPreferences comes from HomeFragment's companion, so it has to be
                        // set up there before the first row binds. Id 16 reads the key
                        // "love_emojis".
                        if(sharedPreferences.getBoolean("love_emojis", true))
                        binding.newIcon.visibility = View.VISIBLE
                        else
                            binding.newIcon.visibility = View.GONE
                    }
                    else if(categoryModel.c_id == 21){
                        // Id 21 reads the key "little_love_stories". Setting it to false elsewhere
                        // hides the badge from the next bind on.
                        if(sharedPreferences.getBoolean("little_love_stories", true))
                            binding.newIcon.visibility = View.VISIBLE
                        else
                            binding.newIcon.visibility = View.GONE
                    }
                    else if(categoryModel.c_id == 23){
                        // From id 23 on, the key is "cat_" followed by the id, so id 23 reads
                        // "cat_23" and id 32 reads "cat_32".
                        if(sharedPreferences.getBoolean("cat_23", true))
                            binding.newIcon.visibility = View.VISIBLE
                        else
                            binding.newIcon.visibility = View.GONE
                    }
                    else if(categoryModel.c_id == 24){
                        if(sharedPreferences.getBoolean("cat_24", true))
                            binding.newIcon.visibility = View.VISIBLE
                        else
                            binding.newIcon.visibility = View.GONE
                    }
                    else if(categoryModel.c_id == 25){
                        if(sharedPreferences.getBoolean("cat_25", true))
                            binding.newIcon.visibility = View.VISIBLE
                        else
                            binding.newIcon.visibility = View.GONE
                    }
                    else if(categoryModel.c_id == 26){
                        if(sharedPreferences.getBoolean("cat_26", true))
                            binding.newIcon.visibility = View.VISIBLE
                        else
                            binding.newIcon.visibility = View.GONE
                    }
                    else if(categoryModel.c_id == 27){
                        if(sharedPreferences.getBoolean("cat_27", true))
                            binding.newIcon.visibility = View.VISIBLE
                        else
                            binding.newIcon.visibility = View.GONE
                    }
                    else if(categoryModel.c_id == 28){
                        if(sharedPreferences.getBoolean("cat_28", true))
                            binding.newIcon.visibility = View.VISIBLE
                        else
                            binding.newIcon.visibility = View.GONE
                    }
                    else if(categoryModel.c_id == 29){
                        if(sharedPreferences.getBoolean("cat_29", true))
                            binding.newIcon.visibility = View.VISIBLE
                        else
                            binding.newIcon.visibility = View.GONE
                    }

                    else if(categoryModel.c_id == 30){
                        if(sharedPreferences.getBoolean("cat_30", true))
                            binding.newIcon.visibility = View.VISIBLE
                        else
                            binding.newIcon.visibility = View.GONE
                    }

                    else if(categoryModel.c_id == 31){
                        if(sharedPreferences.getBoolean("cat_31", true))
                            binding.newIcon.visibility = View.VISIBLE
                        else
                            binding.newIcon.visibility = View.GONE
                    }

                    else if(categoryModel.c_id == 32){
                        if(sharedPreferences.getBoolean("cat_32", true))
                            binding.newIcon.visibility = View.VISIBLE
                        else
                            binding.newIcon.visibility = View.GONE
                    }
                    else{
                        // Ids outside the listed set, 15 and 18 included, always hide the badge.
                        binding.newIcon.visibility = View.GONE
                    }
                    // Turns the display name into a drawable resource name by replacing spaces
                    // with underscores and lowercasing with the device locale. For example, "Good
                    // Night Messages" becomes "good_night_messages". Other characters, such as
                    // apostrophes or digits, are kept as they are.
                    val categoryName = categoryModel.category_name.replace(" ", "_").lowercase(Locale.getDefault())
                    // getIdentifier looks the name up at run time among this package's drawables
                    // and returns 0 when no drawable has that name. That 0 is then what the else
                    // branch below passes to Glide.
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )

                    // Exact, case-sensitive matches on four names pick fixed drawables, and any
                    // other name uses the id found above. For "Love Gifs", asGif makes Glide
                    // decode the resource as an animated GIF, so it plays in the card.
                    when (categoryModel.category_name) {
                        "Love Gifs" -> Glide.with(binding.root).asGif()
                            .load(R.drawable.demo_gif)
                            .into(binding.categoryImage)
                       "100 Cute Ways To Say I Love You" -> { Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }

                        "10 Second Text To Make Her Smile" -> {
                            Glide.with(binding.root)
                                .load(image1)
                                .into(binding.categoryImage)
                        }
                        "Surprise Me" -> {
                            Glide.with(binding.root)
                                .load(R.drawable.ic_surprise)
                                .into(binding.categoryImage)
                        }
                        else ->{
                           Glide.with(binding.root)
                               .load(drawableResourceId)
                               .into(binding.categoryImage)
                        }
                    }
                    // The label shows category_name unchanged, not the underscored form used for
                    // the lookup.
                    binding.categoryName.text = categoryModel.category_name

                    // The listener captures this CategoryModel, so the callback receives the same
                    // object that bound the card.
                    binding.categoryCardView.setOnClickListener {
                        // The callback runs first, and the badge change below happens after it.
                        clickListener(categoryModel)
                        // Only ids 15 and 18 hide the badge on tap. This changes only this view
                        // and writes no preference, so the next bind sets the badge again from the
                        // rules above.
                        if (categoryModel.c_id == 15 || categoryModel.c_id == 18) {
                            binding.newIcon.visibility = View.GONE
                        }
                    }
                }
                // arabic categories
                is CategoryModelAr -> {
                    // The language models carry two names. catname_en builds the drawable name and
                    // picks the special images, while catname is the label shown. For example, a
                    // catname_en of "Love Messages" looks up "love_messages".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    // Runs on every bind. A catname_en with no drawable of that name gives 0 here.
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // Only this branch and the CategoryModelIw one trim catname_en before
                    // matching, so spaces around either special name still match here. The
                    // resource name above is still built from the untrimmed value.
                    when(categoryModel.catname_en.trim()){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label is catname, the model's own text, not the English name used for
                    // the picture.
                    binding.categoryName.text = categoryModel.catname

                    // The CategoryModelAr object itself goes to the callback, so the receiver can
                    // tell the language from its class.
                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }
                // catalan categories
                is CategoryModelCa -> {
                    // Works as in the Arabic branch but without trim. A catname_en with a trailing
                    // space, such as "Good Morning ", looks up "good_morning_" and matches neither
                    // special name.
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // The match strings are compared exactly and use the lower-case spelling these
                    // language models carry. The title-case strings of the CategoryModel branch
                    // would not match here.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // catname is shown as given, in the model's own language.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        // Reports the CategoryModelCa object unchanged.
                        clickListener(categoryModel)
                    }
                }

                is CategoryModelFa -> {
                    // Same conversion as the other language models. For example, "Sorry Messages"
                    // becomes "sorry_messages".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // If neither special name matches, the lookup above is used. For the second
                    // special name it would have searched for "100_cute_ways_to_say_'i_love_you'",
                    // with the quotes kept.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label always comes from catname, whatever image was chosen.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }

                // czech categories
                is CategoryModelCs -> {
                    // Same conversion again. For example, "Romantic Poems" becomes
                    // "romantic_poems".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // Matching is by English name, so the picture choice is the same in every
                    // language as long as catname_en is the same.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // Only the label differs from language to language.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }
                // danish categories
                is CategoryModelDa -> {
                    // The default locale is read on every bind, so a locale change takes effect on
                    // the next bind of this row.
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // The when is used only for its effect of starting a Glide load. Each branch
                    // ends with into, which replaces any earlier request on this ImageView.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // catname fills the label even when no matching drawable was found.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }
                // german categories
                is CategoryModelDe -> {
                    // For example, "Long Distance Love" becomes "long_distance_love".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // Both special names must match exactly, including the single quotes around I
                    // Love You.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The German text in catname is the label.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }
                // greek categories
                is CategoryModelEl -> {
                    // For example, "Miss You Messages" becomes "miss_you_messages".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // The spelling "10 second text to make her smile" is all lower case after the
                    // digits. Any other capitalisation falls to the lookup.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }
                // finnish categories
                is CategoryModelFi -> {
                    // For example, "Flirty Texts" becomes "flirty_texts".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // Glide.with(binding.root) ties each load to the lifecycle of the screen
                    // holding this view.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }
                // french categories
                is CategoryModelFr -> {
                    // For example, "Sweet Dreams" becomes "sweet_dreams".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // The picture depends only on catname_en, never on the French label.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }
                // croatian categories
                is CategoryModelHr -> {
                    // For example, "Love Quotes" becomes "love_quotes".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // The looked-up id is used for every name except the two listed.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }
                // hungarian categories
                is CategoryModelHu -> {
                    // For example, "Birthday Wishes" becomes "birthday_wishes".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // The same two special names as in the other branches.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }
                // indonesian categories
                is CategoryModelIn -> {
                    // For example, "Good Morning" becomes "good_morning".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // If getIdentifier found nothing, 0 is what the else branch loads.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }
                // italian categories
                is CategoryModelIt -> {
                    // For example, "Anniversary Messages" becomes "anniversary_messages".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // The two special names take fixed images, and all others take the looked-up
                    // id.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }

                is CategoryModelIw -> {
                    // For example, "Top 50 Messages" would become "top_50_messages", but that name
                    // is sent to a fixed drawable below.
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                            // Trims like the CategoryModelAr branch and adds a third special name,
                            // "Top 50 Messages", written in title case, which goes to a fixed
                            // drawable. The name has to match exactly after the trim.
                            when(categoryModel.catname_en.trim()){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {
                            // The second special name goes to the same shared image as in the
                            // other branches.
                            Glide.with(binding.root)
                                .load(image2)
                                .into(binding.categoryImage)  }

                                "Top 50 Messages" -> Glide.with(binding.root)
                                    .load(R.drawable.top_50_messages)
                                    .into(binding.categoryImage)
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname, untrimmed.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }

                is CategoryModelTr -> {
                    // Lowercases with Locale.ROOT instead of the device locale. Under a Turkish
                    // default locale, lowercase turns "I" into dotless "ı", so "I Love You" would
                    // become "ı_love_you". With ROOT it becomes "i_love_you" on every device.
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.ROOT)
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // Matches catname_en without trim, like most language branches.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {
                                // The second special name goes to the shared image2.
                                Glide.with(binding.root)
                                    .load(image2)
                                    .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname, in the model's own script.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }
                // japanese categories
                is CategoryModelJa -> {
                    // For example, "Cute Messages" becomes "cute_messages". The default locale is
                    // used here.
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // The two special names are matched exactly, and anything else goes to the
                    // lookup.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {
                                Glide.with(binding.root)
                                    .load(image2)
                                    .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }
                // korean categories
                is CategoryModelKo -> {
                    // For example, "Love Letters" becomes "love_letters".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // The picture choice follows the same rule as in the other language branches.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }

                is CategoryModelMs -> {
                    // For example, "Deep Love Messages" becomes "deep_love_messages".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // The braces around the second branch only group the Glide call. It behaves
                    // like the other branches.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)
                        }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }

                // dutch categories
                is CategoryModelNl -> {
                    // For example, "Good Night" becomes "good_night".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // Exact matches only, with no trim.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }
                // norwegian categories
                is CategoryModelNo -> {
                    // For example, "Romantic Texts" becomes "romantic_texts".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // The two special names take fixed images.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }
                // polish categories
                is CategoryModelPl -> {
                    // For example, "Apology Messages" becomes "apology_messages".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // The image is chosen by catname_en alone.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }
                // romanian categories
                is CategoryModelRo -> {
                    // For example, "Heart Touching Messages" becomes "heart_touching_messages".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // Any name outside the two special ones takes the looked-up id, 0 included.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }
                // russian categories
                is CategoryModelRu -> {
                    // For example, "Flirty Quotes" becomes "flirty_quotes".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // The matching is the same as in the Catalan branch.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }
                // slovak categories
                is CategoryModelSk -> {
                    // For example, "Kiss Messages" becomes "kiss_messages".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // The two fixed images are shared across all branches.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }
                // thai categories
                is CategoryModelTh -> {
                    // For example, "Hug Messages" becomes "hug_messages".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // The English catname_en decides the picture, not the catname text shown.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }
                // vietnamese categories
                is CategoryModelVi -> {
                    // For example, "Promise Messages" becomes "promise_messages".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // Exact, untrimmed matches.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }
                // spanish categories
                is CategoryModelEs -> {
                    // For example, "Love Poems" becomes "love_poems".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // The same two special names as the other language branches.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }
                // portuguese categories
                is CategoryModelPt -> {
                    // For example, "Missing You" becomes "missing_you".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // Any other name falls through to the lookup.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }
                // swedish categories
                is CategoryModelSv -> {
                    // For example, "Sweet Messages" becomes "sweet_messages".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // Exact matches on the two special names.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }
                // ukrainian categories
                is CategoryModelUk -> {
                    // For example, "Morning Wishes" becomes "morning_wishes".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // As in the other untrimmed branches, surrounding spaces prevent a match.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }
                // chinese categories
                is CategoryModelZh -> {
                    // For example, "Night Wishes" becomes "night_wishes".
                    val categoryName = categoryModel.catname_en.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // The two special names take fixed images.
                    when(categoryModel.catname_en){
                        "10 second text to make her smile" -> Glide.with(binding.root)
                            .load(image1)
                            .into(binding.categoryImage)
                        "100 Cute Ways to say 'I Love You'" -> {Glide.with(binding.root)
                            .load(image2)
                            .into(binding.categoryImage)  }
                        else -> Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // The label comes from catname.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }

                is CategoryLoveStories -> {
                    // Uses catname both for the resource name and as the label, and has no special
                    // names, so the picture is always the looked-up id.
                    val categoryName = categoryModel.catname.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                            // A name with no matching drawable gives id 0 here as well.
                            Glide.with(binding.root)
                                .load(drawableResourceId)
                                .into(binding.categoryImage)

                    // Label and picture come from the same field.
                    binding.categoryName.text = categoryModel.catname

                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }
                }

                is CategoryLLGenerator -> {
                    // cat_name goes through the same conversion. The right single quote in
                    // "Valentine’s Day Love Letter" is kept by it, and the exact check below sends
                    // that name to a fixed drawable instead of the looked-up id.
                    val categoryName = categoryModel.cat_name.replace(" ", "_").lowercase(Locale.getDefault())
                    val drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                        categoryName,
                        "drawable",
                        binding.root.context.packageName
                    )
                    // The check uses the typographic apostrophe U+2019. A name typed with a plain
                    // ' does not match and goes to the lookup.
                    if(categoryModel.cat_name == "Valentine\u2019s Day Love Letter"){
                        Glide.with(binding.root)
                            .load(R.drawable.valentine_day_love_letter)
                            .into(binding.categoryImage)
                    }
                    else{
                        Glide.with(binding.root)
                            .load(drawableResourceId)
                            .into(binding.categoryImage)
                    }

                    // For that one name an "s" is appended to the label, so it reads "Valentine’s
                    // Day Love Letters". Every other name shows cat_name as it is.
                    if (categoryModel.cat_name == "Valentine\u2019s Day Love Letter") {
                        val catName = "${categoryModel.cat_name}s"
                        binding.categoryName.text = catName
                    }
                    else{
                        binding.categoryName.text = categoryModel.cat_name
                    }

                    // The callback gets the model with its original cat_name, without the added
                    // "s".
                    binding.categoryCardView.setOnClickListener {
                        clickListener(categoryModel)
                    }

                }
                is HashMap<*,*> -> {
                    // Map items never show the badge.
                    binding.newIcon.visibility = View.GONE
                    // Loads a picture saved in the app's private files: the file name is the map's
                    // "AppBigBanName" value, resolved under filesDir.
                    try {

                        // Map values are read with toString(), so a missing key gives the text
                        // "null", which is then looked up as a file name like any other.
                        val f = File(
                            binding.root.context.filesDir.absolutePath,
                            (categoryModel as Map<*, *>)["AppBigBanName"].toString()
                        )
                        // FileInputStream throws if the file is missing, and use closes the stream
                        // even when decoding throws. decodeStream returns null for data it cannot
                        // decode rather than throwing.
                        val bitmap = FileInputStream(f).use { BitmapFactory.decodeStream(it) }

                        // Passing the decoded bitmap through Glide replaces any request from an
                        // earlier bind that is still pending on this ImageView.
                        Glide.with(binding.root)
                            .load(bitmap)
                            .into(binding.categoryImage)
                    } catch (e: Exception) {
                        // A missing file or any other failure is logged and the image is cleared.
                        // The label and click below are still set.
                        e.printStackTrace()
                        // clear also cancels a load still running for this ImageView, so a
                        // recycled card does not keep the picture of the item it showed before.
                        Glide.with(binding.root).clear(binding.categoryImage)
                    }


                    // The label is the "AppName" value, also read through toString(), so a missing
                    // key shows "null".
                    binding.categoryName.text = (categoryModel as Map<*, *>)["AppName"].toString()

                    binding.categoryCardView.setOnClickListener {
                        // The callback receives the whole map.
                        clickListener(categoryModel)
                    }
                }
            }
        }
    }

    /**
     * Card with a begin button that shows no item data. Its tap reports the fixed string
     * "Valentine", which the receiver has to tell apart from the model objects.
     */
    inner class ValentineViewHolder(private val binding: ValentineItemBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(clickListener: (Any) -> Unit){
            binding.beginBtn.setOnClickListener {
                clickListener("Valentine")
            }
        }
    }

    /**
     * Card for ValentineCategory items that shows a picture, the name and a February date built
     * from the item's day number.
     */
    class ViewHolder2(private val binding: CategoryItemValentineBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Returns the English ordinal suffix for a day number.
         */
        private fun ordinalSuffix(day: Int): String {
            // 11, 12 and 13 are checked first because their last digits 1, 2 and 3 would otherwise
            // give "11st", "12nd" and "13rd".
            if (day in 11..13) return "th"
            // Otherwise the last digit decides. For example, 21 gives "st", 22 "nd", 23 "rd", and
            // 24 or 30 "th".
            return when (day % 10) {
                1 -> "st"
                2 -> "nd"
                3 -> "rd"
                else -> "th"
            }
        }

        /**
         * Does nothing for an item that is not a ValentineCategory. getItemViewType only sends
         * ValentineCategory items to this holder.
         */
        fun bind(categoryModel: Any, clickListener: (Any) -> Unit){
            if(categoryModel is ValentineCategory){
                // The name is split on single spaces, and its first word, lowercased with
                // Locale.ROOT, is the default drawable name. For example, a name of "Rose Day"
                // looks up "rose".
                val words = categoryModel.category_name.split(" ")
                var drawableResName = words[0].lowercase(Locale.ROOT)

                // The id is 0 when no drawable has that first-word name. The when below replaces
                // it for six names.
                var drawableResourceId: Int = binding.root.context.resources.getIdentifier(
                    drawableResName,
                    "drawable",
                    binding.root.context.packageName
                )
                // Six exact names override the looked-up id. For example, "Break Up" shows
                // heart_break instead of whatever "break" would find. Names outside the list keep
                // the lookup result.
                when(categoryModel.category_name){
                    "Flirting Day" -> {
                        drawableResourceId = R.drawable.two_hearts
                    }
                    "Missing Day" -> {
                        drawableResourceId = R.drawable.miss_you_v
                    }
                    "Break Up" -> {
                        drawableResourceId = R.drawable.heart_break
                    }
                    "Perfume Day" -> {
                        drawableResourceId = R.drawable.trophy
                    }
                    "Confession Day" -> {
                        drawableResourceId = R.drawable.a_letter
                    }
                    "Valentine Day" -> {
                        drawableResourceId = R.drawable.valentine_heart
                    }
                }

                // Loads whichever id was chosen, 0 included when the lookup failed and no override
                // applied.
                Glide.with(binding.root)
                    .load(drawableResourceId)
                    .into(binding.categoryImage)
                // The full category name is the label, not the first word used for the lookup.
                binding.categoryName.text = categoryModel.category_name
                // The day number is printed with its ordinal suffix. For example, a date of 14
                // reads "14th February".
                binding.date.text = "${categoryModel.date}${ordinalSuffix(categoryModel.date)} February"

                // The ValentineCategory itself is passed to the shared callback.
                binding.categoryCardView.setOnClickListener {
                    clickListener(categoryModel)
                }
            }
        }

    }

    /**
     * Surprise card with no bound data. Its button reports the same string "Surprise" that marks
     * this row in the list and that getItemViewType maps to type 0.
     */
    class SurpriseViewHolder(private val binding: SurpriseItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(clickListener: (Any) -> Unit){
            binding.surprise.setOnClickListener {
                clickListener("Surprise")
            }
        }
    }

}
