package app.rating;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.base.BaseDialogFragment;
import com.naver.linewebtoon.base.SimpleDialogFragment;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.AuthException;
import com.naver.linewebtoon.common.network.ApiGetRequest;
import com.naver.linewebtoon.common.ui.SimpleStyleDialogFragment;
import com.naver.linewebtoon.episode.list.model.MyStarScore;
import com.naver.linewebtoon.episode.list.rate.StarScoreDialogFragment;

import app.callback2.WeakErrorListener;
import app.callback2.WeakResponseListener;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import logging.Logger;
import analytics.AnalyticsTracker;
import com.naver.linewebtoon.common.volley.RequestQueueManager;

/**
 * 별점 기능과 관련된 로직 처리.
 * 구현이 다소 복잡한데 크게 다음과 같은 역할을 한다.
 * (1) 별점 dialog 띄우기 (로그인 상태에 따라 로그인 예고 또는 별점 dialog를 띄운다.)
 * (2) 별점 전송하기
 * (3) 에러 처리 UI
 */
public class RatingPresenter {
  /**
   * A weak reference so in-flight requests do not keep the screen alive; every use checks for
   * null.
   */
  private final WeakReference<RatingView> viewRef;
  protected final int titleNo;
  /**
   * Guards against starting a second request while one is running. It is cleared only by a
   * response, an error or cancelRequests.
   */
  private boolean processing = false;
  /**
   * The user's own score, passed to the star dialog as its starting value.
   */
  private Integer lastScore = 0;

  public RatingPresenter(RatingView ratingView, int titleNo) {
    this.titleNo = titleNo;
    this.viewRef = new WeakReference<>(ratingView);
  }

  /**
   * Returns true when the caller must stop because a request is already running, and false after
   * claiming the slot.
   */
  private boolean tryBeginProcess() {
    if (processing) {
      Logger.log("ignore process");
      return true;
    }
    Logger.log("enter process");
    processing = true;
    return false;
  }

  private void showNoInternetDialog(VolleyError ve) {
    RatingView view = viewRef.get();
    if (view == null) {
      return;
    }
    FragmentActivity activity = view.getActivity();
    if (activity == null) {
      return;
    }
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    if (fragmentManager.isDestroyed()) {
      return;
    }
    // Shows at most one no-connection dialog at a time.
    if (fragmentManager.findFragmentByTag("errorDialog") != null) {
      return;
    }
    SimpleDialogFragment dialog =
        SimpleDialogFragment.newInstance(activity, R.string.no_internet_connection, R.string.no_internet_connection_msg);
    // Allowing state loss lets the dialog be added after the activity has saved its state, where
    // commit would throw.
    fragmentManager.beginTransaction().add(dialog, "errorDialog")
        .commitAllowingStateLoss();
  }

  private static class MyScoreResponseListener extends WeakResponseListener<MyStarScore, RatingPresenter> {
    public MyScoreResponseListener(RatingPresenter presenter) {
      super(presenter);
    }

    @Override
    public void onResponse(MyStarScore myStarScore) {
      super.onResponse(myStarScore);
      // The presenter is held weakly, so it may already be gone when the response arrives.
      if (listenerRef == null || listenerRef.get() == null) {
        return;
      }
      listenerRef.get().onMyScoreLoaded(myStarScore);
    }
  }

  private static class MyScoreErrorListener extends WeakErrorListener<RatingPresenter> {
    public MyScoreErrorListener(RatingPresenter presenter) {
      super(presenter);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
      super.onErrorResponse(volleyError);
      if (listenerRef == null || listenerRef.get() == null) {
        return;
      }
      listenerRef.get().onMyScoreError(volleyError);
    }

  }

  /**
   * The processing flag is cleared first so the user can retry whatever error follows. Errors that
   * are neither no-connection nor auth failures show nothing.
   */
  private void onMyScoreError(VolleyError ve) {
    resetProcessing();
    if (ve instanceof NoConnectionError) {
      showNoInternetDialog(ve);
    } else if (ve.getCause() instanceof AuthException) {
      RatingView view = viewRef.get();
      if (view == null) {
        return;
      }

      AuthException authException = (AuthException) ve.getCause();
      // The view's auth handling is skipped when the exception reports the WeChat log-off tip.
      if (!authException.isWxLogOffTips()) {
        view.onAuthError();
      }
    }
  }

  private void onMyScoreLoaded(MyStarScore myScore) {
    resetProcessing();

    // Stored before either dialog is shown so the star dialog opens with the user's current score.
    lastScore = myScore.getScore();

    // A user who already rated is asked to confirm before the star dialog; a new user sees the
    // star dialog directly.
    if (myScore.isHasScore()) {
      AnalyticsTracker.getInstance().logEvent(RatingPresenter.class, "", "新阅读详情页再次评分弹窗");
      logPopupDisplay(titleNo, true);
      showAlreadyRatedDialog();
    } else {
      // 신규 화면
      AnalyticsTracker.getInstance().logEvent(RatingPresenter.class, "", "新阅读详情页评分弹窗");
      logPopupDisplay(titleNo, false);
      showStarScoreDialog();
    }
  }

  private void onScoreRequestError(VolleyError ve) {
    resetProcessing();

    if (ve instanceof NoConnectionError) {
      showNoInternetDialog(ve);
    }
  }

  /**
   * lastScore is updated before the subclass hook and the view run, so a reopened dialog shows the
   * new score.
   */
  private void onScoreSubmitted(int score, Float starScore) {
    resetProcessing();
    lastScore = score;
    // The starScore passed on is the server's response, not the submitted score.
    onScoreSelected(starScore);
    RatingView view = viewRef.get();
    if (view != null) {
      view.onScoreUpdated(starScore);
    }
  }

  private static class ScoreResponseListener extends WeakResponseListener<Float, RatingPresenter> {
    private int score;

    public ScoreResponseListener(int score, RatingPresenter presenter) {
      super(presenter);
      this.score = score;
    }

    @Override
    public void onResponse(Float starScore) {
      super.onResponse(starScore);
      if (listenerRef == null || listenerRef.get() == null) {
        return;
      }
      listenerRef.get().onScoreSubmitted(score, starScore);
    }
  }

  private static class ScoreErrorListener extends WeakErrorListener<RatingPresenter> {
    public ScoreErrorListener(RatingPresenter presenter) {
      super(presenter);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
      super.onErrorResponse(volleyError);
      if (listenerRef == null || listenerRef.get() == null) {
        return;
      }
      listenerRef.get().onScoreRequestError(volleyError);
    }
  }

  /**
   * Hook for subclasses, called with the server-returned score after a successful submit.
   */
  protected void onScoreSelected(Float starScore) {
  }

  private void resetProcessing() {
    processing = false;
  }

  private void setDialogListener(SimpleStyleDialogFragment dialog) {
    dialog.setOnButtonListener(new BaseDialogFragment.DialogButtonListener() {
      @Override
      public void onPositiveButtonClick(Dialog btn, String tag) {
        AnalyticsTracker.getInstance().logClick("新阅读详情页再次评分弹窗_继续按钮");
        // Continuing from the already-rated prompt opens the star dialog with lastScore.
        showStarScoreDialog();
        btn.dismiss();
      }

      @Override
      public void onNegativeButtonClick(Dialog btn, String tag) {
        AnalyticsTracker.getInstance().logClick("新阅读详情页再次评分弹窗_取消按钮");
        btn.dismiss();
      }
    });
  }

  /**
   * 이미 평점을 매긴 상태에서 알림 다이얼로그를 띄운다.
   */
  private void showAlreadyRatedDialog() {
    RatingView view = viewRef.get();
    if (view == null) {
      return;
    }
    FragmentActivity activity = view.getActivity();
    if (activity == null) {
      return;
    }
    // Shows at most one already-rated prompt at a time.
    if (activity.getSupportFragmentManager().findFragmentByTag("alertDialog") != null) {
      return;
    }
    SimpleStyleDialogFragment dialog = new SimpleStyleDialogFragment();
    setDialogListener(dialog);
    Bundle args = new Bundle();
    args.putInt("stringPositive", R.string.yes);
    args.putInt("stringNegative", R.string.no);
    args.putInt("message", R.string.already_rated);
    dialog.setArguments(args);

    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
    fragmentTransaction.add(dialog, "alertDialog");
    fragmentTransaction.commitAllowingStateLoss();
  }

  /**
   * 신규 평점 다이얼로그를 띄운다.
   */
  private void showStarScoreDialog() {
    RatingView view = viewRef.get();
    if (view == null) {
      return;
    }
    FragmentActivity activity = view.getActivity();
    if (activity == null) {
      return;
    }

    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    if (fragmentManager.findFragmentByTag("starScoreDialog") != null) {
      return;
    }
    // Logged-out users go to login instead, and the star dialog is not opened for them.
    if (!LoginManager.isLoggedIn()) {
      // 未登录，跳转登录页面
      LoginManager.requestLogin(activity);
    } else {
      StarScoreDialogFragment dialog = StarScoreDialogFragment.newInstance(lastScore);
      // The dialog reports the chosen score back to this presenter.
      dialog.setScoreSubmitter(this);
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.add(dialog, "starScoreDialog");
      fragmentTransaction.commitAllowingStateLoss();
    }
  }

  private void logPopupDisplay(int titleNo, boolean isRetry) {
    // JSON errors are swallowed so analytics logging never interrupts the rating flow.
    try {
      String popupName = isRetry ? "新阅读详情页再次评分弹窗" : "新阅读详情页评分弹窗";
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("titleNo", titleNo);
      jsonObject.put("title_type", "漫画");
      jsonObject.put("popup_name", popupName);
      AnalyticsTracker.getInstance().logObject("PopupDisplay", jsonObject);
    } catch (Exception e) {
      // ignore
    }
  }

  /**
   * Cancels both the score lookup and the submit, since both use this tag, and clears processing
   * so a new request can start.
   */
  public void cancelRequests() {
    resetProcessing();
    RequestQueueManager.getInstance().cancelAll("TitleRating");
  }

  public void submitScore(int starScore) {
    final RatingView view = viewRef.get();
    if (view == null) {
      return;
    }

    if (tryBeginProcess()) {
      return;
    }
    // The score is put into the URL by the view, and the request is sent as a GET.
    String url = view.getRatingUrl(starScore);
    ScoreResponseListener sl = new ScoreResponseListener(starScore, this);
    ScoreErrorListener el = new ScoreErrorListener(this);
    ApiGetRequest<Float> request = new ApiGetRequest<>(url, Float.class, sl, el);
    request.setTag("TitleRating");
    RequestQueueManager.getInstance().add(request);
  }

  public void loadMyScore() {
    final RatingView view = viewRef.get();
    if (view == null) {
      return;
    }
    if (tryBeginProcess()) {
      return;
    }
    String url = view.getMyScoreUrl();
    MyScoreResponseListener sl = new MyScoreResponseListener(this);
    MyScoreErrorListener el = new MyScoreErrorListener(this);
    ApiGetRequest<MyStarScore> request = new ApiGetRequest<>(url, MyStarScore.class, sl, el);
    request.setTag("TitleRating");
    // The my-score lookup uses API version 2; the submit request keeps the default.
    request.setApiVersion(2);
    RequestQueueManager.getInstance().add(request);
  }
}
