/*
 * Inflates the data-bound layout, gives it a More state object and a MorePresenter for clicks, and
 * adds one bound row per MoreItem constant, in enum order. The More instance lives as long as the
 * fragment. onResume copies the current sign-in state into it, so the bound sign-in row follows
 * the user signing in or out elsewhere.
 */
package com.naver.linewebtoon.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.databinding.MoreBinding;
import com.naver.linewebtoon.databinding.MoreItemBinding;
import com.naver.linewebtoon.main.model.More;
import com.naver.linewebtoon.main.model.MoreItem;
import com.naver.linewebtoon.main.model.MorePresenter;

/**
 * The "more" tab (TabMenu.more): sign-in row, the menu of MoreItem entries and the notice row.
 */
public class MoreFragment extends TabFragment {

    private final More more = new More();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MoreBinding binding = MoreBinding.inflate(inflater, container, false);
        binding.setMore(more);
        binding.setMorePresenter(new MorePresenter());
        for (MoreItem item : MoreItem.values()) {
            MoreItemBinding itemBinding = MoreItemBinding.inflate(inflater, binding.moreMenu, true);
            itemBinding.setMoreItem(item);
        }
        // Runs the bindings now, so the view is filled before it is returned.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        more.setLoggedIn(LoginManager.isLoggedIn());
    }
}
