package app.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.push.SystemGuideDialogFragment;
import com.naver.linewebtoon.cn.push.SystemGuideType;
import com.naver.linewebtoon.common.network.ApiErrorListener;
import com.naver.linewebtoon.common.network.ApiGetRequest;
import com.naver.linewebtoon.common.network.AuthException;
import com.naver.linewebtoon.common.network.FavoriteLimitExceedException;
import com.naver.linewebtoon.episode.EpisodeHelper;

import com.naver.linewebtoon.common.volley.RequestQueueManager;
import app.session.ReadProgressTracker;
import app.util.ActivityUtils;
import toast.ToastHelper;

/**
 * 作品关注管理器
 */
public class SubscribeController {

    /**
     * Local broadcast sent after a successful subscribe or unsubscribe. The class name prefix
     * keeps the action distinct from other senders.
     */
    public static final String ACTION_SUBSCRIPTION_CHANGED = SubscribeController.class.getName() + "_ACTION_SUBSCRIPTION_CHANGED";
    /**
     * Local broadcast sent after the subscription state has been fetched from the server.
     */
    public static final String ACTION_SUBSCRIPTION_FETCH = SubscribeController.class.getName() + "_ACTION_SUBSCRIPTION_FETCH";
    public static final String ACTION_SUBSCRIPTION_AFTER_LOGIN = SubscribeController.class.getName() + "_ACTION_SUBSCRIPTION_AFTER_LOGIN";

    private boolean subscribed;

    /**
     * Single in-flight guard shared by subscribe, unsubscribe and state fetch. It is cleared in
     * every success and error listener; while it is false, new calls are dropped.
     */
    private boolean idle = true;
    /**
     * Nothing in this class clears it, so change broadcasts are always sent unless a caller flips
     * this field.
     */
    private boolean broadcastEnabled = true;

    private SubscribeCallback callback;
    private Context context;

    /**
     * Supplies the URLs and receives the results. Callbacks stop after release() nulls the
     * reference.
     */
    public interface SubscribeCallback {
        String getTitleNo();


        void onStateFetched(boolean subscribed);

        String getStateUrl();

        /**
         * 获取订阅地址
         *
         * @return 订阅地址
         */
        String getSubscribeUrl();

        /**
         * 获取取消订阅地址
         *
         * @return 取消订阅地址
         */
        String getUnsubscribeUrl();

        /**
         * 订阅状态变化后回调方法
         *
         * @param subscribed true if 当前已订阅
         */
        void onSubscribedChanged(boolean subscribed);
    }

    public SubscribeController(Context context, SubscribeCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Skipped once release() has cleared the context. The broadcast goes through the application
     * context, so it does not hold the released one.
     */
    private void notifySubscriptionChanged() {
        if (context == null || !broadcastEnabled) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction(ACTION_SUBSCRIPTION_CHANGED);
        LocalBroadcastManager.getInstance(LineWebtoonApplication.getContext()).sendBroadcast(intent);
    }

    private void notifySubscriptionFetch() {
        if (context == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction(ACTION_SUBSCRIPTION_FETCH);
        LocalBroadcastManager.getInstance(LineWebtoonApplication.getContext())
                .sendBroadcast(intent);
    }

    /**
     * 关注作品，成功后提示引导用户开启通知
     */
    public void subscribe(int titleNo) {
        // Not logged in means login is started instead of a request. Only an Activity can receive
        // the result for request code 340.
        if (!LoginManager.isLoggedIn()) {
            if (context != null) {
                if (context instanceof Activity) {
                    LoginManager.requestLogin((Activity) context, 340);
                } else {
                    LoginManager.requestLogin(context);
                }
            }
            return;
        }

        // Null after release(); no request can start on a released controller.
        if (callback == null || context == null) {
            return;
        }

        // already request
        if (!idle) {
            return;
        }
        // Resets idle before branching so that a failed request never blocks later attempts.
        ApiErrorListener error = new ApiErrorListener(context) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);

                idle = true;
                Throwable e = error.getCause();
                if (e instanceof AuthException) {
                    AuthException authException = (AuthException) e;
                    // A login prompt is skipped when the auth error carries the WeChat log-off
                    // tip.
                    if (!authException.isWxLogOffTips() && context != null) {
                        LoginManager.requestLogin(context);
                    }
                } else if (e instanceof FavoriteLimitExceedException) {
                    if (callback == null || context == null) {
                        return;
                    }
                    // The limit toast text comes from callback.getTitleNo(), not from a message in
                    // the error.
                    ToastHelper.showMessageDirect(context, callback.getTitleNo(), Toast.LENGTH_LONG);
                }
            }
        };

        Request request =
                new ApiGetRequest<>(callback.getSubscribeUrl(), Boolean.class, new Response.Listener<Boolean>() {
                    @Override
                    public void onResponse(final Boolean state) {
                        idle = true;
                        subscribed = true;
                        if (!EpisodeHelper.isSubscribeToastSuppressed()) {
                            Toast toast =
                                    Toast.makeText(context, "关注成功，可在“我的书架”中查看",
                                            Toast.LENGTH_SHORT);
                            toast.show();
                        }

                        if (callback != null) {
                            callback.onSubscribedChanged(true);
                        }

                        // The notification guide only shows when the context resolves to an
                        // Activity. The cast assumes that Activity is a FragmentActivity.
                        Activity activity = ActivityUtils.getActivity(context);

                        if (activity != null) {
                            SystemGuideDialogFragment.Companion.show((FragmentActivity) activity, SystemGuideType.SUBSCRIBE);
                        }

                        notifySubscriptionChanged();
                        // Prefs are loaded first so the favourite marks are applied on top of
                        // stored state.
                        ReadProgressTracker.getInstance().loadPrefs();
                        ReadProgressTracker.getInstance().markFirstFavorite();
                        ReadProgressTracker.getInstance().addFavoriteEpisode(titleNo);

                    }
                }, error);
        // The shared tag lets release() cancel any pending subscribe or unsubscribe.
        request.setTag("favoriteRequest");
        RequestQueueManager.getInstance().add(request);
        // Set after add(). The listeners run later on the response thread and set it back to true.
        idle = false;

    }

    public void unsubscribe() {
        if (!LoginManager.isLoggedIn()) {
            if (context != null) {
                LoginManager.requestLogin(context);
            }
            return;
        }

        if (callback == null || context == null) {
            return;
        }

        // already request
        if (!idle) {
            return;
        }
        ApiErrorListener error = new ApiErrorListener(context) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);

                idle = true;
                Throwable e = error.getCause();
                if (e instanceof AuthException) {
                    AuthException authException = (AuthException) e;
                    if (!authException.isWxLogOffTips() && context != null) {
                        LoginManager.requestLogin(context);
                    }
                }
            }
        };
        Request cancelRequest =
                new ApiGetRequest<>(callback.getUnsubscribeUrl(), Boolean.class, new Response.Listener<Boolean>() {
                    @Override
                    public void onResponse(final Boolean state) {
                        idle = true;
                        subscribed = false;
                        if (callback != null) {
                            callback.onSubscribedChanged(false);
                        }

                        notifySubscriptionChanged();
                        Toast toast = Toast.makeText(context, "取消关注成功", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }, error);
        cancelRequest.setTag("favoriteRequest");
        RequestQueueManager.getInstance().add(cancelRequest);
        idle = false;
    }

    /**
     * Cancels tagged requests and drops references. Requests without the tag, such as the state
     * fetch, are not cancelled and later skip their callback because it is null.
     */
    public void release() {
        RequestQueueManager.getInstance().cancelAll("favoriteRequest");
        context = null;
        callback = null;
    }

    /**
     * No context check here, so this still runs after release() as long as callback is non-null.
     * The request is also untagged.
     */
    public void fetchSubscriptionState() {

        if (!LoginManager.isLoggedIn()) {
            return;
        }

        if (callback == null) {
            return;
        }

        // already request
        if (!idle) {
            return;
        }
        ApiGetRequest request =
                new ApiGetRequest<>(callback.getStateUrl(), Boolean.class, new Response.Listener<Boolean>() {
                    @Override
                    public void onResponse(final Boolean state) {
                        idle = true;
                        // Auto-unboxing; a null body from the server would throw here.
                        subscribed = state;
                        if (callback != null) {
                            callback.onStateFetched(state);
                        }
                        notifySubscriptionFetch();
                    }
                }, new ApiErrorListener(context) {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);

                        idle = true;
                    }
                });
        // idle is never set to false for this request, so subscribe can start while this fetch is
        // still pending.
        RequestQueueManager.getInstance().add(request);
    }

    /**
     * Uses the locally cached state, which is only as fresh as the last fetch, response or
     * setSubscribed.
     */
    public void toggleSubscription(int titleNo) {
        if (subscribed) {
            unsubscribe();
        } else {
            subscribe(titleNo);
        }
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    /**
     * Overrides the cached state without any network call or broadcast.
     */
    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
}
