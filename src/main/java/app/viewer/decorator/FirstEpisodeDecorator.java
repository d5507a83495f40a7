package app.viewer.decorator;

import android.view.View;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;

import app.home.exposure.Analytics;
import app.home.exposure.WebtoonStatReporter;
import app.session.AppPreferences;
import display.RxSchedulers;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.disposables.Disposable;

import java.sql.SQLException;

/**
 * Offers a jump to the first episode for readers with no history on this title, checked off the
 * main thread.
 */
public class FirstEpisodeDecorator extends BaseDecorator<TextView, EpisodeViewerData> implements Decorator<EpisodeViewerData>, View.OnClickListener {
    private Disposable disposable;
    private boolean shouldShow;
    private boolean forceHidden;

    public FirstEpisodeDecorator(TextView textView) {
        super(textView);
        if (hasView()) {
            bindClick();
        }
    }

    private boolean hasRecentEpisode(int titleNo) {
        // Without a database helper, the check reports no history.
        OrmLiteOpenHelper ormLiteOpenHelper = OpenHelperManager.getHelper(LineWebtoonApplication.getContext(), OrmLiteOpenHelper.class);
        if (ormLiteOpenHelper == null) {
            return false;
        }
        try {
            QueryBuilder<RecentEpisode, String> queryBuilder = ormLiteOpenHelper.getRecentEpisodeDao().queryBuilder();
            // Matches both title and current language; history saved in another language does not
            // count.
            queryBuilder.where().eq("titleNo", titleNo).and().eq("language", AppPreferences.getInstance().getLanguage());
            queryBuilder.limit(1L);
            return queryBuilder.queryForFirst() != null;
        } catch (SQLException e10) {
            e10.printStackTrace();
            return false;
        }
    }

    private void onRecentChecked(EpisodeViewerData viewerData, Boolean recentExists) {
        // Only offer the first episode to readers who have no reading history for this title
        this.shouldShow = !recentExists && !viewerData.isFirstEpisode();
        display();
    }

    @Override
    public void hide() {
        if (hasView()) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void display() {
        // forceHidden overrides shouldShow, so setForceHidden keeps it hidden even after the
        // history check completes.
        if (hasView() && this.shouldShow && !this.forceHidden) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(EpisodeViewerData episodeViewerData) {
        super.setData(episodeViewerData);
        Disposable disposable = this.disposable;
        // Cancels any check still running for a previous episode so a stale result cannot set
        // shouldShow.
        if (disposable != null && !disposable.isDisposed()) {
            this.disposable.dispose();
        }
        // The emitter never completes, so the subscription is only ended by dispose here or in
        // release.
        this.disposable = Flowable.<Boolean>create(emitter -> emitRecentExists(episodeViewerData, emitter), BackpressureStrategy.BUFFER)
                .compose(RxSchedulers.flowableSchedulers())
                .subscribe(recentExists -> onRecentChecked(episodeViewerData, recentExists));
    }

    public void setForceHidden(boolean forceHidden) {
        this.forceHidden = forceHidden;
        hide();
    }

    @Override
    public void onClick(View view) {
        if (!hasData()) {
            return;
        }
        ((WebtoonViewerActivity) view.getContext()).showFirstEpisode();
        Analytics.logScreenWithSuffix("read-page", "read-first-episode");
        WebtoonStatReporter.reportTitleReadChangeEpisode(this.data, "点击看第一话", false, "其他");
    }

    private void bindClick() {
        view.setOnClickListener(this);
    }

    private void emitRecentExists(EpisodeViewerData viewerData, FlowableEmitter<Boolean> flowableEmitter) throws Exception {
        flowableEmitter.onNext(hasRecentEpisode(viewerData.getTitleNo()));
    }

    @Override
    public void release() {
        Disposable disposable = this.disposable;
        if (disposable != null && !disposable.isDisposed()) {
            this.disposable.dispose();
        }
    }
}
