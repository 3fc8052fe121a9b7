/*
 * Supplies random fonts and background images while avoiding recent repeats. Two fixed arrays hold
 * the backgrounds, and a list holds fonts loaded from assets. Each picker draws a random index
 * and, while that index is in its history list, draws again by recursion; it then records the
 * accepted index. The history lists and last-drawn indices live in the companion object, so every
 * caller shares them for the life of the process. initTypeFaceList must run before the font
 * picker, because drawing from an empty list throws.
 */
package com.evmerio.lovemessageforgf.common

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.data.model.BgImage
import kotlin.random.Random

class GetRandomImagesAndFonts {
    companion object {
        /**
         * Last index drawn from either background array. Both background pickers overwrite it, and
         * each reads it only within the same call.
         */
        private var randomBg = 0
        private var randomTypeFace = 0

        /**
         * The position comments match the indices stored in last12RandomBg and written to the log.
         * The array must keep more than 12 entries (it has 23), or the picker can never find a
         * free index and recurses until the stack overflows.
         */
        val bgImages = arrayOf(
            BgImage(R.drawable.bg1, 17, "#000000"),//0
            BgImage(R.drawable.bg2, 17, "#000000"),//1
            BgImage(R.drawable.bg3, 17, "#000000"),//2
            BgImage(R.drawable.bg4, 17, "#FFFFFF"),//3
            BgImage(R.drawable.bg5, 17, "#000000"),//4
            BgImage(R.drawable.bg6, 17, "#FFFFFF"),//5
            BgImage(R.drawable.bg7, 17, "#FFFFFF"),//6
            BgImage(R.drawable.bg8, 17, "#FFFFFF"),//7
            BgImage(R.drawable.bg9, 17, "#000000"),//8
            BgImage(R.drawable.bg10, 17, "#000000"),//9
            BgImage(R.drawable.bg11, 17, "#000000"),//10
            BgImage(R.drawable.bg12, 17, "#FFFFFF"),//11
            BgImage(R.drawable.bg13, 17, "#000000"),//12
            BgImage(R.drawable.bg14, 17, "#FFFFFF"),//13
            BgImage(R.drawable.bg15, 17, "#FFFFFF"),//14
            BgImage(R.drawable.bg16, 17, "#FFFFFF"),//15
            BgImage(R.drawable.bg17, 17, "#000000"),//16
            BgImage(R.drawable.bg18, 17, "#000000"),//17
            BgImage(R.drawable.bg19, 17, "#000000"),//18
            BgImage(R.drawable.bg21, 17, "#000000"),//19
            BgImage(R.drawable.img_1, 17, "#000000"),//20
            BgImage(R.drawable.img7, 17, "#000000"),//21
            BgImage(R.drawable.img5, 17, "#000000"),//22
        )

        /**
         * Only checkLast10RandomBgValentine draws from this array. With 22 entries and a history
         * of 10, at least 12 indices are free on each draw.
         */
        val bgImages1 = arrayOf(
            BgImage(R.drawable.bg24, 17, "#000000"),//0
            BgImage(R.drawable.bg25, 17, "#000000"),//1
            BgImage(R.drawable.bg26, 17, "#000000"),//2
            BgImage(R.drawable.bg27, 17, "#000000"),//3
            BgImage(R.drawable.bg28, 17, "#000000"),//4
            BgImage(R.drawable.bg29, 17, "#000000"),//5
            BgImage(R.drawable.bg30, 17, "#000000"),//6
            BgImage(R.drawable.bg31, 17, "#000000"),//7
            BgImage(R.drawable.bg32, 17, "#000000"),//8
            BgImage(R.drawable.bg33, 17, "#000000"),//9
            BgImage(R.drawable.bg34, 17, "#000000"),//10
            BgImage(R.drawable.bg35, 17, "#000000"),//11
            BgImage(R.drawable.bg36, 17, "#000000"),//12
            BgImage(R.drawable.bg37, 17, "#000000"),//13
            BgImage(R.drawable.bg38, 17, "#000000"),//14
            BgImage(R.drawable.bg39, 17, "#000000"),//15
            BgImage(R.drawable.bg40, 17, "#000000"),//16
            BgImage(R.drawable.bg41, 17, "#000000"),//17
            BgImage(R.drawable.bg42, 17, "#000000"),//18
            BgImage(R.drawable.bg43, 17, "#000000"),//19
            BgImage(R.drawable.bg44, 17, "#000000"),//20
            BgImage(R.drawable.bg45, 17, "#000000"),//21
        )

        val typefaceList: MutableList<Typeface> = ArrayList()
        /**
         * Holds indices into typefaceList rather than Typeface objects. They keep their meaning
         * across initTypeFaceList calls only while the list keeps the same order and length.
         */
        private var last4RandomTypeface: MutableList<Int> = ArrayList()
        private var last12RandomBg: MutableList<Int> = ArrayList()
        private var last10RandomBg: MutableList<Int> = ArrayList()

        fun initTypeFaceList(ctx: Context) {
            // Clearing first stops repeated calls from appending a second copy of each font. A
            // second copy would give one font two indices and let it slip past the history check.
            typefaceList.clear()
            typefaceList.add(Typeface.createFromAsset(ctx.assets, "fonts/custom_fonts/Courgette-Regular.ttf"))//0
            typefaceList.add(Typeface.createFromAsset(ctx.assets, "fonts/custom_fonts/BubblegumSans-Regular.ttf"))//1
            typefaceList.add(Typeface.createFromAsset(ctx.assets, "fonts/playfair_regular.ttf"))//2
            typefaceList.add(Typeface.createFromAsset(ctx.assets, "fonts/greatvibes_regular.ttf"))//3
            typefaceList.add(Typeface.createFromAsset(ctx.assets, "fonts/custom_fonts/JosefinSans-Regular.ttf"))//4
            typefaceList.add(Typeface.createFromAsset(ctx.assets, "fonts/Merienda-Regular.ttf"))//5

        }


        // picks a random typeface not among the recently used ones
        fun checkLast4RandomTypeface(): Typeface {
            // Never null, because both branches end with an element of typefaceList.
            var toReturn: Typeface?
            randomTypeFace = Random.nextInt(typefaceList.size)

            // Each retry draws afresh. With 4 of 6 indices excluded, a draw succeeds with
            // probability 2/6, so it takes three tries on average.
            if (last4RandomTypeface.contains(randomTypeFace)) {
                checkLast4RandomTypeface().also { toReturn = it }
            } else {
                // The history is emptied all at once rather than trimmed, so the font chosen just
                // before a reset can come up again. For example, history [2,0,5,1] plus a draw of
                // 3 gives [3], and the next draw may be 1.
                if (last4RandomTypeface.size == 4) {
                    last4RandomTypeface.clear()
                }
                last4RandomTypeface.add(randomTypeFace)
                Log.i("MyTag2424", randomTypeFace.toString())
                Log.i("MyTag2424", last4RandomTypeface.toString())
                toReturn = typefaceList[randomTypeFace]
            }
            return toReturn!!
        }

        // picks a random background not among the recently used ones
        fun checkLast12RandomBg(): BgImage {
            var toReturn: BgImage?
            randomBg = Random.nextInt(bgImages.size)
            if (last12RandomBg.contains(randomBg)) {
                checkLast12RandomBg().also {
                    toReturn = it
                }
            } else {
                // Same reset rule with a window of 12: the thirteenth accepted pick clears the
                // list and starts a new window.
                if (last12RandomBg.size == 12) {
                    last12RandomBg.clear()
                }
                last12RandomBg.add(randomBg)
                Log.i("MyTag2424", randomBg.toString())
                Log.i("MyTag2424", last12RandomBg.toString())
                toReturn = bgImages[randomBg]
            }
            return toReturn!!
        }

        // picks a random valentine background not among the recently used ones
        fun checkLast10RandomBgValentine(): BgImage {
            // Assigned exactly once on each branch, so the returned value is never null and needs
            // no !!.
            val toReturn: BgImage?
            randomBg = Random.nextInt(bgImages1.size)
            if (last10RandomBg.contains(randomBg)) {
                toReturn = checkLast10RandomBgValentine()
            } else {
                // Window of 10 over 22 images; the reset works as in the other two pickers.
                if (last10RandomBg.size == 10) {
                    last10RandomBg.clear()
                }
                last10RandomBg.add(randomBg)
                Log.i("MyTag2424", randomBg.toString())
                Log.i("MyTag2424", last10RandomBg.toString())
                toReturn = bgImages1[randomBg]
            }
            return toReturn
        }

    }
}
