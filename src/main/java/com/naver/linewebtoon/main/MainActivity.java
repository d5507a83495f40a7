package com.naver.linewebtoon.main;

import com.naver.linewebtoon.base.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.home.viewmodel.PopupListViewModel;

import app.session.AppPreferences;
import app.teenager.TeenagerAvoidManager;
import ui.update.AppUpdateHelper;

/** The main screen: a tab bar (home, daily, my, more) over the selected tab's fragment. */
public class MainActivity extends BaseActivity {

    public static final String EXTRA_TAB_MENU = "tabMenu";
    public static final String EXTRA_SUB_TAB_MENU = "subTabMenu";

    private TabMenu currentTab;

    public static void launch(Context context, TabMenu tabMenu, String subTab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_TAB_MENU, tabMenu.name());
        intent.putExtra(EXTRA_SUB_TAB_MENU, subTab);
        context.startActivity(intent);
    }

    /** Brings the main screen forward on the bookshelf's recently-read list. */
    public static void openHome() {
        Context context = LineWebtoonApplication.getContext();
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_TAB_MENU, TabMenu.my.name());
        intent.putExtra(EXTRA_SUB_TAB_MENU, "Recents");
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        LinearLayout tabBar = findViewById(R.id.main_tab_bar);
        for (TabMenu menu : TabMenu.values()) {
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.main_tab_item, tabBar, false);
            tab.setText(menu.getTitleResId());
            tab.setTag(menu);
            tab.setOnClickListener(v -> selectTab(menu, null));
            tabBar.addView(tab);
        }
        // the server's popup list; its clientVersion offers an update (a required one can't be closed)
        PopupListViewModel popupListViewModel = new ViewModelProvider(this).get(PopupListViewModel.class);
        popupListViewModel.getPopupList().observe(this, popups -> AppUpdateHelper.checkAndShowUpdate(popups.getClientVersion(), null));
        if (savedInstanceState == null) {
            popupListViewModel.loadPopupList();
        }
        // teen mode: today's 40 minutes count down while the app runs
        if (AppPreferences.getInstance().isTeenModel()) {
            TeenagerAvoidManager.getInstance().startTimer2();
        }
    }

    @Override
    protected void onDestroy() {
        TeenagerAvoidManager.getInstance().destroy2();
        super.onDestroy();
    }

    /** The first tab is selected once the activity has started, so its fragment's view exists when the tab is told it shows. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        String tab = intent.getStringExtra(EXTRA_TAB_MENU);
        TabMenu menu = TabMenu.home;
        if (!TextUtils.isEmpty(tab)) {
            try {
                menu = TabMenu.valueOf(tab);
            } catch (IllegalArgumentException ignored) {
                // an unknown tab name opens the home tab
            }
        }
        selectTab(menu, intent.getStringExtra(EXTRA_SUB_TAB_MENU));
    }

    public TabMenu getCurrentTab() {
        return currentTab;
    }

    public void selectTab(TabMenu menu, String subTab) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(menu.name());
        if (menu == currentTab && fragment instanceof TabFragment) {
            ((TabFragment) fragment).refresh();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        for (TabMenu other : TabMenu.values()) {
            Fragment shown = manager.findFragmentByTag(other.name());
            if (shown != null && other != menu) {
                transaction.hide(shown);
            }
        }
        if (fragment == null) {
            fragment = createFragment(menu);
            if (fragment != null) {
                transaction.add(R.id.main_container, fragment, menu.name());
            }
        } else {
            transaction.show(fragment);
        }
        transaction.commitNowAllowingStateLoss();
        currentTab = menu;
        ViewGroup tabBar = findViewById(R.id.main_tab_bar);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            View tab = tabBar.getChildAt(i);
            tab.setSelected(tab.getTag() == menu);
        }
        if (fragment instanceof TabFragment) {
            ((TabFragment) fragment).onTabShown();
            if (!TextUtils.isEmpty(subTab)) {
                ((TabFragment) fragment).setSubTab(subTab);
            }
        }
    }

    /** The fragment of each tab, once its part is in the build; null leaves the tab empty. */
    private Fragment createFragment(TabMenu menu) {
        switch (menu) {
            case home:
                return new com.naver.linewebtoon.home.HomeFragment();
            case daily:
                return new DailyFragment();
            case my:
                return new com.naver.linewebtoon.my.fragment.MyWebtoonFragment();
            case more:
                return new MoreFragment();
            default:
                return null;
        }
    }
}
