package com.naver.linewebtoon.episode.viewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewInfo;
import com.naver.linewebtoon.episode.viewer.model.ImageInfo;

import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The webtoon episode viewer. Opened with a title and an episode number (0: the title's first
 * or last-read episode, as the server answers), whether the episode is read from the temp-save
 * download (localMode), where it was opened from and the recommendation trace.
 */
public class WebtoonViewerActivity extends ViewerActivity<Object, EpisodeViewInfo> {

    public static final String EXTRA_LOCAL_MODE = "localMode";
    public static final String EXTRA_FORWARD_TYPE = "forwardType";
    public static final String EXTRA_FROM_PUSH = "come_from_push";
    public static final String EXTRA_TRACE_ID = "traceId";
    public static final String EXTRA_TRACE_INFO = "traceInfo";

    public static Intent createIntent(Context context, int titleNo, int episodeNo, boolean localMode,
                                      ForwardType forwardType, boolean fromPush,
                                      String traceId, String traceInfo) {
        Intent intent = new Intent(context, WebtoonViewerActivity.class);
        intent.putExtra(EXTRA_TITLE_NO, titleNo);
        intent.putExtra(EXTRA_EPISODE_NO, episodeNo);
        intent.putExtra(EXTRA_LOCAL_MODE, localMode);
        intent.putExtra(EXTRA_FORWARD_TYPE, forwardType);
        intent.putExtra(EXTRA_FROM_PUSH, fromPush);
        intent.putExtra(EXTRA_TRACE_ID, traceId);
        intent.putExtra(EXTRA_TRACE_INFO, traceInfo);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void launch(Context context, int titleNo, int episodeNo, boolean localMode,
                              ForwardType forwardType, boolean fromPush) {
        context.startActivity(createIntent(context, titleNo, episodeNo, localMode, forwardType,
                fromPush, null, null));
    }

    public static void launch(Context context, int titleNo, int episodeNo, boolean localMode,
                              ForwardType forwardType) {
        launch(context, titleNo, episodeNo, localMode, forwardType, false);
    }

    public static void launchWithTrace(Context context, int titleNo, int episodeNo, boolean localMode,
                                       ForwardType forwardType, String traceId, String traceInfo) {
        context.startActivity(createIntent(context, titleNo, episodeNo, localMode, forwardType,
                false, traceId, traceInfo));
    }

    public static void start(Context context, int titleNo, int episodeNo, boolean localMode,
                             ForwardType forwardType) {
        launch(context, titleNo, episodeNo, localMode, forwardType);
    }

    public static void open(Context context, int titleNo, int episodeNo, boolean localMode,
                            ForwardType forwardType) {
        launch(context, titleNo, episodeNo, localMode, forwardType);
    }

    public static void openViewer(Context context, int titleNo, int episodeNo, boolean localMode,
                                  ForwardType forwardType) {
        launch(context, titleNo, episodeNo, localMode, forwardType);
    }

    public static void startViewer(Context context, int titleNo, int episodeNo, boolean localMode,
                                   ForwardType forwardType) {
        launch(context, titleNo, episodeNo, localMode, forwardType);
    }

    public static void startViewer(Context context, int titleNo, int episodeNo, boolean localMode,
                                   ForwardType forwardType, boolean fromPush) {
        launch(context, titleNo, episodeNo, localMode, forwardType, fromPush);
    }

    public static void startViewer(Context context, int titleNo, int episodeNo, boolean localMode,
                                   ForwardType forwardType, String traceId, String traceInfo) {
        launchWithTrace(context, titleNo, episodeNo, localMode, forwardType, traceId, traceInfo);
    }

    public static void startViewerWithTrace(Context context, int titleNo, int episodeNo, boolean localMode,
                                            ForwardType forwardType, String traceId, String traceInfo) {
        launchWithTrace(context, titleNo, episodeNo, localMode, forwardType, traceId, traceInfo);
    }

    public static void openViewerWithTrace(Context context, int titleNo, int episodeNo, boolean localMode,
                                           ForwardType forwardType, String traceId, String traceInfo) {
        launchWithTrace(context, titleNo, episodeNo, localMode, forwardType, traceId, traceInfo);
    }

    public boolean isLocalMode() {
        return getIntent().getBooleanExtra(EXTRA_LOCAL_MODE, false);
    }

    public ForwardType getForwardType() {
        return (ForwardType) getIntent().getSerializableExtra(EXTRA_FORWARD_TYPE);
    }

    /**
     * Loads the episode info of getTitleNo()/getEpisodeNo() off the main thread and shows it.
     */
    @Override
    public void requestViewerData() {
        loadEpisodeInfo(getTitleNo(), getEpisodeNo(), this::onViewerDataLoaded);
    }

    /**
     * Requests an episode's info off the main thread; the callback gets it (null when it could
     * not be had) on the main thread.
     */
    public static void loadEpisodeInfo(int titleNo, int episodeNo,
                                       Consumer<EpisodeViewInfo.ResultWrapper<ImageInfo>> callback) {
        final String url = UrlHelper.getUrl(R.id.api_episode_info, titleNo, episodeNo);
        final Handler handler = new Handler(Looper.getMainLooper());
        LineWebtoonApplication.getExecutor().execute(() -> {
            EpisodeViewInfo.ResultWrapper<ImageInfo> result = null;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                JsonObject message = new Gson().fromJson(response.body().string(), JsonObject.class)
                        .getAsJsonObject("message");
                if (message.has("result")) {
                    result = new Gson().fromJson(message.get("result"),
                            new TypeToken<EpisodeViewInfo.ResultWrapper<ImageInfo>>() { }.getType());
                }
            } catch (Exception e) {
                result = null;
            }
            final EpisodeViewInfo.ResultWrapper<ImageInfo> loaded = result;
            handler.post(() -> callback.accept(loaded));
        });
    }

    @Override
    protected int getNextEpisodeNo() {
        return viewerData != null ? viewerData.getNextEpisodeNo() : 0;
    }

    @Override
    protected int getPreviousEpisodeNo() {
        return viewerData != null ? viewerData.getPreviousEpisodeNo() : 0;
    }

    private void onViewerDataLoaded(EpisodeViewInfo.ResultWrapper<ImageInfo> result) {
        if (isFinishing() || result == null || result.getEpisodeInfo() == null) {
            return;
        }
        viewerData = result.getEpisodeInfo();
        setEpisodeNo(viewerData.getEpisodeNo());
        setTitle(viewerData.getEpisodeTitle());
        notifyLikeItChanged(viewerData.getEpisodeNo(), viewerData.isLikeIt(), viewerData.getLikeItCount());
    }
}
