package com.naver.linewebtoon.episode.viewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.episode.viewer.controller.ImageLoadingBroadcastReceiver;
import com.naver.linewebtoon.episode.viewer.horizontal.CutViewerFragment;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewInfo;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.model.ImageInfo;
import com.naver.linewebtoon.episode.viewer.model.LoadingState;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.episode.viewer.vertical.ToonImageViewHolder;
import com.naver.linewebtoon.episode.viewer.vertical.VerticalViewerLayoutManager;

import java.lang.reflect.Type;
import java.util.function.Consumer;

import app.calrodor.ToonImageAdapter;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The webtoon episode viewer. Opened with a title and an episode number (0: the title's first
 * or last-read episode, as the server answers), whether the episode is read from the temp-save
 * download (localMode), where it was opened from and the recommendation trace.
 */
public class WebtoonViewerActivity extends ViewerActivity<Object, EpisodeViewerData> {

    public static final String EXTRA_LOCAL_MODE = "localMode";
    public static final String EXTRA_FORWARD_TYPE = "forwardType";
    public static final String EXTRA_FROM_PUSH = "come_from_push";
    public static final String EXTRA_TRACE_ID = "trace_id";
    public static final String EXTRA_TRACE_INFO = "trace_info";

    private RecyclerView toonImageList;
    private ToonImageAdapter imageAdapter;
    private RecentEpisodeManager recentEpisodeManager;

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
     * Loads the episode of getTitleNo()/getEpisodeNo() off the main thread and shows it.
     */
    @Override
    public void requestViewerData() {
        loadEpisodeViewerData(getTitleNo(), getEpisodeNo(), this::onViewerDataLoaded);
    }

    /** Requests an episode's viewer data; the callback gets it (null when it could not be had) on the main thread. */
    public static void loadEpisodeViewerData(int titleNo, int episodeNo, Consumer<EpisodeViewerData> callback) {
        loadEpisodeInfo(titleNo, episodeNo, new TypeToken<EpisodeResult>() { }.getType(),
                (EpisodeResult result) -> {
                    EpisodeViewerData data = result == null ? null : result.episodeInfo;
                    if (data != null) {
                        // The answer carries the images as imageInfo; screens read the image list.
                        data.setImageInfo(data.getImageInfo());
                    }
                    callback.accept(data);
                });
    }

    /** The "result" of the episode info answer, as the viewer reads it. */
    static class EpisodeResult {
        EpisodeViewerData episodeInfo;
    }

    /**
     * Requests an episode's info off the main thread; the callback gets it (null when it could
     * not be had) on the main thread.
     */
    public static void loadEpisodeInfo(int titleNo, int episodeNo,
                                       Consumer<EpisodeViewInfo.ResultWrapper<ImageInfo>> callback) {
        loadEpisodeInfo(titleNo, episodeNo,
                new TypeToken<EpisodeViewInfo.ResultWrapper<ImageInfo>>() { }.getType(), callback);
    }

    private static <D> void loadEpisodeInfo(int titleNo, int episodeNo, Type resultType, Consumer<D> callback) {
        final String url = UrlHelper.getUrl(R.id.api_episode_info, titleNo, episodeNo);
        final Handler handler = new Handler(Looper.getMainLooper());
        LineWebtoonApplication.getExecutor().execute(() -> {
            D result = null;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                JsonObject message = new Gson().fromJson(response.body().string(), JsonObject.class)
                        .getAsJsonObject("message");
                if (message.has("result")) {
                    result = new Gson().fromJson(message.get("result"), resultType);
                }
            } catch (Exception e) {
                result = null;
            }
            final D loaded = result;
            handler.post(() -> callback.accept(loaded));
        });
    }

    /** Opens the title's first episode (episode numbers start at 1). */
    public void showFirstEpisode() {
        loadEpisode(1);
    }

    @Override
    protected int getNextEpisodeNo() {
        return viewerData != null ? viewerData.getNextEpisodeNo() : 0;
    }

    @Override
    protected int getPreviousEpisodeNo() {
        return viewerData != null ? viewerData.getPrevEpisodeNo() : 0;
    }

    private void onViewerDataLoaded(EpisodeViewerData data) {
        if (isFinishing() || data == null) {
            return;
        }
        saveReadPosition();
        viewerData = data;
        setEpisodeNo(viewerData.getEpisodeNo());
        setTitle(viewerData.getEpisodeTitle());
        if (ViewerType.CUT.name().equals(viewerData.getViewer())) {
            showCutViewer(viewerData);
        } else {
            showImages(viewerData);
        }
        notifyLikeItChanged(viewerData.getEpisodeNo(), viewerData.isLikeIt(), viewerData.getLikeItCount());
        // Paid episodes are not saved to recent history.
        if (!viewerData.needPay()) {
            getRecentEpisodeManager().saveRecentEpisode(new RecentEpisode.Builder(viewerData)
                    .titleType(TitleType.WEBTOON.name())
                    .language("zh-hans")
                    .build(), true);
        }
    }

    /**
     * Shows a cut-by-cut episode in the horizontal cut viewer; the viewer already shown takes
     * the next or previous episode in.
     */
    private void showCutViewer(EpisodeViewerData data) {
        Fragment shown = fragmentManager.findFragmentById(R.id.viewer_container);
        if (shown instanceof CutViewerFragment) {
            ((CutViewerFragment) shown).onViewerDataLoaded(data);
            return;
        }
        CutViewerFragment viewer = new CutViewerFragment();
        Bundle args = new Bundle();
        args.putBoolean("localMode", isLocalMode());
        args.putString("titleType", TitleType.WEBTOON.name());
        args.putInt("selectCutId", -1);
        viewer.setArguments(args);
        viewer.onViewerDataLoaded(data);
        fragmentManager.beginTransaction().replace(R.id.viewer_container, viewer).commitNow();
    }

    /** Shows the episode's images top to bottom in the viewer container. */
    private void showImages(EpisodeViewerData data) {
        if (toonImageList == null) {
            toonImageList = new RecyclerView(this);
            toonImageList.setId(R.id.toon_image_list);
            toonImageList.setLayoutManager(new VerticalViewerLayoutManager(this));
            ((ViewGroup) findViewById(R.id.viewer_container)).addView(toonImageList,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (imageAdapter != null) {
            imageAdapter.release();
        }
        final boolean[] firstCompleted = {false};
        imageAdapter = new ToonImageAdapter(this, TitleType.WEBTOON, data, () -> {
            if (!firstCompleted[0]) {
                firstCompleted[0] = true;
                ImageLoadingBroadcastReceiver.sendLoadingState(this, LoadingState.FIRST_COMPLETED);
            }
        });
        toonImageList.setAdapter(new ImageListAdapter(imageAdapter, data));
    }

    private RecentEpisodeManager getRecentEpisodeManager() {
        if (recentEpisodeManager == null) {
            recentEpisodeManager = new RecentEpisodeManager(this);
        }
        return recentEpisodeManager;
    }

    /** Keeps how far the shown episode has been scrolled, for reading on from there. */
    private void saveReadPosition() {
        if (viewerData == null || toonImageList == null || viewerData.needPay()) {
            return;
        }
        getRecentEpisodeManager().updateReadPosition(viewerData.getTitleNo(), viewerData.getEpisodeNo(),
                TitleType.WEBTOON.name(), toonImageList.computeVerticalScrollOffset(),
                viewerData.getImageInfoList() == null ? 0 : viewerData.getImageInfoList().size());
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveReadPosition();
    }

    @Override
    protected void onDestroy() {
        if (imageAdapter != null) {
            imageAdapter.release();
        }
        super.onDestroy();
    }

    /** The rows of the vertical viewer: one per image, filled by the image adapter. */
    static class ImageListAdapter extends RecyclerView.Adapter<ToonImageViewHolder> {

        private final ToonImageAdapter imageAdapter;
        private final EpisodeViewerData data;

        ImageListAdapter(ToonImageAdapter imageAdapter, EpisodeViewerData data) {
            this.imageAdapter = imageAdapter;
            this.data = data;
        }

        @NonNull
        @Override
        public ToonImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return imageAdapter.createViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ToonImageViewHolder holder, int position) {
            holder.onBind();
        }

        @Override
        public int getItemCount() {
            return data.getImageInfoList() == null ? 0 : data.getImageInfoList().size();
        }
    }
}
