package com.naver.linewebtoon.my;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.statistics.other.StatisticsLogger;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.executor.TaskExecutors;
import analytics.AnalyticsTracker;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Recent tab, listing recently viewed episodes from local storage. Tapping an entry opens it in
 * the viewer, and edit mode deletes entries.
 */
public class RecentTabFragment extends EditActionModeFragment<RecentEpisode> {
    private RecentAdapter adapter;
    private String translationIconUrl;
    List<RecentEpisode> episodes = new ArrayList<RecentEpisode>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        translationIconUrl = getActivity().getString(R.string.translation_language_icon_url);
    }

    @Override
    protected void createAdapter() {
        // The adapter is built from getActivity(), so createAdapter is expected to run while the
        // fragment is attached.
        adapter = new RecentAdapter(this, getActivity());
    }

    @Override
    protected EditActionModeAdapter getAdapter() {
        if (adapter == null) {
            createAdapter();
        }

        return adapter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        trackScreen("MyWebtoonRecent");
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                StatisticsLogger.logEvent("my_cartoon_page","recent_item");
                if (!isAdded()) {
                    return;
                }

                // Outside action mode a tap opens the episode and logs titleNo_episodeNo, for
                // example "12_3". Inside action mode a tap only changes which rows are checked.
                if (getActionMode() == null) {
                    RecentEpisode episode = (RecentEpisode) getListAdapter().getItem(position);
                    openEpisode(episode);
                    AnalyticsTracker.trackEvent("MyWebtoonRecent", "RecentContent", position, String.valueOf(episode.getTitleNo()) + "_" + String.valueOf(episode.getEpisodeNo()));
                } else {
                    // update the selection count
                    setCheckedCount(getListView().getCheckedItemCount());
                }
            }
        });
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        setListAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // History is reloaded on every resume, so episodes viewed since the last visit appear.
        new RecentLoadTask(RecentTabFragment.this).executeOnExecutor(TaskExecutors.getExecutor());
    }

    void showEpisodes(List<RecentEpisode> episodes) {
        // Results from the background task are dropped if the fragment has detached meanwhile.
        if (!isAdded()) {
            return;
        }
        this.episodes = episodes;
        updateEmptyView();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void deleteItems(List<RecentEpisode> selection) {
        if (selection == null) {
            return;
        }

        // The selection goes to RecentSaveTask on the shared executor. The selection count is
        // cleared immediately, without waiting for the task to complete.
        new RecentSaveTask(RecentTabFragment.this).executeOnExecutor(TaskExecutors.getExecutor(), selection);

        //deselect all elements of the list after deleting them
        setCheckedCount(0);
    }

    private void openEpisode(RecentEpisode episode) {
        Context context = getActivity();
        TitleType titleType = TitleType.findTitleType(episode.getTitleType());
        // Only WEBTOON episodes can be opened here. Taps on other title types do nothing.
        switch (titleType) {
            case WEBTOON:
                WebtoonViewerActivity.start(context, episode.getTitleNo(),
                        episode.getEpisodeNo(), false, ForwardType.RECENT_VIEW);
                break;
            default:
                break;
        }
    }

    @Override
    protected String getEmptyMessage() {
        return getString(R.string.empty_recents);
    }

    public void loadThumbnail(ImageView imageView, String translationStatusLowerCase) {
        if (translationStatusLowerCase != null) {
            String translationUrl = String.format(translationIconUrl, translationStatusLowerCase.toLowerCase());
            imageView.setVisibility(View.VISIBLE);
            imageLoader.load(translationUrl).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getListStubId() {
        return R.id.list_stub;
    }

}
