/*
 * Shows a question form for a letter-generator category and turns the answers into a love letter.
 * Question titles and hints come from the category's "\x"-separated question and hint_text
 * strings, spread over a per-category list of views. On Generate, the fragment collects the
 * answers, fills them into a random letter for the category from the view model, and navigates to
 * the generated-letter screen. Back presses and the home button show an interstitial through
 * Ads_Interstitial, passing this fragment as the BackButtonCallback whose callBackPress navigates
 * up. The banner/native ad object created in onCreateView gets the resume, pause and destroy
 * events.
 */
package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.annotation.Nullable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.ads.Ads_BannerAndNativeBanner
import com.evmerio.lovemessageforgf.ads.Ads_Interstitial
import com.evmerio.lovemessageforgf.ads.BackButtonCallback
import com.evmerio.lovemessageforgf.data.model.CategoryLLGenerator
import com.evmerio.lovemessageforgf.databinding.FragmentLetterGeneratorQuestonBinding
import com.evmerio.lovemessageforgf.presentation.viewmodel.MessageFragmentViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlin.random.Random

@AndroidEntryPoint(Fragment::class)
class LetterGeneratorQuestion : Hilt_LetterGeneratorQuestion(), BackButtonCallback {
    /**
     * Supplies the letters of a category by its id; this fragment reads them in onCreateView.
     */
    private val viewModel by viewModels<MessageFragmentViewModel>()
    private lateinit var adBannerAndNativeBanner: Ads_BannerAndNativeBanner
    /**
     * Set to all six edit texts in onCreateView; the local of the same name there picks the subset
     * that is actually read.
     */
    private var questionEditTexts: Array<EditText?>? = null
    private var questionTextViews: Array<TextView?>? = null
    /**
     * Holds the radio choice for category 1; it becomes the first answer and so replaces "__1".
     */
    private var radioAnswer = "Girlfriend"
    /**
     * Nullable so onDestroyView can drop the views; every access goes through ?. for that reason.
     */
    private var binding: FragmentLetterGeneratorQuestonBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it is removed when the fragment is
        // destroyed; any exception from showing the ad is swallowed.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    // call function of Interstitial Ads
                    try {
                        Ads_Interstitial.displayInterstitial(requireActivity(), this@LetterGeneratorQuestion)
                    } catch (e: Exception) {
                    }
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        // Without this, onPrepareOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)

    }

    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater,
        @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentLetterGeneratorQuestonBinding.inflate(layoutInflater, container, false)

        // With no "category" argument the fragment returns no view and skips all setup below.
        val category: CategoryLLGenerator =
            arguments?.getParcelable("category") ?: return null
        (requireActivity() as AppCompatActivity).supportActionBar?.title = category.cat_name


        // Category 1 shows the radio layout instead of questionLayout and pushes questionLayout2
        // down. With 20dp at density 2.0, margin is 40px, giving 20px left, right and bottom and
        // 80px top; a failed cast of the layout params is ignored.
        if (category.cat_id == 1) {
            try {
                val layoutParams =
                    binding?.questionLayout2?.getLayoutParams() as LinearLayout.LayoutParams
                val margin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f, requireActivity().resources.displayMetrics
                ).toInt()
                layoutParams.setMargins(
                    margin / 2,
                    margin * 2,
                    margin / 2,
                    margin / 2
                )
                binding?.questionLayout2?.setLayoutParams(layoutParams)

            } catch (e: Exception) {
            }

            binding?.questionLayout?.visibility = View.GONE
        } else {
            binding?.radioLayout?.visibility = View.GONE
            binding?.questionLayout?.visibility = View.VISIBLE
        }


        // Categories 1 and 3 hide the first question; category 1 asks it through the radio buttons
        // instead.
        if (category.cat_id == 3 || category.cat_id == 1) {
            binding?.editText1?.visibility = View.GONE
            binding?.questionTitle1?.visibility = View.GONE
        } else {
            binding?.editText1?.visibility = View.VISIBLE
            binding?.questionTitle1?.visibility = View.VISIBLE
        }

        questionEditTexts = arrayOf(
            binding?.editText1,
            binding?.editText2,
            binding?.editText3,
            binding?.editText4,
            binding?.editText5,
            binding?.editText6
        )
        questionTextViews = arrayOf(
            binding?.questionTitle1,
            binding?.questionTitle2,
            binding?.questionTitle3,
            binding?.questionTitle4,
            binding?.questionTitle5,
            binding?.questionTitle6
        )

        // The order of this list fixes placeholder numbering: category 2 uses all six fields, and
        // every other category uses fields 2 to 6.
        val questionEditTexts = if (category.cat_id == 2) {
            questionEditTexts
        } else {
            arrayOf(
                binding?.editText2,
                binding?.editText3,
                binding?.editText4,
                binding?.editText5,
                binding?.editText6
            )
        }

        // For category 1, the first question text goes to the radio group's title, so the texts
        // stay aligned with the answers.
        val questionTextViews = when (category.cat_id) {
            1 -> {
                arrayOf(
                    binding?.radioQuestionTitle1,
                    binding?.questionTitle2,
                    binding?.questionTitle3,
                    binding?.questionTitle4,
                    binding?.questionTitle5,
                    binding?.questionTitle6
                )
            }

            2 -> {
                questionTextViews
            }

            else -> {
                arrayOf(
                    binding?.questionTitle2,
                    binding?.questionTitle3,
                    binding?.questionTitle4,
                    binding?.questionTitle5,
                    binding?.questionTitle6
                )

            }
        }

        // Only categories 2 and 3 cap field 5 at 100 characters.
        if (category.cat_id == 2 || category.cat_id == 3) {
            binding?.editText5?.filters = arrayOf(InputFilter.LengthFilter(100))
        }
        // Starts empty and is appended to on each LiveData emission, so Generate does nothing
        // until the first emission arrives.
        val loveLetters = mutableListOf<String>()
        viewModel.getLoveLetters(category.cat_id).observe(viewLifecycleOwner) {
            loveLetters.addAll(it.map { model -> model.msgs })
        }

        // Splits on the literal two characters backslash and x, e.g. "Name?\xAge?" gives ["Name?",
        // "Age?"]; the parts must not outnumber the views they are indexed into below.
        val questions: MutableList<String> =
            category.question.split("\\x").toMutableList()
        val answers: MutableList<String> =
            category.hint_text.split("\\x").toMutableList()

        val answerList = ArrayList<String>()

        Log.i("MyQuestion", questions.toString())
        Log.i("MyQuestion", answers.toString())

        questionTextViews?.let {
            // Question i goes to view i; there are six views for categories 1 and 2 and five
            // otherwise.
            for (i in 0..<questions.size) {
                it[i]?.text = questions[i]
            }
        }
        questionEditTexts?.let {
            for (i in 0..<answers.size) {
                val editText = it[i]
                editText?.hint = answers[i]
            }
        }


        // Each radio click sets radioAnswer and unchecks the other four buttons by hand, keeping
        // the five buttons mutually exclusive.
        binding?.gfRadioBtn?.setOnClickListener {
            radioAnswer = "Girlfriend"
            binding?.bfRadioBtn?.isChecked = false
            binding?.husbandRadioBtn?.isChecked = false
            binding?.wifeRadioBtn?.isChecked = false
            binding?.notRadioBtn?.isChecked = false
        }

        binding?.bfRadioBtn?.setOnClickListener {
            radioAnswer = "Boyfriend"

            binding?.gfRadioBtn?.isChecked = false
            binding?.husbandRadioBtn?.isChecked = false
            binding?.wifeRadioBtn?.isChecked = false
            binding?.notRadioBtn?.isChecked = false
        }

        binding?.wifeRadioBtn?.setOnClickListener {
            radioAnswer = "Wife"

            binding?.bfRadioBtn?.isChecked = false
            binding?.gfRadioBtn?.isChecked = false
            binding?.husbandRadioBtn?.isChecked = false
            binding?.notRadioBtn?.isChecked = false
        }

        binding?.husbandRadioBtn?.setOnClickListener {
            radioAnswer = "Husband"

            binding?.bfRadioBtn?.isChecked = false
            binding?.wifeRadioBtn?.isChecked = false
            binding?.gfRadioBtn?.isChecked = false
            binding?.notRadioBtn?.isChecked = false
        }

        binding?.notRadioBtn?.setOnClickListener {
            radioAnswer = "Love"

            binding?.bfRadioBtn?.isChecked = false
            binding?.wifeRadioBtn?.isChecked = false
            binding?.husbandRadioBtn?.isChecked = false
            binding?.gfRadioBtn?.isChecked = false
        }

        // Builds the answers in placeholder order: the radio answer first for category 1, then
        // each field in list order.
        binding?.generateBtn?.setOnClickListener {
            answerList.clear()
            binding?.let {
                if (category.cat_id == 1) {
                    answerList.add(radioAnswer)
                }
                for (editText in questionEditTexts!!) {
                    val text = editText?.text
                    // The first empty field gets an error and aborts with an empty answer list; a
                    // field of only spaces passes this check and is stored as "" after trim.
                    if (text.isNullOrEmpty()) {
                        editText?.error = "Field is Empty"
                        answerList.clear()
                        return@setOnClickListener
                    } else {
                        answerList.add(text.trim().toString())
                    }
                }

                Log.i("MyQuestionAnswer", answerList.toString())
            }

            if (loveLetters.isEmpty()) return@setOnClickListener
            // Picks one of the loaded letters uniformly at random.
            val loveLetter =
                generateLoveLetter(loveLetters[Random.nextInt(loveLetters.size)], answerList)

            Log.i("MyQuestionAnswer-LoveLetter", loveLetter)

            // Passes the chosen letter along with the full letter list and the answers.
            val bundle = bundleOf(
                "ll" to loveLetter,
                "love_letters" to loveLetters,
                "answers" to answerList
            )
            // Any exception from navigate is ignored, so a failed navigation leaves the form on
            // screen.
            try {
                findNavController().navigate(
                    R.id.action_letterGeneratorQuestion_to_generatedLoveLetterFragment,
                    bundle
                )
            } catch (e: Exception) {
            }

        }

        adBannerAndNativeBanner = Ads_BannerAndNativeBanner()

        // call Function of Native and Banner Ads
        adBannerAndNativeBanner.LoadNativeANDBannerAds(
            requireActivity(), binding?.adsLayout, binding?.flAdplaceholder
        )

        return binding?.root
    }

    // replaces the placeholders __1, __2, ... with the matching answers
    private fun generateLoveLetter(ll: String, answers: MutableList<String>): String {
        var newLL = ll
        for ((count, ans) in answers.withIndex()) {
            if (newLL.contains("__${count + 1}")) {
                newLL = newLL.replace("__${count + 1}", ans)
            }
        }
        return newLL
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes every item, so this screen shows no options menu.
        menu.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button takes the same path as back: it shows the interstitial first.
        if (item.itemId == android.R.id.home) {
            Ads_Interstitial.displayInterstitial(requireActivity(), this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }





    /**
     * Passes resume to both ad helpers.
     */
    override fun onResume() {
        super.onResume()
        // call Function of Native and Banner Ads
        this.adBannerAndNativeBanner.adsOnResume()

        Ads_Interstitial.adsOnResume(requireActivity())

    }

    /**
     * Passes pause to both ad helpers.
     */
    override fun onPause() {
        super.onPause()

        // call Function of Native and Banner Ads
        this.adBannerAndNativeBanner.adsOnPause()

        Ads_Interstitial.adsOnPause(requireActivity())
    }

    /**
     * Releases the ads and the binding together with the view; an error while releasing the ads is
     * ignored.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // call Function of Native and Banner Ads
            this.adBannerAndNativeBanner.adsOnDestroy()
        } catch (e: Exception) {
        }
        binding = null
    }

    /**
     * Invoked as the BackButtonCallback; it pops to the previous destination and ignores
     * navigation errors.
     */
    override fun callBackPress() {
        // go back to the previous screen
        try {
            findNavController().navigateUp()
        } catch (e: Exception) {
        }
    }
}
