package app.viewer.decorator;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.naver.linewebtoon.cn.episode.viewer.vertical.EffectCalroDorFragmentCN;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.episode.viewer.RecentEpisodeCallback;
import com.naver.linewebtoon.episode.viewer.RecentEpisodeManager;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import java.util.concurrent.TimeUnit;

/**
 * Shows a brief "resume reading" label once the saved read position arrives, and records the
 * episode as recent.
 */
public class RecentEpisodeDecorator extends BaseDecorator<TextView, EpisodeViewerData> implements Decorator<EpisodeViewerData> {
    private boolean shouldShow;
    private RecentEpisodeManager recentEpisodeManager;

    public RecentEpisodeDecorator(TextView textView) {
        super(textView);
        if (hasView()) {
            this.recentEpisodeManager = new RecentEpisodeManager(textView.getContext());
        }
    }

    @Override
    public void hide() {
        if (hasView()) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void display() {
        if (hasView() && this.shouldShow) {
            view.setVisibility(View.VISIBLE);
        }
    }

    protected RecentEpisode buildRecentEpisode(EpisodeViewerData viewerData, WebtoonTitle webtoonTitle) {
        RecentEpisode.Builder builderNewInstance = new RecentEpisode.Builder(viewerData);
        builderNewInstance.titleType(TitleType.WEBTOON.name());
        // Language is fixed here; FirstEpisodeDecorator queries by the language from preferences,
        // so the two must agree for history to match.
        builderNewInstance.language("zh-hans");
        // Without a title, total count and viewer are left unset rather than failing.
        if (webtoonTitle != null) {
            builderNewInstance.totalCount(webtoonTitle.getTotalServiceEpisodeCount());
            builderNewInstance.viewer(webtoonTitle.getViewer());
        }
        return builderNewInstance.build();
    }

    public void playEffect(final EffectCalroDorFragmentCN.ViewerHandler handler) {
        // Without data there is no title or episode number to fetch the position for.
        if (!hasData() || this.recentEpisodeManager == null) {
            return;
        }
        this.recentEpisodeManager.setListener(new RecentEpisodeCallback() {
            @Override
            public void onReadPositionLoaded(int readPosition) {
                // -1 means no saved position, so the label is not shown.
                if (readPosition != -1) {
                    // Show once now; the delayed message hides it again
                    RecentEpisodeDecorator.this.shouldShow = true;
                    RecentEpisodeDecorator.this.display();
                    // Cleared right away so any later display call leaves the label hidden; only
                    // this path shows it.
                    RecentEpisodeDecorator.this.shouldShow = false;
                    handler.sendEmptyMessageDelayed(28673, TimeUnit.SECONDS.toMillis(2L));
                }
                // Paid episodes are not saved to recent history.
                if (!RecentEpisodeDecorator.this.data.needPay()) {
                    RecentEpisodeDecorator.this.recentEpisodeManager.saveRecentEpisode(RecentEpisodeDecorator.this.buildRecentEpisode(RecentEpisodeDecorator.this.data, RecentEpisodeDecorator.this.getTitle()), true);
                }
                // Sent on every load, including -1, so the handler always learns the position.
                Message messageObtain = Message.obtain();
                messageObtain.what = 28674;
                messageObtain.arg1 = readPosition;
                handler.sendMessage(messageObtain);
            }

            @Override
            public void onRecentEpisodeSaved() {
            }
        });
        this.recentEpisodeManager.fetchReadPosition(data.getTitleNo(), data.getEpisodeNo(), TitleType.WEBTOON.name());
    }

    private WebtoonTitle getTitle() {
        // Assumes the view's context is a WebtoonViewerActivity; any other host throws
        // ClassCastException.
        return (WebtoonTitle) ((WebtoonViewerActivity) this.view.getContext()).getCurrentTitle();
    }

    @Override
    public void setData(EpisodeViewerData item) {
        super.setData(item);
    }

    @Override
    public void release() {

    }
}
