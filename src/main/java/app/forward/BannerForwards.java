package app.forward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.naver.linewebtoon.cn.cardhome.model.UpdateBanner;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.episode.viewer.ViewerType;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.home.find.model.bean.ActivityConfigItem;
import com.naver.linewebtoon.home.model.bean.Banner;
import com.naver.linewebtoon.search.model.HotSearchResult;
import com.naver.linewebtoon.vip.adapter.holder.VipItem;
import com.naver.linewebtoon.viewlayer.ViewerAssistantActivity;

import app.home.benefit.ViewerGateHelper;

/**
 * 轮播图跳转逻辑
 */
public class BannerForwards {

  /**
   * Banners also carry titleType, so they alone can open the novel viewer.
   */
  private static class BannerForwarder extends Forwarder<Banner> {

    BannerForwarder(Context context, Banner data) {
      super(context, data);
    }

    @Override
    public void fillParams(Banner data, ForwardParams params) {
      params.forwardType = ForwardType.DISCOVER_BANNER;
      params.titleNo = data.getLinkTitleNo();
      params.linkUrl = data.getLinkUrl();
      params.barDisplayYn = data.getBarDisplay();
      params.containShareYn = data.getContainShare();
      params.titleType = data.getTitleType();
    }
  }

  private static class HotSearchForwarder extends Forwarder<HotSearchResult> {

    HotSearchForwarder(Context context, HotSearchResult data) {
      super(context, data);
    }

    @Override
    public void fillParams(HotSearchResult data, ForwardParams params) {
      params.forwardType = ForwardType.DISCOVER_BANNER;
      params.titleNo = data.getTitleNo();
      params.linkUrl = data.getLinkUrl();
      params.barDisplayYn = data.getBarDisplayYn();
      params.containShareYn = data.getContainShareYn();
    }
  }

  private static class UpdateBannerForwarder extends Forwarder<UpdateBanner> {

    UpdateBannerForwarder(Context context, UpdateBanner data) {
      super(context, data);
    }

    @Override
    public void fillParams(UpdateBanner data, ForwardParams params) {
      params.forwardType = ForwardType.UPDATE_CURRENT_BANNER;
      params.titleNo = data.getLinkTitleNo();
      params.linkUrl = data.getLinkUrl();
      params.barDisplayYn = data.getBarDisplay();
      params.containShareYn = data.getContainShare();
    }
  }
  private static class ActivityConfigForwarder extends Forwarder<ActivityConfigItem> {

    ActivityConfigForwarder(Context context, ActivityConfigItem data) {
      super(context, data);
    }

    /**
     * For "title" links the URL field holds the title number; a non-numeric value throws
     * NumberFormatException, which LinkHandler.dispatch catches and logs.
     */
    @Override
    public void fillParams(ActivityConfigItem data, ForwardParams params) {
      params.forwardType = ForwardType.UPDATE_PAGE_ACTIVITY;
      if ("title".equals(data.getLinkType())) {
        params.titleNo = Integer.parseInt(data.getLinkUrl());
      } else {
        //外链或本地
        params.linkUrl = data.getLinkUrl();
      }
    }

    /**
     * Opens the URL directly with only a module extra; CLEAR_TOP and SINGLE_TOP reuse an existing
     * matching activity.
     */
    @Override
    public void launchWithExtras() {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(data.getLinkUrl()));
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.putExtra("forward_module", ForwardType.UPDATE_PAGE_ACTIVITY);
      context.startActivity(intent);
    }
  }
  private static class VipForwarder extends Forwarder<VipItem> {

    VipForwarder(Context context, VipItem data) {
      super(context, data);
    }

    @Override
    public void fillParams(VipItem data, ForwardParams params) {
      params.forwardType = ForwardType.ORTHER;
      if ("title".equals(data.getLinkType())) {
        params.titleNo = data.getTitleNo();
      } else {
        //外链或本地
        params.linkUrl = data.getLinkUrl();
      }
    }

    /**
     * openType 1 opens the title's detail page, 2 opens the viewer, and any other value does
     * nothing.
     */
    @Override
    public void openViewerOrNovel() {
      if(data.getOpenType() == 1) {
        EpisodeDetailActivity.Companion.start(context, params.titleNo,"","");
      } else if (data.getOpenType() == 2) {
        // Only SCROLL viewer titles go through the access check; the rest open right away.
        if(!ViewerType.SCROLL.name().equals(data.getViewerType())) {
          WebtoonViewerActivity.open(context, params.titleNo, 0, false, ForwardType.ORTHER);
          return;
        }
        ViewerGateHelper.DialogHelper.checkAndOpen(context, params.titleNo, loginResult -> {
          if (!loginResult) {
            // The cast requires the context to be an Activity, or this throws ClassCastException.
            ViewerAssistantActivity.Companion.start((Activity) context, params.titleNo, ForwardType.ORTHER, 1);
          } else {
            WebtoonViewerActivity.open(context, getTitleNo(), 0, false,getForwardType());
          }
        });
      }
    }
  }
  public static class BannerLink extends LinkHandler<Banner> {

    BannerLink(Banner banner, Context context) {
      super(banner, context);
    }

    @Override
    Forwarder<Banner> createForwarder() {
      return new BannerForwarder(context, item);
    }

    @Override
    int getTitleNo() {
      return item.getLinkTitleNo();
    }

    @Override
    String getLinkUrl() {
      return item.getLinkUrl();
    }
  }

  public static BannerLink forBanner(Banner banner, Context context) {
    return new BannerLink(banner, context);
  }

  public static class HotSearchLink extends LinkHandler<HotSearchResult> {

    HotSearchLink(HotSearchResult result, Context context) {
      super(result, context);
    }

    @Override
    Forwarder<HotSearchResult> createForwarder() {
      return new HotSearchForwarder(context, item);
    }

    @Override
    int getTitleNo() {
      return item.getTitleNo();
    }

    @Override
    String getLinkUrl() {
      return item.getLinkUrl();
    }
  }

  public static HotSearchLink forHotSearch(HotSearchResult result, Context context) {
    return new HotSearchLink(result, context);
  }

  public static class UpdateBannerLink extends LinkHandler<UpdateBanner> {

    UpdateBannerLink(UpdateBanner banner, Context context) {
      super(banner, context);
    }

    @Override
    Forwarder<UpdateBanner> createForwarder() {
      return new UpdateBannerForwarder(context, item);
    }

    @Override
    int getTitleNo() {
      return item.getLinkTitleNo();
    }

    @Override
    String getLinkUrl() {
      return item.getLinkUrl();
    }
  }

  public static UpdateBannerLink forUpdateBanner(UpdateBanner banner, Context context) {
    return new UpdateBannerLink(banner, context);
  }
  public static class ActivityConfigLink extends LinkHandler<ActivityConfigItem> {

    ActivityConfigLink(ActivityConfigItem banner, Context context) {
      super(banner, context);
    }

    @Override
    Forwarder<ActivityConfigItem> createForwarder() {
      return new ActivityConfigForwarder(context, item);
    }

    /**
     * Non-title links report -1, which hasTitleNo rejects, so they never reach the viewer.
     */
    @Override
    int getTitleNo() {
      if ("title".equals(item.getLinkType())) {
        return Integer.parseInt(item.getLinkUrl());
      } else {
        return -1;
      }
    }

    /**
     * Title links report an empty URL so dispatch skips the web and local branches and falls
     * through to the viewer.
     */
    @Override
    String getLinkUrl() {
      if ("title".equals(item.getLinkType())) {
        return "";
      } else {
        return item.getLinkUrl();
      }
    }
  }

  public static ActivityConfigLink forActivityConfig(ActivityConfigItem banner, Context context) {
    return new ActivityConfigLink(banner, context);
  }
  public static class VipLink extends LinkHandler<VipItem> {

    VipLink(VipItem banner, Context context) {
      super(banner, context);
    }

    @Override
    Forwarder<VipItem> createForwarder() {
      return new VipForwarder(context, item);
    }

    @Override
    int getTitleNo() {
      if ("title".equals(item.getLinkType())) {
        return item.getTitleNo();
      } else {
        return -1;
      }
    }

    @Override
    String getLinkUrl() {
      if ("title".equals(item.getLinkType())) {
        return "";
      } else {
        return item.getLinkUrl();
      }
    }
  }

  public static VipLink forVip(VipItem vipItem, Context context) {
    return new VipLink(vipItem, context);
  }
}
