/*
 * Builds MessageFragmentViewModel instances for Dagger by holding one Provider per constructor
 * dependency and resolving them only when a view model is requested. The constructor and create()
 * only store the forty providers. get() asks each provider for its value in a fixed order and
 * passes the results to newInstance(), which calls the view model constructor. No dependency is
 * touched until get() runs, so building the factory cannot fail because of a dependency. The
 * parameter order of the constructor, create(), get() and newInstance() has to stay in step with
 * each other and with the MessageFragmentViewModel constructor, because every argument is passed
 * by position.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel;

import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryAr;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryCa;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryCs;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryDa;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryDe;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryEl;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryEs;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryFa;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryFi;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryFr;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryHr;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryHu;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryIn;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryIt;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryIw;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryJa;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryKo;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryMs;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryNl;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryNo;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryPl;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryPt;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryRo;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryRu;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositorySk;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositorySv;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryTh;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryTr;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryUk;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryVi;
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryZh;
import com.evmerio.lovemessageforgf.domain.repository.LLGeneratorRepository;
import com.evmerio.lovemessageforgf.domain.repository.LoveStoriesRepository;
import com.evmerio.lovemessageforgf.domain.repository.ValentineRepository;
import com.evmerio.lovemessageforgf.domain.usecase.Get100CuteMessagesUseCase;
import com.evmerio.lovemessageforgf.domain.usecase.Get10SecondMessagesUseCase;
import com.evmerio.lovemessageforgf.domain.usecase.GetAllTopMessagesUseCase;
import com.evmerio.lovemessageforgf.domain.usecase.GetMessagesCatWiseUseCase;
import com.evmerio.lovemessageforgf.domain.usecase.UpdateMessageUseCase;
import com.evmerio.lovemessageforgf.domain.usecase.UpdateNewCatMessageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the object can be used wherever a Provider of
 * MessageFragmentViewModel is expected. Nothing is cached, so every get() yields a new view model.
 */
public final class MessageFragmentViewModel_Factory implements Factory<MessageFragmentViewModel> {
  /**
   * The six use-case providers come first, in the order the view model constructor takes them.
   * Each field is final and set once in the constructor, so a factory's wiring never changes after
   * it is built.
   */
  private final Provider<UpdateMessageUseCase> updateMessageUseCaseProvider;

  private final Provider<Get100CuteMessagesUseCase> get100CuteMessagesUseCaseProvider;

  private final Provider<Get10SecondMessagesUseCase> get10SecondMessagesUseCaseProvider;

  private final Provider<GetMessagesCatWiseUseCase> getMessagesCatWiseUseCaseProvider;

  private final Provider<GetAllTopMessagesUseCase> getAllTopMessagesUseCaseProvider;

  private final Provider<UpdateNewCatMessageUseCase> updateNewCatMessageUseCaseProvider;

  /**
   * The thirty-one AppRepository providers follow. Their order is kept as it stands and repeated
   * in every signature and call below, so a new entry has to go in at the same position
   * everywhere.
   */
  private final Provider<AppRepositoryAr> appRepositoryArProvider;

  private final Provider<AppRepositoryCa> appRepositoryCaProvider;

  /**
   * Fa sits between Ca and Cs here and in every later list. Reordering the fields alone changes
   * nothing, but sorting one parameter list without the others would misalign the positional
   * arguments.
   */
  private final Provider<AppRepositoryFa> appRepositoryFaProvider;

  private final Provider<AppRepositoryCs> appRepositoryCsProvider;

  private final Provider<AppRepositoryDa> appRepositoryDaProvider;

  private final Provider<AppRepositoryDe> appRepositoryDeProvider;

  private final Provider<AppRepositoryEl> appRepositoryElProvider;

  private final Provider<AppRepositoryFi> appRepositoryFiProvider;

  private final Provider<AppRepositoryFr> appRepositoryFrProvider;

  private final Provider<AppRepositoryHr> appRepositoryHrProvider;

  private final Provider<AppRepositoryHu> appRepositoryHuProvider;

  private final Provider<AppRepositoryIn> appRepositoryInProvider;

  private final Provider<AppRepositoryIt> appRepositoryItProvider;

  private final Provider<AppRepositoryIw> appRepositoryIwProvider;

  private final Provider<AppRepositoryJa> appRepositoryJaProvider;

  private final Provider<AppRepositoryMs> appRepositoryMsProvider;

  private final Provider<AppRepositoryNl> appRepositoryNlProvider;

  private final Provider<AppRepositoryNo> appRepositoryNoProvider;

  private final Provider<AppRepositoryPl> appRepositoryPlProvider;

  private final Provider<AppRepositoryRo> appRepositoryRoProvider;

  private final Provider<AppRepositoryRu> appRepositoryRuProvider;

  private final Provider<AppRepositorySk> appRepositorySkProvider;

  private final Provider<AppRepositoryTh> appRepositoryThProvider;

  private final Provider<AppRepositoryVi> appRepositoryViProvider;

  /**
   * Es, Ko, Pt, Sv, Tr, Uk and Zh break from the sequence before them. Leave them in this place
   * rather than sorting, because get() and newInstance() rely on this exact order.
   */
  private final Provider<AppRepositoryEs> appRepositoryEsProvider;

  private final Provider<AppRepositoryKo> appRepositoryKoProvider;

  private final Provider<AppRepositoryPt> appRepositoryPtProvider;

  private final Provider<AppRepositorySv> appRepositorySvProvider;

  private final Provider<AppRepositoryTr> appRepositoryTrProvider;

  private final Provider<AppRepositoryUk> appRepositoryUkProvider;

  private final Provider<AppRepositoryZh> appRepositoryZhProvider;

  /**
   * The last three providers close the parameter list. A dependency added to the view model
   * constructor after them also has to be appended here, in the constructor, in get(), in create()
   * and in newInstance().
   */
  private final Provider<LoveStoriesRepository> loveStoriesRepositoryProvider;

  private final Provider<LLGeneratorRepository> llGeneratorRepositoryProvider;

  private final Provider<ValentineRepository> valentineRepositoryProvider;

  /**
   * Stores the providers without calling them and without null checks. A null provider is not
   * noticed here; it only shows up as a NullPointerException when get() calls it.
   */
  public MessageFragmentViewModel_Factory(Provider<UpdateMessageUseCase> updateMessageUseCaseProvider,
      Provider<Get100CuteMessagesUseCase> get100CuteMessagesUseCaseProvider,
      Provider<Get10SecondMessagesUseCase> get10SecondMessagesUseCaseProvider,
      Provider<GetMessagesCatWiseUseCase> getMessagesCatWiseUseCaseProvider,
      Provider<GetAllTopMessagesUseCase> getAllTopMessagesUseCaseProvider,
      Provider<UpdateNewCatMessageUseCase> updateNewCatMessageUseCaseProvider,
      Provider<AppRepositoryAr> appRepositoryArProvider,
      Provider<AppRepositoryCa> appRepositoryCaProvider,
      Provider<AppRepositoryFa> appRepositoryFaProvider,
      Provider<AppRepositoryCs> appRepositoryCsProvider,
      Provider<AppRepositoryDa> appRepositoryDaProvider,
      Provider<AppRepositoryDe> appRepositoryDeProvider,
      Provider<AppRepositoryEl> appRepositoryElProvider,
      Provider<AppRepositoryFi> appRepositoryFiProvider,
      Provider<AppRepositoryFr> appRepositoryFrProvider,
      Provider<AppRepositoryHr> appRepositoryHrProvider,
      Provider<AppRepositoryHu> appRepositoryHuProvider,
      Provider<AppRepositoryIn> appRepositoryInProvider,
      Provider<AppRepositoryIt> appRepositoryItProvider,
      Provider<AppRepositoryIw> appRepositoryIwProvider,
      Provider<AppRepositoryJa> appRepositoryJaProvider,
      Provider<AppRepositoryMs> appRepositoryMsProvider,
      Provider<AppRepositoryNl> appRepositoryNlProvider,
      Provider<AppRepositoryNo> appRepositoryNoProvider,
      Provider<AppRepositoryPl> appRepositoryPlProvider,
      Provider<AppRepositoryRo> appRepositoryRoProvider,
      Provider<AppRepositoryRu> appRepositoryRuProvider,
      Provider<AppRepositorySk> appRepositorySkProvider,
      Provider<AppRepositoryTh> appRepositoryThProvider,
      Provider<AppRepositoryVi> appRepositoryViProvider,
      Provider<AppRepositoryEs> appRepositoryEsProvider,
      Provider<AppRepositoryKo> appRepositoryKoProvider,
      Provider<AppRepositoryPt> appRepositoryPtProvider,
      Provider<AppRepositorySv> appRepositorySvProvider,
      Provider<AppRepositoryTr> appRepositoryTrProvider,
      Provider<AppRepositoryUk> appRepositoryUkProvider,
      Provider<AppRepositoryZh> appRepositoryZhProvider,
      Provider<LoveStoriesRepository> loveStoriesRepositoryProvider,
      Provider<LLGeneratorRepository> llGeneratorRepositoryProvider,
      Provider<ValentineRepository> valentineRepositoryProvider) {
    // Each assignment copies a provider reference into its matching final field. Nothing is
    // resolved yet, so the order of these statements has no effect on behavior.
    this.updateMessageUseCaseProvider = updateMessageUseCaseProvider;
    this.get100CuteMessagesUseCaseProvider = get100CuteMessagesUseCaseProvider;
    this.get10SecondMessagesUseCaseProvider = get10SecondMessagesUseCaseProvider;
    this.getMessagesCatWiseUseCaseProvider = getMessagesCatWiseUseCaseProvider;
    this.getAllTopMessagesUseCaseProvider = getAllTopMessagesUseCaseProvider;
    this.updateNewCatMessageUseCaseProvider = updateNewCatMessageUseCaseProvider;
    this.appRepositoryArProvider = appRepositoryArProvider;
    this.appRepositoryCaProvider = appRepositoryCaProvider;
    this.appRepositoryFaProvider = appRepositoryFaProvider;
    this.appRepositoryCsProvider = appRepositoryCsProvider;
    this.appRepositoryDaProvider = appRepositoryDaProvider;
    this.appRepositoryDeProvider = appRepositoryDeProvider;
    this.appRepositoryElProvider = appRepositoryElProvider;
    this.appRepositoryFiProvider = appRepositoryFiProvider;
    this.appRepositoryFrProvider = appRepositoryFrProvider;
    this.appRepositoryHrProvider = appRepositoryHrProvider;
    this.appRepositoryHuProvider = appRepositoryHuProvider;
    this.appRepositoryInProvider = appRepositoryInProvider;
    this.appRepositoryItProvider = appRepositoryItProvider;
    this.appRepositoryIwProvider = appRepositoryIwProvider;
    this.appRepositoryJaProvider = appRepositoryJaProvider;
    this.appRepositoryMsProvider = appRepositoryMsProvider;
    this.appRepositoryNlProvider = appRepositoryNlProvider;
    this.appRepositoryNoProvider = appRepositoryNoProvider;
    this.appRepositoryPlProvider = appRepositoryPlProvider;
    this.appRepositoryRoProvider = appRepositoryRoProvider;
    this.appRepositoryRuProvider = appRepositoryRuProvider;
    this.appRepositorySkProvider = appRepositorySkProvider;
    this.appRepositoryThProvider = appRepositoryThProvider;
    this.appRepositoryViProvider = appRepositoryViProvider;
    this.appRepositoryEsProvider = appRepositoryEsProvider;
    this.appRepositoryKoProvider = appRepositoryKoProvider;
    this.appRepositoryPtProvider = appRepositoryPtProvider;
    this.appRepositorySvProvider = appRepositorySvProvider;
    this.appRepositoryTrProvider = appRepositoryTrProvider;
    this.appRepositoryUkProvider = appRepositoryUkProvider;
    this.appRepositoryZhProvider = appRepositoryZhProvider;
    this.loveStoriesRepositoryProvider = loveStoriesRepositoryProvider;
    this.llGeneratorRepositoryProvider = llGeneratorRepositoryProvider;
    // After this the factory holds all forty providers and no other state, so one factory can
    // serve any number of get() calls.
    this.valentineRepositoryProvider = valentineRepositoryProvider;
  }

  /**
   * Resolves every dependency again on each call and builds one new view model from the results.
   */
  @Override
  public MessageFragmentViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the listed order, from
    // updateMessageUseCaseProvider to valentineRepositoryProvider. For example, if
    // appRepositoryJaProvider (the 21st argument) throws, the twenty providers before it have
    // already run, the nineteen after it are never called, and no view model is created. Whether
    // two calls receive the same repository instance depends on how each provider is bound, not on
    // this method.
    return newInstance(updateMessageUseCaseProvider.get(), get100CuteMessagesUseCaseProvider.get(), get10SecondMessagesUseCaseProvider.get(), getMessagesCatWiseUseCaseProvider.get(), getAllTopMessagesUseCaseProvider.get(), updateNewCatMessageUseCaseProvider.get(), appRepositoryArProvider.get(), appRepositoryCaProvider.get(), appRepositoryFaProvider.get(), appRepositoryCsProvider.get(), appRepositoryDaProvider.get(), appRepositoryDeProvider.get(), appRepositoryElProvider.get(), appRepositoryFiProvider.get(), appRepositoryFrProvider.get(), appRepositoryHrProvider.get(), appRepositoryHuProvider.get(), appRepositoryInProvider.get(), appRepositoryItProvider.get(), appRepositoryIwProvider.get(), appRepositoryJaProvider.get(), appRepositoryMsProvider.get(), appRepositoryNlProvider.get(), appRepositoryNoProvider.get(), appRepositoryPlProvider.get(), appRepositoryRoProvider.get(), appRepositoryRuProvider.get(), appRepositorySkProvider.get(), appRepositoryThProvider.get(), appRepositoryViProvider.get(), appRepositoryEsProvider.get(), appRepositoryKoProvider.get(), appRepositoryPtProvider.get(), appRepositorySvProvider.get(), appRepositoryTrProvider.get(), appRepositoryUkProvider.get(), appRepositoryZhProvider.get(), loveStoriesRepositoryProvider.get(), llGeneratorRepositoryProvider.get(), valentineRepositoryProvider.get());
  }

  /**
   * Static entry point used in place of the constructor. It takes the same forty providers in the
   * same order and adds no checks or caching, so each call returns a separate factory.
   */
  public static MessageFragmentViewModel_Factory create(
      Provider<UpdateMessageUseCase> updateMessageUseCaseProvider,
      Provider<Get100CuteMessagesUseCase> get100CuteMessagesUseCaseProvider,
      Provider<Get10SecondMessagesUseCase> get10SecondMessagesUseCaseProvider,
      Provider<GetMessagesCatWiseUseCase> getMessagesCatWiseUseCaseProvider,
      Provider<GetAllTopMessagesUseCase> getAllTopMessagesUseCaseProvider,
      Provider<UpdateNewCatMessageUseCase> updateNewCatMessageUseCaseProvider,
      Provider<AppRepositoryAr> appRepositoryArProvider,
      Provider<AppRepositoryCa> appRepositoryCaProvider,
      Provider<AppRepositoryFa> appRepositoryFaProvider,
      Provider<AppRepositoryCs> appRepositoryCsProvider,
      Provider<AppRepositoryDa> appRepositoryDaProvider,
      Provider<AppRepositoryDe> appRepositoryDeProvider,
      Provider<AppRepositoryEl> appRepositoryElProvider,
      Provider<AppRepositoryFi> appRepositoryFiProvider,
      Provider<AppRepositoryFr> appRepositoryFrProvider,
      Provider<AppRepositoryHr> appRepositoryHrProvider,
      Provider<AppRepositoryHu> appRepositoryHuProvider,
      Provider<AppRepositoryIn> appRepositoryInProvider,
      Provider<AppRepositoryIt> appRepositoryItProvider,
      Provider<AppRepositoryIw> appRepositoryIwProvider,
      Provider<AppRepositoryJa> appRepositoryJaProvider,
      Provider<AppRepositoryMs> appRepositoryMsProvider,
      Provider<AppRepositoryNl> appRepositoryNlProvider,
      Provider<AppRepositoryNo> appRepositoryNoProvider,
      Provider<AppRepositoryPl> appRepositoryPlProvider,
      Provider<AppRepositoryRo> appRepositoryRoProvider,
      Provider<AppRepositoryRu> appRepositoryRuProvider,
      Provider<AppRepositorySk> appRepositorySkProvider,
      Provider<AppRepositoryTh> appRepositoryThProvider,
      Provider<AppRepositoryVi> appRepositoryViProvider,
      Provider<AppRepositoryEs> appRepositoryEsProvider,
      Provider<AppRepositoryKo> appRepositoryKoProvider,
      Provider<AppRepositoryPt> appRepositoryPtProvider,
      Provider<AppRepositorySv> appRepositorySvProvider,
      Provider<AppRepositoryTr> appRepositoryTrProvider,
      Provider<AppRepositoryUk> appRepositoryUkProvider,
      Provider<AppRepositoryZh> appRepositoryZhProvider,
      Provider<LoveStoriesRepository> loveStoriesRepositoryProvider,
      Provider<LLGeneratorRepository> llGeneratorRepositoryProvider,
      Provider<ValentineRepository> valentineRepositoryProvider) {
    // Passes the providers straight through by position, which is why this list must match the
    // constructor's parameter order exactly.
    return new MessageFragmentViewModel_Factory(updateMessageUseCaseProvider, get100CuteMessagesUseCaseProvider, get10SecondMessagesUseCaseProvider, getMessagesCatWiseUseCaseProvider, getAllTopMessagesUseCaseProvider, updateNewCatMessageUseCaseProvider, appRepositoryArProvider, appRepositoryCaProvider, appRepositoryFaProvider, appRepositoryCsProvider, appRepositoryDaProvider, appRepositoryDeProvider, appRepositoryElProvider, appRepositoryFiProvider, appRepositoryFrProvider, appRepositoryHrProvider, appRepositoryHuProvider, appRepositoryInProvider, appRepositoryItProvider, appRepositoryIwProvider, appRepositoryJaProvider, appRepositoryMsProvider, appRepositoryNlProvider, appRepositoryNoProvider, appRepositoryPlProvider, appRepositoryRoProvider, appRepositoryRuProvider, appRepositorySkProvider, appRepositoryThProvider, appRepositoryViProvider, appRepositoryEsProvider, appRepositoryKoProvider, appRepositoryPtProvider, appRepositorySvProvider, appRepositoryTrProvider, appRepositoryUkProvider, appRepositoryZhProvider, loveStoriesRepositoryProvider, llGeneratorRepositoryProvider, valentineRepositoryProvider);
  }

  /**
   * Builds the view model from objects that are already resolved, so code that holds the
   * dependencies directly can skip the providers. get() goes through here, and in this class this
   * is the only call to the view model constructor.
   */
  public static MessageFragmentViewModel newInstance(UpdateMessageUseCase updateMessageUseCase,
      Get100CuteMessagesUseCase get100CuteMessagesUseCase,
      Get10SecondMessagesUseCase get10SecondMessagesUseCase,
      GetMessagesCatWiseUseCase getMessagesCatWiseUseCase,
      GetAllTopMessagesUseCase getAllTopMessagesUseCase,
      UpdateNewCatMessageUseCase updateNewCatMessageUseCase, AppRepositoryAr appRepositoryAr,
      AppRepositoryCa appRepositoryCa, AppRepositoryFa appRepositoryFa,
      AppRepositoryCs appRepositoryCs, AppRepositoryDa appRepositoryDa,
      AppRepositoryDe appRepositoryDe, AppRepositoryEl appRepositoryEl,
      AppRepositoryFi appRepositoryFi, AppRepositoryFr appRepositoryFr,
      AppRepositoryHr appRepositoryHr, AppRepositoryHu appRepositoryHu,
      AppRepositoryIn appRepositoryIn, AppRepositoryIt appRepositoryIt,
      AppRepositoryIw appRepositoryIw, AppRepositoryJa appRepositoryJa,
      AppRepositoryMs appRepositoryMs, AppRepositoryNl appRepositoryNl,
      AppRepositoryNo appRepositoryNo, AppRepositoryPl appRepositoryPl,
      AppRepositoryRo appRepositoryRo, AppRepositoryRu appRepositoryRu,
      AppRepositorySk appRepositorySk, AppRepositoryTh appRepositoryTh,
      AppRepositoryVi appRepositoryVi, AppRepositoryEs appRepositoryEs,
      AppRepositoryKo appRepositoryKo, AppRepositoryPt appRepositoryPt,
      AppRepositorySv appRepositorySv, AppRepositoryTr appRepositoryTr,
      AppRepositoryUk appRepositoryUk, AppRepositoryZh appRepositoryZh,
      LoveStoriesRepository loveStoriesRepository, LLGeneratorRepository llGeneratorRepository,
      ValentineRepository valentineRepository) {
    // Arguments are matched by position to the MessageFragmentViewModel constructor. A reordering
    // that still type-checks would hand a dependency to the wrong parameter, so keep this order
    // identical to the parameter list above.
    return new MessageFragmentViewModel(updateMessageUseCase, get100CuteMessagesUseCase, get10SecondMessagesUseCase, getMessagesCatWiseUseCase, getAllTopMessagesUseCase, updateNewCatMessageUseCase, appRepositoryAr, appRepositoryCa, appRepositoryFa, appRepositoryCs, appRepositoryDa, appRepositoryDe, appRepositoryEl, appRepositoryFi, appRepositoryFr, appRepositoryHr, appRepositoryHu, appRepositoryIn, appRepositoryIt, appRepositoryIw, appRepositoryJa, appRepositoryMs, appRepositoryNl, appRepositoryNo, appRepositoryPl, appRepositoryRo, appRepositoryRu, appRepositorySk, appRepositoryTh, appRepositoryVi, appRepositoryEs, appRepositoryKo, appRepositoryPt, appRepositorySv, appRepositoryTr, appRepositoryUk, appRepositoryZh, loveStoriesRepository, llGeneratorRepository, valentineRepository);
  }
}
