package com.naver.linewebtoon.my.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.mvpbase.RecyclerViewPresenterFragment;

import mvp.presenter.BasePresenter;

/**
 * Shared base for the tabs; the order of emptyTextResIds follows the tab positions: 0 recents, 1
 * favorites, 2 downloads, 3 pay record, 4 comments.
 */
public abstract class AbstractMyFragmentTabFragment<P extends BasePresenter> extends RecyclerViewPresenterFragment<P> {
    public static final int[] emptyTextResIds = {
            R.string.empty_recents,
            R.string.empty_favorites,
            R.string.empty_downloads,
            R.string.empty_pay_record,
            R.string.empty_comments
    };
    protected TextView emptyText;
    protected TextView loginText;
    protected ViewGroup loginLayout;

    /**
     * Both the view fields are set in initView, so these helpers must not run before the view is
     * created.
     */
    public void showEmptyText(int loginTip) {
        emptyText.setVisibility(View.VISIBLE);
        emptyText.setText(loginTip);
    }

    public void showLoginText(int loginTip) {
        loginText.setText(loginTip);
        loginLayout.setVisibility(View.VISIBLE);
    }

    public void hideEmptyText() {
        emptyText.setVisibility(View.GONE);
    }

    public void hideLoginLayout() {
        loginLayout.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_fragment_tab_base;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        emptyText = (TextView) view.findViewById(R.id.my_fragment_base_empty_text);
        loginText = (TextView) view.findViewById(R.id.mt_fragment_base_tab_login_text);
        loginLayout = (ViewGroup) view.findViewById(R.id.mt_fragment_base_tab_login);
        // The login button only starts the login flow; reloading after login is left to the tab's
        // own onTabSelected.
        view.findViewById(R.id.mt_fragment_base_tab_login_btn).setOnClickListener(this::onLoginButtonClick);
    }

    private void onLoginButtonClick(View v) {
        LoginManager.requestLogin(getContext());
    }
}
