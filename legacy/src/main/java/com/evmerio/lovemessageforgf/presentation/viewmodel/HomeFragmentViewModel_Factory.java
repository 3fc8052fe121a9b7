/*
 * Builds HomeFragmentViewModel objects through Dagger's Factory interface. The constructor only
 * stores thirty-nine javax.inject Provider references and resolves nothing. Each call to get()
 * asks every provider for one value and hands all thirty-nine, in a fixed order, to newInstance,
 * which calls the view model constructor. create is the static way to build a factory from the
 * same providers. newInstance can also be called directly with dependencies that are already
 * resolved. Every field is final and assigned once, so a factory keeps no state that changes
 * between calls.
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
import com.evmerio.lovemessageforgf.domain.usecase.GetAllCategoryUseCase;
import com.evmerio.lovemessageforgf.domain.usecase.GetAllMessagesDetailsUseCase;
import com.evmerio.lovemessageforgf.domain.usecase.GetAllMessagesUseCase;
import com.evmerio.lovemessageforgf.domain.usecase.GetAllNewCatMessagesUseCase;
import com.evmerio.lovemessageforgf.domain.usecase.GetMessagesCatWiseUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory extends Provider, so an instance of this class can be handed anywhere a Provider of
 * HomeFragmentViewModel is expected, and its get() then builds the view model on demand.
 */
public final class HomeFragmentViewModel_Factory implements Factory<HomeFragmentViewModel> {
  /**
   * The first of four use-case providers that open the list. Like every field below, it is read
   * only in get(), so the use case is obtained each time a view model is requested, not when the
   * factory is built.
   */
  private final Provider<GetAllCategoryUseCase> getAllCategoryUseCaseProvider;

  private final Provider<GetAllMessagesUseCase> getAllMessagesUseCaseProvider;

  private final Provider<GetAllMessagesDetailsUseCase> getAllMessagesDetailsUseCaseProvider;

  private final Provider<GetAllNewCatMessagesUseCase> getAllNewCatMessagesUseCaseProvider;

  /**
   * Start of thirty-one AppRepository providers, AppRepositoryAr through AppRepositoryZh. Their
   * order is not alphabetical: Fa sits after Ca, and Es, Ko, Pt, Sv, Tr, Uk and Zh follow Vi. This
   * is the order in which get() reads them and newInstance passes them on. Adding a dependency
   * means putting it at the same position in the constructor, create and newInstance parameter
   * lists and in the calls made by get, create and newInstance.
   */
  private final Provider<AppRepositoryAr> appRepositoryArProvider;

  private final Provider<AppRepositoryCa> appRepositoryCaProvider;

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

  private final Provider<AppRepositoryEs> appRepositoryEsProvider;

  private final Provider<AppRepositoryKo> appRepositoryKoProvider;

  private final Provider<AppRepositoryPt> appRepositoryPtProvider;

  private final Provider<AppRepositorySv> appRepositorySvProvider;

  private final Provider<AppRepositoryTr> appRepositoryTrProvider;

  private final Provider<AppRepositoryUk> appRepositoryUkProvider;

  private final Provider<AppRepositoryZh> appRepositoryZhProvider;

  /**
   * The last four providers mix repositories with one use case. They come after AppRepositoryZh,
   * so in every argument list they take positions thirty-six to thirty-nine, after 4 use cases
   * plus 31 repositories.
   */
  private final Provider<LoveStoriesRepository> loveStoriesRepositoryProvider;

  private final Provider<LLGeneratorRepository> llGeneratorRepositoryProvider;

  /**
   * GetMessagesCatWiseUseCase sits among the trailing repositories rather than with the four use
   * cases at the top, so it is the thirty-eighth argument, not the fifth.
   */
  private final Provider<GetMessagesCatWiseUseCase> getMessagesCatWiseUseCaseProvider;

  private final Provider<ValentineRepository> valentineRepositoryProvider;

  /**
   * Stores the providers without calling them and without checking them for null. A null provider
   * shows up only when get() dereferences it and throws NullPointerException.
   */
  public HomeFragmentViewModel_Factory(
      Provider<GetAllCategoryUseCase> getAllCategoryUseCaseProvider,
      Provider<GetAllMessagesUseCase> getAllMessagesUseCaseProvider,
      Provider<GetAllMessagesDetailsUseCase> getAllMessagesDetailsUseCaseProvider,
      Provider<GetAllNewCatMessagesUseCase> getAllNewCatMessagesUseCaseProvider,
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
      Provider<GetMessagesCatWiseUseCase> getMessagesCatWiseUseCaseProvider,
      Provider<ValentineRepository> valentineRepositoryProvider) {
    // Each line copies one reference into the final field of the same name. Because parameter and
    // field share that name, the this prefix is what selects the field.
    this.getAllCategoryUseCaseProvider = getAllCategoryUseCaseProvider;
    this.getAllMessagesUseCaseProvider = getAllMessagesUseCaseProvider;
    this.getAllMessagesDetailsUseCaseProvider = getAllMessagesDetailsUseCaseProvider;
    this.getAllNewCatMessagesUseCaseProvider = getAllNewCatMessagesUseCaseProvider;
    this.appRepositoryArProvider = appRepositoryArProvider;
    this.appRepositoryCaProvider = appRepositoryCaProvider;
    // Assignment order has no effect here because no assignment reads another field. The order
    // that matters for wiring is the argument order in get() and in newInstance.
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
    this.getMessagesCatWiseUseCaseProvider = getMessagesCatWiseUseCaseProvider;
    this.valentineRepositoryProvider = valentineRepositoryProvider;
  }

  /**
   * Overrides Provider.get(). Nothing here caches the result, so every call builds a separate
   * HomeFragmentViewModel.
   */
  @Override
  public HomeFragmentViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in the listed order,
    // getAllCategoryUseCaseProvider first and valentineRepositoryProvider last. If any provider
    // throws, the ones after it are not called and no view model is built. Whether two view models
    // share a dependency depends on that provider: one that hands back a kept instance gives both
    // the same object, while one that creates anew gives each its own.
    return newInstance(getAllCategoryUseCaseProvider.get(), getAllMessagesUseCaseProvider.get(), getAllMessagesDetailsUseCaseProvider.get(), getAllNewCatMessagesUseCaseProvider.get(), appRepositoryArProvider.get(), appRepositoryCaProvider.get(), appRepositoryFaProvider.get(), appRepositoryCsProvider.get(), appRepositoryDaProvider.get(), appRepositoryDeProvider.get(), appRepositoryElProvider.get(), appRepositoryFiProvider.get(), appRepositoryFrProvider.get(), appRepositoryHrProvider.get(), appRepositoryHuProvider.get(), appRepositoryInProvider.get(), appRepositoryItProvider.get(), appRepositoryIwProvider.get(), appRepositoryJaProvider.get(), appRepositoryMsProvider.get(), appRepositoryNlProvider.get(), appRepositoryNoProvider.get(), appRepositoryPlProvider.get(), appRepositoryRoProvider.get(), appRepositoryRuProvider.get(), appRepositorySkProvider.get(), appRepositoryThProvider.get(), appRepositoryViProvider.get(), appRepositoryEsProvider.get(), appRepositoryKoProvider.get(), appRepositoryPtProvider.get(), appRepositorySvProvider.get(), appRepositoryTrProvider.get(), appRepositoryUkProvider.get(), appRepositoryZhProvider.get(), loveStoriesRepositoryProvider.get(), llGeneratorRepositoryProvider.get(), getMessagesCatWiseUseCaseProvider.get(), valentineRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same thirty-nine providers in the same
   * order. Unlike the key factory in this package, which hands out one shared instance, it returns
   * a new factory on every call.
   */
  public static HomeFragmentViewModel_Factory create(
      Provider<GetAllCategoryUseCase> getAllCategoryUseCaseProvider,
      Provider<GetAllMessagesUseCase> getAllMessagesUseCaseProvider,
      Provider<GetAllMessagesDetailsUseCase> getAllMessagesDetailsUseCaseProvider,
      Provider<GetAllNewCatMessagesUseCase> getAllNewCatMessagesUseCaseProvider,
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
      Provider<GetMessagesCatWiseUseCase> getMessagesCatWiseUseCaseProvider,
      Provider<ValentineRepository> valentineRepositoryProvider) {
    // Passes each provider through unchanged and in place, so the factory reads exactly the
    // providers given to create.
    return new HomeFragmentViewModel_Factory(getAllCategoryUseCaseProvider, getAllMessagesUseCaseProvider, getAllMessagesDetailsUseCaseProvider, getAllNewCatMessagesUseCaseProvider, appRepositoryArProvider, appRepositoryCaProvider, appRepositoryFaProvider, appRepositoryCsProvider, appRepositoryDaProvider, appRepositoryDeProvider, appRepositoryElProvider, appRepositoryFiProvider, appRepositoryFrProvider, appRepositoryHrProvider, appRepositoryHuProvider, appRepositoryInProvider, appRepositoryItProvider, appRepositoryIwProvider, appRepositoryJaProvider, appRepositoryMsProvider, appRepositoryNlProvider, appRepositoryNoProvider, appRepositoryPlProvider, appRepositoryRoProvider, appRepositoryRuProvider, appRepositorySkProvider, appRepositoryThProvider, appRepositoryViProvider, appRepositoryEsProvider, appRepositoryKoProvider, appRepositoryPtProvider, appRepositorySvProvider, appRepositoryTrProvider, appRepositoryUkProvider, appRepositoryZhProvider, loveStoriesRepositoryProvider, llGeneratorRepositoryProvider, getMessagesCatWiseUseCaseProvider, valentineRepositoryProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, with no provider involved.
   * get() routes through here, so both paths reach the constructor through this one call. Code
   * that already holds the thirty-nine objects can call it directly, and no argument is checked
   * for null on the way.
   */
  public static HomeFragmentViewModel newInstance(GetAllCategoryUseCase getAllCategoryUseCase,
      GetAllMessagesUseCase getAllMessagesUseCase,
      GetAllMessagesDetailsUseCase getAllMessagesDetailsUseCase,
      GetAllNewCatMessagesUseCase getAllNewCatMessagesUseCase, AppRepositoryAr appRepositoryAr,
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
      GetMessagesCatWiseUseCase getMessagesCatWiseUseCase,
      ValentineRepository valentineRepository) {
    // Arguments keep the positions they arrived in, so the HomeFragmentViewModel constructor must
    // declare its parameters in exactly this order. For example, appRepositoryFa is third among
    // the repositories and seventh overall, between appRepositoryCa and appRepositoryCs.
    return new HomeFragmentViewModel(getAllCategoryUseCase, getAllMessagesUseCase, getAllMessagesDetailsUseCase, getAllNewCatMessagesUseCase, appRepositoryAr, appRepositoryCa, appRepositoryFa, appRepositoryCs, appRepositoryDa, appRepositoryDe, appRepositoryEl, appRepositoryFi, appRepositoryFr, appRepositoryHr, appRepositoryHu, appRepositoryIn, appRepositoryIt, appRepositoryIw, appRepositoryJa, appRepositoryMs, appRepositoryNl, appRepositoryNo, appRepositoryPl, appRepositoryRo, appRepositoryRu, appRepositorySk, appRepositoryTh, appRepositoryVi, appRepositoryEs, appRepositoryKo, appRepositoryPt, appRepositorySv, appRepositoryTr, appRepositoryUk, appRepositoryZh, loveStoriesRepository, llGeneratorRepository, getMessagesCatWiseUseCase, valentineRepository);
  }
}
