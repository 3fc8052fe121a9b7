/*
 * Shows six drawables in a two-column grid and overlays a lock on the lockable ones whose prefs
 * key is not yet false. isLocked reads the prefs on every bind. A tap on the overlay opens a
 * dialog whose button hands the same key to RewardLockAds. onResume rebinds every card, so a
 * changed flag shows on return.
 */
package com.evmerio.lovemessageforgf.other_sections.namepoem

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.ads.RewardLockAds
import com.evmerio.lovemessageforgf.databinding.NamePoemSecondGriditemBinding
import com.evmerio.lovemessageforgf.databinding.RewardLockDialogBinding

/**
 * "Name Poem": a grid of name-poem cards. Every third card is locked until a rewarded ad stores its
 * key "namepoem" + position as false in prefs "SP", as the other reward locks do.
 */
class NamePoemSecondActivity : AppCompatActivity() {
    /**
     * Six cards; positions 2 and 5 are the lockable ones, since (position + 1) % 3 == 0 there.
     */
    private val cards = intArrayOf(
        R.drawable.namepoem1, R.drawable.namepoem2, R.drawable.namepoem3,
        R.drawable.namepoem4, R.drawable.namepoem5, R.drawable.namepoem6
    )
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var adapter: RecyclerView.Adapter<CardHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_name_poem_second)
        sharedPreferences = getSharedPreferences("SP", Context.MODE_PRIVATE)
        // Requested up front; showRewardedAd is called later from the dialog.
        RewardLockAds.loadRewardedAd(this)
        findViewById<Button>(R.id.namePoemBack).setOnClickListener { finish() }
        val grid = findViewById<RecyclerView>(R.id.namePoemGrid)
        grid.layoutManager = GridLayoutManager(this, 2)
        adapter = object : RecyclerView.Adapter<CardHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
                CardHolder(NamePoemSecondGriditemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun onBindViewHolder(holder: CardHolder, position: Int) {
                holder.binding.categoryimg.setImageResource(cards[position])
                // The overlay's listener is set on every card, but an INVISIBLE view receives no
                // touches, so only locked cards react.
                holder.binding.locklayout.visibility = if (isLocked(position)) View.VISIBLE else View.INVISIBLE
                holder.binding.locklayout.setOnClickListener { showLockDialog(position) }
            }

            override fun getItemCount() = cards.size
        }
        grid.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // A reward earned while away unlocks its card.
        adapter.notifyDataSetChanged()
    }

    /**
     * The && skips the prefs for positions that can't be locked; for a lockable one a missing key
     * counts as locked, e.g. position 2 reads "namepoem2" and stays locked until that key is
     * false.
     */
    private fun isLocked(position: Int) =
        (position + 1) % 3 == 0 && sharedPreferences.getBoolean(islocked + position, true)

    private fun showLockDialog(position: Int) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = RewardLockDialogBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.title.text = "To Unlock this Name Poem"
        binding.watchAd.setOnClickListener {
            dialog.dismiss()
            // The key passed here is the one isLocked reads, so both must be built the same way.
            RewardLockAds.showRewardedAd(this, islocked + position)
        }
        binding.cross.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    class CardHolder(val binding: NamePoemSecondGriditemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Changing this prefix would lock cards again that were already unlocked, since their
         * stored keys use the old one.
         */
        private const val islocked = "namepoem"
    }
}
