package com.naver.linewebtoon.cn.cardhome.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.naver.linewebtoon.cardhome.model.CardHomeEpisode;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.cardhome.CardGenre;
import com.naver.linewebtoon.cn.cardhome.CardHomeAdapter;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.cn.statistics.ClickStatistics;
import com.naver.linewebtoon.cn.statistics.ForwardStatistics;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.tracking.EventTracker;
import app.session.AppPreferences;
import transform.RoundedCornersTransform;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.util.CountFormatter;
import com.naver.linewebtoon.common.util.NumberFormatter;
import com.naver.linewebtoon.common.util.TextNormalizer;
import com.naver.linewebtoon.common.web.WebViewerActivity;
import com.naver.linewebtoon.episode.list.favorite.EpisodeListEventConstants;
import com.naver.linewebtoon.episode.list.favorite.FavoriteView;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.episode.viewer.controller.LikeItController;
import com.naver.linewebtoon.promote.PromotionManager;
import com.naver.linewebtoon.promote.PromotionType;
import com.naver.linewebtoon.launch.EpisodeLauncher;
import com.naver.linewebtoon.title.genre.model.Genre;
import com.tendcloud.tenddata.TCAgent;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Static helpers bind card views. Image paths are relative and get the configured image domain
 * prepended.
 */
public class CardHomePresenter {
  public static void loadRoundThumbnail(ImageView imageView, String url, int roundDp) {
    String baseUrl = AppPreferences.getInstance().getImageDomain();
    RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(baseUrl + url);
    request.transform(new RoundedCornersTransform(imageView.getContext(), roundDp));
    request.into(imageView);
  }

  public static void loadThumbnail(ImageView imageView, String url) {
    String baseUrl = AppPreferences.getInstance().getImageDomain();
    Glide.with(imageView.getContext()).load(baseUrl + url).into(imageView);
  }

  public static void loadThumbnailCircle(ImageView imageView, String url) {
    String baseUrl = AppPreferences.getInstance().getImageDomain();
    RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(baseUrl + url);
    request.transform(new CircleCrop());
    request.into(imageView);
  }

  /**
   * The key is a CardGenre name; unknown keys show the default genre drawable.
   */
  public static void loadImage(ImageView imageView, String key) {
    CardGenre genre = CardGenre.findByName(key);
    RequestBuilder<Bitmap> request = Glide.with(imageView.getContext()).asBitmap().load(genre.getDrawableResource());
    request.dontAnimate();
    request.into(imageView);
  }

  public static void loadText(TextView textView, String key) {
    CardGenre type = CardGenre.findByName(key);
    textView.setText(type.getTextResource());
  }

  /**
   * The rest icon shows only when the title is not open and up is exactly "REST"; any other value
   * hides it.
   */
  public static void displayRest(ImageView imageView, boolean open, String up) {
    boolean isUp = TextUtils.equals("REST", up);
    if (open || !isUp) {
      imageView.setVisibility(View.GONE);
    } else {
      imageView.setVisibility(View.VISIBLE);
      imageView.setImageResource(R.drawable.cardhome_ic_rest);
    }
  }

  public static void displayNew(ImageView imageView, boolean isUp) {
    if (isUp) {
      imageView.setVisibility(View.VISIBLE);
      imageView.setImageResource(R.drawable.cardhome_flag_new);
    } else {
      imageView.setVisibility(View.GONE);
    }
  }

  /**
   * Shows the up icon when the update time is under 24 hours old. A null argument throws on
   * unboxing, and a future timestamp gives a negative gap, which also shows the icon.
   */
  public static void setUpIconIfNew(ImageView imageView, Long webtoonUpdateDay) {
    long gap = System.currentTimeMillis() - webtoonUpdateDay;
    if (gap < TimeUnit.DAYS.toMillis(1)) {
      imageView.setVisibility(View.VISIBLE);
      imageView.setImageResource(R.drawable.cardhome_up);
    } else {
      imageView.setVisibility(View.GONE);
    }
  }

  public static void displaySubscribe(TextView textView, boolean subscribe) {
    if (subscribe) {
      textView.setText(R.string.card_subscribed);
      textView.setTextColor(Color.parseColor("#00de35"));
      textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.added_subscribe, 0, 0, 0);
    } else {
      textView.setText(R.string.card_subscribe);
      textView.setTextColor(Color.parseColor("#a1a1a1"));
      textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_subscribe, 0, 0, 0);
    }
  }

  public static void displayLikeIt(TextView textView, boolean likeIt) {
    if (likeIt) {
      textView.setTextColor(Color.parseColor("#00de35"));
      textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.like_on, 0, 0, 0);
    } else {
      textView.setTextColor(Color.parseColor("#a1a1a1"));
      textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.like, 0, 0, 0);
    }
  }

  /**
   * Does nothing when the genre is missing from the map, so the view keeps whatever text it had
   * before.
   */
  public static void displayGenre(TextView textView, String genre, Map<String, Genre> genres) {
    if (genre == null || genres == null) {
      return;
    }
    Genre gekn = genres.get(genre);
    if (genres.containsKey(genre)) {
      textView.setText("[" + gekn.getName() + "]");
      textView.setTextColor(gekn.getColorParsed());
    }
  }

  /**
   * The first setText is always overwritten by the second. Counts below 1000, or null, show the
   * generic like label instead of a number.
   */
  public static void formatLikeCount(TextView textView, Long likeitCount) {
    textView.setText(likeitCount == null || likeitCount < 0 ? "0" : CountFormatter.format(likeitCount));
    if (likeitCount == null || likeitCount < 1000) {
      textView.setText(R.string.title_like);
    } else {
      textView.setText(NumberFormatter.format(likeitCount));
    }
  }

  /**
   * The position argument is not used here.
   */
  public void onClickToList(View v, final CardHomeEpisode episode, int position) {
    Context context = v.getContext();
    if (episode.getTitleNo() <= 0) {
      return;
    }
    EpisodeDetailActivity.start(context, episode.getTitleNo(), 1, ForwardType.UPDATE_HOT);
    EventTracker.sendEvent("CardHome", "CardContent(EnterList)");
    ClickStatistics.trackClick("update-page_popular-page", "complete-btn");
  }

  public void onClickToViewer(View v, final CardHomeEpisode episode, final int position, int tabOrder, String getForwardId) {
    Context context = v.getContext();
    if (episode.getTitleNo() <= 0 || episode.getEpisodeNo() <= 0) {
      return;
    }
    if (!EpisodeLauncher.tryLaunch(v, episode, ForwardType.UPDATE_HOT)) {
      WebtoonViewerActivity.start(context, episode.getTitleNo(), episode.getEpisodeNo(), false, ForwardType.UPDATE_HOT);
    }
    EventTracker.sendEvent("CardHome", "NewEpisode");
    TCAgent.onEvent(context, context.getString(R.string.read_thumbnail), episode.getTitle());
    String getForwardIdEncoded = TextNormalizer.normalize(getForwardId);
    // Encodes tab and slot into one position, for example tab 1, position 4 gives 2*10000+5 =
    // 20005. This assumes fewer than 10000 items per tab.
    ForwardStatistics.sendForward(ForwardType.UPDATE_HOT_ITEM.getForwardPage(), ForwardType.UPDATE_HOT_ITEM.getGetForwardModule(), (tabOrder + 1) * 10000 + position + 1, episode.getTitle(), String.valueOf(episode.getTitleNo()), getForwardIdEncoded);
  }

  /**
   * Opens the link only when both title and link are present, but the forward statistic is sent
   * either way. A link equal to its title is tracked as the notice list.
   */
  public void onClickToNotice(View v, final String title, final String linkUrl, int position, final int titleNo, String getForwardId) {
    Context context = v.getContext();
    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(linkUrl)) {
      context.startActivity(WebViewerActivity.createIntent(context, linkUrl));
      if (linkUrl.equalsIgnoreCase(title)) {
        EventTracker.sendEvent("CardHome", "NoticeList");
      } else {
        EventTracker.sendEvent("CardHome", "CardContent", position, String.valueOf(titleNo));
      }
    }
    String getForwardIdEncoded = TextNormalizer.normalize(getForwardId);
    ForwardStatistics.sendForward(ForwardType.UPDATE_HOT_BANNER_AD.getForwardPage(), ForwardType.UPDATE_HOT_BANNER_AD.getGetForwardModule(), position + 1, "", "", getForwardIdEncoded);
  }

  /**
   * A network URL opens in the in-app web viewer. Any other link is sent as an ACTION_VIEW intent
   * with forward extras, and startActivity throws if nothing handles it. With no link, a non-zero
   * title opens the viewer at episode 0.
   */
  public void onClickToNotice(View v, int titleNo, String linkUrl, int position, int bannerId, String getForwardId) {
    Context context = v.getContext();
    if (!TextUtils.isEmpty(linkUrl)) {
      Intent intent;
      if (URLUtil.isNetworkUrl(linkUrl)) {
        intent = WebViewerActivity.createIntent(context, linkUrl);
      } else {
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
        intent.putExtra("forward_module", ForwardType.UPDATE_HOT_BANNER_AD.getGetForwardModule());
        intent.putExtra("forward_page", ForwardType.UPDATE_HOT_BANNER_AD.getForwardPage());
      }
      context.startActivity(intent);
    } else if (0 != titleNo) {
      WebtoonViewerActivity.start(context, titleNo, 0, false, ForwardType.UPDATE_HOT_BANNER_AD);
    }
    String getForwardIdEncoded = TextNormalizer.normalize(getForwardId);
    ForwardStatistics.sendForward(ForwardType.UPDATE_HOT_BANNER_AD.getForwardPage(), ForwardType.UPDATE_HOT_BANNER_AD.getGetForwardModule(), position + 1, "", String.valueOf(titleNo), getForwardIdEncoded);
  }

  /**
   * Same flow as the subscribed-list version, but no broadcast is sent.
   */
  public void onLikeItClick(final View v, final CardHomeEpisode episode, final CardHomeAdapter.CardHomeItemAdapter adapter, final int position) {
    LikeItController likeItController = new LikeItController(v.getContext());
    likeItController.setEpisode(episode.getTitleNo(), episode.getEpisodeNo(), episode.isDidLike());
    likeItController.addListener("cardhome", new LikeItController.LikeItListener() {
      @Override
      public void onLikeStateChanged(int nextLikeCount, boolean likeIt, int gaugePercent) {
        episode.setDidLike(likeIt);
        episode.setLikeitCount(episode.getLikeitCount() + (likeIt ? 1 : -1));
        adapter.notifyItemChanged(position);
        EventTracker.sendEvent("CardHome", likeIt ? "CardLike" : "CardUnlike");
      }
    });

    if (episode.isDidLike()) {
      likeItController.unlike();
    } else {
      likeItController.like();
      ForwardStatistics.sendLike(episode);
    }
  }

  public void onSubscriptionClick(View v, final CardHomeEpisode episode, CardHomeAdapter.CardHomeItemAdapter adapter, int position) {
    CardHomeSubscriptionBehavior cardHomeSubscriptionBehavior = new CardHomeSubscriptionBehavior(v.getContext(), episode, adapter, position);
    EpisodeListEventConstants favoriteController = new EpisodeListEventConstants(v.getContext(), cardHomeSubscriptionBehavior);
    if (episode.isDidSubscribe()) {
      favoriteController.removeFavorite();
      ForwardStatistics.sendSubscribe(episode, ForwardType.UPDATE_HOT.getForwardPage(), false);
    } else {
      favoriteController.addFavorite(episode.getTitleNo());
      ForwardStatistics.sendSubscribe(episode, ForwardType.UPDATE_HOT.getForwardPage(), true);
    }
  }

  /**
   * Same as CardFavoritePresenter's behavior, except no change broadcast is sent.
   */
  public static class CardHomeSubscriptionBehavior implements FavoriteView {

    private final Context context;
    private final CardHomeEpisode episode;
    private final CardHomeAdapter.CardHomeItemAdapter adapter;
    private final int position;

    public CardHomeSubscriptionBehavior(final Context context, final CardHomeEpisode episode, final CardHomeAdapter
            .CardHomeItemAdapter adapter, final int position) {
      this.context = context;
      this.episode = episode;
      this.adapter = adapter;
      this.position = position;
    }

    @Override
    public String getFavoriteStatusApi() {
      return null;
    }

    @Override
    public String getFavoriteAddApi() {
      int titleNo = episode.getTitleNo();
      String serviceZone = PromotionManager.getInstance().getServiceZone(PromotionType.FAVORITE);
      return UrlHelper.getApiUrl(R.id.api_favorite_item_add, titleNo, serviceZone);
    }

    @Override
    public String getFavoriteCancelApi() {
      return UrlHelper.getApiUrl(R.id.api_favorite_item_remove, episode.getTitleNo());
    }

    @Override
    public String getFavoriteLimitExceedMessage() {
      return context.getString(R.string.favorite_exceed_count_webtoon);
    }

    @Override
    public boolean isPromotionTarget() {
      return true;
    }

    @Override
    public void onChangedFavoriteStatus(boolean isFavorite) {
      episode.setDidSubscribe(isFavorite);
      adapter.notifyItemChanged(position);
      EventTracker.sendEvent("CardHome", isFavorite ? "CardFavorite" : "CardUnFavorite");
    }

    @Override
    public void onResponseFavoriteStatus(boolean isFavoriteOn) {
      // Not Used
    }
  }
}
