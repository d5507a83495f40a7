/*
 * Declares the abstract shapes of the app's Hilt components, one per level of the scope chain: the
 * application component, the activity-retained component beneath it, then the activity and
 * fragment components, plus the view-model component. Each shape gathers, through the interfaces
 * it implements, the entry points the Hilt runtime looks up on it and the injectors that screens
 * cast it to. A concrete subclass supplies every injection, and nothing here holds state or runs.
 * An entry point or injector missing from these lists makes the matching cast fail with
 * ClassCastException at injection.
 */
package com.naver.linewebtoon;

import com.naver.linewebtoon.cn.episode.EpisodeDetailActivityInjector;
import com.naver.linewebtoon.cn.episode.EpisodeDetailGenreActivityInjector;
import com.naver.linewebtoon.cn.episode.EpisodeListFragment2Injector;
import com.naver.linewebtoon.cn.episode.dialog.BuyDialogFragmentInjector;
import com.naver.linewebtoon.cn.episode.dialog.RechargeDialogFragmentInjector;
import com.naver.linewebtoon.cn.promotion.view.PromotionTemplateActivityInjector;
import com.naver.linewebtoon.cn.promotion.view.PromotionTemplateFloatActivityInjector;
import com.naver.linewebtoon.cn.promotion.view.PromotionTemplateFragmentInjector;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerInjector;
import com.naver.linewebtoon.main.MainActivity;
import com.naver.linewebtoon.my.SoldOutWebtoonActivityInjector;
import com.naver.linewebtoon.novel.ChapterActivityInjector;
import com.naver.linewebtoon.novel.EpisodeInfoFragmentInjector;
import com.naver.linewebtoon.novel.EpisodeListActivityInjector;
import com.naver.linewebtoon.novel.EpisodeListFragmentInjector;
import com.naver.linewebtoon.novel.ViewerActivityInjector;
import com.naver.linewebtoon.novel.fragment.NovelOverLayFragmentInjector;
import com.naver.linewebtoon.novel.fragment.NovelScrollTypeContentFragmentInjector;
import com.naver.linewebtoon.novel.fragment.NovelSettingContentFragmentInjector;
import com.naver.linewebtoon.setting.recharge.RechargeEventActivityInjector;
import com.naver.linewebtoon.talvono.AppInfoActivityInjector;
import com.naver.linewebtoon.talvono.AutoPayActivityInjector;
import com.naver.linewebtoon.talvono.CardConsumeListActivityInjector;
import com.naver.linewebtoon.talvono.CardPackageActivityInjector;
import com.naver.linewebtoon.talvono.VipCardHomeActivityInjector;
import com.naver.linewebtoon.talvono.VipCardOpenActivity_GeneratedInjector;
import com.naver.linewebtoon.talvono.VipCardOpenPlusActivityInjector;
import com.naver.linewebtoon.talvono.VipCardOpenRecordActivityInjector;
import com.naver.linewebtoon.talvono.VipCardWorksListActivityInjector;
import com.naver.linewebtoon.title.genre.GenreListFragmentInjector;
import com.naver.linewebtoon.title.genre.GenreTitleActivityInjector;
import com.naver.linewebtoon.vip.VipTabFragmentInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The types of the hand-kept Hilt graph (ApplicationComponent): the application's component and
 * the component of each scope below it. Each implements the Hilt entry points that the Hilt
 * runtime casts it to (EntryPoints.get) and the injector interfaces that the Hilt_* screens cast
 * it to.
 */
public abstract class ApplicationComponentBase implements SingletonComponent, GeneratedComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

  /**
   * Members-injects the application. Since the method is abstract, its body comes from the
   * concrete component.
   */
  public abstract void injectApplication(LineWebtoonApplication application);

  /**
   * Sits below the application component, which hands out this component's builder through the
   * builder entry point above. In turn it exposes the activity component builder and its own
   * retained lifecycle.
   */
  public abstract static class ActivityRetainedComponentBase implements ActivityRetainedComponent,
      GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
  }

  /**
   * Every activity that injects through an injector interface needs that interface listed here,
   * because the component is cast to it. The fragment builder entry point lets fragments of these
   * activities get their components, and the activity entry point serves the default view-model
   * factories.
   */
  public abstract static class ActivityComponentBase implements ActivityComponent,
      GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewerActivityInjector, EpisodeListActivityInjector, ChapterActivityInjector,
      PromotionTemplateActivityInjector, PromotionTemplateFloatActivityInjector,
      WebtoonViewerInjector, VipCardHomeActivityInjector, VipCardOpenPlusActivityInjector,
      VipCardOpenRecordActivityInjector, VipCardWorksListActivityInjector,
      CardConsumeListActivityInjector, CardPackageActivityInjector, AutoPayActivityInjector,
      AppInfoActivityInjector, SoldOutWebtoonActivityInjector, EpisodeDetailActivityInjector,
      EpisodeDetailGenreActivityInjector, RechargeEventActivityInjector, GenreTitleActivityInjector,
      VipCardOpenActivity_GeneratedInjector {

    /**
     * MainActivity is injected through this method on the component rather than through an
     * injector interface.
     */
    public abstract void injectMainActivity(MainActivity activity);
  }

  /**
   * The same rule as at the activity level: each fragment injector must appear here for its cast
   * to succeed. The fragment entry point serves the default view-model factory.
   */
  public abstract static class FragmentComponentBase implements FragmentComponent,
      GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
      VipTabFragmentInjector, EpisodeListFragmentInjector, EpisodeInfoFragmentInjector,
      NovelOverLayFragmentInjector, NovelScrollTypeContentFragmentInjector,
      NovelSettingContentFragmentInjector, PromotionTemplateFragmentInjector,
      EpisodeListFragment2Injector, BuyDialogFragmentInjector, RechargeDialogFragmentInjector,
      GenreListFragmentInjector {
  }

  /**
   * The view-model component needs only the entry point through which HiltViewModelFactory obtains
   * the view-model providers.
   */
  public abstract static class ViewModelComponentBase implements ViewModelComponent,
      GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
  }
}
