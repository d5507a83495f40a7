/*
 * Unfollows the checked titles through SubscribeFragmentModel. It sends the adapter's list type
 * and a method name that chooses between removing everything and removing the listed title
 * numbers. Rows leave the adapter only when the answer is Boolean.TRUE; any other answer, or an
 * error, leaves the list untouched.
 */
package listener;

import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.my.adapter.SubscribeTabAdapter;
import com.naver.linewebtoon.my.model.SubscribeFragmentModel;
import com.naver.linewebtoon.my.model.bean.Subscribe4Check;
import com.naver.linewebtoon.my.widget.MyFragmentNavigation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import v7.CheckableAdapter;

/**
 * Edit actions of the followed tab (tab 1): the checked titles of the list shown (comics or
 * novels) are unfollowed on the server, all of them at once when every row is checked.
 */
public class SubscribeTabHelper implements MyFragmentNavigation.TabHelper, EditChangeListener {

    private final MyFragmentNavigation navigation;
    private final SubscribeTabAdapter adapter;
    private final SubscribeFragmentModel model;

    public SubscribeTabHelper(MyFragmentNavigation navigation, SubscribeTabAdapter adapter, SubscribeFragmentModel model) {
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
        List<Subscribe4Check> checked = adapter.getCheckedItems();
        Map<String, Object> params = new HashMap<>();
        params.put(SubscribeFragmentModel.PARAMETER_TYPE, adapter.getType());
        String method;
        // Chosen by count: with all 5 rows checked the remove-all method is used and no id list is
        // sent, while with 2 of 5 checked only those two titles are listed.
        if (checked.size() == adapter.getItems().size()) {
            method = SubscribeFragmentModel.METHOD_REMOVE_ALL;
        } else {
            StringBuilder ids = new StringBuilder();
            for (Subscribe4Check check : checked) {
                // A comma goes only between ids, so titles 12, 34 and 56 give "12,34,56" with no
                // trailing comma.
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(check.getElement().getTitleNo());
            }
            params.put(SubscribeFragmentModel.PARAMETER_REMOVE_PART, ids.toString());
            method = SubscribeFragmentModel.METHOD_REMOVE_PART;
        }
        model.loadData(params, new BaseRequestCallback<Object>() {
            @Override
            public void onResponse(Object removed) {
                // Compared with Boolean.TRUE, so a null or non-Boolean answer counts as not
                // removed.
                if (Boolean.TRUE.equals(removed)) {
                    adapter.deleteChecked();
                    // Tab index 1, with whether any rows remain after the removal.
                    navigation.resetEditState(1, adapter.getItems().size() > 0);
                }
            }

            @Override
            public void onErrorResponse(Throwable error) {
            }
        }, method);
    }

    @Override
    public void onEditChanged() {
    }
}
