package com.naver.linewebtoon.cn.episode.viewer.effect.meet.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.Html;

import androidx.core.app.NotificationCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.FaceWebtoonizer;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.push.PushType;
import com.naver.linewebtoon.common.util.AppForegroundTracker;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.request.TypedApiRequest;
import com.naver.linewebtoon.setting.AlarmType;

import logging.Logger;

public class MeetAlarmReceiver extends BroadcastReceiver {

    private Context context;
    private int titleNo;
    private String content;
    private int episodeNo;

    /**
     * 更新通知是否打开
     */
    private boolean isUpdateAlarmOn() {
        Logger.debug("isAlarmOn %s",
                String.valueOf(com.naver.linewebtoon.common.preference.AppSettingsManager.getInstance()
                        .isAlarmOn(AlarmType.UPDATE)));
        return com.naver.linewebtoon.common.preference.AppSettingsManager.getInstance()
                .isAlarmOn(AlarmType.UPDATE);
    }

    /**
     * 判断当前应用是否在后台  在后台则为Notification通知，否则为正式界面内的Dialog提示
     */
    private void showNotification() {
        // In the foreground the message opens as a dialog activity; FLAG_ACTIVITY_NEW_TASK is
        // required because a receiver context is not an activity.
        if (AppForegroundTracker.getInstance().isForeground()) {
            // 应用处于前台，弹自定义的Dialog提示
            Intent dialogIntent =
                    new Intent(context, MeetPushDialogActivity.class);
            dialogIntent.putExtra("EXTRA_NOTIFY_CONTENT", content);
            dialogIntent.putExtra("EXTRA_NOTIFY_TITLE_ID", titleNo);
            dialogIntent.putExtra("EXTRA_NOTIFY_NO", episodeNo);
            dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(dialogIntent);
            Logger.debug("is foreground");
        } else {
            Logger.debug("is background");
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                return;
            }
            Intent intent;
            // An episode more than one ahead of the last read opens the episode list instead of
            // the viewer, e.g. last read 3 and episodeNo 5 opens the list, while 4 opens the
            // viewer.
            if (episodeNo > FaceWebtoonizer.getInstance().getLastReadEpisodeNo() + 1) {
                // 进入章节列表界面
                intent = EpisodeDetailActivity.createIntent(context, titleNo);
            } else {
                // 直接进入阅读页面
                intent = new Intent(context, WebtoonViewerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.putExtra("titleNo", titleNo);
                intent.putExtra("episodeNo", episodeNo);
            }
            intent.putExtra("come_from_push", true);
            intent.putExtra("push_type", PushType.MEET.name());
            //从推送进入，在埋点时需要区分   forward_module传 push
            intent.putExtra("forward_module", ForwardType.PUSH.getGetForwardModule());
            // Request code 0 with FLAG_UPDATE_CURRENT means every meet notification shares one
            // PendingIntent, whose extras are replaced by the newest.
            PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            String CHANNEL_ID = "default";
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(context, CHANNEL_ID).setSmallIcon(R.drawable.ic_noti_down)
                            .setContentTitle(context.getString(R.string.app_name))
                            .setContentText(Html.fromHtml(content))
                            .setAutoCancel(true)
                            .setDefaults(NotificationCompat.DEFAULT_SOUND
                                    | NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS)
                            .setContentIntent(pi);
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(Html.fromHtml(content)));
            Notification notification = builder.build();
            // Fixed id 123 means a new meet notification replaces the previous one rather than
            // adding another.
            notificationManager.notify(123, notification);
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        this.context = context;
        // A missing extra defaults to 1, which is neither the episode-two path nor a real later
        // episode.
        titleNo = intent.getIntExtra("EXTRA_NOTIFY_TITLE_ID", 1);
        content = intent.getStringExtra("EXTRA_NOTIFY_CONTENT");
        episodeNo = intent.getIntExtra("EXTRA_NOTIFY_NO", 1);

        // Episode 2 skips the alarm setting, read and subscription checks and is shown at most
        // once, tracked by isEpisodeTwoNotified.
        if (episodeNo == 2) {
            if (!FaceWebtoonizer.getInstance().isEpisodeTwoNotified()) {
                // 第2话不检测订阅和更新通知开关；同时只展示一次
                showNotification();
                FaceWebtoonizer.getInstance().setEpisodeTwoNotified(true);
            }
            return;
        }
        if (!isUpdateAlarmOn()) {
            return;
        }
        // No notification for an episode the user has already reached.
        if (FaceWebtoonizer.getInstance().getLastReadEpisodeNo() >= episodeNo) {
            // 已阅读
            return;
        }
        checkSubscriptionAndNotify();
    }

    /**
     * 校验当前漫画是否已经订阅了
     */
    private void checkSubscriptionAndNotify() {
        // Logged-out users get no notification; the subscription check needs an account.
        if (LoginManager.isLoggedIn()) {
            TypedApiRequest request = new TypedApiRequest<>(
                    UrlHelper.buildUrl(R.id.api_favorite_get,
                            titleNo),
                    Boolean.class, new Response.Listener<Boolean>() {
                @Override
                public void onResponse(Boolean subscribed) {
                    // A Boolean response is unboxed here, so a null body would throw.
                    if (subscribed) {
                        showNotification();
                        FaceWebtoonizer.getInstance().setSubscribeNotified(true);
                        Logger.debug("subscribed and show notification");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    FaceWebtoonizer.getInstance().setSubscribeNotified(false);
                    Logger.error("subscribed api check fail");
                }
            });

            RequestQueueManager.getInstance().add(request);
        } else {
            FaceWebtoonizer.getInstance().setSubscribeNotified(false);
            Logger.error("not login");
        }
    }
}
