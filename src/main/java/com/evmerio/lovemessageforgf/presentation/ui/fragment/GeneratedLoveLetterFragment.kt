/*
 * Shows a love letter as text drawn onto a randomly chosen background drawable, and lets the user
 * redraw it, switch to another filled-in template, copy it, share it as a JPEG or save it.
 * onCreateView reads the letter, the template list and the answer list from the arguments, and
 * sets everything up only when both lists are present. The mutable letter, image and bmp locals
 * are captured by every click listener, so a refresh changes what copy, share and save later use.
 * A "tutorial" flag in the "SP" preferences keeps the refresh hint dialog showing on each visit
 * until its OK button is pressed.
 */
package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.databinding.FragmentGeneratedLoveLetterBinding
import com.evmerio.lovemessageforgf.presentation.viewmodel.MessageFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import kotlin.random.Random

/**
 * The explicit Fragment base lets Hilt generate Hilt_GeneratedLoveLetterFragment, which this class
 * extends to receive injection.
 */
@AndroidEntryPoint(Fragment::class)
class GeneratedLoveLetterFragment : Hilt_GeneratedLoveLetterFragment() {

    /**
     * Scoped to this fragment; its copy, share, save and toast-message members are only used from
     * the listeners set up in onCreateView.
     */
    private val viewModel: MessageFragmentViewModel by viewModels()

    /**
     * Assigned only inside the branch where both argument lists exist; refreshDialog is called
     * only from that branch, so it is set whenever the dialog reads it.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Nullable, so every view access below goes through safe calls.
     */
    private var binding: FragmentGeneratedLoveLetterBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGeneratedLoveLetterBinding.inflate(layoutInflater, container, false)
        var loveLetter = arguments?.getString("ll").toString()
        val loveLetterList = arguments?.getStringArrayList("love_letters")
        val answerList = arguments?.getStringArrayList("answers")

        // Without both lists no listener, image or dialog is set up and only the inflated root is
        // returned.
        if (loveLetterList != null && answerList != null) {
            Log.i("MyGenerated", loveLetter)
            sharedPreferences =
                requireActivity().getSharedPreferences("SP", Context.MODE_PRIVATE)
            // Templates hold literal backslash-n pairs; turning them into real newlines lets
            // StaticLayout break lines there.
            for (i in loveLetterList.indices) {
                loveLetterList[i] = loveLetterList[i].replace("\\n", "\n")
            }
            // Nine backgrounds in all.
            val imageList = listOf(
                R.drawable.ll_image8,
                R.drawable.ll_image,
                R.drawable.ll_image1,
                R.drawable.ll_image2,
                R.drawable.ll_image3,
                R.drawable.ll_image4,
                R.drawable.ll_image5,
                R.drawable.ll_image6,
                R.drawable.ll_image7,
            )

            // Drops ll_image4 to ll_image7, leaving five backgrounds for letters of 500 or more
            // characters.
            val imageListFilterLandscape =
                imageList.filter { x -> x != R.drawable.ll_image4 && x != R.drawable.ll_image5 && x != R.drawable.ll_image6 && x != R.drawable.ll_image7 }

            loveLetter = loveLetter.replace("\\n", "\n")
            // Long letters only use the images left after filtering
            var image = if (loveLetter.length >= 500) imageListFilterLandscape.get(
                Random.nextInt(imageListFilterLandscape.size)
            ) else imageList[Random.nextInt(imageList.size)]
            // drawTextToBitmap returns null on any failure, and setImageBitmap(null) then leaves
            // the view empty.
            var bmp = drawTextToBitmap(image, loveLetter)
            binding?.imageView?.setImageBitmap(bmp)

            // region View Listeners
            binding?.backBtn?.setOnClickListener {
                try {
                    findNavController().navigateUp()
                } catch (e: Exception) {
                }
            }
            // Tapping the picture rerolls only the background with the same length rule; the same
            // image can come up again.
            binding?.imageView?.setOnClickListener {
                image = if (loveLetter.length >= 500) imageListFilterLandscape.get(
                    Random.nextInt(imageListFilterLandscape.size)
                ) else imageList[Random.nextInt(imageList.size)]
                bmp = drawTextToBitmap(image, loveLetter)
                binding?.imageView?.setImageBitmap(bmp)
            }
            binding?.refreshBtn?.setOnClickListener {
                // The pick may repeat the current template; Random.nextInt throws on a size of
                // zero.
                val loveLetterRefresh =
                    loveLetterList[Random.nextInt(loveLetterList.size)]
                // Keeps the current background unless a long letter needs one from the filtered
                // images, and fills the random template's "__N" slots from answerList.
                loveLetter = generateLoveLetter(loveLetterRefresh, answerList)
                // Example: the current image is ll_image5 and the new letter has 620 characters,
                // so ll_image5 is not in the filtered list and one of the five filtered images is
                // drawn instead.
                if (loveLetter.length >= 500 && image !in imageListFilterLandscape) image =
                    imageListFilterLandscape.get(Random.nextInt(imageListFilterLandscape.size))
                bmp = drawTextToBitmap(image, loveLetter)
                binding?.imageView?.setImageBitmap(bmp)
            }

            binding?.copyBtn?.setOnClickListener {
                // Reads the captured variable, so it copies the latest refreshed text, not the
                // original argument.
                val msg = loveLetter
                viewModel.copyText(msg, requireContext())
            }

            binding?.shareBtn?.setOnClickListener {
                var file: File
                // Writes into the app's external Pictures directory first and falls back to
                // internal filesDir if opening that stream throws; the same file name is
                // overwritten on each share.
                val stream = try {
                    val path =
                        requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    file = File(path, "MyImage.jpg")
                    FileOutputStream(file)
                } catch (e: Exception) {
                    val path = requireContext().filesDir
                    file = File(path, "MyImage.jpg")
                    FileOutputStream(file)
                }
                // Quality 100 is the highest JPEG setting; if bmp is null nothing is written and
                // an empty file is shared.
                bmp?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.flush()
                stream.close()
                val imageUri: Uri =
                    try {
                        // The authority string must match the provider declared for this app; if
                        // getUriForFile throws, a plain path Uri is used.
                        FileProvider.getUriForFile(
                            requireContext(),
                            "com.evmerio.lovemessageforgf.provider",
                            file
                        )
                    } catch (e: Exception) {
                        Uri.parse(file.absolutePath)
                    }
                viewModel.shareImage(imageUri, requireContext())
            }

            binding?.saveBtn?.setOnClickListener {
                // The timestamp keeps each saved image name distinct.
                if (checkStoragePermission()) {
                    val name = "LoveLetter_${System.currentTimeMillis()}"
                    viewModel.saveImage(name, bmp, requireContext())
                } else {
                    // Request code 99 identifies this permission request.
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(WRITE_EXTERNAL_STORAGE),
                        99
                    )
                }
            }
            //endregion

            viewModel.mToastMessage.observe(viewLifecycleOwner) {
                // An event whose content was already handled yields null, so it shows no toast.
                it.contentIfNotHandled?.let { msg -> Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show() }
            }

            // The dialog keeps showing on each visit until its OK button stores true.
            if (!sharedPreferences.getBoolean("tutorial", false))
                refreshDialog()
        }

        return binding?.root
    }

    /**
     * Decodes the drawable, copies it to a mutable bitmap and draws the text over it with a
     * StaticLayout wrapped to the bitmap width minus 100 px, offset 40 px right and 200 px down.
     * Text is 53 px, or 50 px for letters over 500 characters on normal, large or xlarge screens;
     * other size classes keep 53. Because the image rule uses 500 or more, a letter of exactly 500
     * characters gets a filtered background but 53 px text. Any exception, such as a missing font
     * asset, makes it return null.
     */
    private fun drawTextToBitmap(
        resourceId: Int,
        mText: String
    ): Bitmap? {
        var textSize = 53f
        return try {
            val resources = requireActivity().resources
            // Despite its name this holds screenLayout bits; masking with SCREENLAYOUT_SIZE_MASK
            // gives the size class.
            val density: Int = this.resources.configuration.screenLayout
            Log.i("MyTagS", mText.length.toString())
            if (mText.length > 500) {
                when (density and Configuration.SCREENLAYOUT_SIZE_MASK) {
                    Configuration.SCREENLAYOUT_SIZE_NORMAL -> {
                        Log.i("MyTagS", mText.length.toString())
                        textSize = 50f
                    }

                    Configuration.SCREENLAYOUT_SIZE_LARGE -> {
                        textSize = 50f
                    }

                    Configuration.SCREENLAYOUT_SIZE_XLARGE -> {
                        textSize = 50f
                    }
                }
            }

            val oldScaleDensity = resources.displayMetrics.scaledDensity
            val height = resources.displayMetrics.heightPixels
            val width = resources.displayMetrics.widthPixels.toFloat()
            Log.i("MyTagScaleDensity", oldScaleDensity.toString())
            Log.i("MyTagScaleHeight", height.toString())
            Log.i("MyTagScaleWidth", width.toString())
            Log.i("MyTagScaleDensity2", (height / width * 2f).toString())
            val bitmap = BitmapFactory.decodeResource(resources, resourceId)
            // The decoded bitmap is not mutable, and Canvas needs a mutable one, so a copy is
            // drawn on.
            val mutableBitmap = bitmap.copy(bitmap.config, true)
            val canvas = Canvas(mutableBitmap)
            val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                // Text color
                color = Color.BLACK
                // Text size in pixels
                this.textSize = textSize

                // The font is loaded from assets on every draw; a missing file throws into the
                // catch below.
                typeface =
                    Typeface.createFromAsset(requireContext().assets, "fonts/merriweather_regular.ttf")
                setShadowLayer(1f, 0f, 1f, Color.DKGRAY)
            }
            // StaticLayout takes a TextPaint, so the configured Paint is copied into one.
            val tp = TextPaint(textPaint)

            // Lay out the text aligned to the left
            val myStaticLayout = StaticLayout(
                mText,
                tp,
                canvas.width - 100,
                Layout.Alignment.ALIGN_NORMAL,
                1f,
                0f,
                false
            )
            // Draw the text to canvas
            canvas.save()
            // x and y position of the text
            val textX = 40f
            // With the 40 px left offset and the width of canvas.width - 100, about 60 px stays
            // free on the right.
            val textY = 200f
            // Move to x and y position
            canvas.translate(textX, textY)
            // Draw the text with multiple lines to canvas
            myStaticLayout.draw(canvas)
            // Undoes the translate; the finished copy is returned while the decoded original is
            // left as it is.
            canvas.restore()
            mutableBitmap
        } catch (e: Exception) {
            null
        }
    }

    // Replaces each "__N" placeholder with the N-th answer
    private fun generateLoveLetter(loveLetter: String, answerList: List<String>): String {
        // Example: answers ["Anna", "blue"] turn "Dear __1, your __2 eyes" into "Dear Anna, your
        // blue eyes"; a placeholder numbered above the answer count is left as it is.
        val size = answerList.size
        var result = loveLetter
        for (i in 0 until size) {
            val placeholder = "__${i + 1}"
            if (result.contains(placeholder)) {
                result = result.replace(placeholder, answerList[i])
            }
        }
        return result
    }

    private fun checkStoragePermission(): Boolean {

        // Only API 28 and below check WRITE_EXTERNAL_STORAGE; newer versions return true. A null
        // context makes the check false.
        return if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
            context?.let { context ->
                ContextCompat.checkSelfPermission(
                    context,
                    WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            } == true
        } else {
            true
        }
    }


    private fun refreshDialog() {
        val dialogView = View.inflate(requireContext(), R.layout.refresh_popup, null)
        val dialog = Dialog(requireContext())
        try {
            // Must run before setContentView; a failure is ignored and the dialog keeps its title.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        } catch (_: Exception) {
        }

        dialog.setContentView(dialogView)
        // Back and outside taps cannot close it, so the flag is stored only through OK.
        dialog.setCancelable(false)

        val tvContent = dialog.findViewById(R.id.text) as TextView
        tvContent.setTextColor(Color.BLACK)
        val btnOK = dialog.findViewById(R.id.btnok) as Button

        btnOK.setOnClickListener {
            // commit writes synchronously, so the flag is stored before the dialog closes.
            sharedPreferences.edit().putBoolean("tutorial", true).commit()
            dialog.dismiss()
        }

        // Sizes are in sp: 30 on xlarge screens, 26 on large and 18 on every other size class.
        val density: Int = resources.configuration.screenLayout
        when (density and Configuration.SCREENLAYOUT_SIZE_MASK) {
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> {
                tvContent.textSize = 30f
                btnOK.textSize = 30f

            }

            Configuration.SCREENLAYOUT_SIZE_LARGE -> {
                tvContent.textSize = 26f
                btnOK.textSize = 26f
            }
            else ->{
                tvContent.textSize = 18f
                btnOK.textSize = 18f
            }
        }
        dialog.show()
    }


}
