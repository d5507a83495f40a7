package app.viewer.decorator;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.cn.widget.SubscribeWidget;
import com.naver.linewebtoon.common.network.NetworkChecker;
import com.naver.linewebtoon.episode.viewer.ViewerActivity;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

import app.favorite.FavoriteNotifier;
import app.favorite.StateEvent;
import app.home.exposure.Analytics;
import app.home.exposure.WebtoonStatReporter;

import java.util.Observable;
import java.util.Observer;

/**
 * Subscribe button that hides itself once the title is subscribed, driven by events from
 * FavoriteNotifier.
 */
public class SubscribeDecorator extends BaseDecorator<SubscribeWidget, EpisodeViewerData> implements Decorator<EpisodeViewerData>, View.OnClickListener, Observer {
    private StateEvent stateEvent;
    private boolean subscribeHidden;

    public SubscribeDecorator(SubscribeWidget subscribeWidget) {
        super(subscribeWidget);
        if (hasView()) {
            subscribeWidget.setOnClickListener(this);
        }
        // Registered even when the view is gone, and release does not unregister.
        FavoriteNotifier.getInstance().registerObserver(this, "EffectiveSubscribeButtonDecorate");
    }

    private void handleEvent(StateEvent stateEvent) {
        if (stateEvent == null) {
            return;
        }
        if ("TYPE_STATE".equals(stateEvent.type) || "TYPE_SUBSCRIBE".equals(stateEvent.type)) {
            display();
        }
        if ("TYPE_UNSUBSCRIBE".equals(stateEvent.type)) {
            // For an unsubscribe event, value true shows the button again and false hides it.
            if (stateEvent.value) {
                display();
            } else {
                hide();
            }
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
        if (hasView()) {
            if (LoginManager.isLoggedIn()) {
                StateEvent stateEvent = this.stateEvent;
                // Logged-in users whose last state or subscribe event carries true are already
                // subscribed, so the button stays hidden.
                if (stateEvent != null && ("TYPE_STATE".equals(stateEvent.type) || "TYPE_SUBSCRIBE".equals(this.stateEvent.type)) && this.stateEvent.value) {
                    view.setVisibility(View.INVISIBLE);
                    return;
                }
            }
            // Assumes data is set; a null episode here throws.
            if (data.isLocalMode()) {
                view.setVisibility(View.INVISIBLE);
                return;
            }
            if (this.subscribeHidden) {
                view.setVisibility(View.INVISIBLE);
                return;
            }
            view.setVisibility(View.VISIBLE);
        }
    }

    public void setSubscribeHidden(boolean value) {
        this.subscribeHidden = value;
        hide();
    }

    @Override
    public void onClick(View view) {
        ViewerActivity viewerActivity;
        Context context = view.getContext();
        // Only works inside a WebtoonViewerActivity; other hosts ignore the tap.
        if (!(context instanceof WebtoonViewerActivity)) {
            return;
        }
        viewerActivity = (WebtoonViewerActivity) context;
        if (!NetworkChecker.getInstance().isConnected(viewerActivity)) {
            Toast.makeText(viewerActivity, "无网络连接T.T", Toast.LENGTH_SHORT).show();
            return;
        }
        if (LoginManager.isLoggedIn()) {
            WebtoonStatReporter.reportLikeOrCancelEpisodeSimple(getData(), ForwardType.VIEWER.getForwardPage(), true, viewerActivity.getCurrentTitle());
            FavoriteNotifier.getInstance().subscribe(getData().getTitleNo());
        } else {
            // Logged-out users go to login with request code 340; subscribing is not retried here.
            LoginManager.requestLogin(viewerActivity, 340);
        }
        Analytics.logScreenWithSuffix("read-page", "viewer-bar-like-btn");
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Events arriving before setData would throw, since data is read unguarded.
        if (data.isLocalMode()) {
            return;
        }
        if (arg instanceof StateEvent) {
            StateEvent stateEvent = (StateEvent) arg;
            this.stateEvent = stateEvent;
            handleEvent(stateEvent);
        }
    }

    @Override
    public void release() {
    }
}
