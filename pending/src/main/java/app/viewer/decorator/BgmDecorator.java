package app.viewer.decorator;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.widget.CustomEffectiveViewer;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

/**
 * Shows the sound toggle for motion toons and keeps the viewer's sound in step with the button's
 * selected state.
 */
public class BgmDecorator extends BaseDecorator<FrameLayout, EpisodeViewerData> implements Decorator<EpisodeViewerData>, View.OnClickListener {
    private ImageView bgmButton;
    private CustomEffectiveViewer calroDor;

    @Override
    public void release() {

    }

    public BgmDecorator(FrameLayout frameLayout) {
        super(frameLayout);
        // If the view was already collected, both fields stay null and setData or onClick would
        // then fail.
        if (hasView()) {
            this.bgmButton = view.findViewById(R.id.viewer_bgm_controller);
            this.calroDor = view.findViewById(R.id.viewer_calrodor);
            this.bgmButton.setOnClickListener(this);
        }
    }

    @Override
    public void setData(EpisodeViewerData item) {
        super.setData(item);
        if (hasData()) {
            // An episode with no sound entries hides the button entirely.
            if (item.getMotionToon().getSound().size() == 0) {
                this.bgmButton.setVisibility(View.GONE);
            } else {
                this.bgmButton.setVisibility(View.VISIBLE);
            }
            // Paid episodes start muted with the button deselected; free ones start with sound on.
            this.bgmButton.setSelected(!item.needPay());
            this.calroDor.setSoundEnabled(!item.needPay());
        }
    }

    @Override
    public void onClick(View view) {
        view.setSelected(!view.isSelected());
        // Selected state is the single source of truth for sound; isBgmOn reads it back.
        this.calroDor.setSoundEnabled(view.isSelected());
    }

    @Override
    public void hide() {

    }

    @Override
    public void display() {

    }

    public boolean isBgmOn() {
        return this.bgmButton.isSelected();
    }
}
