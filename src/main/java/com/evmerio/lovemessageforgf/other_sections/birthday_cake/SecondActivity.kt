/*
 * Loads a cake picture through Glide into cake. Buttons then write the typed name onto a copy,
 * cakeWithName, and pass that copy to PictureFiles to save or share. cake itself is never drawn
 * on, so each new Write starts from a clean cake. Save and Share use only cakeWithName, so a name
 * must be written first. Writing needs cake, which only Glide's success or failure callback sets.
 */
package com.evmerio.lovemessageforgf.other_sections.birthday_cake

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.common.PictureFiles


/**
 * The chosen cake (extra "image", its URL; extra "index", its grid position) with the name the user
 * types written on it; then save or share the picture. When the cake can't be loaded (offline) the
 * name is written on the loading picture instead.
 */
class SecondActivity : AppCompatActivity() {
    /**
     * Null until one of the Glide callbacks runs.
     */
    private var cake: Bitmap? = null
    /**
     * Null until a Write succeeds; Save and Share read it.
     */
    var cakeWithName: Bitmap? = null
    private lateinit var cakeImage: ImageView
    private var typeface: Typeface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_second)
        val image = intent.getStringExtra("image")
        val index = intent.getIntExtra("index", 0)
        // Read from assets once and reused for every write.
        typeface = Typeface.createFromAsset(assets, "fonts/greatvibes_regular.ttf")
        // index is zero-based, so grid position 0 shows as cake 1.
        findViewById<TextView>(R.id.cakeTitle).text = "Name On Birthday Cake ${index + 1}"
        cakeImage = findViewById(R.id.cakeImage)
        // A CustomTarget receives the Bitmap itself rather than filling a view, so the activity
        // can keep it for drawing.
        Glide.with(this).asBitmap().load(image).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                cake = resource
                cakeImage.setImageBitmap(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // Scaling to 512×512 gives writeName a fixed size to work on, so the text starts
                // at 64 px (512 / 8).
                val loading = BitmapFactory.decodeResource(resources, R.drawable.loadingddd)
                cake = Bitmap.createScaledBitmap(loading, 512, 512, true)
                cakeImage.setImageBitmap(cake)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })

        val nameEdit = findViewById<EditText>(R.id.cakeName)
        findViewById<Button>(R.id.cakeWrite).setOnClickListener {
            val name = nameEdit.text.toString().trim()
            // An empty name writes nothing on the cake.
            if (name.isEmpty()) {
                Toast.makeText(this, "Please enter a name", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Until Glide answers, cake is null and the tap does nothing.
            val bitmap = cake ?: return@setOnClickListener
            cakeWithName = writeName(bitmap, name, typeface)
            cakeImage.setImageBitmap(cakeWithName)
        }
        findViewById<Button>(R.id.cakeSave).setOnClickListener {
            val bitmap = cakeWithName
            if (bitmap == null) {
                Toast.makeText(this, "Write a name on the cake first", Toast.LENGTH_SHORT).show()
            } else {
                // The time stamp gives each saved file a distinct name.
                PictureFiles.saveJpeg(this, bitmap, "NameOnCake_" + System.currentTimeMillis())
            }
        }
        findViewById<Button>(R.id.cakeShare).setOnClickListener {
            val bitmap = cakeWithName
            if (bitmap == null) {
                Toast.makeText(this, "Write a name on the cake first", Toast.LENGTH_SHORT).show()
            } else {
                PictureFiles.shareJpeg(this, bitmap, "NameOnCake.jpg")
            }
        }
    }

    companion object {
        /**
         * A copy of the cake with the name centred a little below the middle, in a size that fits
         * 90% of the cake's width.
         */
        private fun writeName(cake: Bitmap, name: String, typeface: Typeface?): Bitmap {
            // A mutable ARGB_8888 copy, so a Canvas can draw on it while cake stays untouched.
            val bitmap = cake.copy(Bitmap.Config.ARGB_8888, true)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = Color.parseColor("#C2185B")
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = typeface
            // Starts at an eighth of the height and shrinks by 2 px until the name fits, stopping
            // at 8 px. On a 512×512 cake the limit is 460.8 px; a name measuring 600 px at 64 px
            // measures about 469 px at 50 and 450 px at 48, so it stops at 48.
            paint.textSize = bitmap.height / 8f
            while (paint.measureText(name) > bitmap.width * 0.9f && paint.textSize > 8f) {
                paint.textSize = paint.textSize - 2f
            }
            // drawText takes y as the baseline, so the glyphs rise above the 55% line; with
            // Align.CENTER, x is the horizontal centre.
            Canvas(bitmap).drawText(name, bitmap.width / 2f, bitmap.height * 0.55f, paint)
            return bitmap
        }
    }
}
