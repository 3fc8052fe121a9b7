/*
 * Exposes to a fragment a fixed set of observable lists drawn from injected use cases and
 * repositories, plus a navigation flag and one on-demand query by category id. Every list property
 * is obtained once, while the ViewModel is constructed, by calling a use case's execute() or a
 * repository's getAllCategory(), getFavoriteMessages() or getFavMessages(). The same LiveData
 * instances therefore last for the ViewModel's lifetime and are shared by every observer. The only
 * derived stream pairs the full message list with the new-category messages through a
 * MediatorLiveData. The only state the UI writes back is the navigateToMessage flag.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evmerio.lovemessageforgf.data.model.CategoryLLGenerator
import com.evmerio.lovemessageforgf.data.model.CategoryLoveStories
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
import com.evmerio.lovemessageforgf.data.model.LoveStories
import com.evmerio.lovemessageforgf.data.model.MessageDetailModel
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
import com.evmerio.lovemessageforgf.data.model.ValentineCategory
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
import com.evmerio.lovemessageforgf.domain.usecase.GetAllCategoryUseCase
import com.evmerio.lovemessageforgf.domain.usecase.GetAllMessagesDetailsUseCase
import com.evmerio.lovemessageforgf.domain.usecase.GetAllMessagesUseCase
import com.evmerio.lovemessageforgf.domain.usecase.GetAllNewCatMessagesUseCase
import com.evmerio.lovemessageforgf.domain.usecase.GetMessagesCatWiseUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies every constructor argument. Only getMessagesCatWiseUseCase is stored as a
 * property. All other use cases and repositories are plain parameters, visible only in property
 * initializers and init blocks, so a new method that needs one of them must first turn that
 * parameter into a private val. Property initializers run in declaration order during
 * construction, so every use case and repository method below is called at that point, whether or
 * not a fragment ever observes the result.
 */
@HiltViewModel
class HomeFragmentViewModel @Inject constructor(
    getAllCategoryUseCase: GetAllCategoryUseCase,
    getAllMessagesUseCase: GetAllMessagesUseCase,
    getAllMessagesDetailsUseCase: GetAllMessagesDetailsUseCase,
    getAllNewCatMessagesUseCase: GetAllNewCatMessagesUseCase,
    appRepositoryAr: AppRepositoryAr,
    appRepositoryCa: AppRepositoryCa,
    appRepositoryFa: AppRepositoryFa,
    appRepositoryCs: AppRepositoryCs,
    appRepositoryDa: AppRepositoryDa,
    appRepositoryDe: AppRepositoryDe,
    appRepositoryEl: AppRepositoryEl,
    appRepositoryFi: AppRepositoryFi,
    appRepositoryFr: AppRepositoryFr,
    appRepositoryHr: AppRepositoryHr,
    appRepositoryHu: AppRepositoryHu,
    appRepositoryIn: AppRepositoryIn,
    appRepositoryIt: AppRepositoryIt,
    appRepositoryIw: AppRepositoryIw,
    appRepositoryJa: AppRepositoryJa,
    appRepositoryMs: AppRepositoryMs,
    appRepositoryNl: AppRepositoryNl,
    appRepositoryNo: AppRepositoryNo,
    appRepositoryPl: AppRepositoryPl,
    appRepositoryRo: AppRepositoryRo,
    appRepositoryRu: AppRepositoryRu,
    appRepositorySk: AppRepositorySk,
    appRepositoryTh: AppRepositoryTh,
    appRepositoryVi: AppRepositoryVi,
    appRepositoryEs: AppRepositoryEs,
    appRepositoryKo: AppRepositoryKo,
    appRepositoryPt: AppRepositoryPt,
    appRepositorySv: AppRepositorySv,
    appRepositoryTr: AppRepositoryTr,
    appRepositoryUk: AppRepositoryUk,
    appRepositoryZh: AppRepositoryZh,
    loveStoriesRepository: LoveStoriesRepository,
    llGeneratorRepository: LLGeneratorRepository,
    private val getMessagesCatWiseUseCase: GetMessagesCatWiseUseCase,
    valentineRepository: ValentineRepository
) : ViewModel() {

    // Navigation flag that starts at false and keeps the last value set. LiveData replays its
    // current value to each new observer. Unless the flag is reset to false after true has been
    // handled, an observer that subscribes again, for example after a configuration change,
    // receives true again.
    val navigateToMessage = MutableLiveData<Boolean>(false)
    // Uses LiveData.setValue, so callers must be on the main thread. Active observers are notified
    // before this returns.
    fun setNavigateToMessageValue(value: Boolean) {
        navigateToMessage.value = value
    }

    //Live data for all these
    val categories: LiveData<List<CategoryModel>> = getAllCategoryUseCase.execute()
    // Unlike the properties, this result is not cached. Each call goes to the use case again with
    // the given category id, and the ViewModel keeps no reference to what comes back. The caller
    // must observe the returned LiveData itself, and each repeated call adds another subscription
    // if each result is observed.
    fun getMessagesCategoryWise(cid: Int): LiveData<List<MessageModel>> {
        return getMessagesCatWiseUseCase.execute(cid )
    }

    // Full message list. It is also the first source of messagesAndNewMessagesLiveData, so it must
    // stay declared above that property.
    val messages: LiveData<List<MessageModel>> = getAllMessagesUseCase.execute()
    // Detail records from their own use case. Nothing in this class combines them with the other
    // lists.
    val messagesDetails: LiveData<List<MessageDetailModel>> =
        getAllMessagesDetailsUseCase.execute()
    // Second source of the pairing mediator below. It is declared above the mediator for the same
    // initialization-order reason as messages.
    val newCatMessages: LiveData<List<NewCatMessages>> =
        getAllNewCatMessagesUseCase.execute()

    // Each suffixed repository contributes two independent streams: its categories in this block
    // and its favorites further down. Adding another one means a new constructor parameter plus
    // both properties, following the same pattern.
    val categoriesAr: LiveData<List<CategoryModelAr>> =
        appRepositoryAr.getAllCategory()

    val categoriesCa: LiveData<List<CategoryModelCa>> =
    appRepositoryCa.getAllCategory()

    val categoriesFa: LiveData<List<CategoryModelFa>> =
        appRepositoryFa.getAllCategory()

    val categoriesCs: LiveData<List<CategoryModelCs>> =
        appRepositoryCs.getAllCategory()

    val categoriesDa: LiveData<List<CategoryModelDa>> =
        appRepositoryDa.getAllCategory()

    val categoriesDe: LiveData<List<CategoryModelDe>> =
        appRepositoryDe.getAllCategory()

    val categoriesEl: LiveData<List<CategoryModelEl>> =
        appRepositoryEl.getAllCategory()

    val categoriesFi: LiveData<List<CategoryModelFi>> =
        appRepositoryFi.getAllCategory()

    val categoriesFr: LiveData<List<CategoryModelFr>> =
        appRepositoryFr.getAllCategory()

    val categoriesHr: LiveData<List<CategoryModelHr>> =
        appRepositoryHr.getAllCategory()

    val categoriesHu: LiveData<List<CategoryModelHu>> =
        appRepositoryHu.getAllCategory()

    val categoriesIn: LiveData<List<CategoryModelIn>> =
        appRepositoryIn.getAllCategory()

    val categoriesIt: LiveData<List<CategoryModelIt>> =
        appRepositoryIt.getAllCategory()

    val categoriesIw: LiveData<List<CategoryModelIw>> =
        appRepositoryIw.getAllCategory()

    val categoriesJa: LiveData<List<CategoryModelJa>> =
        appRepositoryJa.getAllCategory()

    val categoriesMs: LiveData<List<CategoryModelMs>> =
        appRepositoryMs.getAllCategory()

    val categoriesNl: LiveData<List<CategoryModelNl>> =
        appRepositoryNl.getAllCategory()

    val categoriesNo: LiveData<List<CategoryModelNo>> =
        appRepositoryNo.getAllCategory()

    val categoriesPl: LiveData<List<CategoryModelPl>> =
        appRepositoryPl.getAllCategory()

    val categoriesRo: LiveData<List<CategoryModelRo>> =
        appRepositoryRo.getAllCategory()

    val categoriesRu: LiveData<List<CategoryModelRu>> =
        appRepositoryRu.getAllCategory()

    val categoriesSk: LiveData<List<CategoryModelSk>> =
        appRepositorySk.getAllCategory()

    val categoriesTh: LiveData<List<CategoryModelTh>> =
        appRepositoryTh.getAllCategory()

    val categoriesVi: LiveData<List<CategoryModelVi>> =
        appRepositoryVi.getAllCategory()

    val categoriesEs: LiveData<List<CategoryModelEs>> =
        appRepositoryEs.getAllCategory()

    val categoriesKo: LiveData<List<CategoryModelKo>> =
        appRepositoryKo.getAllCategory()

    val categoriesPt: LiveData<List<CategoryModelPt>> =
        appRepositoryPt.getAllCategory()

    val categoriesSv: LiveData<List<CategoryModelSv>> =
        appRepositorySv.getAllCategory()

    val categoriesTr: LiveData<List<CategoryModelTr>> =
        appRepositoryTr.getAllCategory()

    val categoriesUk: LiveData<List<CategoryModelUk>> =
        appRepositoryUk.getAllCategory()

    val categoriesZh: LiveData<List<CategoryModelZh>> =
        appRepositoryZh.getAllCategory()

    // This repository also feeds favoritesLoveStories below.
    val categoriesLoveStories: LiveData<List<CategoryLoveStories>> =
        loveStoriesRepository.getAllCategory()

    // This repository supplies only categories. No favorites property is read from it.
    val categoriesLLGenerator: LiveData<List<CategoryLLGenerator>> =
        llGeneratorRepository.getAllCategory()

    // The matching favorites come from the differently named getFavMessages further down.
    val valentineCategories: LiveData<List<ValentineCategory>> =
        valentineRepository.getAllCategory()

    // Favorites are read per suffixed repository, separately from the category streams above. An
    // observer must subscribe to the property that matches the repository whose favorites it
    // wants, because nothing here merges them.
    val favoritesAr: LiveData<List<MessageModelAr>> =
        appRepositoryAr.getFavoriteMessages()

    val favoritesCa: LiveData<List<MessageModelCa>> =
        appRepositoryCa.getFavoriteMessages()

    val favoritesFa: LiveData<List<MessageModelFa>> =
        appRepositoryFa.getFavoriteMessages()

    val favoritesCs: LiveData<List<MessageModelCs>> =
        appRepositoryCs.getFavoriteMessages()

    val favoritesDa: LiveData<List<MessageModelDa>> =
        appRepositoryDa.getFavoriteMessages()

    val favoritesDe: LiveData<List<MessageModelDe>> =
        appRepositoryDe.getFavoriteMessages()

    val favoritesEl: LiveData<List<MessageModelEl>> =
        appRepositoryEl.getFavoriteMessages()

    val favoritesFi: LiveData<List<MessageModelFi>> =
        appRepositoryFi.getFavoriteMessages()

    val favoritesFr: LiveData<List<MessageModelFr>> =
        appRepositoryFr.getFavoriteMessages()

    val favoritesHr: LiveData<List<MessageModelHr>> =
        appRepositoryHr.getFavoriteMessages()

    val favoritesHu: LiveData<List<MessageModelHu>> =
        appRepositoryHu.getFavoriteMessages()

    val favoritesIn: LiveData<List<MessageModelIn>> =
        appRepositoryIn.getFavoriteMessages()

    val favoritesIt: LiveData<List<MessageModelIt>> =
        appRepositoryIt.getFavoriteMessages()

    val favoritesIw: LiveData<List<MessageModelIw>> =
        appRepositoryIw.getFavoriteMessages()

    val favoritesJa: LiveData<List<MessageModelJa>> =
        appRepositoryJa.getFavoriteMessages()

    val favoritesMs: LiveData<List<MessageModelMs>> =
        appRepositoryMs.getFavoriteMessages()

    val favoritesNl: LiveData<List<MessageModelNl>> =
        appRepositoryNl.getFavoriteMessages()

    val favoritesNo: LiveData<List<MessageModelNo>> =
        appRepositoryNo.getFavoriteMessages()

    val favoritesPl: LiveData<List<MessageModelPl>> =
        appRepositoryPl.getFavoriteMessages()

    val favoritesRo: LiveData<List<MessageModelRo>> =
        appRepositoryRo.getFavoriteMessages()

    val favoritesRu: LiveData<List<MessageModelRu>> =
        appRepositoryRu.getFavoriteMessages()

    val favoritesSk: LiveData<List<MessageModelSk>> =
        appRepositorySk.getFavoriteMessages()

    val favoritesTh: LiveData<List<MessageModelTh>> =
        appRepositoryTh.getFavoriteMessages()

    val favoritesVi: LiveData<List<MessageModelVi>> =
        appRepositoryVi.getFavoriteMessages()

    val favoritesEs: LiveData<List<MessageModelEs>> =
        appRepositoryEs.getFavoriteMessages()

    val favoritesKo: LiveData<List<MessageModelKo>> =
        appRepositoryKo.getFavoriteMessages()

    val favoritesPt: LiveData<List<MessageModelPt>> =
        appRepositoryPt.getFavoriteMessages()

    val favoritesSv: LiveData<List<MessageModelSv>> =
        appRepositorySv.getFavoriteMessages()


    val favoritesTr: LiveData<List<MessageModelTr>> =
        appRepositoryTr.getFavoriteMessages()

    val favoritesUk: LiveData<List<MessageModelUk>> =
        appRepositoryUk.getFavoriteMessages()

    val favoritesZh: LiveData<List<MessageModelZh>> =
        appRepositoryZh.getFavoriteMessages()

    // Second stream taken from loveStoriesRepository, after the category list above.
    val favoritesLoveStories: LiveData<List<LoveStories>> =
        loveStoriesRepository.getFavoriteMessages()

    // Calls getFavMessages rather than getFavoriteMessages, the only favorites stream in this
    // class fetched under that name.
    val favoritesValentineMessages: LiveData<List<ValentineMessageModel>> =
            valentineRepository.getFavMessages()


    // Emits a pair once both sources have delivered, then on every later update of either
    val messagesAndNewMessagesLiveData: LiveData<Pair<List<MessageModel>, List<NewCatMessages>>> = object : MediatorLiveData<Pair<List<MessageModel>, List<NewCatMessages>>>() {
        // Last list seen from messages. It stays null until that source first emits, and that null
        // is what holds back the first pair.
        var messagesList: List<MessageModel>? = null
        // Last list seen from newCatMessages. It plays the same null-until-first-emission role for
        // the other side.
        var newMessagesList: List<NewCatMessages>? = null

        // Sources are registered while the anonymous object is constructed, and this reads
        // messages and newCatMessages. If this property were moved above them, those reads would
        // see uninitialized null references. MediatorLiveData observes its sources only while it
        // has an active observer, so the stored lists and the emitted pair update only while
        // something observes this property.
        init {
            // Example: messages emits list A first. messagesList becomes A and nothing is emitted,
            // because newMessagesList is still null. When newCatMessages later emits B, the second
            // callback emits (A, B). A later A2 from messages then emits (A2, B) from this
            // callback.
            addSource(messages) { newMessages ->
                messagesList = newMessages
                // setValue is allowed here because MediatorLiveData runs source callbacks on the
                // main thread.
                newMessagesList?.let { setValue(Pair(newMessages, it)) }
            }

            // Mirror of the first callback with the roles swapped. The pair always keeps the
            // message list first and the new-category list second.
            addSource(newCatMessages) { newNewMessages ->
                newMessagesList = newNewMessages
                // Pairs the stored message list with the new value. If messages has not emitted
                // yet, the value is only stored and waits for that first emission.
                messagesList?.let { setValue(Pair(it, newNewMessages)) }
            }
        }
    }


}
