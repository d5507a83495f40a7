package com.naver.linewebtoon.cn.cardhome.model;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.naver.linewebtoon.cardhome.model.CardHomeEpisode;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.cardhome.CardListAdapter;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.cn.statistics.ClickStatistics;
import com.naver.linewebtoon.cn.statistics.ForwardStatistics;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.tracking.EventTracker;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.util.TextNormalizer;
import com.naver.linewebtoon.episode.list.favorite.EpisodeListEventConstants;
import com.naver.linewebtoon.episode.list.favorite.FavoriteView;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.episode.viewer.controller.LikeItController;
import com.naver.linewebtoon.promote.PromotionManager;
import com.naver.linewebtoon.promote.PromotionType;
import com.naver.linewebtoon.launch.EpisodeLauncher;

/**
 * Handles clicks on cards in the subscribed-titles list and broadcasts subscription and like
 * changes so other screens can refresh.
 */
public class CardFavoritePresenter {
  /**
   * getClass() on a Class literal gives java.lang.Class, so both action strings start with
   * "java.lang.Class". Receivers must match these constants, not the presenter's class name.
   */
  public static final String ACTION_SUBSCRIPTION_CHANGED =
          CardFavoritePresenter.class.getClass().getName() + "_ACTION_SUBSCRIPTION_CHANGED";
  public static final String ACTION_LIKTIT_CHANGED =
          CardFavoritePresenter.class.getClass().getName() + "_ACTION_LIKTIT_CHANGED";

  /**
   * Non-positive title numbers are ignored, with no navigation and no tracking.
   */
  public void onClickToList(View v, int titleNo) {
    Context context = v.getContext();
    if (titleNo <= 0) {
      return;
    }
    EpisodeDetailActivity.start(context, titleNo, 1, ForwardType.UPDATE_ATTENTION);
    EventTracker.sendEvent("CardHome", "CardList");
    ClickStatistics.trackClick("update-page_likecomic-page", "complete-btn");
  }

  /**
   * A click only counts when both title and episode numbers are positive. EpisodeLauncher gets
   * first try, and the viewer opens only when it declines.
   */
  public void onClickToViewer(View v, final CardHomeEpisode episode, final int position, String getForwardId) {
    Context context = v.getContext();
    if (episode.getTitleNo() <= 0 || episode.getEpisodeNo() <= 0) {
      return;
    }
    if (!EpisodeLauncher.tryLaunch(v, episode, ForwardType.UPDATE_ATTENTION)) {
      WebtoonViewerActivity.start(context, episode.getTitleNo(), episode.getEpisodeNo(), false, ForwardType.UPDATE_ATTENTION);
    }
    EventTracker.sendEvent("CardHome", "CardContent", position, String.valueOf(episode.getTitleNo()));
    // The forward id is normalized before being sent as a statistics field.
    String getForwardIdEncoded = TextNormalizer.normalize(getForwardId);
    ForwardStatistics.sendForward(ForwardType.UPDATE_ATTENTION_ITEM.getForwardPage(), ForwardType.UPDATE_ATTENTION_ITEM.getGetForwardModule(), position, episode.getTitle(), String.valueOf(episode.getTitleNo()), getForwardIdEncoded);
  }

  /**
   * The listener is set before like() or unlike() is called, so a result that arrives right away
   * is still handled. The count is adjusted locally by one instead of using nextLikeCount.
   */
  public void onLikeItClick(final View v, final CardHomeEpisode episode, final CardListAdapter.CardListItemAdapter adapter, final int position) {
    LikeItController likeItController = new LikeItController(v.getContext());
    likeItController.setEpisode(episode.getTitleNo(), episode.getEpisodeNo(), episode.isDidLike());
    likeItController.addListener("cardhome", new LikeItController.LikeItListener() {
      @Override
      public void onLikeStateChanged(int nextLikeCount, boolean likeIt, int gaugePercent) {
        episode.setDidLike(likeIt);
        episode.setLikeitCount(episode.getLikeitCount() + (likeIt ? 1 : -1));
        adapter.notifyItemChanged(position);
        // Unlike CardHomePresenter, this path broadcasts the like change as well.
        v.getContext().sendBroadcast(new Intent(ACTION_LIKTIT_CHANGED));
        EventTracker.sendEvent("CardHome", likeIt ? "CardLike" : "CardUnlike");
      }
    });

    // The current isDidLike state decides the direction, so a second tap before the callback fires
    // sends the same request again. Only a like sends the like statistic.
    if (episode.isDidLike()) {
      likeItController.unlike();
    } else {
      likeItController.like();
      ForwardStatistics.sendLike(episode);
    }
  }

  /**
   * The subscribe statistic is sent when the request is issued, not when it succeeds.
   */
  public void onSubscriptionClick(View v, final CardHomeEpisode episode, CardListAdapter.CardListItemAdapter adapter, int position) {
    CardHomeSubscriptionBehavior cardHomeSubscriptionBehavior = new CardHomeSubscriptionBehavior(v.getContext(), episode, adapter, position);
    EpisodeListEventConstants favoriteController = new EpisodeListEventConstants(v.getContext(), cardHomeSubscriptionBehavior);
    if (episode.isDidSubscribe()) {
      favoriteController.removeFavorite();
      ForwardStatistics.sendSubscribe(episode, ForwardType.UPDATE_ATTENTION.getForwardPage(), false);
    } else {
      favoriteController.addFavorite(episode.getTitleNo());
      ForwardStatistics.sendSubscribe(episode, ForwardType.UPDATE_ATTENTION.getForwardPage(), true);
    }
  }

  /**
   * Updates the card's subscribe flag, redraws the row and broadcasts the change. No status query
   * is made, since getFavoriteStatusApi returns null.
   */
  public static class CardHomeSubscriptionBehavior implements FavoriteView {

    private final Context context;
    private final CardHomeEpisode episode;
    private final CardListAdapter.CardListItemAdapter adapter;
    private final int position;

    public CardHomeSubscriptionBehavior(final Context context, final CardHomeEpisode episode, final CardListAdapter
            .CardListItemAdapter adapter, final int position) {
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
      // The add request carries the favorite promotion's service zone; removal does not.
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
      context.sendBroadcast(new Intent(ACTION_SUBSCRIPTION_CHANGED));
      EventTracker.sendEvent("CardHome", isFavorite ? "CardFavorite" : "CardUnFavorite");
    }

    @Override
    public void onResponseFavoriteStatus(boolean isFavoriteOn) {
      // Not Used
    }
  }
}
