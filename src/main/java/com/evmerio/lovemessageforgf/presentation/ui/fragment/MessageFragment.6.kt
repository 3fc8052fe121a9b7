package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.content.SharedPreferences
import android.util.Log
import androidx.fragment.app.Fragment
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.ads.BackButtonCallback
import com.evmerio.lovemessageforgf.data.model.MessageModel
import com.evmerio.lovemessageforgf.data.model.NewCatMessages
import com.evmerio.lovemessageforgf.presentation.adapter.MessageAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * Each onMessagesLoaded handler appends a loaded batch to myMessages, applies the premium lock
 * flags and then pushes the lists to the shared adapter; earlier batches stay in the list.
 */
@AndroidEntryPoint
class MessageFragment : Fragment(), BackButtonCallback {
    private lateinit var editor: SharedPreferences.Editor
    private var isPremiumCategory: Boolean = false
    private val myMessages = ArrayList<Any>()
    /**
     * Every handler ignores its batch while this is false, so results that arrive before it is set
     * are dropped, not queued.
     */
    private var isCalledOnce=false

    /**
     * These live in the companion object, so cid, the adapter and the page URL list are shared by
     * every instance of this fragment and outlive any one of them.
     */
    companion object{
        private var cid: Int? = null
        private var messageAdapter: MessageAdapter?=null
        private val myMessagesPgUrls= ArrayList<String>()
    }
    /**
     * lockMessages runs after addAll so that the every-fourth count also covers the new items.
     */
    private fun onMessagesLoaded34(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded36(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded38(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded40(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded42(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded44(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)

        }


    }

    private fun onMessagesLoaded46(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded48(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded50(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded52(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded54(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded56(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded58(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded60(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)

        }


    }

    private fun onMessagesLoaded62(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded64(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)

        }


    }

    private fun onMessagesLoaded66(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)

        }


    }

    private fun onMessagesLoaded68(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(myMessages, myBgList, myTypefaceList)
        }


    }

    private fun onMessagesLoaded72(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            // This walks the whole of myMessages, not only the new batch, so a later call appends
            // URLs again for messages that were already matched.
            for (i in myMessages) {
                if (i is MessageModel) {
                    for (j in BaseApplication.myMessageDetails) {
                        if (i.msg_id == j.msg_id) {
                            // One URL is added per matching detail entry, in message order; a
                            // message with no match adds nothing, so an index in this list need
                            // not point at the same item in myMessages.
                            myMessagesPgUrls.add(j.pg_url)
                        }
                    }
                }
            }
            lockMessages()
            addTypeFaceAndBgToList()
            Log.i("MyTag", "SETLISTCALLED")
            messageAdapter?.setList(
                myMessages,
                myBgList,
                myTypefaceList,
                myMessagesPgUrls
            )


        }


    }

    private fun onMessagesLoaded75(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            for (i in myMessages) {
                if (i is MessageModel) {
                    for (j in BaseApplication.myMessageDetails) {
                        if (i.msg_id == j.msg_id) {
                            myMessagesPgUrls.add(j.pg_url)
                        }
                    }
                }
            }
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(
                myMessages,
                myBgList,
                myTypefaceList,
                myMessagesPgUrls
            )
        }


    }

    private fun onMessagesLoaded78(it: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it)
            for (i in myMessages) {
                if (i is MessageModel) {
                    for (j in BaseApplication.myMessageDetails) {
                        if (i.msg_id == j.msg_id) {
                            myMessagesPgUrls.add(j.pg_url)
                        }
                    }
                }
            }
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(
                myMessages,
                myBgList,
                myTypefaceList,
                myMessagesPgUrls
            )
        }

    }

    /**
     * it is the category type and it1 the batch; only type 4 is filtered.
     */
    private fun onMessagesLoaded85(it: Int, it1: List<Any>) {
        if (isCalledOnce) {
            myMessages.addAll(it1)

            // For type 4, keep only the two id ranges, the second range first.
            if (it==4) {
                val listOne = ArrayList<Any>()
                for (i in it1) {
                    // Both ranges are inclusive, e.g. ids 5734 and 21622 are kept and 21623 is
                    // not. The cast throws ClassCastException if a type 4 batch holds anything but
                    // MessageModel.
                    if ((i as MessageModel).msg_id in 5734..21622) {
                        listOne.add(i)
                    }
                }
                val listTwo = ArrayList<Any>()
                for (i in it1) {
                    if ((i as MessageModel).msg_id in 29852..29902) {
                        listTwo.add(i)
                    }
                }
                // Clearing also drops items added by earlier calls, so after a type 4 load the
                // list holds only this batch's two ranges.
                myMessages.clear()
                myMessages.addAll(listTwo)
                myMessages.addAll(listOne)
                for (i in myMessages) {
                    if (i is MessageModel) {
                        for (j in BaseApplication.myMessageDetails) {
                            if (i.msg_id == j.msg_id) {
                                myMessagesPgUrls.add(j.pg_url)
                            }
                        }
                    }
                }
                Log.i("LoveLettersMessageSize", myMessages.size.toString())
            } else {
                for (i in myMessages) {
                    if (i is MessageModel) {
                        for (j in BaseApplication.myMessageDetails) {
                            if (i.msg_id == j.msg_id) {
                                myMessagesPgUrls.add(j.pg_url)
                            }
                        }
                    }
                }
            }
            lockMessages()
            addTypeFaceAndBgToList()
            messageAdapter?.setList(
                myMessages,
                myBgList,
                myTypefaceList,
                myMessagesPgUrls
            )
        }

    }

    // In premium categories, stores a lock flag for every fourth item.
    private fun lockMessages() {
        if (isPremiumCategory){
            Log.i("MyTag2323","LockCalled")
            // (index + 1) % 4 == 0 selects indices 3, 7, 11…, i.e. the 4th, 8th, 12th item. Every
            // kind of item counts towards the position, not only messages.
            for (processAds in myMessages.indices) {
                if (myMessages[processAds] is MessageModel) {
                    if ((processAds + 1) % 4 == 0) {
                        // The default of true means a missing key is written as locked, while a
                        // key already stored as false is left alone, so an unlocked item stays
                        // unlocked on later loads.
                        if (sharedPreferences.getBoolean(
                                "${cid}-${(myMessages[processAds] as MessageModel).msg_id}"
                                , true
                            )
                        ) {
                            // editor is lateinit, so reaching this line before it is assigned
                            // throws UninitializedPropertyAccessException.
                            editor.putBoolean(
                                "${cid}-${(myMessages[processAds] as MessageModel).msg_id}"
                                , true
                            )
                            Log.i("MyTag2323","${cid}-${(myMessages[processAds] as MessageModel).msg_id}")
                            // apply() writes to disk asynchronously, while the in-memory value is
                            // visible to later reads at once.
                            editor.apply()                        }
                    }
                } else if (myMessages[processAds] is NewCatMessages) {
                    if ((processAds + 1) % 4 == 0) {
                        if (sharedPreferences.getBoolean(
                                "${cid}-${(myMessages[processAds] as NewCatMessages).msgid}"
                                , true
                            )
                        ) {
                            editor.putBoolean(
                                "${cid}-${(myMessages[processAds] as NewCatMessages).msgid}",
                                true
                            )
                            Log.i("MyTag2323","${cid}-${(myMessages[processAds] as NewCatMessages).msgid}")
                            editor.apply()                        }
                    }
                } else {
                    if ((processAds + 1) % 4 == 0) {
                        // Items that are neither message type are keyed by their 1-based position
                        // instead of an id, so moving such an item changes which flag it reads.
                        if (sharedPreferences.getBoolean(
                                "$trans-${cid}-${processAds + 1}", true
                            )
                        ) {
                            editor.putBoolean(
                                "$trans-${cid}-${processAds + 1}", true
                            )
                            editor.apply()
                        }
                    }
                }
            }
        }
    }

}
