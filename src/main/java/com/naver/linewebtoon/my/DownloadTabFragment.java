package com.naver.linewebtoon.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.statistics.other.StatisticsLogger;
import com.naver.linewebtoon.common.executor.TaskExecutors;
import com.naver.linewebtoon.download.model.DownloadEpisode;
import logging.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Download tab of the "my" screen, which lists downloaded episodes and lets the user delete them
 * in the shared edit action mode.
 */
public class DownloadTabFragment extends EditActionModeFragment<DownloadEpisode> {

    DownloadAdapter adapter;
    /**
     * Thirty days in milliseconds: 30 * 24 * 60 * 60 * 1000 = 2,592,000,000. The L suffix makes
     * the product a long, because in int arithmetic it would overflow past 2,147,483,647.
     */
    private long expiryMillis = 30L * 24 * 60 * 60 * 1000;
    LayoutInflater layoutInflater;
    List<DownloadEpisode> episodes = new ArrayList<DownloadEpisode>(0);

    @Override
    protected void createAdapter() {
        adapter = new DownloadAdapter(DownloadTabFragment.this);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        Logger.debug("onViewCreated");
        super.onViewCreated(rootView, savedInstanceState);
        // The click listener is attached here because the list view exists only once the base
        // class has built the view. The adapter is set right after, so the list has rows.
        getListView().setOnItemClickListener(itemClickListener);
        setListAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Logger.debug("onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        trackScreen("MyWebtoonDownloads");
        layoutInflater = getLayoutInflater(savedInstanceState);
    }

    @Override
    public void onResume() {
        Logger.debug("onResume");
        super.onResume();
        // Downloads are reloaded on every resume, so deletions or new downloads made on other
        // screens appear when the user returns.
        loadDownloads();
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            StatisticsLogger.logEvent("my_cartoon_page","download_item");
            // Clicks can arrive after the fragment is detached, and getActivity() would then be
            // null for the Intent.
            if (!isAdded()) {
                return;
            }

            // Outside action mode a tap opens the title's downloaded episode list. Inside action
            // mode the same tap toggles a checkbox, so only the count is refreshed.
            if (getActionMode() == null) {
                DownloadEpisode episode = (DownloadEpisode) getListAdapter().getItem(position);

                Intent intent = new Intent(getActivity(), DownloadEpisodeListActivity.class);
                intent.putExtra("titleNo", episode.getTitleNo());
                intent.putExtra("title", episode.getTitleName());
                startActivity(intent);
            } else {
                // update the selection count
                setCheckedCount(getListView().getCheckedItemCount());
            }
        }
    };

    public void loadDownloads() {
        new DownloadLoadTask(this).executeOnExecutor(TaskExecutors.getExecutor());
    }

    @Override
    protected EditActionModeAdapter getAdapter() {
        // The base class may ask for the adapter before createAdapter has run, so it is built
        // lazily here.
        if (adapter == null) {
            createAdapter();
        }

        return adapter;
    }

    @Override
    protected void deleteItems(List<DownloadEpisode> selection) {
        if (selection == null) {
            return;
        }

        // Deletion runs off the main thread on the shared executor. The selection count is reset
        // at once, without waiting for the task to finish.
        new DownloadEpisodesTask(this).executeOnExecutor(TaskExecutors.getExecutor(), selection);

        //deselect all elements of the list after deleting them
        setCheckedCount(0);
    }

    @Override
    protected String getEmptyMessage() {
        return getString(R.string.empty_downloads);
    }

    @Override
    protected int getListStubId() {
        return R.id.list_stub;
    }

}
