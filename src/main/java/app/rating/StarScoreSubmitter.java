package app.rating;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.naver.linewebtoon.base.BaseAsyncTask;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.title.model.ServiceTitle;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import app.executor.AsyncTaskExecutors;

import java.lang.ref.WeakReference;

/**
 * 공통 "별점 등록 및 업데이트"를 담당.
 */
public class StarScoreSubmitter extends RatingPresenter {
  /**
   * A weak reference so a pending save does not keep the Context alive.
   */
  private final WeakReference<Context> contextRef;

  public StarScoreSubmitter(RatingView ratingView, int titleNo, Context context) {
    super(ratingView, titleNo);
    this.contextRef = new WeakReference<>(context);
  }

  /**
   * Copies the new average star score into the locally stored title row.
   */
  public class SaveScoreTask extends BaseAsyncTask<Object, Void> {
    private int titleNo;
    private float starScore;

    @Override
    protected Void runInBackground(Object... params) throws Exception {
      titleNo = (int) params[0];
      starScore = (float) params[1];

      // The Context may already be collected; then the save is skipped.
      if (contextRef.get() == null) {
        return null;
      }

      OrmLiteOpenHelper helper = OpenHelperManager.getHelper(contextRef.get(), OrmLiteOpenHelper.class);
      try {
        Dao titleDao = helper.getTitleDao();
        // Throws ClassCastException if the stored row is not a WebtoonTitle, and a null row fails
        // on the next line; both land in the catch and the save is dropped.
        ServiceTitle titleInfo = (WebtoonTitle) titleDao.queryForId(titleNo);
        titleInfo.setStarScoreAverage(starScore);
        titleDao.update(titleInfo);
      } catch (Exception e) {
        // ignore
      } finally {
        // Every getHelper must be paired with releaseHelper, even when the update fails.
        OpenHelperManager.releaseHelper();
      }

      return null;
    }
  }

  @Override
  protected void onScoreSelected(Float starScore) {
    super.onScoreSelected(starScore);
    // Runs after the base hook so the local copy follows the score confirmed by the server.
    new SaveScoreTask().executeOnExecutor(AsyncTaskExecutors.getSecondaryExecutor(), titleNo, starScore);
  }
}
