/*
 * Backs a message screen: it hands out message lists, flips a favorite flag on a chosen message
 * and writes it back, and runs share, save-to-gallery and copy-to-clipboard actions. Read methods
 * pass a category id to a use case or repository and return the result unchanged, with nothing
 * cached here. Every favorite toggler follows one path: it flips favorite on the caller's object,
 * writes that object on Dispatchers.IO inside viewModelScope, and then posts a toast text if the
 * write returned a positive number. toastMessage is the one piece of shared state; the favorite,
 * save and copy paths all write to it, and the UI reads it through mToastMessage. The share, save
 * and copy methods use the caller's Context at once and keep no reference to it.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.common.Event
import com.evmerio.lovemessageforgf.data.model.LoveStories
import com.evmerio.lovemessageforgf.data.model.MessageModel
import com.evmerio.lovemessageforgf.data.model.MessageModelAr
import com.evmerio.lovemessageforgf.data.model.MessageModelCa
import com.evmerio.lovemessageforgf.data.model.MessageModelCs
import com.evmerio.lovemessageforgf.data.model.MessageModelDa
import com.evmerio.lovemessageforgf.data.model.MessageModelDe
import com.evmerio.lovemessageforgf.data.model.MessageModelEl
import com.evmerio.lovemessageforgf.data.model.MessageModelEs
import com.evmerio.lovemessageforgf.data.model.MessageModelFa
import com.evmerio.lovemessageforgf.data.model.MessageModelFi
import com.evmerio.lovemessageforgf.data.model.MessageModelFr
import com.evmerio.lovemessageforgf.data.model.MessageModelHr
import com.evmerio.lovemessageforgf.data.model.MessageModelHu
import com.evmerio.lovemessageforgf.data.model.MessageModelIn
import com.evmerio.lovemessageforgf.data.model.MessageModelIt
import com.evmerio.lovemessageforgf.data.model.MessageModelIw
import com.evmerio.lovemessageforgf.data.model.MessageModelJa
import com.evmerio.lovemessageforgf.data.model.MessageModelKo
import com.evmerio.lovemessageforgf.data.model.MessageModelMs
import com.evmerio.lovemessageforgf.data.model.MessageModelNl
import com.evmerio.lovemessageforgf.data.model.MessageModelNo
import com.evmerio.lovemessageforgf.data.model.MessageModelPl
import com.evmerio.lovemessageforgf.data.model.MessageModelPt
import com.evmerio.lovemessageforgf.data.model.MessageModelRo
import com.evmerio.lovemessageforgf.data.model.MessageModelRu
import com.evmerio.lovemessageforgf.data.model.MessageModelSk
import com.evmerio.lovemessageforgf.data.model.MessageModelSv
import com.evmerio.lovemessageforgf.data.model.MessageModelTh
import com.evmerio.lovemessageforgf.data.model.MessageModelTr
import com.evmerio.lovemessageforgf.data.model.MessageModelUk
import com.evmerio.lovemessageforgf.data.model.MessageModelVi
import com.evmerio.lovemessageforgf.data.model.MessageModelZh
import com.evmerio.lovemessageforgf.data.model.NewCatMessages
import com.evmerio.lovemessageforgf.data.model.ValentineMessageModel
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryAr
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryCa
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryCs
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryDa
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryDe
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryEl
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryEs
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryFa
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryFi
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryFr
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryHr
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryHu
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryIn
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryIt
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryIw
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryJa
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryKo
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryMs
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryNl
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryNo
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryPl
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryPt
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryRo
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryRu
import com.evmerio.lovemessageforgf.domain.repository.AppRepositorySk
import com.evmerio.lovemessageforgf.domain.repository.AppRepositorySv
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryTh
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryTr
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryUk
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryVi
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryZh
import com.evmerio.lovemessageforgf.domain.repository.LLGeneratorRepository
import com.evmerio.lovemessageforgf.domain.repository.LoveStoriesRepository
import com.evmerio.lovemessageforgf.domain.repository.ValentineRepository
import com.evmerio.lovemessageforgf.domain.usecase.Get100CuteMessagesUseCase
import com.evmerio.lovemessageforgf.domain.usecase.Get10SecondMessagesUseCase
import com.evmerio.lovemessageforgf.domain.usecase.GetAllTopMessagesUseCase
import com.evmerio.lovemessageforgf.domain.usecase.GetMessagesCatWiseUseCase
import com.evmerio.lovemessageforgf.domain.usecase.UpdateMessageUseCase
import com.evmerio.lovemessageforgf.domain.usecase.UpdateNewCatMessageUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MessageFragmentViewModel @Inject constructor(
    internal val updateMessageUseCase: UpdateMessageUseCase,
    private val get100CuteMessagesUseCase: Get100CuteMessagesUseCase,
    private val get10SecondMessagesUseCase: Get10SecondMessagesUseCase,
    private val getMessagesCatWiseUseCase: GetMessagesCatWiseUseCase,
    private val getAllTopMessagesUseCase: GetAllTopMessagesUseCase,
    internal val updateNewCatMessageUseCase: UpdateNewCatMessageUseCase,

    internal val appRepositoryAr: AppRepositoryAr,
    internal val appRepositoryCa: AppRepositoryCa,
    internal val appRepositoryFa: AppRepositoryFa,
    internal val appRepositoryCs: AppRepositoryCs,
    internal val appRepositoryDa: AppRepositoryDa,
    internal val appRepositoryDe: AppRepositoryDe,
    internal val appRepositoryEl: AppRepositoryEl,
    internal val appRepositoryFi: AppRepositoryFi,
    internal val appRepositoryFr: AppRepositoryFr,
    internal val appRepositoryHr: AppRepositoryHr,
    internal val appRepositoryHu: AppRepositoryHu,
    internal val appRepositoryIn: AppRepositoryIn,
    internal val appRepositoryIt: AppRepositoryIt,
    internal val appRepositoryIw: AppRepositoryIw,
    internal val appRepositoryJa: AppRepositoryJa,
    internal val appRepositoryMs: AppRepositoryMs,
    internal val appRepositoryNl: AppRepositoryNl,
    internal val appRepositoryNo: AppRepositoryNo,
    internal val appRepositoryPl: AppRepositoryPl,
    internal val appRepositoryRo: AppRepositoryRo,
    internal val appRepositoryRu: AppRepositoryRu,
    internal val appRepositorySk: AppRepositorySk,
    internal val appRepositoryTh: AppRepositoryTh,
    internal val appRepositoryVi: AppRepositoryVi,
    internal val appRepositoryEs: AppRepositoryEs,
    internal val appRepositoryKo: AppRepositoryKo,
    internal val appRepositoryPt: AppRepositoryPt,
    internal val appRepositorySv: AppRepositorySv,
    internal val appRepositoryTr: AppRepositoryTr,
    internal val appRepositoryUk: AppRepositoryUk,
    internal val appRepositoryZh: AppRepositoryZh,
    internal val loveStoriesRepository: LoveStoriesRepository,
    private val llGeneratorRepository: LLGeneratorRepository,
    internal val valentineRepository: ValentineRepository
) : ViewModel() {

    // Calls the use case's execute() with no arguments and returns whatever it yields; the return
    // type comes from the use case.
    fun cuteMessages100() = get100CuteMessagesUseCase.execute()

    // Same shape as cuteMessages100, backed by get10SecondMessagesUseCase.
    fun tenSecondTextMessages() = get10SecondMessagesUseCase.execute()

    // Private and mutable, so only this class can post toasts. Each post wraps the text in a new
    // Event.
    private val toastMessage = MutableLiveData<Event<String>>()
    // Read-only view of toastMessage for observers; the getter returns the same instance on each
    // access.
    val mToastMessage: LiveData<Event<String>>
        get() = toastMessage

    // Passes cid straight to the category use case with no check, so a cid that matches nothing
    // yields whatever the use case returns for that case.
    fun getMessagesCategoryWise(cid: Int) = getMessagesCatWiseUseCase.execute(cid)

    // Takes no category; it returns the use case's full top-message result.
    fun getAllTopMessages() = getAllTopMessagesUseCase.execute()

    // This and the getMessages methods that follow each forward cid to getAllMessages on the
    // repository with the same suffix and return the result unchanged.
    fun getMessagesAr(cid: Int) = appRepositoryAr.getAllMessages(cid)

    fun getMessagesCa(cid: Int) = appRepositoryCa.getAllMessages(cid)

    fun getMessagesFa(cid: Int) = appRepositoryFa.getAllMessages(cid)

    fun getMessagesCs(cid: Int) = appRepositoryCs.getAllMessages(cid)

    fun getMessagesDa(cid: Int) = appRepositoryDa.getAllMessages(cid)

    fun getMessagesDe(cid: Int) = appRepositoryDe.getAllMessages(cid)

    fun getMessagesEl(cid: Int) = appRepositoryEl.getAllMessages(cid)

    fun getMessagesFi(cid: Int) = appRepositoryFi.getAllMessages(cid)

    fun getMessagesFr(cid: Int) = appRepositoryFr.getAllMessages(cid)

    fun getMessagesHr(cid: Int) = appRepositoryHr.getAllMessages(cid)

    fun getMessagesHu(cid: Int) = appRepositoryHu.getAllMessages(cid)

    fun getMessagesIn(cid: Int) = appRepositoryIn.getAllMessages(cid)

    fun getMessagesIt(cid: Int) = appRepositoryIt.getAllMessages(cid)

    fun getMessagesIw(cid: Int) = appRepositoryIw.getAllMessages(cid)

    fun getMessagesJa(cid: Int) = appRepositoryJa.getAllMessages(cid)

    fun getMessagesMs(cid: Int) = appRepositoryMs.getAllMessages(cid)

    fun getMessagesNl(cid: Int) = appRepositoryNl.getAllMessages(cid)

    fun getMessagesNo(cid: Int) = appRepositoryNo.getAllMessages(cid)

    fun getMessagesPl(cid: Int) = appRepositoryPl.getAllMessages(cid)

    fun getMessagesRo(cid: Int) = appRepositoryRo.getAllMessages(cid)

    fun getMessagesRu(cid: Int) = appRepositoryRu.getAllMessages(cid)

    fun getMessagesSk(cid: Int) = appRepositorySk.getAllMessages(cid)

    fun getMessagesTh(cid: Int) = appRepositoryTh.getAllMessages(cid)

    fun getMessagesVi(cid: Int) = appRepositoryVi.getAllMessages(cid)

    fun getMessagesEs(cid: Int) = appRepositoryEs.getAllMessages(cid)

    fun getMessagesKo(cid: Int) = appRepositoryKo.getAllMessages(cid)

    fun getMessagesPt(cid: Int) = appRepositoryPt.getAllMessages(cid)

    fun getMessagesSv(cid: Int) = appRepositorySv.getAllMessages(cid)

    fun getMessagesTr(cid: Int) = appRepositoryTr.getAllMessages(cid)

    fun getMessagesUk(cid: Int) = appRepositoryUk.getAllMessages(cid)

    fun getMessagesZh(cid: Int) = appRepositoryZh.getAllMessages(cid)

    // Love stories come from loveStoriesRepository.getAllMessages using the same cid convention as
    // the lists above.
    fun getLoveStories(cid: Int) = loveStoriesRepository.getAllMessages(cid)

    // The only use of the private llGeneratorRepository; no method here updates what it returns.
    fun getLoveLetters(cid: Int) = llGeneratorRepository.getAllMessages(cid)

    // Unlike the other repositories, the valentine one is read through getMessages rather than
    // getAllMessages.
    fun getValentineMessages(cid: Int) = valentineRepository.getMessages(cid)

    // Flips favorite on a MessageModel and saves it through updateMessageUseCase. Example:
    // favorite 0 becomes 1 with the text "Favorite Marked", and the toast appears once the use
    // case returns a value above 0.
    fun updateMessage(messageModel: MessageModel) {
        val toastMsg: String
        // Only 0 counts as unmarked. Any other value, such as 2, takes the else branch, becomes 0
        // and gives "Favorite Unmarked".
        if (messageModel.favorite == 0) {
            messageModel.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModel.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            // Declared outside withContext so the IO block can assign it. withContext suspends
            // until the block ends, so the check below reads the finished value.
            var rows = 0
            // Moves the blocking write off the main thread. The coroutine resumes on
            // viewModelScope's main dispatcher afterward.
            withContext(Dispatchers.IO) {
                rows = updateMessageUseCase.execute(messageModel)
            }
            // A result of 0 posts nothing. Any positive count posts exactly one toast.
            if (rows > 0) {
                // The value setter requires the main thread, which holds here because this line
                // runs after withContext returns to the main dispatcher.
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // Same toggle as updateMessage for a ValentineMessageModel, but the write goes directly to
    // valentineRepository.updateMessage rather than through a use case.
    fun updateValentineMessage(valentineMessageModel: ValentineMessageModel) {
        val toastMsg: String
        if (valentineMessageModel.favorite == 0) {
            valentineMessageModel.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            valentineMessageModel.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = valentineRepository.updateMessage(valentineMessageModel)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // Toggles a LoveStories item and writes it through loveStoriesRepository.updateMessage. The
    // toast rule matches the other togglers.
    fun updateLoveStory(loveStory: LoveStories) {
        val toastMsg: String
        if (loveStory.favorite == 0) {
            loveStory.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            loveStory.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0

            withContext(Dispatchers.IO) {
                rows = loveStoriesRepository.updateMessage(loveStory)
            }

            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // Same sequence as updateMessage, but the write goes to appRepositoryAr.updateMessage with a
    // MessageModelAr. Only the repository's result decides whether the toast appears.
    fun updateMessageAr(messageModelAr: MessageModelAr) {
        val toastMsg: String
        if (messageModelAr.favorite == 0) {
            messageModelAr.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelAr.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0

            withContext(Dispatchers.IO) {
                rows = appRepositoryAr.updateMessage(messageModelAr)
            }

            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // Example: a MessageModelCa with favorite 0 leaves with favorite 1. Once appRepositoryCa
    // returns a positive value, the LiveData gets an Event carrying "Favorite Marked".
    fun updateMessageCa(messageModelCa: MessageModelCa) {
        val toastMsg: String
        if (messageModelCa.favorite == 0) {
            messageModelCa.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelCa.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0

            withContext(Dispatchers.IO) {
                rows = appRepositoryCa.updateMessage(messageModelCa)
            }

            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // Calling this twice on the same MessageModelFa flips favorite from 0 to 1 and back to 0,
    // launching two separate writes. Each write posts its own toast if it returns above 0.
    fun updateMessageFa(messageModelFa: MessageModelFa) {
        val toastMsg: String
        if (messageModelFa.favorite == 0) {
            messageModelFa.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelFa.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0

            withContext(Dispatchers.IO) {
                rows = appRepositoryFa.updateMessage(messageModelFa)
            }

            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // The flag changes on the caller's MessageModelCs before the coroutine starts, so the object
    // given to appRepositoryCs already carries the new value.
    fun updateMessageCs(messageModelCs: MessageModelCs) {
        val toastMsg: String
        if (messageModelCs.favorite == 0) {
            messageModelCs.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelCs.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0

            withContext(Dispatchers.IO) {
                rows = appRepositoryCs.updateMessage(messageModelCs)
            }

            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // Only favorite changes here. Every other field of the MessageModelDa reaches
    // appRepositoryDa.updateMessage as the caller supplied it.
    fun updateMessageDa(messageModelDa: MessageModelDa) {
        val toastMsg: String
        if (messageModelDa.favorite == 0) {
            messageModelDa.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelDa.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0

            withContext(Dispatchers.IO) {
                rows = appRepositoryDa.updateMessage(messageModelDa)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // toastMsg is fixed in the branch before launch and captured by the coroutine. The text shown
    // therefore matches the direction of the flip, even though the toast is posted later.
    fun updateMessageDe(messageModelDe: MessageModelDe) {
        val toastMsg: String
        if (messageModelDe.favorite == 0) {
            messageModelDe.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelDe.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositoryDe.updateMessage(messageModelDe)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // A favorite value other than 0, such as 3, takes the else branch: it becomes 0 and the toast
    // text is "Favorite Unmarked".
    fun updateMessageEl(messageModelEl: MessageModelEl) {
        val toastMsg: String
        if (messageModelEl.favorite == 0) {
            messageModelEl.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelEl.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositoryEl.updateMessage(messageModelEl)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // appRepositoryFi.updateMessage runs on Dispatchers.IO, so it may block that thread without
    // holding up the main thread.
    fun updateMessageFi(messageModelFi: MessageModelFi) {
        val toastMsg: String
        if (messageModelFi.favorite == 0) {
            messageModelFi.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelFi.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositoryFi.updateMessage(messageModelFi)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // Returns as soon as the coroutine is launched. By then only the in-memory flag on the
    // MessageModelFr has changed; appRepositoryFr may not have written anything yet.
    fun updateMessageFr(messageModelFr: MessageModelFr) {
        val toastMsg: String
        if (messageModelFr.favorite == 0) {
            messageModelFr.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelFr.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositoryFr.updateMessage(messageModelFr)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // The toast goes through toastMessage, the same LiveData every other update method uses, so an
    // observer cannot tell which repository made the change.
    fun updateMessageHr(messageModelHr: MessageModelHr) {
        val toastMsg: String
        if (messageModelHr.favorite == 0) {
            messageModelHr.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelHr.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositoryHr.updateMessage(messageModelHr)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // For example, if appRepositoryHu.updateMessage returns 1, the check 1 > 0 passes and the
    // toast is posted.
    fun updateMessageHu(messageModelHu: MessageModelHu) {
        val toastMsg: String
        if (messageModelHu.favorite == 0) {
            messageModelHu.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelHu.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositoryHu.updateMessage(messageModelHu)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // Runs in viewModelScope. If the ViewModel is cleared while appRepositoryIn is still writing,
    // the coroutine is cancelled when withContext returns and its toast is skipped.
    fun updateMessageIn(messageModelIn: MessageModelIn) {
        val toastMsg: String
        if (messageModelIn.favorite == 0) {
            messageModelIn.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelIn.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositoryIn.updateMessage(messageModelIn)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // Any positive value from appRepositoryIt.updateMessage counts as success. A result of 2 posts
    // the same single toast as a result of 1.
    fun updateMessageIt(messageModelIt: MessageModelIt) {
        val toastMsg: String
        if (messageModelIt.favorite == 0) {
            messageModelIt.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelIt.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositoryIt.updateMessage(messageModelIt)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // Each call creates a new Event around the text. Marking two MessageModelIw items in a row
    // therefore posts two separate Event objects, even when their text is the same.
    fun updateMessageIw(messageModelIw: MessageModelIw) {
        val toastMsg: String
        if (messageModelIw.favorite == 0) {
            messageModelIw.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelIw.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositoryIw.updateMessage(messageModelIw)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // favorite is read once in the branch. appRepositoryJa receives 1 for an input of 0 and 0 for
    // any other input.
    fun updateMessageJa(messageModelJa: MessageModelJa) {
        val toastMsg: String
        if (messageModelJa.favorite == 0) {
            messageModelJa.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelJa.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositoryJa.updateMessage(messageModelJa)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // The MessageModelMs passed in is changed in place, so any other holder of the same reference
    // sees the new favorite value at once, before appRepositoryMs has written it.
    fun updateMessageMs(messageModelMs: MessageModelMs) {
        val toastMsg: String
        if (messageModelMs.favorite == 0) {
            messageModelMs.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelMs.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositoryMs.updateMessage(messageModelMs)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // The toast text here is a literal string, while saveImage and copyText read their texts from
    // string resources.
    fun updateMessageNl(messageModelNl: MessageModelNl) {
        val toastMsg: String
        if (messageModelNl.favorite == 0) {
            messageModelNl.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelNl.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositoryNl.updateMessage(messageModelNl)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // Writes the toggled MessageModelNo through appRepositoryNo.updateMessage on the IO
    // dispatcher. A zero result leaves toastMessage unchanged.
    fun updateMessageNo(messageModelNo: MessageModelNo) {
        val toastMsg: String
        if (messageModelNo.favorite == 0) {
            messageModelNo.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelNo.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositoryNo.updateMessage(messageModelNo)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // The toast is set only after withContext resumes, so it always comes after
    // appRepositoryPl.updateMessage has returned, never before.
    fun updateMessagePl(messageModelPl: MessageModelPl) {
        val toastMsg: String
        if (messageModelPl.favorite == 0) {
            messageModelPl.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelPl.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositoryPl.updateMessage(messageModelPl)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // Example: favorite 1 on entry takes the else branch, becomes 0 with the text "Favorite
    // Unmarked", and appRepositoryRo then receives the object holding 0.
    fun updateMessageRo(messageModelRo: MessageModelRo) {
        val toastMsg: String
        if (messageModelRo.favorite == 0) {
            messageModelRo.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelRo.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositoryRo.updateMessage(messageModelRo)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // appRepositoryRu is internal, so other code in the module can write through it directly. This
    // method is the route that also flips the flag and posts the toast.
    fun updateMessageRu(messageModelRu: MessageModelRu) {
        val toastMsg: String
        if (messageModelRu.favorite == 0) {
            messageModelRu.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelRu.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositoryRu.updateMessage(messageModelRu)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // The flip is synchronous and runs on the calling thread before launch returns. Only the
    // appRepositorySk write waits for the IO dispatcher.
    fun updateMessageSk(messageModelSk: MessageModelSk) {
        val toastMsg: String
        if (messageModelSk.favorite == 0) {
            messageModelSk.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelSk.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositorySk.updateMessage(messageModelSk)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // Writes through appRepositoryTh directly. Of the togglers, only updateMessage and
    // updateNewCatMessage write through use cases.
    fun updateMessageTh(messageModelTh: MessageModelTh) {
        val toastMsg: String
        if (messageModelTh.favorite == 0) {
            messageModelTh.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelTh.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositoryTh.updateMessage(messageModelTh)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // Works like updateMessageTh, for MessageModelVi and appRepositoryVi. rows is local to each
    // launch, so overlapping toggles never share a result.
    fun updateMessageVi(messageModelVi: MessageModelVi) {
        val toastMsg: String
        if (messageModelVi.favorite == 0) {
            messageModelVi.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelVi.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositoryVi.updateMessage(messageModelVi)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // Example: favorite 0 on the Es model ends at 1. If appRepositoryEs then returns 0, no toast
    // appears, so observers hear only about writes the repository reported.
    fun updateMessageEs(messageModelEs: MessageModelEs) {
        val toastMsg: String
        if (messageModelEs.favorite == 0) {
            messageModelEs.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelEs.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositoryEs.updateMessage(messageModelEs)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // Toggles and saves a MessageModelKo through appRepositoryKo. Unlike saveImage, it needs no
    // Context because its toast text is a literal.
    fun updateMessageKo(messageModelKo: MessageModelKo) {
        val toastMsg: String
        if (messageModelKo.favorite == 0) {
            messageModelKo.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelKo.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositoryKo.updateMessage(messageModelKo)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // favorite is compared only with 0 and never range-checked, so a value outside 0 and 1 is set
    // to 0 on the next toggle.
    fun updateMessagePt(messageModelPt: MessageModelPt) {
        val toastMsg: String
        if (messageModelPt.favorite == 0) {
            messageModelPt.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelPt.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositoryPt.updateMessage(messageModelPt)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // Each call launches its own coroutine. Repeated taps on the same MessageModelSv each start a
    // separate write to appRepositorySv, carrying the value set by that tap.
    fun updateMessageSv(messageModelSv: MessageModelSv) {
        val toastMsg: String
        if (messageModelSv.favorite == 0) {
            messageModelSv.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelSv.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositorySv.updateMessage(messageModelSv)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // Returns Unit. The result reaches the UI only as a toast on mToastMessage, never as a return
    // value.
    fun updateMessageTr(messageModelTr: MessageModelTr) {
        val toastMsg: String
        if (messageModelTr.favorite == 0) {
            messageModelTr.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelTr.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositoryTr.updateMessage(messageModelTr)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // The withContext block's own result is discarded. The value from appRepositoryUk comes out
    // through rows instead.
    fun updateMessageUk(messageModelUk: MessageModelUk) {
        val toastMsg: String
        if (messageModelUk.favorite == 0) {
            messageModelUk.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelUk.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositoryUk.updateMessage(messageModelUk)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // MessageModelZh goes to appRepositoryZh under the same rules: 0 becomes 1, any other value
    // becomes 0, and a toast follows only a positive write result.
    fun updateMessageZh(messageModelZh: MessageModelZh) {
        val toastMsg: String
        if (messageModelZh.favorite == 0) {
            messageModelZh.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            messageModelZh.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = appRepositoryZh.updateMessage(messageModelZh)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // Same toggle for NewCatMessages, with the write routed through
    // updateNewCatMessageUseCase.execute rather than a repository.
    fun updateNewCatMessage(newCatMessage: NewCatMessages) {
        val toastMsg: String
        if (newCatMessage.favorite == 0) {
            newCatMessage.favorite = 1
            toastMsg = "Favorite Marked"
        } else {
            newCatMessage.favorite = 0
            toastMsg = "Favorite Unmarked"
        }
        viewModelScope.launch {
            var rows = 0
            withContext(Dispatchers.IO) {
                rows = updateNewCatMessageUseCase.execute(newCatMessage)
            }
            if (rows > 0) {
                toastMessage.value = Event(toastMsg)
            }
        }
    }

    // Sends the uri as EXTRA_STREAM with an image MIME type. The receiving app must be able to
    // read that uri for the share to carry an image.
    fun shareImage(uri: Uri, ctx: Context) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "image/*"
        // The chooser lets the user pick a target app each time, titled "Share Image".
        ctx.startActivity(Intent.createChooser(intent, "Share Image"))
    }

    // Shares plain text under the MIME type text/plain; the text goes out exactly as given.
    fun shareText(text: String, ctx: Context) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        ctx.startActivity(Intent.createChooser(intent, "Share Text"))
    }

    // Same image share as shareImage, but limited to the app with package com.whatsapp. Any
    // exception from building or starting the intent is printed and swallowed, so the caller gets
    // no signal.
    fun shareImageToWhatsApp(uri: Uri, ctx: Context) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // With a package set, only activities in that package can match the intent, even
            // inside the chooser.
            intent.setPackage("com.whatsapp")
            intent.type = "image/*"
            ctx.startActivity(Intent.createChooser(intent, "Share Image"))
        } catch (ex: Exception) {
            // Only a stack trace is printed; no toast or error reaches the UI.
            ex.printStackTrace()
        }
    }

    // Writes the bitmap as a JPEG at quality 100 into a Pictures subfolder named after the app,
    // then posts the string resource imagesaved as a toast. A null bitmap skips compress, so no
    // image data is written.
    fun saveImage(filename: String, bitmap: Bitmap?, ctx: Context) {
        // Android 10+ writes through MediaStore; older versions write the file directly
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = ctx.contentResolver
            val contentValues = ContentValues()
            // On this branch the display name is the raw filename, with no ".jpg" added; the older
            // branch below appends it.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // Example: with a filename of "a", the entry is placed under Pictures/ followed by the
            // app_name string.
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES
                        + "/" + ctx.getString(R.string.app_name)
            )
            // Creates the MediaStore row first; the bytes are written afterward through the uri
            // that insert returns.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            var fos: OutputStream? = null
            // A null uri means no row was created, so no stream is opened.
            if (uri != null) {
                fos = resolver.openOutputStream(uri)
            }
            if (fos != null) {
                // Quality 100 is the highest JPEG setting that compress accepts.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }
            fos?.flush()
            fos?.close()
            // No exception is caught on this branch, so a failure from insert, openOutputStream or
            // compress reaches the caller.
            toastMessage.setValue(Event<String>(ctx?.getString(R.string.imagesaved)!!))
        } else {
            try {
                // Builds the path from the external storage root, the Pictures directory and the
                // app_name string; File operations need it as a plain path here.
                val folder =
                    Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_PICTURES + "/" + ctx.getString(
                        R.string.app_name
                    )
                val dir = File(folder)
                // Creates any missing parent folders in one call; an existing folder is left as it
                // is.
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                // Example: a filename of "a" becomes a.jpg inside that folder.
                val filePath =
                    File(dir, "$filename.jpg")
                // Opening a FileOutputStream on an existing file truncates it, so saving again
                // with the same filename replaces the earlier image.
                val outStream = FileOutputStream(filePath)
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                outStream.flush()
                outStream.close()
                // Reached only if every step above succeeds; any exception jumps to the catch and
                // posts no toast.
                toastMessage.value = Event(ctx?.getString(R.string.imagesaved)!!)
            } catch (e: java.lang.Exception) {
                // Failures are printed only, so the UI shows nothing when this branch cannot save.
                e.printStackTrace()
            }
        }
    }

    // Puts the text on the system clipboard as a plain-text clip and posts the copied string
    // resource as a toast.
    fun copyText(text: String, ctx: Context) {
        val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A newline is appended, so copying "Hi" puts "Hi\n" on the clipboard, under the label
        // "label".
        val clip = ClipData.newPlainText("label", "$text\n")
        clipboard.setPrimaryClip(clip)
        // Posted right after setPrimaryClip returns, on the caller's thread.
        toastMessage.value = Event<String>(ctx?.getString(R.string.copied)!!)
    }

}
