package app.viewer.decorator;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

/**
 * Shows a "next episode" hint on at most two episodes overall, counted in shared preferences.
 */
public class NextEpisodeTipDecorator extends BaseDecorator<FrameLayout, EpisodeViewerData> implements Decorator<EpisodeViewerData>, View.OnClickListener {
    private boolean showTip;

    protected SharedPreferences preferences;

    public NextEpisodeTipDecorator(FrameLayout frameLayout) {
        super(frameLayout);
        if (hasView()) {
            this.preferences = view.getContext().getSharedPreferences("viewer_fragment", Context.MODE_PRIVATE);
            this.view.setOnClickListener(this);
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
        if (hasView() && this.showTip) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(EpisodeViewerData item) {
        super.setData(item);
        if (hasData()) {
            // The tip is shown at most twice in total
            int displayCount = this.preferences.getInt("nextEpisodeTipDisplayCount", 0);
            // Next episode number 0 means there is none; each episode that qualifies uses up one
            // of the two showings, whether or not it is displayed.
            if (item.getNextEpisodeNo() == 0 || displayCount >= 2) {
                this.showTip = false;
            } else {
                this.showTip = true;
                this.preferences.edit().putInt("nextEpisodeTipDisplayCount", displayCount + 1).apply();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Tapping dismisses for this episode; later display calls stay hidden until setData runs
        // again.
        this.showTip = false;
        hide();
    }

    @Override
    public void release() {

    }
}
