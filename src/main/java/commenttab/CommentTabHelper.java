/*
 * Deletes the comments checked in the adapter of tab 4, sending one CommentDeleteModel request per
 * comment with that comment's id and type. Each success removes just that comment from the
 * adapter, then refreshes the list and tells the navigation whether any rows remain. A failed
 * request changes nothing, so its row stays in the list.
 */
package commenttab;

import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.my.adapter.CommentTabAdapter;
import com.naver.linewebtoon.my.model.CommentDeleteModel;
import com.naver.linewebtoon.my.model.bean.Comment4Check;
import com.naver.linewebtoon.my.widget.MyFragmentNavigation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import v7.CheckableAdapter;

/**
 * Edit actions of the "my comments" tab (tab 4): each checked comment or reply is deleted on the
 * server, then taken out of the list.
 */
public class CommentTabHelper implements MyFragmentNavigation.TabHelper {

    private final MyFragmentNavigation navigation;
    private final CommentTabAdapter adapter;
    private final CommentDeleteModel model = new CommentDeleteModel();

    public CommentTabHelper(MyFragmentNavigation navigation, CommentTabAdapter adapter) {
        this.navigation = navigation;
        this.adapter = adapter;
    }

    @Override
    public CheckableAdapter<?> getAdapter() {
        return adapter;
    }

    @Override
    public void deleteChecked() {
        // Copied so the loop walks a fixed list, even if a removal changes the adapter's checked
        // items before the loop ends.
        List<Comment4Check> checked = new ArrayList<>(adapter.getCheckedItems());
        for (Comment4Check check : checked) {
            Map<String, Object> params = new HashMap<>();
            params.put(CommentDeleteModel.COMMENT_ID, check.getElement().get_id());
            params.put(CommentDeleteModel.COMMENT_TYPE, check.getElement().getType());
            model.loadData(params, new BaseRequestCallback<String>() {
                @Override
                public void onResponse(String message) {
                    adapter.removeComment(check, () -> {
                        adapter.notifyDataSetChanged();
                        // Tab index 4 and whether any rows are left. This runs after every single
                        // removal, so with three checked comments the edit state is reset three
                        // times.
                        navigation.resetEditState(4, adapter.getItems().size() > 0);
                    });
                }

                @Override
                public void onErrorResponse(Throwable error) {
                }
            }, "");
        }
    }
}
