package com.naver.linewebtoon;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.cardapi.CardConsumeApi;
import app.cardapi.CardInfoApi;
import app.cardapi.CardOpenRecordApi;
import app.cardapi.CardProductApi;
import app.cardapi.CardWorksApi;
import app.cardapi.VipApi;
import talvono.usecase.CardConsumeUseCase;
import talvono.usecase.CardInfoListUseCase;
import talvono.usecase.CardOpenRecordUseCase;
import talvono.usecase.CardProductInfoUseCase;
import talvono.usecase.CardWorksUseCase;
import talvono.usecase.VipInfoUseCase;
import talvono.usecase.VipSeriesCancelUseCase;
import talvono.usecase.VipSeriesInfoUseCase;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.cn.episode.EpisodeDetailGenreActivity;
import com.naver.linewebtoon.cn.episode.EpisodeListFragment2;
import com.naver.linewebtoon.cn.episode.dialog.BuyDialogFragment;
import com.naver.linewebtoon.cn.episode.dialog.RechargeDialogFragment;
import com.naver.linewebtoon.cn.episode.repository.BorrowUseCase;
import com.naver.linewebtoon.cn.episode.repository.CouponUseCase;
import com.naver.linewebtoon.cn.episode.repository.EpisodeDetailRepoImpl;
import com.naver.linewebtoon.cn.episode.repository.EpisodeDetailUseCase;
import com.naver.linewebtoon.cn.episode.repository.EpisodeIdListRepository;
import com.naver.linewebtoon.cn.episode.repository.EpisodeListUseCase;
import com.naver.linewebtoon.cn.episode.repository.EpisodeSubmitRepository;
import com.naver.linewebtoon.cn.episode.repository.FreeUseCase;
import com.naver.linewebtoon.cn.episode.repository.GenreEpisodeListUseCase;
import com.naver.linewebtoon.cn.episode.repository.PayDialogRepositoryImpl;
import com.naver.linewebtoon.cn.episode.repository.PayUseCase;
import com.naver.linewebtoon.cn.episode.repository.RechargeDialogImpl;
import com.naver.linewebtoon.cn.episode.repository.RechargeDialogRepository;
import com.naver.linewebtoon.cn.episode.repository.RechargeProductInfoLoader;
import com.naver.linewebtoon.cn.episode.repository.RecentEpisodeUseCase;
import com.naver.linewebtoon.cn.episode.viewmodel.EpisodeDetailGenreViewModel;
import com.naver.linewebtoon.cn.episode.viewmodel.EpisodeDetailGenreViewModelKeyProvider;
import com.naver.linewebtoon.cn.episode.viewmodel.EpisodeDetailViewModel;
import com.naver.linewebtoon.cn.episode.viewmodel.EpisodeDetailViewModelKeyProvider;
import com.naver.linewebtoon.cn.episode.viewmodel.EpisodeListViewModel;
import com.naver.linewebtoon.cn.episode.viewmodel.EpisodeListViewModelKeyProvider;
import com.naver.linewebtoon.cn.episode.viewmodel.PayDialogViewModel;
import com.naver.linewebtoon.cn.episode.viewmodel.PayDialogViewModelKeyProvider;
import com.naver.linewebtoon.cn.episode.viewmodel.RechargeDialogViewModel;
import com.naver.linewebtoon.cn.episode.viewmodel.RechargeDialogViewModelKeyProvider;
import com.naver.linewebtoon.cn.promotion.view.PromotionTemplateActivity;
import com.naver.linewebtoon.cn.promotion.view.PromotionTemplateFloatActivity;
import com.naver.linewebtoon.cn.promotion.view.PromotionTemplateFragment;
import com.naver.linewebtoon.cn.promotion.viewmodel.PromotionAwardUseCase;
import com.naver.linewebtoon.cn.promotion.viewmodel.PromotionInfoUseCase;
import com.naver.linewebtoon.cn.promotion.viewmodel.PromotionReadCompletedUseCase;
import com.naver.linewebtoon.cn.promotion.viewmodel.PromotionTemplateRepository;
import com.naver.linewebtoon.cn.promotion.viewmodel.PromotionTemplateRepositoryImpl;
import com.naver.linewebtoon.cn.promotion.viewmodel.PromotionTemplateViewModel;
import com.naver.linewebtoon.cn.promotion.viewmodel.PromotionTemplateViewModelKeyProvider;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.episode.viewer.viewmodel.ExposureDialogUseCase;
import com.naver.linewebtoon.episode.viewer.viewmodel.NewUserViewerRepoImpl;
import com.naver.linewebtoon.episode.viewer.viewmodel.NewUserViewerRepository;
import com.naver.linewebtoon.episode.viewer.viewmodel.NewUserViewerViewModel;
import com.naver.linewebtoon.episode.viewer.viewmodel.NewUserViewerViewModelKeyProvider;
import com.naver.linewebtoon.episode.viewer.viewmodel.ProvideCouponUseCase;
import com.naver.linewebtoon.main.MainActivity;
import com.naver.linewebtoon.my.SoldOutWebtoonActivity;
import com.naver.linewebtoon.my.repository.impl.SoldOutWebtoonRepositoryImp;
import com.naver.linewebtoon.my.repository.viewmodel.SoldOutWebtoonViewModel;
import com.naver.linewebtoon.my.repository.viewmodel.SoldOutWebtoonViewModelKeyProvider;
import com.naver.linewebtoon.novel.NovelChapterActivity;
import com.naver.linewebtoon.novel.NovelEpisodeInfoFragment;
import com.naver.linewebtoon.novel.NovelEpisodeListActivity;
import com.naver.linewebtoon.novel.NovelEpisodeListFragment;
import com.naver.linewebtoon.novel.NovelViewerActivity;
import com.naver.linewebtoon.novel.fragment.NovelOverLayFragment;
import com.naver.linewebtoon.novel.fragment.NovelScrollTypeContentFragment;
import com.naver.linewebtoon.novel.fragment.NovelSettingContentFragment;
import com.naver.linewebtoon.novel.repository.impl.EpubViewStyleRepositoryImpl;
import com.naver.linewebtoon.novel.repository.impl.NovelCommentRepositoryImpl;
import com.naver.linewebtoon.novel.repository.impl.NovelEpisodeListRepositoryImpl;
import com.naver.linewebtoon.novel.repository.impl.NovelFavoriteRepositoryImpl;
import com.naver.linewebtoon.novel.repository.impl.NovelLikeItRepositoryImpl;
import com.naver.linewebtoon.novel.repository.impl.NovelViewerRepositoryImp;
import com.naver.linewebtoon.novel.repository.impl.NovelViewerTailRepositoryImpl;
import com.naver.linewebtoon.novel.repository.usercase.EpubViewStyleGetUseCase;
import com.naver.linewebtoon.novel.repository.usercase.EpubViewStyleSetUseCase;
import com.naver.linewebtoon.novel.repository.usercase.NovelCommentCountUseCase;
import com.naver.linewebtoon.novel.repository.usercase.NovelCommentDeleteUseCase;
import com.naver.linewebtoon.novel.repository.usercase.NovelCommentLikeUseCase;
import com.naver.linewebtoon.novel.repository.usercase.NovelCommentListUseCase;
import com.naver.linewebtoon.novel.repository.usercase.NovelEpisodeBorrowUseCase;
import com.naver.linewebtoon.novel.repository.usercase.NovelEpisodeListInfoUseCase;
import com.naver.linewebtoon.novel.repository.usercase.NovelEpisodeListLoadUseCase;
import com.naver.linewebtoon.novel.repository.usercase.NovelEpisodeListQueryUseCase;
import com.naver.linewebtoon.novel.repository.usercase.NovelEpisodeListSyncUseCase;
import com.naver.linewebtoon.novel.repository.usercase.NovelEpisodePayUseCase;
import com.naver.linewebtoon.novel.repository.usercase.NovelEpisodeStatusUseCase;
import com.naver.linewebtoon.novel.repository.usercase.NovelFavoriteEditUseCase;
import com.naver.linewebtoon.novel.repository.usercase.NovelFavoriteStatusUseCase;
import com.naver.linewebtoon.novel.repository.usercase.NovelReadEpisodeUseCase;
import com.naver.linewebtoon.novel.repository.usercase.NovelViewerDataUseCase;
import com.naver.linewebtoon.novel.repository.usercase.NovelViewerEpisodeInfoCase;
import com.naver.linewebtoon.novel.repository.usercase.RecentEpisodeSaveUseCase;
import com.naver.linewebtoon.novel.viewmodel.EpubViewStyleViewModel;
import com.naver.linewebtoon.novel.viewmodel.EpubViewStyleViewModelKeyProvider;
import com.naver.linewebtoon.novel.viewmodel.NovelChapterViewModel;
import com.naver.linewebtoon.novel.viewmodel.NovelChapterViewModelKeyProvider;
import com.naver.linewebtoon.novel.viewmodel.NovelEpisodeListViewModel;
import com.naver.linewebtoon.novel.viewmodel.NovelEpisodeListViewModelKeyProvider;
import com.naver.linewebtoon.novel.viewmodel.NovelScrollTypeViewModel;
import com.naver.linewebtoon.novel.viewmodel.NovelScrollTypeViewModelKeyProvider;
import com.naver.linewebtoon.novel.viewmodel.NovelViewerTailViewModel;
import com.naver.linewebtoon.novel.viewmodel.NovelViewerTailViewModelKeyProvider;
import com.naver.linewebtoon.novel.viewmodel.NovelViewerViewModel;
import com.naver.linewebtoon.novel.viewmodel.NovelViewerViewModelKeyProvider;
import com.naver.linewebtoon.setting.recharge.RechargeEventActivity;
import com.naver.linewebtoon.setting.repository.impl.RechargeEventRepositoryImp;
import com.naver.linewebtoon.setting.repository.viewmodel.RechargeEventViewModel;
import com.naver.linewebtoon.setting.repository.viewmodel.RechargeEventViewModelKeyProvider;
import com.naver.linewebtoon.talvono.AppInfoActivity;
import com.naver.linewebtoon.talvono.AutoPayActivity;
import com.naver.linewebtoon.talvono.CardConsumeListActivity;
import com.naver.linewebtoon.talvono.CardPackageActivity;
import com.naver.linewebtoon.talvono.VipCardHomeActivity;
import com.naver.linewebtoon.talvono.VipCardOpenActivity;
import com.naver.linewebtoon.talvono.VipCardOpenPlusActivity;
import com.naver.linewebtoon.talvono.VipCardOpenRecordActivity;
import com.naver.linewebtoon.talvono.VipCardWorksListActivity;
import com.naver.linewebtoon.talvono.repository.impl.CardConsumeRepositoryImpl;
import com.naver.linewebtoon.talvono.repository.impl.CardInfoListRepositoryImpl;
import com.naver.linewebtoon.talvono.repository.impl.CardOpenRecordRepositoryImpl;
import com.naver.linewebtoon.talvono.repository.impl.CardProductInfoListRepositoryImpl;
import com.naver.linewebtoon.talvono.repository.impl.CardWorksRepositoryImpl;
import com.naver.linewebtoon.talvono.repository.impl.VipInfoRepositoryImpl;
import com.naver.linewebtoon.talvono.viewmodel.CardConsumeViewModel;
import com.naver.linewebtoon.talvono.viewmodel.CardConsumeViewModelKeyProvider;
import com.naver.linewebtoon.talvono.viewmodel.CardInfoListViewModel;
import com.naver.linewebtoon.talvono.viewmodel.CardInfoListViewModelKeyProvider;
import com.naver.linewebtoon.talvono.viewmodel.CardOpenRecordViewModel;
import com.naver.linewebtoon.talvono.viewmodel.CardOpenRecordViewModelKeyProvider;
import com.naver.linewebtoon.talvono.viewmodel.CardOpenViewModel;
import com.naver.linewebtoon.talvono.viewmodel.CardOpenViewModelKeyProvider;
import com.naver.linewebtoon.talvono.viewmodel.CardWorksViewModel;
import com.naver.linewebtoon.talvono.viewmodel.CardWorksViewModelKeyProvider;
import com.naver.linewebtoon.talvono.viewmodel.VipInfoViewModel;
import com.naver.linewebtoon.talvono.viewmodel.VipInfoViewModelKeyProvider;
import com.naver.linewebtoon.title.genre.GenreListFragment;
import com.naver.linewebtoon.title.genre.GenreTitleActivity;
import com.naver.linewebtoon.title.genre.viewmodel.GenreCategoryUseCase;
import com.naver.linewebtoon.title.genre.viewmodel.GenreListRepoImpl;
import com.naver.linewebtoon.title.genre.viewmodel.GenreListRepository;
import com.naver.linewebtoon.title.genre.viewmodel.GenreListViewModel;
import com.naver.linewebtoon.title.genre.viewmodel.GenreListViewModelKeyProvider;
import com.naver.linewebtoon.title.genre.viewmodel.GenreTitleListUseCase;
import com.naver.linewebtoon.vip.VipTabFragment;
import network.api.EpisodeDataRepository;
import epub.settings.EpubStylePreference;
import repository.NovelCommentRepository;
import repository.NovelEpisodeListRepository;
import repository.NovelFavoriteRepository;
import repository.NovelViewerRepository;
import repository.NovelViewerTailRepository;
import rechargeevent.RechargeEventRepository;
import rechargeeventusecase.RechargeEventUseCase;
import viewer.episode.EpisodeViewerDataLoader;
import app.soldout.SoldOutEpisodeService;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root of the object graph. Repositories live here and are each built at most once per instance of
 * this class. View models are built in the nested view-model scope, and each view model gets new
 * use-case objects around the shared repositories.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ApplicationComponent extends ApplicationComponentBase {
  // Self-reference handed to every nested provider and builder, so they all read fields of this
  // one root instance.
  private final ApplicationComponent applicationComponent = this;

  // Kept after construction because provider case 7 and the activity-scope factory read it again
  // when they are called, not only at build time.
  private final ApplicationContextModule applicationModule;

  // Each repository has two fields. The first makes a new instance on every get(). The second
  // wraps it in DoubleCheck and is the one that should be read. Reading the first field directly
  // would bypass the single shared instance.
  private Provider<CardConsumeRepositoryImpl> cardConsumeRepositoryImplProvider;

  private Provider<CardConsumeApi> cardConsumeRepositoryProvider;

  private Provider<CardInfoListRepositoryImpl> cardInfoListRepositoryImplProvider;

  private Provider<CardInfoApi> cardInfoListRepositoryProvider;

  private Provider<CardOpenRecordRepositoryImpl> cardOpenRecordRepositoryImplProvider;

  private Provider<CardOpenRecordApi> cardOpenRecordRepositoryProvider;

  private Provider<VipInfoRepositoryImpl> vipInfoRepositoryImplProvider;

  private Provider<VipApi> vipInfoRepositoryProvider;

  private Provider<CardProductInfoListRepositoryImpl> cardProductInfoListRepositoryImplProvider;

  private Provider<CardProductApi> cardProductInfoListRepositoryProvider;

  private Provider<CardWorksRepositoryImpl> cardWorksRepositoryImplProvider;

  private Provider<CardWorksApi> cardWorksRepositoryProvider;

  private Provider<EpisodeDetailRepoImpl> episodeDetailRepoImplProvider;

  private Provider<EpisodeDataRepository> episodeDetailRepositoryProvider;

  private Provider<EpubStylePreference> epubStylePreferenceProvider;

  private Provider<GenreListRepoImpl> genreListRepoImplProvider;

  private Provider<GenreListRepository> genreListRepositoryProvider;

  private Provider<NewUserViewerRepoImpl> newUserViewerRepoImplProvider;

  private Provider<NewUserViewerRepository> newUserViewerRepositoryProvider;

  private Provider<NovelEpisodeListRepositoryImpl> novelEpisodeListRepositoryImplProvider;

  private Provider<NovelEpisodeListRepository> novelEpisodeListRepositoryProvider;

  private Provider<NovelFavoriteRepositoryImpl> novelFavoriteRepositoryImplProvider;

  private Provider<NovelFavoriteRepository> novelFavoriteRepositoryProvider;

  private Provider<NovelViewerRepositoryImp> novelViewerRepositoryImpProvider;

  private Provider<NovelViewerRepository> novelViewerRepositoryProvider;

  private Provider<NovelCommentRepositoryImpl> novelCommentRepositoryImplProvider;

  private Provider<NovelCommentRepository> providerNovelCommentRepositoryProvider;

  private Provider<NovelViewerTailRepositoryImpl> novelViewerTailRepositoryImplProvider;

  private Provider<NovelViewerTailRepository> novelViewerTailRepositoryProvider;

  private Provider<PayDialogRepositoryImpl> payDialogRepositoryImplProvider;

  private Provider<EpisodeSubmitRepository> payDialogRepositoryProvider;

  private Provider<PromotionTemplateRepositoryImpl> promotionTemplateRepositoryImplProvider;

  private Provider<PromotionTemplateRepository> promotionTemplateRepositoryProvider;

  private Provider<RechargeDialogImpl> rechargeDialogImplProvider;

  private Provider<RechargeDialogRepository> rechargeDialogRepositoryProvider;

  private Provider<RechargeEventRepositoryImp> rechargeEventRepositoryImpProvider;

  private Provider<RechargeEventRepository> rechargeEventRepositoryProvider;

  private Provider<SoldOutWebtoonRepositoryImp> soldOutWebtoonRepositoryImpProvider;

  private Provider<EpisodeViewerDataLoader> soldOutWebtoonRepositoryProvider;

  // Private: the only way in is builder(). That path guarantees the module argument is non-null
  // before initialize runs.
  private ApplicationComponent(ApplicationContextModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;

    // initialize only wires providers and never calls get(). No repository is created here, so
    // construction is cheap and the order of assignments does not matter for dependencies.
    initialize(applicationModuleParam);

  }

  // Callers must set applicationModule before build2(), or build2() throws.
  public static ApplicationComponentBuilder builder() {
    return new ApplicationComponentBuilder();
  }

  // Wires provider pairs. The integer passed to RepositoryProvider selects a branch of its switch.
  // Every number here must match the case that builds the matching type. A mismatch only fails at
  // get() time as a ClassCastException where the value is used, not here.
  @SuppressWarnings("rawtypes")
  private void initialize(final ApplicationContextModule applicationModuleParam) {
    this.cardConsumeRepositoryImplProvider = new RepositoryProvider<>(applicationComponent, 0);
    // The raw cast lets a provider typed on the implementation class be stored as a provider of
    // the interface type. DoubleCheck then caches the first value it returns, so every use case
    // reading this field shares one repository.
    this.cardConsumeRepositoryProvider = DoubleCheck.provider((Provider) cardConsumeRepositoryImplProvider);
    this.cardInfoListRepositoryImplProvider = new RepositoryProvider<>(applicationComponent, 1);
    this.cardInfoListRepositoryProvider = DoubleCheck.provider((Provider) cardInfoListRepositoryImplProvider);
    this.cardOpenRecordRepositoryImplProvider = new RepositoryProvider<>(applicationComponent, 2);
    this.cardOpenRecordRepositoryProvider = DoubleCheck.provider((Provider) cardOpenRecordRepositoryImplProvider);
    this.vipInfoRepositoryImplProvider = new RepositoryProvider<>(applicationComponent, 3);
    this.vipInfoRepositoryProvider = DoubleCheck.provider((Provider) vipInfoRepositoryImplProvider);
    this.cardProductInfoListRepositoryImplProvider = new RepositoryProvider<>(applicationComponent, 4);
    this.cardProductInfoListRepositoryProvider = DoubleCheck.provider((Provider) cardProductInfoListRepositoryImplProvider);
    this.cardWorksRepositoryImplProvider = new RepositoryProvider<>(applicationComponent, 5);
    this.cardWorksRepositoryProvider = DoubleCheck.provider((Provider) cardWorksRepositoryImplProvider);
    this.episodeDetailRepoImplProvider = new RepositoryProvider<>(applicationComponent, 6);
    this.episodeDetailRepositoryProvider = DoubleCheck.provider((Provider) episodeDetailRepoImplProvider);
    // EpubStylePreference has no separate uncached field. The only reference kept is the cached
    // one, so every EpubViewStyleRepositoryImpl receives the same preference object.
    this.epubStylePreferenceProvider = DoubleCheck.provider(new RepositoryProvider<>(applicationComponent, 7));
    this.genreListRepoImplProvider = new RepositoryProvider<>(applicationComponent, 8);
    this.genreListRepositoryProvider = DoubleCheck.provider((Provider) genreListRepoImplProvider);
    this.newUserViewerRepoImplProvider = new RepositoryProvider<>(applicationComponent, 9);
    this.newUserViewerRepositoryProvider = DoubleCheck.provider((Provider) newUserViewerRepoImplProvider);
    this.novelEpisodeListRepositoryImplProvider = new RepositoryProvider<>(applicationComponent, 10);
    this.novelEpisodeListRepositoryProvider = DoubleCheck.provider((Provider) novelEpisodeListRepositoryImplProvider);
    this.novelFavoriteRepositoryImplProvider = new RepositoryProvider<>(applicationComponent, 11);
    this.novelFavoriteRepositoryProvider = DoubleCheck.provider((Provider) novelFavoriteRepositoryImplProvider);
    this.novelViewerRepositoryImpProvider = new RepositoryProvider<>(applicationComponent, 12);
    // The viewer-tail repository (id 13) calls createNovelComment*UseCase, which reads
    // providerNovelCommentRepositoryProvider, and that field is only assigned at the line below.
    this.novelViewerRepositoryProvider = DoubleCheck.provider((Provider) novelViewerRepositoryImpProvider);
    this.novelViewerTailRepositoryImplProvider = new RepositoryProvider<>(applicationComponent, 13);
    // This works only because nothing is resolved until get(). Calling get() on any provider
    // inside initialize would hit a null field for repositories assigned later.
    this.novelViewerTailRepositoryProvider = DoubleCheck.provider((Provider) novelViewerTailRepositoryImplProvider);
    this.novelCommentRepositoryImplProvider = new RepositoryProvider<>(applicationComponent, 14);
    // The field name differs from the pattern used elsewhere, but it is the cached comment
    // repository. The four comment use cases built for the viewer-tail repository all read it.
    this.providerNovelCommentRepositoryProvider = DoubleCheck.provider((Provider) novelCommentRepositoryImplProvider);
    this.payDialogRepositoryImplProvider = new RepositoryProvider<>(applicationComponent, 15);
    this.payDialogRepositoryProvider = DoubleCheck.provider((Provider) payDialogRepositoryImplProvider);
    this.promotionTemplateRepositoryImplProvider = new RepositoryProvider<>(applicationComponent, 16);
    this.promotionTemplateRepositoryProvider = DoubleCheck.provider((Provider) promotionTemplateRepositoryImplProvider);
    this.rechargeDialogImplProvider = new RepositoryProvider<>(applicationComponent, 17);
    this.rechargeDialogRepositoryProvider = DoubleCheck.provider((Provider) rechargeDialogImplProvider);
    this.rechargeEventRepositoryImpProvider = new RepositoryProvider<>(applicationComponent, 18);
    this.rechargeEventRepositoryProvider = DoubleCheck.provider((Provider) rechargeEventRepositoryImpProvider);
    this.soldOutWebtoonRepositoryImpProvider = new RepositoryProvider<>(applicationComponent, 19);
    this.soldOutWebtoonRepositoryProvider = DoubleCheck.provider((Provider) soldOutWebtoonRepositoryImpProvider);
  }

  // Does nothing: the application object receives no field injection from this class.
  @Override
  public void injectApplication(LineWebtoonApplication arg0) {
  }

  // Always returns an empty set, so a caller iterating it sees no entries.
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.<Boolean>emptySet();
  }

  // Returns a new builder on each call. Each builder produces a separate retained component with
  // its own cached singleton.
  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder(applicationComponent);
  }

  // Not cached. Each call makes a new EpubViewStyleRepositoryImpl, but all of them wrap the single
  // cached EpubStylePreference. Any state stored only in the impl object is not shared between the
  // get and set use cases.
  private EpubViewStyleRepositoryImpl createEpubViewStyleRepositoryImpl() {
    return new EpubViewStyleRepositoryImpl(epubStylePreferenceProvider.get());
  }

  // The four comment use-case factories create a new use case per call, all around the one cached
  // comment repository.
  private NovelCommentListUseCase createNovelCommentListUseCase() {
    return new NovelCommentListUseCase(providerNovelCommentRepositoryProvider.get());
  }

  private NovelCommentCountUseCase createNovelCommentCountUseCase() {
    return new NovelCommentCountUseCase(providerNovelCommentRepositoryProvider.get());
  }

  private NovelCommentLikeUseCase createNovelCommentLikeUseCase() {
    return new NovelCommentLikeUseCase(providerNovelCommentRepositoryProvider.get());
  }

  private NovelCommentDeleteUseCase createNovelCommentDeleteUseCase() {
    return new NovelCommentDeleteUseCase(providerNovelCommentRepositoryProvider.get());
  }

  // Builder for the root. The module is the only required input.
  public static final class ApplicationComponentBuilder {
    private ApplicationContextModule applicationModule;

    private ApplicationComponentBuilder() {
    }

    public ApplicationComponentBuilder applicationModule(ApplicationContextModule applicationModule) {
      // Rejects null immediately with a NullPointerException, so a missing module is reported at
      // the setter call rather than later.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationModule was never set. Each call makes a new,
     * independent root with its own repository caches.
     */
    public ApplicationComponentBase build2() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
      return new ApplicationComponent(applicationModule);
    }
  }

  // Builds the retained-activity scope. It needs no input beyond the root, so build() never fails.
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final ApplicationComponent applicationComponent;

    private ActivityRetainedComponentBuilder(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      // Each build() yields a new retained scope with its own singleton cache.
      return new ActivityRetainedComponentImpl(applicationComponent);
    }
  }

  // One class serves all root-level types and picks what to construct by id. The ids 0 to 19 are
  // fixed by initialize. Adding a repository means adding both a case here and a matching provider
  // pair there.
  private static final class RepositoryProvider<T> implements Provider<T> {
    private final ApplicationComponent applicationComponent;

    private final int id;

    RepositoryProvider(ApplicationComponent applicationComponent, int id) {
      this.applicationComponent = applicationComponent;
      this.id = id;
    }

    /**
     * The unchecked cast is sound only while each id is paired with a field of the matching type
     * in initialize.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // com.naver.linewebtoon.talvono.repository.impl.CardConsumeRepositoryImpl 
        return (T) new CardConsumeRepositoryImpl();

        case 1: // com.naver.linewebtoon.talvono.repository.impl.CardInfoListRepositoryImpl 
        return (T) new CardInfoListRepositoryImpl();

        case 2: // com.naver.linewebtoon.talvono.repository.impl.CardOpenRecordRepositoryImpl 
        return (T) new CardOpenRecordRepositoryImpl();

        case 3: // com.naver.linewebtoon.talvono.repository.impl.VipInfoRepositoryImpl 
        return (T) new VipInfoRepositoryImpl();

        case 4: // com.naver.linewebtoon.talvono.repository.impl.CardProductInfoListRepositoryImpl 
        return (T) new CardProductInfoListRepositoryImpl();

        case 5: // com.naver.linewebtoon.talvono.repository.impl.CardWorksRepositoryImpl 
        return (T) new CardWorksRepositoryImpl();

        case 6: // com.naver.linewebtoon.cn.episode.repository.EpisodeDetailRepoImpl 
        return (T) new EpisodeDetailRepoImpl();

        case 7: // epubstyle.EpubStylePreference 
        // The only repository here that needs the module. The preference is built from a value the
        // module yields on each call, so this branch must not run before the module field is set.
        // The constructor guarantees it has been set.
        return (T) new EpubStylePreference(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationModule));

        case 8: // com.naver.linewebtoon.title.genre.viewmodel.GenreListRepoImpl 
        return (T) new GenreListRepoImpl();

        case 9: // com.naver.linewebtoon.episode.viewer.viewmodel.NewUserViewerRepoImpl 
        return (T) new NewUserViewerRepoImpl();

        case 10: // com.naver.linewebtoon.novel.repository.impl.NovelEpisodeListRepositoryImpl 
        return (T) new NovelEpisodeListRepositoryImpl();

        case 11: // com.naver.linewebtoon.novel.repository.impl.NovelFavoriteRepositoryImpl 
        return (T) new NovelFavoriteRepositoryImpl();

        case 12: // com.naver.linewebtoon.novel.repository.impl.NovelViewerRepositoryImp 
        return (T) new NovelViewerRepositoryImp();

        case 13: // com.naver.linewebtoon.novel.repository.impl.NovelViewerTailRepositoryImpl 
        // Builds four comment use cases plus a new like-it repository. Because this provider is
        // wrapped in DoubleCheck, this happens once. All view models receiving the viewer-tail
        // repository share these same use-case instances.
        return (T) new NovelViewerTailRepositoryImpl(applicationComponent.createNovelCommentCountUseCase(), applicationComponent.createNovelCommentListUseCase(), applicationComponent.createNovelCommentLikeUseCase(), applicationComponent.createNovelCommentDeleteUseCase(), new NovelLikeItRepositoryImpl());

        case 14: // com.naver.linewebtoon.novel.repository.impl.NovelCommentRepositoryImpl 
        return (T) new NovelCommentRepositoryImpl();

        case 15: // com.naver.linewebtoon.cn.episode.repository.PayDialogRepositoryImpl 
        return (T) new PayDialogRepositoryImpl();

        case 16: // com.naver.linewebtoon.cn.promotion.viewmodel.PromotionTemplateRepositoryImpl 
        return (T) new PromotionTemplateRepositoryImpl();

        case 17: // com.naver.linewebtoon.cn.episode.repository.RechargeDialogImpl 
        return (T) new RechargeDialogImpl();

        case 18: // com.naver.linewebtoon.setting.repository.impl.RechargeEventRepositoryImp 
        return (T) new RechargeEventRepositoryImp();

        case 19: // com.naver.linewebtoon.my.repository.impl.SoldOutWebtoonRepositoryImp 
        return (T) new SoldOutWebtoonRepositoryImp();

        // Reached only for an id with no case. Such an id can only come from a wiring mismatch in
        // initialize, so it fails loudly rather than returning null.
        default: throw new AssertionError(id);
      }
    }
  }

  // Scope that outlives single activity instances. It holds one lazily created singleton and hands
  // out activity builders.
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    private final ApplicationComponent applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private Provider singletonProvider;

    /**
     * Returns a new activity builder per call. The activity must be supplied to it before build().
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(applicationComponent, activityRetainedComponentImpl);
    }

    /**
     * Returns the same object on every call within this scope, because the provider is wrapped in
     * DoubleCheck. The raw cast trusts SingletonProvider case 0.
     */
    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (dagger.hilt.android.ActivityRetainedLifecycle) singletonProvider.get();
    }

    private ActivityRetainedComponentImpl(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;

      initialize();

    }

    @SuppressWarnings("rawtypes")
    private void initialize() {
      // Cached per retained scope, not per root. Two retained scopes each get their own instance.
      this.singletonProvider = DoubleCheck.provider(new SingletonProvider<Object>(applicationComponent, activityRetainedComponentImpl, 0));
    }

    /**
     * Same id-switch pattern as the root providers, with only id 0 defined.
     */
    private static final class SingletonProvider<T> implements Provider<T> {
      private final ApplicationComponent applicationComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SingletonProvider(ApplicationComponent applicationComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Creates the value on first use; the DoubleCheck above keeps it for the lifetime of
          // this scope.
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Per-ViewModel scope. None of its view-model providers is cached. Each get() constructs a new
  // view model with new use-case objects, while repositories still come from the root's caches.
  private static final class ViewModelComponentImpl extends ViewModelComponentBase {
    private final ApplicationComponent applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    private Provider<CardConsumeViewModel> cardConsumeViewModelProvider;

    private Provider<CardInfoListViewModel> cardInfoListViewModelProvider;

    private Provider<CardOpenRecordViewModel> cardOpenRecordViewModelProvider;

    private Provider<CardOpenViewModel> cardOpenViewModelProvider;

    private Provider<CardWorksViewModel> cardWorksViewModelProvider;

    private Provider<EpisodeDetailGenreViewModel> episodeDetailGenreViewModelProvider;

    private Provider<EpisodeDetailViewModel> episodeDetailViewModelProvider;

    private Provider<EpisodeListViewModel> episodeListViewModelProvider;

    private Provider<EpubViewStyleViewModel> epubViewStyleViewModelProvider;

    private Provider<GenreListViewModel> genreListViewModelProvider;

    private Provider<NewUserViewerViewModel> newUserViewerViewModelProvider;

    private Provider<NovelChapterViewModel> novelChapterViewModelProvider;

    private Provider<NovelEpisodeListViewModel> novelEpisodeListViewModelProvider;

    private Provider<NovelScrollTypeViewModel> novelScrollTypeViewModelProvider;

    private Provider<NovelViewerTailViewModel> novelViewerTailViewModelProvider;

    private Provider<NovelViewerViewModel> novelViewerViewModelProvider;

    private Provider<PayDialogViewModel> payDialogViewModelProvider;

    private Provider<PromotionTemplateViewModel> promotionTemplateViewModelProvider;

    private Provider<RechargeDialogViewModel> rechargeDialogViewModelProvider;

    private Provider<RechargeEventViewModel> rechargeEventViewModelProvider;

    private Provider<SoldOutWebtoonViewModel> soldOutWebtoonViewModelProvider;

    private Provider<VipInfoViewModel> vipInfoViewModelProvider;

    /**
     * The SavedStateHandle is required by the builder but is not stored or passed to any view
     * model.
     */
    private ViewModelComponentImpl(ApplicationComponent applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Ids 0 to 21 must match the cases in ViewModelProvider2.get(). The order follows the key map
     * in getHiltViewModelMap().
     */
    @SuppressWarnings("rawtypes")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.cardConsumeViewModelProvider = new ViewModelProvider2<>(applicationComponent, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.cardInfoListViewModelProvider = new ViewModelProvider2<>(applicationComponent, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.cardOpenRecordViewModelProvider = new ViewModelProvider2<>(applicationComponent, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.cardOpenViewModelProvider = new ViewModelProvider2<>(applicationComponent, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.cardWorksViewModelProvider = new ViewModelProvider2<>(applicationComponent, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      this.episodeDetailGenreViewModelProvider = new ViewModelProvider2<>(applicationComponent, activityRetainedComponentImpl, viewModelComponentImpl, 5);
      this.episodeDetailViewModelProvider = new ViewModelProvider2<>(applicationComponent, activityRetainedComponentImpl, viewModelComponentImpl, 6);
      this.episodeListViewModelProvider = new ViewModelProvider2<>(applicationComponent, activityRetainedComponentImpl, viewModelComponentImpl, 7);
      this.epubViewStyleViewModelProvider = new ViewModelProvider2<>(applicationComponent, activityRetainedComponentImpl, viewModelComponentImpl, 8);
      this.genreListViewModelProvider = new ViewModelProvider2<>(applicationComponent, activityRetainedComponentImpl, viewModelComponentImpl, 9);
      this.newUserViewerViewModelProvider = new ViewModelProvider2<>(applicationComponent, activityRetainedComponentImpl, viewModelComponentImpl, 10);
      this.novelChapterViewModelProvider = new ViewModelProvider2<>(applicationComponent, activityRetainedComponentImpl, viewModelComponentImpl, 11);
      this.novelEpisodeListViewModelProvider = new ViewModelProvider2<>(applicationComponent, activityRetainedComponentImpl, viewModelComponentImpl, 12);
      this.novelScrollTypeViewModelProvider = new ViewModelProvider2<>(applicationComponent, activityRetainedComponentImpl, viewModelComponentImpl, 13);
      this.novelViewerTailViewModelProvider = new ViewModelProvider2<>(applicationComponent, activityRetainedComponentImpl, viewModelComponentImpl, 14);
      this.novelViewerViewModelProvider = new ViewModelProvider2<>(applicationComponent, activityRetainedComponentImpl, viewModelComponentImpl, 15);
      this.payDialogViewModelProvider = new ViewModelProvider2<>(applicationComponent, activityRetainedComponentImpl, viewModelComponentImpl, 16);
      this.promotionTemplateViewModelProvider = new ViewModelProvider2<>(applicationComponent, activityRetainedComponentImpl, viewModelComponentImpl, 17);
      this.rechargeDialogViewModelProvider = new ViewModelProvider2<>(applicationComponent, activityRetainedComponentImpl, viewModelComponentImpl, 18);
      this.rechargeEventViewModelProvider = new ViewModelProvider2<>(applicationComponent, activityRetainedComponentImpl, viewModelComponentImpl, 19);
      this.soldOutWebtoonViewModelProvider = new ViewModelProvider2<>(applicationComponent, activityRetainedComponentImpl, viewModelComponentImpl, 20);
      this.vipInfoViewModelProvider = new ViewModelProvider2<>(applicationComponent, activityRetainedComponentImpl, viewModelComponentImpl, 21);
    }

    /**
     * Keys are fully qualified class names as strings. A view model is found only if its key
     * string matches exactly, so renaming or moving a view model class requires updating both this
     * map and the key set in getViewModelKeys. The capacity 22 equals the number of entries;
     * duplicate keys are rejected by MapBuilder.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(22).put("com.naver.linewebtoon.talvono.viewmodel.CardConsumeViewModel", ((Provider) (cardConsumeViewModelProvider))).put("com.naver.linewebtoon.talvono.viewmodel.CardInfoListViewModel", ((Provider) (cardInfoListViewModelProvider))).put("com.naver.linewebtoon.talvono.viewmodel.CardOpenRecordViewModel", ((Provider) (cardOpenRecordViewModelProvider))).put("com.naver.linewebtoon.talvono.viewmodel.CardOpenViewModel", ((Provider) (cardOpenViewModelProvider))).put("com.naver.linewebtoon.talvono.viewmodel.CardWorksViewModel", ((Provider) (cardWorksViewModelProvider))).put("com.naver.linewebtoon.cn.episode.viewmodel.EpisodeDetailGenreViewModel", ((Provider) (episodeDetailGenreViewModelProvider))).put("com.naver.linewebtoon.cn.episode.viewmodel.EpisodeDetailViewModel", ((Provider) (episodeDetailViewModelProvider))).put("com.naver.linewebtoon.cn.episode.viewmodel.EpisodeListViewModel", ((Provider) (episodeListViewModelProvider))).put("com.naver.linewebtoon.novel.viewmodel.EpubViewStyleViewModel", ((Provider) (epubViewStyleViewModelProvider))).put("com.naver.linewebtoon.title.genre.viewmodel.GenreListViewModel", ((Provider) (genreListViewModelProvider))).put("com.naver.linewebtoon.episode.viewer.viewmodel.NewUserViewerViewModel", ((Provider) (newUserViewerViewModelProvider))).put("com.naver.linewebtoon.novel.viewmodel.NovelChapterViewModel", ((Provider) (novelChapterViewModelProvider))).put("com.naver.linewebtoon.novel.viewmodel.NovelEpisodeListViewModel", ((Provider) (novelEpisodeListViewModelProvider))).put("com.naver.linewebtoon.novel.viewmodel.NovelScrollTypeViewModel", ((Provider) (novelScrollTypeViewModelProvider))).put("com.naver.linewebtoon.novel.viewmodel.NovelViewerTailViewModel", ((Provider) (novelViewerTailViewModelProvider))).put("com.naver.linewebtoon.novel.viewmodel.NovelViewerViewModel", ((Provider) (novelViewerViewModelProvider))).put("com.naver.linewebtoon.cn.episode.viewmodel.PayDialogViewModel", ((Provider) (payDialogViewModelProvider))).put("com.naver.linewebtoon.cn.promotion.viewmodel.PromotionTemplateViewModel", ((Provider) (promotionTemplateViewModelProvider))).put("com.naver.linewebtoon.cn.episode.viewmodel.RechargeDialogViewModel", ((Provider) (rechargeDialogViewModelProvider))).put("com.naver.linewebtoon.setting.repository.viewmodel.RechargeEventViewModel", ((Provider) (rechargeEventViewModelProvider))).put("com.naver.linewebtoon.my.repository.viewmodel.SoldOutWebtoonViewModel", ((Provider) (soldOutWebtoonViewModelProvider))).put("com.naver.linewebtoon.talvono.viewmodel.VipInfoViewModel", ((Provider) (vipInfoViewModelProvider))).build();
    }

    /**
     * Each factory below returns a new use case per call. Several view models may hold different
     * use-case objects, but they share the single cached repository behind them.
     */
    private PromotionInfoUseCase createPromotionInfoUseCase() {
      return new PromotionInfoUseCase(applicationComponent.promotionTemplateRepositoryProvider.get());
    }

    private PromotionReadCompletedUseCase createPromotionReadCompletedUseCase() {
      return new PromotionReadCompletedUseCase(applicationComponent.promotionTemplateRepositoryProvider.get());
    }

    /**
     * Despite the method name, this builds a RechargeProductInfoLoader over the cached
     * recharge-dialog repository.
     */
    private RechargeProductInfoLoader createRechargeDialogUseCase() {
      return new RechargeProductInfoLoader(applicationComponent.rechargeDialogRepositoryProvider.get());
    }

    private RechargeEventUseCase createRechargeEventUseCase() {
      return new RechargeEventUseCase(applicationComponent.rechargeEventRepositoryProvider.get());
    }

    /**
     * Despite the method name, this builds a SoldOutEpisodeService. Its repository field is typed
     * EpisodeViewerDataLoader but holds the sold-out repository impl, id 19.
     */
    private SoldOutEpisodeService createSoldOutWebtoonUseCase() {
      return new SoldOutEpisodeService(applicationComponent.soldOutWebtoonRepositoryProvider.get());
    }

    private VipInfoUseCase createVipInfoUseCase() {
      return new VipInfoUseCase(applicationComponent.vipInfoRepositoryProvider.get());
    }

    private VipSeriesCancelUseCase createVipSeriesCancelUseCase() {
      return new VipSeriesCancelUseCase(applicationComponent.vipInfoRepositoryProvider.get());
    }

    private VipSeriesInfoUseCase createVipSeriesInfoUseCase() {
      return new VipSeriesInfoUseCase(applicationComponent.vipInfoRepositoryProvider.get());
    }

    private CardConsumeUseCase createCardConsumeUseCase() {
      return new CardConsumeUseCase(applicationComponent.cardConsumeRepositoryProvider.get());
    }

    private CardInfoListUseCase createCardInfoListUseCase() {
      return new CardInfoListUseCase(applicationComponent.cardInfoListRepositoryProvider.get());
    }

    private CardOpenRecordUseCase createCardOpenRecordUseCase() {
      return new CardOpenRecordUseCase(applicationComponent.cardOpenRecordRepositoryProvider.get());
    }

    private CardProductInfoUseCase createCardProductInfoListUseCase() {
      return new CardProductInfoUseCase(applicationComponent.cardProductInfoListRepositoryProvider.get());
    }

    private CardWorksUseCase createCardWorksUseCase() {
      return new CardWorksUseCase(applicationComponent.cardWorksRepositoryProvider.get());
    }

    /**
     * Borrow, pay, coupon and free use cases all wrap the same cached pay-dialog repository, so
     * state kept there is shared across all four.
     */
    private BorrowUseCase createBorrowUseCase() {
      return new BorrowUseCase(applicationComponent.payDialogRepositoryProvider.get());
    }

    private PayUseCase createPayUseCase() {
      return new PayUseCase(applicationComponent.payDialogRepositoryProvider.get());
    }

    private CouponUseCase createCouponUseCase() {
      return new CouponUseCase(applicationComponent.payDialogRepositoryProvider.get());
    }

    private FreeUseCase createFreeUseCase() {
      return new FreeUseCase(applicationComponent.payDialogRepositoryProvider.get());
    }

    private GenreEpisodeListUseCase createGenreEpisodeListUseCase() {
      return new GenreEpisodeListUseCase(applicationComponent.episodeDetailRepositoryProvider.get());
    }

    private EpisodeDetailUseCase createEpisodeDetailUseCase() {
      return new EpisodeDetailUseCase(applicationComponent.episodeDetailRepositoryProvider.get());
    }

    private RecentEpisodeUseCase createRecentEpisodeUseCase() {
      return new RecentEpisodeUseCase(applicationComponent.episodeDetailRepositoryProvider.get());
    }

    private EpisodeListUseCase createEpisodeListUseCase() {
      return new EpisodeListUseCase(applicationComponent.episodeDetailRepositoryProvider.get());
    }

    /**
     * Despite the "create...Repository" name, this is a per-call wrapper. It does not share an
     * instance with other view models; only the episode-detail repository inside is shared.
     */
    private EpisodeIdListRepository createEpisodeIdListRepository() {
      return new EpisodeIdListRepository(applicationComponent.episodeDetailRepositoryProvider.get());
    }

    /**
     * The get and set use cases each receive their own EpubViewStyleRepositoryImpl. Only the
     * underlying preference object is common to both.
     */
    private EpubViewStyleGetUseCase createEpubViewStyleGetUseCase() {
      return new EpubViewStyleGetUseCase(applicationComponent.createEpubViewStyleRepositoryImpl());
    }

    private EpubViewStyleSetUseCase createEpubViewStyleSetUseCase() {
      return new EpubViewStyleSetUseCase(applicationComponent.createEpubViewStyleRepositoryImpl());
    }

    private GenreTitleListUseCase createGenreTitleListUseCase() {
      return new GenreTitleListUseCase(applicationComponent.genreListRepositoryProvider.get());
    }

    private ExposureDialogUseCase createExposureDialogUseCase() {
      return new ExposureDialogUseCase(applicationComponent.newUserViewerRepositoryProvider.get());
    }

    private ProvideCouponUseCase createProvideCouponUseCase() {
      return new ProvideCouponUseCase(applicationComponent.newUserViewerRepositoryProvider.get());
    }

    private NovelFavoriteStatusUseCase createNovelFavoriteStatusUseCase() {
      return new NovelFavoriteStatusUseCase(applicationComponent.novelFavoriteRepositoryProvider.get());
    }

    private NovelEpisodeBorrowUseCase createNovelEpisodeBorrowUseCase() {
      return new NovelEpisodeBorrowUseCase(applicationComponent.novelViewerRepositoryProvider.get());
    }

    private NovelEpisodeStatusUseCase createNovelEpisodeStatusUseCase() {
      return new NovelEpisodeStatusUseCase(applicationComponent.novelViewerRepositoryProvider.get());
    }

    private NovelEpisodeListInfoUseCase createNovelEpisodeListInfoUseCase() {
      return new NovelEpisodeListInfoUseCase(applicationComponent.novelEpisodeListRepositoryProvider.get());
    }

    private NovelEpisodePayUseCase createNovelEpisodePayUseCase() {
      return new NovelEpisodePayUseCase(applicationComponent.novelViewerRepositoryProvider.get());
    }

    private GenreCategoryUseCase createGenreCategoryUseCase() {
      return new GenreCategoryUseCase(applicationComponent.genreListRepositoryProvider.get());
    }

    private NovelViewerDataUseCase createNovelViewerDataUseCase() {
      return new NovelViewerDataUseCase(applicationComponent.novelViewerRepositoryProvider.get());
    }

    private NovelReadEpisodeUseCase createNovelReadEpisodeUseCase() {
      return new NovelReadEpisodeUseCase(applicationComponent.novelEpisodeListRepositoryProvider.get());
    }

    private NovelEpisodeListQueryUseCase createNovelEpisodeListQueryUseCase() {
      return new NovelEpisodeListQueryUseCase(applicationComponent.novelEpisodeListRepositoryProvider.get());
    }

    private NovelFavoriteEditUseCase createNovelFavoriteEditUseCase() {
      return new NovelFavoriteEditUseCase(applicationComponent.novelFavoriteRepositoryProvider.get());
    }

    private NovelEpisodeListLoadUseCase createNovelEpisodeListLoadUseCase() {
      return new NovelEpisodeListLoadUseCase(applicationComponent.novelEpisodeListRepositoryProvider.get());
    }

    private NovelViewerEpisodeInfoCase createNovelViewerEpisodeInfoCase() {
      return new NovelViewerEpisodeInfoCase(applicationComponent.novelViewerRepositoryProvider.get());
    }

    private NovelEpisodeListSyncUseCase createNovelEpisodeListSyncUseCase() {
      return new NovelEpisodeListSyncUseCase(applicationComponent.novelEpisodeListRepositoryProvider.get());
    }

    private RecentEpisodeSaveUseCase createRecentEpisodeSaveUseCase() {
      return new RecentEpisodeSaveUseCase(applicationComponent.novelEpisodeListRepositoryProvider.get());
    }

    private PromotionAwardUseCase createPromotionAwardUseCase() {
      return new PromotionAwardUseCase(applicationComponent.promotionTemplateRepositoryProvider.get());
    }

    /**
     * Builds view models by id. It holds references to all three enclosing scopes so use-case
     * factories can reach both the view-model scope and the root's cached repositories.
     */
    private static final class ViewModelProvider2<T> implements Provider<T>  {
      private final ApplicationComponent applicationComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      private final int id;

      ViewModelProvider2(ApplicationComponent applicationComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.naver.linewebtoon.talvono.viewmodel.CardConsumeViewModel 
          return (T) new CardConsumeViewModel(viewModelComponentImpl.createCardConsumeUseCase());

          case 1: // com.naver.linewebtoon.talvono.viewmodel.CardInfoListViewModel 
          return (T) new CardInfoListViewModel(viewModelComponentImpl.createCardInfoListUseCase());

          case 2: // com.naver.linewebtoon.talvono.viewmodel.CardOpenRecordViewModel 
          return (T) new CardOpenRecordViewModel(viewModelComponentImpl.createCardOpenRecordUseCase());

          case 3: // com.naver.linewebtoon.talvono.viewmodel.CardOpenViewModel 
          // Combines two settings use cases. The VIP info use case here is a new object, separate
          // from the one built for VipInfoViewModel.
          return (T) new CardOpenViewModel(viewModelComponentImpl.createVipInfoUseCase(), viewModelComponentImpl.createCardProductInfoListUseCase());

          case 4: // com.naver.linewebtoon.talvono.viewmodel.CardWorksViewModel 
          return (T) new CardWorksViewModel(viewModelComponentImpl.createCardWorksUseCase());

          case 5: // com.naver.linewebtoon.cn.episode.viewmodel.EpisodeDetailGenreViewModel 
          return (T) new EpisodeDetailGenreViewModel(viewModelComponentImpl.createGenreEpisodeListUseCase());

          case 6: // com.naver.linewebtoon.cn.episode.viewmodel.EpisodeDetailViewModel 
          // The episode detail view model receives four objects. All four wrap the same cached
          // episode-detail repository but are separate instances from those given to
          // EpisodeListViewModel.
          return (T) new EpisodeDetailViewModel(viewModelComponentImpl.createEpisodeDetailUseCase(), viewModelComponentImpl.createEpisodeListUseCase(), viewModelComponentImpl.createEpisodeIdListRepository(), viewModelComponentImpl.createRecentEpisodeUseCase());

          case 7: // com.naver.linewebtoon.cn.episode.viewmodel.EpisodeListViewModel 
          return (T) new EpisodeListViewModel(viewModelComponentImpl.createEpisodeListUseCase(), viewModelComponentImpl.createEpisodeIdListRepository(), viewModelComponentImpl.createRecentEpisodeUseCase());

          case 8: // com.naver.linewebtoon.novel.viewmodel.EpubViewStyleViewModel 
          return (T) new EpubViewStyleViewModel(viewModelComponentImpl.createEpubViewStyleGetUseCase(), viewModelComponentImpl.createEpubViewStyleSetUseCase());

          case 9: // com.naver.linewebtoon.title.genre.viewmodel.GenreListViewModel 
          return (T) new GenreListViewModel(viewModelComponentImpl.createGenreTitleListUseCase(), viewModelComponentImpl.createGenreCategoryUseCase());

          case 10: // com.naver.linewebtoon.episode.viewer.viewmodel.NewUserViewerViewModel 
          return (T) new NewUserViewerViewModel(viewModelComponentImpl.createProvideCouponUseCase(), viewModelComponentImpl.createExposureDialogUseCase());

          case 11: // com.naver.linewebtoon.novel.viewmodel.NovelChapterViewModel 
          return (T) new NovelChapterViewModel(viewModelComponentImpl.createNovelReadEpisodeUseCase(), viewModelComponentImpl.createNovelEpisodeListInfoUseCase());

          case 12: // com.naver.linewebtoon.novel.viewmodel.NovelEpisodeListViewModel 
          // Seven use cases are built for one view model: list info, favorite status, favorite
          // edit, list load, list query, read episode and episode status. Each call makes all
          // seven anew.
          return (T) new NovelEpisodeListViewModel(viewModelComponentImpl.createNovelEpisodeListInfoUseCase(), viewModelComponentImpl.createNovelFavoriteStatusUseCase(), viewModelComponentImpl.createNovelFavoriteEditUseCase(), viewModelComponentImpl.createNovelEpisodeListLoadUseCase(), viewModelComponentImpl.createNovelEpisodeListQueryUseCase(), viewModelComponentImpl.createNovelReadEpisodeUseCase(), viewModelComponentImpl.createNovelEpisodeStatusUseCase());

          case 13: // com.naver.linewebtoon.novel.viewmodel.NovelScrollTypeViewModel 
          // Has no dependencies, so each get() is just a constructor call.
          return (T) new NovelScrollTypeViewModel();

          case 14: // com.naver.linewebtoon.novel.viewmodel.NovelViewerTailViewModel 
          // Unlike the others, this takes repositories directly from the root rather than through
          // use cases. It therefore shares the exact cached viewer-tail and favorite repository
          // instances with every other holder.
          return (T) new NovelViewerTailViewModel(applicationComponent.novelViewerTailRepositoryProvider.get(), applicationComponent.novelFavoriteRepositoryProvider.get());

          case 15: // com.naver.linewebtoon.novel.viewmodel.NovelViewerViewModel 
          // Six use cases over two cached repositories, the novel viewer repository and the novel
          // episode-list repository.
          return (T) new NovelViewerViewModel(viewModelComponentImpl.createNovelViewerEpisodeInfoCase(), viewModelComponentImpl.createNovelEpisodeListQueryUseCase(), viewModelComponentImpl.createRecentEpisodeSaveUseCase(), viewModelComponentImpl.createNovelEpisodeListSyncUseCase(), viewModelComponentImpl.createNovelViewerDataUseCase(), viewModelComponentImpl.createNovelReadEpisodeUseCase());

          case 16: // com.naver.linewebtoon.cn.episode.viewmodel.PayDialogViewModel 
          // Mixes episode use cases (pay-dialog repository) with novel use cases (novel viewer
          // repository). Purchases for both content types go through this one view model.
          return (T) new PayDialogViewModel(viewModelComponentImpl.createBorrowUseCase(), viewModelComponentImpl.createFreeUseCase(), viewModelComponentImpl.createPayUseCase(), viewModelComponentImpl.createCouponUseCase(), viewModelComponentImpl.createNovelEpisodePayUseCase(), viewModelComponentImpl.createNovelEpisodeBorrowUseCase());

          case 17: // com.naver.linewebtoon.cn.promotion.viewmodel.PromotionTemplateViewModel 
          return (T) new PromotionTemplateViewModel(viewModelComponentImpl.createPromotionInfoUseCase(), viewModelComponentImpl.createPromotionReadCompletedUseCase(), viewModelComponentImpl.createPromotionAwardUseCase());

          case 18: // com.naver.linewebtoon.cn.episode.viewmodel.RechargeDialogViewModel 
          return (T) new RechargeDialogViewModel(viewModelComponentImpl.createRechargeDialogUseCase());

          case 19: // com.naver.linewebtoon.setting.repository.viewmodel.RechargeEventViewModel 
          return (T) new RechargeEventViewModel(viewModelComponentImpl.createRechargeEventUseCase());

          case 20: // com.naver.linewebtoon.my.repository.viewmodel.SoldOutWebtoonViewModel 
          return (T) new SoldOutWebtoonViewModel(viewModelComponentImpl.createSoldOutWebtoonUseCase());

          case 21: // com.naver.linewebtoon.talvono.viewmodel.VipInfoViewModel 
          return (T) new VipInfoViewModel(viewModelComponentImpl.createVipInfoUseCase(), viewModelComponentImpl.createVipSeriesInfoUseCase(), viewModelComponentImpl.createVipSeriesCancelUseCase());

          // Only an id outside 0 to 21 reaches here. That can only happen if initialize and this
          // switch disagree.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Per-activity scope. The activity passed in is checked non-null by the builder but is not
  // stored here.
  private static final class ActivityComponentImpl extends ActivityComponentBase {
    private final ApplicationComponent applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    private ActivityComponentImpl(ApplicationComponent applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;


    }

    /**
     * Builds a new view-model factory on each call. It combines a value taken from the root
     * module, the allowed key set, and a new view-model scope builder. Fragments in this activity
     * reuse this same method.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponent.applicationModule), getViewModelKeys(), new ViewModelComponentBuilder(applicationComponent, activityRetainedComponentImpl));
    }

    /**
     * Each call returns a new fragment builder tied to this activity scope.
     */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder(applicationComponent, activityRetainedComponentImpl, activityComponentImpl);
    }

    /**
     * The activity and fragment inject methods are empty: these screens receive no field injection
     * here. Their view models come through the factory from getHiltInternalFactoryFactory().
     */
    @Override
    public void injectVipCardOpenPlusActivity(VipCardOpenPlusActivity arg0) {
    }

    @Override
    public void injectVipCardOpenActivity(VipCardOpenActivity arg0) {
    }

    @Override
    public void injectViewerActivity(NovelViewerActivity arg0) {
    }

    @Override
    public void injectEpisodeListActivity(NovelEpisodeListActivity arg0) {
    }

    @Override
    public void injectCardConsumeListActivity(CardConsumeListActivity arg0) {
    }

    @Override
    public void injectGenreTitleActivity(GenreTitleActivity arg0) {
    }

    @Override
    public void injectCardPackageActivity(CardPackageActivity arg0) {
    }

    @Override
    public void injectFloatActivity(PromotionTemplateFloatActivity arg0) {
    }

    @Override
    public void injectEpisodeDetailActivity(EpisodeDetailActivity arg0) {
    }

    @Override
    public void injectSoldOutWebtoonActivity(SoldOutWebtoonActivity arg0) {
    }

    @Override
    public void injectAutoPayActivity(AutoPayActivity arg0) {
    }

    @Override
    public void injectChapterActivity(NovelChapterActivity arg0) {
    }

    @Override
    public void injectVipCardOpenRecordActivity(VipCardOpenRecordActivity arg0) {
    }

    @Override
    public void injectEpisodeDetailGenreActivity(EpisodeDetailGenreActivity arg0) {
    }

    @Override
    public void injectActivity(PromotionTemplateActivity arg0) {
    }

    @Override
    public void injectVipCardWorksListActivity(VipCardWorksListActivity arg0) {
    }

    @Override
    public void injectActivity(WebtoonViewerActivity arg0) {
    }

    @Override
    public void injectVipCardHomeActivity(VipCardHomeActivity arg0) {
    }

    @Override
    public void injectAppInfoActivity(AppInfoActivity arg0) {
    }

    @Override
    public void injectMainActivity(MainActivity arg0) {
    }

    @Override
    public void injectRechargeEventActivity(RechargeEventActivity arg0) {
    }

    /**
     * Rebuilt on every call, with capacity 22 matching the number of entries. The key set must
     * list the same view models as the map in ViewModelComponentImpl.a(). A key present in only
     * one of the two leaves that view model unresolvable through this factory. SetBuilder rejects
     * duplicates, so two key providers returning the same string would fail.
     */
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(22).add(CardConsumeViewModelKeyProvider.getKey()).add(CardInfoListViewModelKeyProvider.getKey()).add(CardOpenRecordViewModelKeyProvider.getKey()).add(CardOpenViewModelKeyProvider.getKey()).add(CardWorksViewModelKeyProvider.getKey()).add(EpisodeDetailGenreViewModelKeyProvider.getKey()).add(EpisodeDetailViewModelKeyProvider.getKey()).add(EpisodeListViewModelKeyProvider.getKey()).add(EpubViewStyleViewModelKeyProvider.getKey()).add(GenreListViewModelKeyProvider.getKey()).add(NewUserViewerViewModelKeyProvider.getKey()).add(NovelChapterViewModelKeyProvider.getKey()).add(NovelEpisodeListViewModelKeyProvider.getKey()).add(NovelScrollTypeViewModelKeyProvider.getKey()).add(NovelViewerTailViewModelKeyProvider.getKey()).add(NovelViewerViewModelKeyProvider.getKey()).add(PayDialogViewModelKeyProvider.getKey()).add(PromotionTemplateViewModelKeyProvider.getKey()).add(RechargeDialogViewModelKeyProvider.getKey()).add(RechargeEventViewModelKeyProvider.getKey()).add(SoldOutWebtoonViewModelKeyProvider.getKey()).add(VipInfoViewModelKeyProvider.getKey()).build();
    }
  }

  // Per-fragment scope. It adds no bindings of its own beyond the activity scope, and the fragment
  // argument is not stored.
  private static final class FragmentComponentImpl extends FragmentComponentBase {
    private final ApplicationComponent applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    private FragmentComponentImpl(ApplicationComponent applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }

    /**
     * Delegates to the owning activity. A fragment's view models therefore use the same key set
     * and module value as its activity, but a new view-model scope is created per call.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectVipTabFragment(VipTabFragment arg0) {
    }

    @Override
    public void inject(NovelScrollTypeContentFragment arg0) {
    }

    @Override
    public void injectRechargeDialogFragment(RechargeDialogFragment arg0) {
    }

    @Override
    public void injectEpisodeListFragment(EpisodeListFragment2 arg0) {
    }

    @Override
    public void injectEpisodeInfoFragment(NovelEpisodeInfoFragment arg0) {
    }

    @Override
    public void inject(NovelSettingContentFragment arg0) {
    }

    @Override
    public void injectBuyDialogFragment(BuyDialogFragment arg0) {
    }

    @Override
    public void injectFragment(PromotionTemplateFragment arg0) {
    }

    @Override
    public void injectEpisodeListFragment(NovelEpisodeListFragment arg0) {
    }

    @Override
    public void inject(NovelOverLayFragment arg0) {
    }

    @Override
    public void injectGenreListFragment(GenreListFragment arg0) {
    }
  }

  // Builds one view-model scope. A non-null SavedStateHandle must be set before build().
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final ApplicationComponent applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelComponentBuilder(ApplicationComponent applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected immediately with a NullPointerException rather than when build() is
      // called.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBase build() {
      // Throws IllegalStateException if savedStateHandle() was never called, even though the handle is not used
      // afterwards.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelComponentImpl(applicationComponent, activityRetainedComponentImpl, savedStateHandle);
    }
  }

  // Builds one fragment scope. The fragment is required even though the scope does not keep it.
  private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private final ApplicationComponent applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private Fragment fragment;

    private FragmentComponentBuilder(ApplicationComponent applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponentBase build() {
      // Fails with IllegalStateException when no fragment was supplied.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(applicationComponent, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  // Builds one activity scope. An activity must be set first.
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final ApplicationComponent applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilder(ApplicationComponent applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // A null activity fails here with NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      // Fails with IllegalStateException if no activity was supplied before build().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(applicationComponent, activityRetainedComponentImpl, activity);
    }
  }
}
