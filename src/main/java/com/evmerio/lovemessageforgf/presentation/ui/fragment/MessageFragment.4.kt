package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.flurry.android.FlurryAgent
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.category.CategoryActivity_Sticker
import com.tz.photo.collage.filter.editor.Activities.ThumbListActivity
import com.tz.photo.collage.filter.editor.StartActivity
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.ads.BackButtonCallback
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
import com.evmerio.lovemessageforgf.databinding.FragmentMessageBinding
import com.evmerio.lovemessageforgf.other_sections.birthday_cake.NameCakeActivity
import com.evmerio.lovemessageforgf.other_sections.namepoem.NamePoemSecondActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point; the activity hosting this fragment must also be a Hilt entry point, or
 * attaching the fragment fails at runtime.
 */
@AndroidEntryPoint
class MessageFragment : Fragment(), BackButtonCallback {

    /**
     * Nullable so the view can be released; every use below goes through safe calls, so when it is
     * null the more-apps launch and the drawer close are skipped without throwing.
     */
    private var binding: FragmentMessageBinding? = null

    // Tracks the clicked category, then opens its screen, or the linked app for more-apps entries.
    private fun categoryItemClicked(selectedCategory: Any, drawerClicked: Boolean) {
        // A CategoryModel is routed by its c_id; the other language model types are matched in the
        // order below, and a HashMap is a more-apps entry. Any other type is neither tracked nor
        // opened; only the drawer is closed.
        var isModel: Boolean = selectedCategory is CategoryModel
        var analyticTag: String
        // Any non-CategoryModel gets "category_otherlang", including a HashMap, although the
        // more-apps branch sends its own "between_category" label instead of this tag.
        analyticTag = if (isModel) {
            "category"
        } else
            "category_otherlang"

        // A drawer click replaces the tag, so it takes one of four values; for example,
        // drawerClicked true with a CategoryModelFr gives "drawer_otherlang".
        if (drawerClicked) analyticTag = if (isModel) "drawer_category" else "drawer_otherlang"

        if (isModel) {

            val category = selectedCategory as CategoryModel
            // Flurry gets the category name, and the Main_Category event uses it as the label as
            // is, with no language prefix, unlike the other language branches.
            FlurryAgent.logEvent("Category - " + category.category_name)
            BaseApplication.getEventAnalytics().trackEvent(
                "Main_Category", analyticTag,
                category.category_name, false,
                false
            )
            Log.i("MyTagCategory", analyticTag)

            // Only the ids listed here open a dedicated screen; every other c_id falls through to
            // else and opens this fragment again for that category, so changing an id in the data
            // changes which screen a tap opens.
            when(category.c_id) {
                34 -> {
                    // navigate throws IllegalArgumentException when the action is not available
                    // from the current destination, for example on a second quick tap after the
                    // first already left this screen; the catch turns that into a tap that does
                    // nothing.
                    try {
                        findNavController().navigate(R.id.action_messageFragment_to_surpriseMeHomeFragment)
                    } catch (e: Exception) {
                    }
                }
                // Ids 21 and 1 open the same destination; 21 sends no arguments, so the
                // destination can tell them apart only by the "sub_cat" argument that id 1 passes.
                21 -> {
                    try {
                        findNavController().navigate(R.id.action_messageFragment_to_storiesSubCategoryFragment)
                    } catch (e: Exception) {
                    }
                }
                1 -> {
                    try {
                        findNavController().navigate(R.id.action_messageFragment_to_storiesSubCategoryFragment,bundleOf("sub_cat" to true))
                    } catch (e: Exception) {
                    }
                }

                20 -> {
                    // Ids 20, 18, 5, 17 and 19 start activities directly, outside the navigation
                    // graph and without a try, so a failure to start propagates to the caller.
                    // None of them receives the category.
                    startActivity(Intent(requireContext(), ThumbListActivity::class.java))
                }
                18 -> {
                    startActivity(Intent(requireContext(), StartActivity::class.java))
                }
                5 -> {
                    startActivity(Intent(requireContext(), NameCakeActivity::class.java))
                }
                17 -> {
                    startActivity(Intent(requireContext(), CategoryActivity_Sticker::class.java))
                }
                19 -> {
                    startActivity(Intent(requireContext(), NamePoemSecondActivity::class.java))
                }
                3 -> {
                    // Generated directions class: if this action gains required arguments, this
                    // call stops compiling, while the raw action ids used elsewhere are not
                    // checked that way.
                    val directions = MessageFragmentDirections.actionMessageFragmentToGifCategoryFragment()
                    try {
                        findNavController().navigate(directions)
                    } catch (e: Exception) {
                    }
                }
                30 -> {
                    try {
                        findNavController().navigate(R.id.action_messageFragment_to_textRepeaterFragment)
                    } catch (e: Exception) {
                    }
                }
                31 -> {
                    try {
                        findNavController().navigate(R.id.action_messageFragment_to_upsideDownTextFragment)
                    } catch (e: Exception) {
                    }
                }
                32 -> {
                    try {
                        findNavController().navigate(R.id.action_messageFragment_to_letterGeneratorCatFragment)
                    } catch (e: Exception) {
                    }
                }
                else -> {
                    // The category is handed to a new instance of this fragment under the key
                    // "category". bundleOf runs inside the try, so if the object cannot be stored
                    // in a Bundle, its IllegalArgumentException is also caught and nothing opens.
                    try {
                        findNavController().navigate(
                            R.id.action_messageFragment_self,
                            bundleOf("category" to selectedCategory)
                        )
                    } catch (e: Exception) {
                    }
                }
            }

        } else if (selectedCategory is CategoryModelAr) {
            // Each language branch below repeats the same steps: log the localized catname to
            // Flurry, track the English catname_en prefixed with HomeFragment.trans, then reopen
            // this fragment with the category. For example, trans "de" and catname_en "Birthday"
            // give the label "de_Birthday".
            val Ar_Category = selectedCategory as CategoryModelAr
            FlurryAgent.logEvent("Category - " + Ar_Category.catname)

            // Using catname_en keeps the tracked label the same across languages; only the prefix
            // tells the languages apart.
            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Ar_Category.catname_en, false,
                false
            )
            Log.i("MyTagCategory",analyticTag)
            // Language categories are never routed by id; they always open this fragment again,
            // even when their main-language counterpart has a dedicated screen.
            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelCa) {
            val Ca_Category = selectedCategory as CategoryModelCa
            FlurryAgent.logEvent("Category - " + Ca_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Ca_Category.catname_en, false,
                false
            )
            Log.i("MyTagCategory",analyticTag)
            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelFa) {
            val Fa_Category = selectedCategory as CategoryModelFa
            FlurryAgent.logEvent("Category - " + Fa_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Fa_Category.catname_en, false,
                false
            )
            Log.i("MyTagCategory",analyticTag)
            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }
        } else if (selectedCategory is CategoryModelCs) {
            val Cs_Category = selectedCategory as CategoryModelCs
            FlurryAgent.logEvent("Category - " + Cs_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Cs_Category.catname_en, false,
                false
            )

            // Only the Ar, Ca and Fa branches write the tag to logcat; this branch and those below
            // track without logging.
            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelDa) {
            val Da_Category = selectedCategory as CategoryModelDa
            FlurryAgent.logEvent("Category - " + Da_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Da_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelDe) {
            val De_Category = selectedCategory as CategoryModelDe
            FlurryAgent.logEvent("Category - " + De_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+De_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelEl) {
            val El_Category = selectedCategory as CategoryModelEl
            FlurryAgent.logEvent("Category - " + El_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+El_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelFi) {
            val Fi_Category = selectedCategory as CategoryModelFi
            FlurryAgent.logEvent("Category - " + Fi_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Fi_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelFr) {
            val Fr_Category = selectedCategory as CategoryModelFr
            FlurryAgent.logEvent("Category - " + Fr_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Fr_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelHr) {
            val Hr_Category = selectedCategory as CategoryModelHr
            FlurryAgent.logEvent("Category - " + Hr_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Hr_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelHu) {
            val Hu_Category = selectedCategory as CategoryModelHu
            FlurryAgent.logEvent("Category - " + Hu_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Hu_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelIn) {
            val In_Category = selectedCategory as CategoryModelIn
            FlurryAgent.logEvent("Category - " + In_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+In_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelIt) {
            val It_Category = selectedCategory as CategoryModelIt
            FlurryAgent.logEvent("Category - " + It_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+It_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelIw) {
            val Iw_Category = selectedCategory as CategoryModelIw
            FlurryAgent.logEvent("Category - " + Iw_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Iw_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelJa) {
            val Ja_Category = selectedCategory as CategoryModelJa
            FlurryAgent.logEvent("Category - " + Ja_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Ja_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelMs) {
            val Ms_Category = selectedCategory as CategoryModelMs
            FlurryAgent.logEvent("Category - " + Ms_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Ms_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelNl) {
            val Nl_Category = selectedCategory as CategoryModelNl
            FlurryAgent.logEvent("Category - " + Nl_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Nl_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelNo) {
            val No_Category = selectedCategory as CategoryModelNo
            FlurryAgent.logEvent("Category - " + No_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+No_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelPl) {
            val Pl_Category = selectedCategory as CategoryModelPl
            FlurryAgent.logEvent("Category - " + Pl_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Pl_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelRo) {
            val Ro_Category = selectedCategory as CategoryModelRo
            FlurryAgent.logEvent("Category - " + Ro_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Ro_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelRu) {
            val Ru_Category = selectedCategory as CategoryModelRu
            FlurryAgent.logEvent("Category - " + Ru_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Ru_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelSk) {
            val Sk_Category = selectedCategory as CategoryModelSk
            FlurryAgent.logEvent("Category - " + Sk_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Sk_Category.catname_en, false,
                false
            )


            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelTh) {
            val Th_Category = selectedCategory as CategoryModelTh
            FlurryAgent.logEvent("Category - " + Th_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Th_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelVi) {
            val Vi_Category = selectedCategory as CategoryModelVi
            FlurryAgent.logEvent("Category - " + Vi_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Vi_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelEs) {
            val Es_Category = selectedCategory as CategoryModelEs
            FlurryAgent.logEvent("Category - " + Es_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Es_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelKo) {
            val Ko_Category = selectedCategory as CategoryModelKo
            FlurryAgent.logEvent("Category - " + Ko_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Ko_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelPt) {
            val Pt_Category = selectedCategory as CategoryModelPt
            FlurryAgent.logEvent("Category - " + Pt_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Pt_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelSv) {
            val Sv_Category = selectedCategory as CategoryModelSv
            FlurryAgent.logEvent("Category - " + Sv_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Sv_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelTr) {
            val Tr_Category = selectedCategory as CategoryModelTr
            FlurryAgent.logEvent("Category - " + Tr_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Tr_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelUk) {
            val Uk_Category = selectedCategory as CategoryModelUk
            FlurryAgent.logEvent("Category - " + Uk_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Uk_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is CategoryModelZh) {
            val Zh_Category = selectedCategory as CategoryModelZh
            FlurryAgent.logEvent("Category - " + Zh_Category.catname)

            BaseApplication.getEventAnalytics().trackEvent("Main_Category",
                analyticTag,
                HomeFragment.trans+"_"+Zh_Category.catname_en, false,
                false
            )

            try {
                findNavController().navigate(
                    R.id.action_messageFragment_self,
                    bundleOf("category" to selectedCategory))
            } catch (e: Exception) {
            }

        } else if (selectedCategory is HashMap<*, *>) {
            // The whole entry is handled inside this try. Because of type erasure, the cast to
            // HashMap<String, Any> succeeds for any HashMap; a value of the wrong type only fails
            // at the casts below.
            try {
                val Appdetail = selectedCategory as HashMap<String, Any>
                // A missing "AppName" becomes the text "null" through toString, and the event is
                // still sent. Tracking happens before the launch, so an entry is counted even when
                // the launch below fails.
                BaseApplication.getEventAnalytics().trackEvent("MoreApps",
                    "between_category",
                    Appdetail["AppName"].toString(), false,
                    false
                )
                Log.e(
                    "aa",
                    "tracker -  launched"
                )
                // A missing "AppLink" reaches Uri.parse as null and throws; a value that is not a
                // String fails the cast. Both are caught and printed, and no app opens.
                val uri = Uri.parse(Appdetail["AppLink"] as String?)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // The launch uses the binding's context; if the view is gone this is skipped
                // silently even though the event was already tracked. If no installed app handles
                // the URI, the ActivityNotFoundException is caught above.
                binding?.root?.context?.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs after every branch, including successful navigation, swallowed failures and
        // unmatched types; it closes only the drawer on the start side.
        binding?.drawerLayout?.closeDrawer(GravityCompat.START)
    }





}
