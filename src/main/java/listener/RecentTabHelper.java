/*
 * Collects the checked RecentEpisode elements into one list and sends it in a single
 * deleteRecentList call under REQUEST_KET. On success the adapter drops its checked rows and the
 * navigation is told whether tab 0 still has rows. On error the list is left as it was.
 */
package listener;

import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.my.adapter.RecentTabAdapter;
import com.naver.linewebtoon.my.model.RecentFragmentModel;
import com.naver.linewebtoon.my.model.RecentWatchDeleteModel;
import com.naver.linewebtoon.my.model.bean.RecentEpisode4Check;
import com.naver.linewebtoon.my.widget.MyFragmentNavigation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import v7.CheckableAdapter;

/**
 * Edit actions of the recently-read tab (tab 0): the checked episodes are removed from the
 * recent-episode table, then from the list.
 */
public class RecentTabHelper implements MyFragmentNavigation.TabHelper, EditChangeListener {

    private final MyFragmentNavigation navigation;
    private final RecentTabAdapter adapter;
    private final RecentFragmentModel model;

    public RecentTabHelper(MyFragmentNavigation navigation, RecentTabAdapter adapter, RecentFragmentModel model) {
        this.navigation = navigation;
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public CheckableAdapter<?> getAdapter() {
        return adapter;
    }

    @Override
    public void deleteChecked() {
        List<RecentEpisode> episodes = new ArrayList<>();
        // Only the elements are sent, not the check wrappers; with nothing checked, the request
        // still goes out with an empty list.
        for (RecentEpisode4Check check : adapter.getCheckedItems()) {
            episodes.add(check.getElement());
        }
        Map<String, Object> params = new HashMap<>();
        params.put(RecentWatchDeleteModel.REQUEST_KET, episodes);
        model.deleteRecentList(params, new BaseRequestCallback<Integer>() {
            @Override
            public void onResponse(Integer count) {
                // The rows are removed only after the model answers, so the list changes only once
                // the table has.
                adapter.deleteChecked();
                // Tab index 0 and whether any rows remain; for example, deleting 3 of 3 rows
                // passes false.
                navigation.resetEditState(0, adapter.getItems().size() > 0);
            }

            @Override
            public void onErrorResponse(Throwable error) {
            }
        });
    }

    @Override
    public void onEditChanged() {
    }
}
