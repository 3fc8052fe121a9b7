/*
 * Shows a fixed list of languages and, when one is tapped, saves its code under "current_lang" in
 * the "SP" preferences, sets the default Locale and relaunches MainActivity so the choice takes
 * effect. onCreate opens the preferences before any tap can write to them. onCreateView builds the
 * adapter, attaches it to the RecyclerView and then fills it, and onDestroyView releases both
 * again. The host's options menu is emptied while this screen is shown.
 */
package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.common.Utils
import com.evmerio.lovemessageforgf.data.model.LanguageItem
import com.evmerio.lovemessageforgf.databinding.FragmentLanguageChangeBinding
import com.evmerio.lovemessageforgf.presentation.adapter.LanguageAdapter
import com.evmerio.lovemessageforgf.presentation.ui.activity.MainActivity
import java.util.Locale

class LanguageChangeFragment : Fragment() {

    /**
     * Reassigned on every onCreateView, so refilling it after the view is recreated never stacks
     * duplicate entries.
     */
    private lateinit var languages: ArrayList<LanguageItem>
    /**
     * Only non-null between onCreateView and onDestroyView, because the binding must not outlive
     * the view it inflated.
     */
    private var binding: FragmentLanguageChangeBinding? = null
    private var languageAdapter: LanguageAdapter? = null

    companion object {
        /**
         * Shared by every instance and set in onCreate, so reading it before any instance's
         * onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var sharedPreferences: SharedPreferences
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = requireContext().getSharedPreferences("SP", Context.MODE_PRIVATE)
        // Required for onPrepareOptionsMenu to be called on this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLanguageChangeBinding.inflate(layoutInflater, container, false)

        languages = ArrayList()

        // Each tapped row's item is passed on to languageItemClicked.
        languageAdapter = LanguageAdapter {
            languageItemClicked(it)
        }
        binding?.let { binding ->
            binding.recyclerView?.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // The 32-entry list never changes size after it is set.
                setHasFixedSize(true)
                adapter = languageAdapter
            }
        }
        // Must run after the adapter is created: setList is reached through a safe call, so with a
        // null adapter the list would silently stay empty.
        initializeList()


        return binding?.root
    }


    /**
     * The first field is the code later passed to Locale. "in" and "iw" are the legacy codes
     * Java's Locale uses for Indonesian and Hebrew.
     */
    private fun initializeList() {
        languages.add(LanguageItem("en", R.drawable.english, "English"))
        languages.add(LanguageItem("ar", R.drawable.arabic, "Arabic"))
        languages.add(LanguageItem("ca", R.drawable.catalan, "Catalan"))
        languages.add(LanguageItem("fa", R.drawable.persian, "Persian"))
        languages.add(LanguageItem("cs", R.drawable.czech, "Czech"))
        languages.add(LanguageItem("da", R.drawable.danish, "Danish"))
        languages.add(LanguageItem("de", R.drawable.german, "German"))
        languages.add(LanguageItem("el", R.drawable.greek, "Greek"))
        languages.add(LanguageItem("es", R.drawable.spanish, "Spanish"))
        languages.add(LanguageItem("fi", R.drawable.finnish, "Finnish"))
        languages.add(LanguageItem("fr", R.drawable.french, "French"))
        languages.add(LanguageItem("hr", R.drawable.croatian, "Croatian"))
        languages.add(LanguageItem("hu", R.drawable.hungarian, "Hungarian"))
        languages.add(LanguageItem("in", R.drawable.indonesian, "Indonesian"))
        languages.add(LanguageItem("it", R.drawable.italian, "Italian"))
        languages.add(LanguageItem("iw", R.drawable.hebrew, "Hebrew"))
        languages.add(LanguageItem("ja", R.drawable.japanese, "Japanese"))
        languages.add(LanguageItem("ko", R.drawable.korean, "Korean"))
        languages.add(LanguageItem("ms", R.drawable.malay, "Malay"))
        languages.add(LanguageItem("nl", R.drawable.dutch, "Dutch"))
        languages.add(LanguageItem("no", R.drawable.norwegian, "Norwegian"))
        languages.add(LanguageItem("pl", R.drawable.polish, "Polish"))
        languages.add(LanguageItem("pt", R.drawable.portuguese, "Portuguese"))
        languages.add(LanguageItem("ro", R.drawable.romanian, "Romanian"))
        languages.add(LanguageItem("ru", R.drawable.russian, "Russian"))
        languages.add(LanguageItem("sk", R.drawable.slovak, "Slovak"))
        languages.add(LanguageItem("sv", R.drawable.swedish, "Swedish"))
        languages.add(LanguageItem("th", R.drawable.thai, "Thai"))
        languages.add(LanguageItem("tr", R.drawable.turkish, "Turkish"))
        languages.add(LanguageItem("uk", R.drawable.ukrainian, "Ukrainian"))
        languages.add(LanguageItem("vi", R.drawable.vietnamese, "Vietnamese"))
        languages.add(LanguageItem("zh", R.drawable.chinese, "Chinese"))

        languageAdapter?.setList(languages)
    }

    private fun languageItemClicked(selectedLang: LanguageItem) {

        // apply() writes asynchronously but updates the in-memory preferences at once, so the code
        // is already readable when the restarted activity runs.
        sharedPreferences.edit().putString("current_lang", selectedLang.code).apply()

        val locale = Locale(selectedLang.code)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        // The intent below is built from the returned context rather than from the fragment's own
        // context.
        val context: Context = Utils.changeNewLang(requireContext(), selectedLang.code)

        // Restart MainActivity in a fresh task so the new language is applied everywhere
        val intent = Intent(context, MainActivity::class.java)
        // Set before startActivity so the flag already holds when the new launch runs.
        BaseApplication.isLangChanged = true
        // NEW_TASK lets the returned context start the activity, and CLEAR_TOP removes activities
        // stacked above an existing MainActivity in its task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes any items the host activity added, so none appear on this screen.
        menu.clear()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached first so the RecyclerView drops its reference before the
        // fragment's own references are cleared.
        binding?.recyclerView?.adapter = null
        languageAdapter = null
        binding = null
    }
}
