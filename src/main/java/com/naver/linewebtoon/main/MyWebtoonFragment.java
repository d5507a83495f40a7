package com.naver.linewebtoon.main;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.statistics.other.StatisticsLogger;
import app.session.AppPreferences;
import com.naver.linewebtoon.my.MyTab;
import com.naver.linewebtoon.my.SwipeControlViewPager;
import com.nhncorp.nstatlog.ace.Tracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Show My webtoon list.
 */
public class MyWebtoonFragment extends TabFragment {
    SwipeControlViewPager contentPager;

    private TabLayout tabIndicator;

    MyWebtoonPagerAdapter pagerAdapter;

    View tutorialView;
    int currentTab = 0;

    private int pendingTab = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Maps the requested sub tab name to a pager index, which onResume applies.
            String subTab = getArguments().getString("sub_tab");
            pendingTab = MyTab.indexOfTab(subTab);
        } else {
            pendingTab = savedInstanceState.getInt("sub_tab");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.my_webtoon, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.my_webtoons);

        if (!AppPreferences.getInstance().isMyTutorialShown()) {
            showTutorial(view);
        }

        pagerAdapter = new MyWebtoonPagerAdapter(this, getChildFragmentManager());
        contentPager = (SwipeControlViewPager)view.findViewById(R.id.my_content_pager);
        // Keeping four offscreen pages keeps the neighbouring tab pages alive when the user
        // swipes.
        contentPager.setOffscreenPageLimit(4);
        contentPager.setAdapter(pagerAdapter);
        // The first page view is logged for tab 0 by hand, because onPageSelected does not fire
        // for the initial page.
        Tracker.getInstance().setScreenName("My webtoon>" + MyTab.values()[0].name());
        contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // The downloads check runs only on the first scroll callback of this listener.
            private boolean pendingDownloadCheck = true;
            @Override
            public void onPageScrolled(int i, float v, int i2) {
                if (pendingDownloadCheck) {
                    if (MyTab.values()[i] == MyTab.Downloads) {
                        if (AppPreferences.getInstance().isNeedUpdateDownloaded()) {
                            pagerAdapter.refreshDownloads();
                        }
                        // The flag is cleared after a refresh, so the badge is hidden once the
                        // downloads tab has been seen.
                        AppPreferences.getInstance().setNeedUpdateDownloaded(false);
                        updateDownloadBadge(AppPreferences.getInstance().isNeedUpdateDownloaded());
                    }
                    pendingDownloadCheck = false;
                }
            }

            @Override
            public void onPageSelected(int i) {
                currentTab = i;
                Tracker.getInstance().setScreenName("My webtoon>" + MyTab.values()[i].name());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        tabIndicator = (TabLayout)view.findViewById(R.id.tab_indicator);


        // Custom tab indicator
        tabIndicator.setSelectedTabIndicatorColor(ContextCompat.getColorStateList(requireContext(),
                TabMenu.my.getMenuTextColorResId()).getColorForState(new int[]{android.R.attr.state_selected}, 0));

        // Links tabs to the pager; it must run before setupDownloadTab, which looks up the
        // downloads tab.
        tabIndicator.setupWithViewPager(contentPager);
        tabIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                // Avoids a redundant page change when the selection already came from a swipe.
                if (tab.getPosition() != contentPager.getCurrentItem()) {
                    contentPager.setCurrentItem(tab.getPosition());
                }
                if (MyTab.values()[tab.getPosition()] == MyTab.Downloads) {
                    if (AppPreferences.getInstance().isNeedUpdateDownloaded()) {
                        pagerAdapter.refreshDownloads();
                    }
                    AppPreferences.getInstance().setNeedUpdateDownloaded(false);
                }
                updateDownloadBadge(AppPreferences.getInstance().isNeedUpdateDownloaded());
                StatisticsLogger.logEvent("my_cartoon_page", "tab_" + tab.getText());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        setupDownloadTab();
    }

    @Override
    public void selectTabByName(String tabName) {
        if (TextUtils.isEmpty(tabName)) return;

        MyTab tab = MyTab.findByName(tabName);
        // Recorded here; onResume applies it once the pager exists, or at once when already resumed.
        pendingTab = tab.ordinal();
        if (isResumed()) {
            contentPager.setCurrentItem(pendingTab);
            pendingTab = -1;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // -1 means no tab is pending; it is reset after use so later resumes keep the user's
        // current tab.
        if (contentPager != null && pendingTab != -1) {
            contentPager.setCurrentItem(pendingTab);
            pendingTab = -1;
        }
    }

    private void showTutorial(View root) {
        ViewStub stub = (ViewStub) root.findViewById(R.id.my_webtoon_tutorial);
        // The stub is gone once it has been inflated, so a second call relies on the earlier
        // tutorialView.
        if (stub != null) {
            tutorialView = stub.inflate();
        }
        if (tutorialView == null) return;

        TextView recenttext = (TextView) tutorialView.findViewById(R.id.menu_recents_text);
        TextView subscribetext = (TextView) tutorialView.findViewById(R.id.menu_subscribe_text);
        TextView downloadtext = (TextView) tutorialView.findViewById(R.id.menu_download_text);
        TextView commenttext = (TextView) tutorialView.findViewById(R.id.menu_comment_text);
        View closebutton = tutorialView.findViewById(R.id.btn_close);

        recenttext.setText(Html.fromHtml(getString(R.string.my_tutorial_recents_desc)));
        subscribetext.setText(Html.fromHtml(getString(R.string.my_tutorial_subscribe_desc)));
        downloadtext.setText(Html.fromHtml(getString(R.string.my_tutorial_download_desc)));
        commenttext.setText(Html.fromHtml(getString(R.string.my_tutorial_comment_desc)));

        closebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (tutorialView != null) {
                    tutorialView.setVisibility(View.GONE);
                    AppPreferences.getInstance().setMyTutorialShown(true);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the visible tab so onCreate restores it as the pending tab.
        outState.putInt("sub_tab", currentTab);
    }

    public void setupDownloadTab() {
        View tab = getActivity().getLayoutInflater().inflate(R.layout.my_tab_download_menu, tabIndicator, false);
        tabIndicator.getTabAt(MyTab.Downloads.ordinal()).setCustomView(tab);
        updateDownloadBadge(AppPreferences.getInstance().isNeedUpdateDownloaded());
    }

    public void updateDownloadBadge(boolean needUpdateDownloaded) {
        // Requires setupDownloadTab to have set the custom view; otherwise getCustomView is null.
        tabIndicator.getTabAt(MyTab.Downloads.ordinal()).getCustomView().findViewById(R.id.new_badge).setVisibility(needUpdateDownloaded ? View.VISIBLE : View.GONE);
    }

    @Override
    public Fragment getCurrentFragment() {
        if (!isAdded()) return null;
        if (null != pagerAdapter) {
            return pagerAdapter.getCurrentFragment();
        }
        return null;
    }
}
