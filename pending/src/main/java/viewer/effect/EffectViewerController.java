package viewer.effect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.viewer.decorator.BgmDecorator;
import app.viewer.decorator.CommentDecorator;
import app.viewer.decorator.Decorator;
import app.viewer.decorator.FirstEpisodeDecorator;
import app.viewer.decorator.NextEpisodeTipDecorator;
import app.viewer.decorator.PlaceholderDecorator;
import app.viewer.decorator.RecentEpisodeDecorator;
import app.viewer.decorator.SubscribeDecorator;

import com.naver.linewebtoon.cn.episode.viewer.vertical.EffectCalroDorFragmentCN;
import com.naver.linewebtoon.cn.episode.viewer.effect.callback.EffectViewBottomListener;
import com.naver.linewebtoon.cn.widget.SubscribeWidget;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

import java.util.ArrayList;
import java.util.List;

/**
 * A Decorator that forwards each setData, display, hide and release call to seven child
 * decorators. Each child is built from one of the Builder's views.
 */
public class EffectViewerController implements Decorator<EpisodeViewerData> {
    private final List<Decorator<EpisodeViewerData>> listeners = new ArrayList<>();
    private final PlaceholderDecorator effectLayer;
    private final RecentEpisodeDecorator autoScroll;
    private final SubscribeDecorator subscribeLayer;
    private final CommentDecorator infoView;
    private final BgmDecorator seriesView;
    private final NextEpisodeTipDecorator bannerLayer;
    private final FirstEpisodeDecorator closeLayer;
    private EpisodeViewerData viewerData;
    /**
     * Starts true. It is volatile so a change made on one thread is seen by reads on another.
     */
    private volatile boolean expanded = true;
    private EffectCalroDorFragmentCN.EventTracker effectCallback;

    /**
     * Builder views that were never set stay null and are passed to the decorators as they are.
     * build() checks nothing.
     */
    private EffectViewerController(Builder builder) {
        effectLayer = new PlaceholderDecorator(builder.topView);
        autoScroll = new RecentEpisodeDecorator(builder.titleView);
        subscribeLayer = new SubscribeDecorator(builder.subscribeWidget);
        bannerLayer = new NextEpisodeTipDecorator(builder.bannerFrame);
        closeLayer = new FirstEpisodeDecorator(builder.countView);

        infoView = new CommentDecorator(builder.container);
        // The bottom menu view is attached right after creation, before the decorator joins the
        // list.
        infoView.setBottomMenuView(builder.closeButton);
        seriesView = new BgmDecorator(builder.bottomFrame);

        // The list order is the order in which every call reaches the decorators: effectLayer
        // first, seriesView last.
        listeners.add(effectLayer);
        listeners.add(autoScroll);
        listeners.add(subscribeLayer);
        listeners.add(bannerLayer);
        listeners.add(closeLayer);
        listeners.add(infoView);
        listeners.add(seriesView);
    }

    private void collapse() {
        expanded = false;
        for (Decorator<EpisodeViewerData> listener : listeners) {
            listener.hide();
        }
    }

    private void notifyDataLoaded(EpisodeViewerData data) {
        for (Decorator<EpisodeViewerData> listener : listeners) {
            listener.setData(data);
        }
    }

    private void expand() {
        expanded = true;
        for (Decorator<EpisodeViewerData> listener : listeners) {
            listener.display();
        }
    }

    @Override
    public void hide() {
        // Does nothing before setData or for an episode that needs pay. In that case the
        // decorators stay shown and expanded stays true.
        if (viewerData != null && !viewerData.needPay()) {
            collapse();
        }
    }

    @Override
    public void setData(EpisodeViewerData data) {
        // The data is stored before the decorators are notified, so a hide() that follows can see
        // it.
        this.viewerData = data;
        notifyDataLoaded(data);
    }

    public void setSubscribeVisible(boolean visible) {
        subscribeLayer.setSubscribeHidden(!visible);
        closeLayer.setForceHidden(!visible);
    }

    public boolean isAutoScrolling() {
        return seriesView.isBgmOn();
    }

    public void attachView(EffectViewBottomListener listener) {
        listener.setCommentDecorator(infoView);
    }

    @Override
    public void display() {
        expand();
    }

    public void restoreEffectCallback() {
        // Replays the stored callback only if one was set. Otherwise this call has no effect.
        if (effectCallback != null) {
            autoScroll.playEffect(effectCallback);
        }
    }

    /**
     * Decides by the expanded flag, not by what the decorators actually show. A hide() skipped for
     * paid data therefore leaves the flag true.
     */
    public void toggleExpanded() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public EffectCalroDorFragmentCN.EventTracker getEffectCallback() {
        return effectCallback;
    }

    public void setEffectCallback(EffectCalroDorFragmentCN.EventTracker effectCallback) {
        this.effectCallback = effectCallback;
    }

    public void scrollToTop() {
        // Hides only that one decorator, and only when it has a title. The expanded flag is not
        // changed.
        if (autoScroll.getTitle() != null) {
            autoScroll.hide();
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void release() {
        // Every decorator is released, but the list and the expanded flag are kept as they are.
        for (Decorator<EpisodeViewerData> listener : listeners) {
            listener.release();
        }
    }

    public void bindInfo(EpisodeViewerData data) {
        infoView.bindEpisode(data);
    }

    public static class Builder {
        private View topView;
        private TextView titleView;
        private SubscribeWidget subscribeWidget;
        private FrameLayout bannerFrame;
        private TextView countView;

        private ViewGroup container;
        private View closeButton;
        private FrameLayout bottomFrame;

        public Builder setBottomFrame(FrameLayout bottomFrame) {
            this.bottomFrame = bottomFrame;
            return this;
        }

        public Builder setTitleView(TextView titleView) {
            this.titleView = titleView;
            return this;
        }

        public Builder setContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        public Builder setCloseButton(View closeButton) {
            this.closeButton = closeButton;
            return this;
        }

        public EffectViewerController build() {
            return new EffectViewerController(this);
        }

        public Builder setCountView(TextView countView) {
            this.countView = countView;
            return this;
        }

        public Builder setBannerFrame(FrameLayout bannerFrame) {
            this.bannerFrame = bannerFrame;
            return this;
        }

        public Builder setSubscribeWidget(SubscribeWidget subscribeWidget) {
            this.subscribeWidget = subscribeWidget;
            return this;
        }

        public Builder setTopView(View topView) {
            this.topView = topView;
            return this;
        }
    }
}
