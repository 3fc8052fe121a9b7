package com.evmerio.lovemessageforgf.presentation.ui.fragment

import androidx.fragment.app.Fragment
import com.evmerio.lovemessageforgf.ads.BackButtonCallback
import com.evmerio.lovemessageforgf.presentation.adapter.MessageAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessageFragment : Fragment(), BackButtonCallback {
    /**
     * Holds the rows given to the adapter. It is typed as Any so it can carry entries of more than
     * one type. Each loader clears it once and then appends every emission.
     */
    private val myMessages = ArrayList<Any>()
    /**
     * Every observer below ignores emissions while this is false. Data that arrives before it is
     * set leaves myMessages empty and the adapter untouched.
     */
    private var isCalledOnce = false

    /**
     * Members here belong to the class, not the instance. They keep their values when the fragment
     * is recreated and are shared by every MessageFragment at once.
     */
    companion object {
        /**
         * Every update goes through a safe call, so an emission while this is null is dropped
         * without error. Because it lives in the companion, it can outlive any one fragment
         * instance.
         */
        private var messageAdapter: MessageAdapter? = null
        /**
         * Selects which set of messages is loaded. When it is null, no language branch queries
         * anything and the category branch is skipped too, so the list stays empty.
         */
        private var cid: Int? = null

        /**
         * Only getMessages resets this list; getStories leaves it as it is.
         */
        private val myMessagesPgUrls = ArrayList<String>()
    }

    /**
     * Loads stories for the current cid whatever the value of trans. Call it only while the
     * fragment has a view, because viewLifecycleOwner throws IllegalStateException before
     * onCreateView and after onDestroyView.
     */
    private fun getStories() {
        // Clearing happens once per call, not once per emission. A second emission from the same
        // LiveData is appended after the first.
        myMessages.clear()
        cid?.let {
            // The inner it is the emitted list and shadows the outer it that holds cid. Binding
            // the observer to viewLifecycleOwner removes it when the view is destroyed, so no
            // update reaches a view that is gone.
            getViewModel().getLoveStories(it).observe(viewLifecycleOwner) {
                if (isCalledOnce) {
                    myMessages.addAll(it)  //received data from view model
                    // Order matters here. lockMessages runs on the full list before the typeface
                    // and background lists are built, and setList receives the list only after
                    // both steps.
                    lockMessages()
                    addTypeFaceAndBgToList()
                    messageAdapter?.run {
                        setList(myMessages, myBgList, myTypefaceList)
                    }
                }
            }
        }

    }

    /**
     * Loads messages for the current cid and picks the query by the language code in trans. It has
     * the same view-lifecycle precondition as getStories.
     */
    private fun getMessages() {
        myMessages.clear()
        myMessagesPgUrls.clear()
        // Every branch repeats the same update sequence; only the query differs. Any code not
        // listed here, including a regional form, falls through to else.
        when (trans) {
            "ar" -> {
                // Language branches pass cid straight to their query, so the ids 14, 7 and 15 get
                // no separate handling here.
                cid?.let {
                    getViewModel().getMessagesAr(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "ca" -> {
                cid?.let {
                    getViewModel().getMessagesCa(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "fa" -> {
                cid?.let {
                    getViewModel().getMessagesFa(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "cs" -> {
                cid?.let {
                    getViewModel().getMessagesCs(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "da" -> {
                cid?.let {
                    getViewModel().getMessagesDa(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "de" -> {
                cid?.let {
                    getViewModel().getMessagesDe(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "el" -> {
                cid?.let {
                    getViewModel().getMessagesEl(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "fi" -> {
                cid?.let {
                    getViewModel().getMessagesFi(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "fr" -> {
                cid?.let {
                    getViewModel().getMessagesFr(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "hr" -> {
                cid?.let {
                    getViewModel().getMessagesHr(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "hu" -> {
                cid?.let {
                    getViewModel().getMessagesHu(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "in" -> {
                // "in" is the older ISO 639 code for Indonesian. A value of "id" does not match
                // and falls through to else.
                cid?.let {
                    getViewModel().getMessagesIn(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "it" -> {
                cid?.let {
                    getViewModel().getMessagesIt(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "iw" -> {
                // "iw" is the older ISO 639 code for Hebrew. A value of "he" does not match and
                // falls through to else.
                cid?.let {
                    getViewModel().getMessagesIw(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "ja" -> {
                cid?.let {
                    getViewModel().getMessagesJa(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "ms" -> {
                cid?.let {
                    getViewModel().getMessagesMs(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "nl" -> {
                cid?.let {
                    getViewModel().getMessagesNl(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "no" -> {
                cid?.let {
                    getViewModel().getMessagesNo(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "pl" -> {
                cid?.let {
                    getViewModel().getMessagesPl(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "ro" -> {
                cid?.let {
                    getViewModel().getMessagesRo(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "ru" -> {
                cid?.let {
                    getViewModel().getMessagesRu(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "sk" -> {
                cid?.let {
                    getViewModel().getMessagesSk(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "th" -> {
                cid?.let {
                    getViewModel().getMessagesTh(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "vi" -> {
                cid?.let {
                    getViewModel().getMessagesVi(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "es" -> {
                cid?.let {
                    getViewModel().getMessagesEs(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "ko" -> {
                cid?.let {
                    getViewModel().getMessagesKo(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "pt" -> {
                cid?.let {
                    getViewModel().getMessagesPt(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "sv" -> {
                cid?.let {
                    getViewModel().getMessagesSv(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "tr" -> {
                cid?.let {
                    getViewModel().getMessagesTr(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "uk" -> {
                cid?.let {
                    getViewModel().getMessagesUk(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            "zh" -> {
                cid?.let {
                    getViewModel().getMessagesZh(it).observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                }
            }

            else -> {
                // Ids 14, 7 and 15 use fixed queries that take no cid. Comparing a null cid with
                // == gives false, so null reaches the last branch, where let skips it.
                if (cid == 14) {
                    // This query does not depend on cid. Its result is the same for every trans
                    // value that is not listed above.
                    getViewModel().cuteMessages100().observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                } else if (cid == 7) {
                    getViewModel().getAllTopMessages().observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                } else if (cid == 15) {
                    getViewModel().tenSecondTextMessages().observe(viewLifecycleOwner) {
                        if (isCalledOnce) {
                            myMessages.addAll(it)  //received data from view model
                            lockMessages()
                            addTypeFaceAndBgToList()
                            messageAdapter?.run {
                                setList(myMessages, myBgList, myTypefaceList)
                            }
                        }
                    }
                } else {
                    // Any other id, or null, ends up here. let runs the query only when cid is not
                    // null.
                    cid?.let {
                        // The observer names its parameter messages, so it still refers to cid
                        // inside this block.
                        getViewModel().getMessagesCategoryWise(it)
                            .observe(viewLifecycleOwner) { messages ->
                                if (isCalledOnce) {
                                    myMessages.addAll(messages)
                                    lockMessages()
                                    addTypeFaceAndBgToList()
                                    messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
                                }
                            }
                    }
                }
            }
        }
    }
}
