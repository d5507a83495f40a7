/*
 * Links the downloads tab to the shared edit mode of MyFragmentNavigation. The navigation reads
 * the checkable adapter through getAdapter and calls deleteChecked when the user deletes.
 * deleteChecked unwraps each checked row into its DownloadEpisode and passes the list to the
 * model's remove-list method in a one-entry parameter map. Only the success callback drops the
 * checked rows and resets the navigation's edit state for tab 2. onEditChanged has no work to do.
 */
package listener;

import com.naver.linewebtoon.download.model.DownloadEpisode;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.my.adapter.TempDownloadTabAdapter;
import com.naver.linewebtoon.my.model.TempDownloadFragmentModel;
import com.naver.linewebtoon.my.model.bean.DownloadEpisode4Check;
import com.naver.linewebtoon.my.widget.MyFragmentNavigation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import v7.CheckableAdapter;

/**
 * Edit actions of the downloads tab (tab 2): the checked titles' downloads are marked deleted
 * and their files removed, then the rows leave the list.
 */
public class TempDownloadTabHelper implements MyFragmentNavigation.TabHelper, EditChangeListener {

    private final MyFragmentNavigation navigation;
    private final TempDownloadTabAdapter adapter;
    private final TempDownloadFragmentModel model;

    public TempDownloadTabHelper(MyFragmentNavigation navigation, TempDownloadTabAdapter adapter, TempDownloadFragmentModel model) {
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
        List<DownloadEpisode> episodes = new ArrayList<>();
        // Each checked row wraps a download episode, and only the wrapped episodes are sent.
        for (DownloadEpisode4Check check : adapter.getCheckedItems()) {
            episodes.add(check.getElement());
        }
        Map<String, Object> params = new HashMap<>();
        params.put(TempDownloadFragmentModel.PARAMETER_REMOVE_PART, episodes);
        model.loadData(params, new BaseRequestCallback<Object>() {
            @Override
            public void onResponse(Object removed) {
                adapter.deleteChecked();
                // The count is read after the rows are dropped, so the flag says whether any
                // download is left. With 5 rows and all 5 checked it is false. With 3 of them
                // checked it is true.
                navigation.resetEditState(2, adapter.getItems().size() > 0);
            }

            @Override
            public void onErrorResponse(Throwable error) {
            }
        }, TempDownloadFragmentModel.METHOD_REMOVE_LIST);
    }

    @Override
    public void onEditChanged() {
    }
}
