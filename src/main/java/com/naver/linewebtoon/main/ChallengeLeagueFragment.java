package com.naver.linewebtoon.main;

import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.naver.linewebtoon.cn.R;
import analytics.AnalyticsTracker;
import com.naver.linewebtoon.common.executor.TaskExecutors;
import com.naver.linewebtoon.common.localization.FlavorCountry;
import app.session.AppPreferences;
import com.naver.linewebtoon.common.util.CollectionUtils;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.promote.PromotionHelper;
import com.naver.linewebtoon.title.TitleTabFragment;
import com.naver.linewebtoon.title.challenge.ChallengeTitleSortOrder;
import com.naver.linewebtoon.title.challenge.model.ChallengeBanner;
import com.naver.linewebtoon.title.challenge.model.ChallengeGenre;
import com.naver.linewebtoon.title.genre.model.Genre;
import logging.Logger;
import com.nhncorp.nstatlog.ace.Tracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ChallengeLeagueFragment extends TabFragment implements TitleTabFragment {

    TabLayout tabLayout;

    ChallengeBanner banner;

    ViewPager viewPager;

    String trackingPage = "challenge";

    ArrayList<Genre> genres = new ArrayList<Genre>();

	int currentTab = 0;
    /**
     * 메뉴 중 하나를 눌렀을 경우 해당 메뉴를 시작으로 바로 해당 화면으로 이동시키고자 할 때,
     * 그 사실을 Arguments로부터 읽어들여 보관
     */
    private String subTab;

    /**
     * Fragment#onCreate에서 생성하고 Fragment#onDestroy에서 null로 초기화.
     */
    private ChallengeTitlePagerAdapter pagerAdapter;

	/** 인기순 뭐 그런 정렬순서. 저장해놨다가 {@link #pagerAdapter}에 전달해서 그쪽 UI에도 간접적으로 반영한다. */
	private ChallengeTitleSortOrder sortOrder;

    @Override
    public Object getSortOrderValue() {
        return getSortOrder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the requested sub tab and the saved sort order come from arguments and
        // preferences; after recreation the sort order comes from the saved state, and the sub tab
        // is not restored.
        if (savedInstanceState == null) {
            subTab = getArguments().getString("sub_tab");
			sortOrder = AppPreferences.getInstance().getChallengeSortOrder();
        } else {
			sortOrder = ChallengeTitleSortOrder.findByName(savedInstanceState.getString("sortOrder"));
        }
        // The adapter is created once per fragment instance, not per view, so it survives view
        // recreation until onDestroy.
        pagerAdapter = new ChallengeTitlePagerAdapter(this, getChildFragmentManager());

	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.challenge_league, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(R.string.challenge_league);
        tabLayout = (TabLayout) view.findViewById(R.id.challenge_tabs);
		viewPager = (ViewPager) view.findViewById(R.id.title_pager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

			@Override
			@SensorsDataInstrumented
			public void onTabSelected(TabLayout.Tab tab) {
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                Logger.debug("mTabs#onTabSelected" + tab + " " + tab.getPosition() + "/" +tabLayout.getTabCount());
                int position = tab.getPosition();
                // Assumes the tab positions match the genres list order, because addTabs builds
                // the tabs from that list.
                Genre genre = genres.get(position);
                // The options menu is rebuilt only when entering or leaving tab 0, since the menu
                // is cleared on tab 0 when the home tab is enabled.
                if (position == 0
                        || currentTab == 0) {
                    getActivity().supportInvalidateOptionsMenu();
                }
                ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
                View selectedChild = strip.getChildAt(position);
                highlightTab(selectedChild, genre, true);
				// currentTab is updated after the menu is invalidated; with currentTab still
				// holding the old position, leaving tab 0 is detected.
				currentTab = position;
				viewPager.setCurrentItem(position);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
                ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
                View unselectedChild = strip.getChildAt(tab.getPosition());
                highlightTab(unselectedChild, null, false);
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}

            private void highlightTab(View view, Genre genre, boolean isOn) {
                if (isOn && genre != null) {
                    view.setBackgroundColor(genre.getColorParsed());
                } else {
                    // A fully transparent background removes the genre color from
                    // the tab that lost selection.
                    view.setBackgroundColor(Color.TRANSPARENT);
                }
            }
		});
        // Tabs are added before the genres load; addTabs returns early when the counts already
        // match, such as when both are empty.
        addTabs();
		loadGenres();
		promoteHelper = new PromotionHelper(getActivity(), "cle.");
		promoteHelper.setPromotionIndex(0);
		promoteHelper.setEnabled(true);
	}

	@Override
	public void selectTabByName(String subTab) {
		if (!TextUtils.isEmpty(subTab)) {
			selectGenre(subTab);
		}
	}

	private void loadGenres() {
		new ChallengeGenreLoadTask(this).executeOnExecutor(TaskExecutors.getExecutor());
	}

    @Override
    protected void refresh() {
        loadGenres();
    }

	/**
	 * 선택한 장르를 화면에 반영한다. <br>
	 * should not call this when fragment (especially its view) is not available.
	 */
	final void restoreSelectedTab() {
		FragmentManager childFragmentManager = getChildFragmentManager();
        // The genre load finishes asynchronously, so this may run after the fragment or its views
        // are gone.
        if (!isAdded()
                || childFragmentManager.isDestroyed()
                || viewPager == null) {
            return;
        }

		String defaultGenre = AppPreferences.getInstance().getChallengeGenre();
		int selectedIndex = indexOfGenre(defaultGenre);

		// An explicit sub tab overrides the stored default genre.
		if (subTab != null) {
			selectedIndex = indexOfGenre(subTab);
		}

		// -1 means the genre is not in the list, and in that case the current page is kept.
		if (selectedIndex > -1) {
			currentTab = selectedIndex;
            getActivity().invalidateOptionsMenu();
			viewPager.setCurrentItem(selectedIndex);
		}
	}

    public void selectGenre(String genreCode) {
        final int position = indexOfGenre(genreCode);
        Logger.debug(genreCode + " " + position);
        // The position may be -1 for an unknown code; it is passed on to the pager unchanged.
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    private int indexOfGenre(final String genreCode) {
        for (int i = 0; i < genres.size(); i++) {
            if (TextUtils.equals(genres.get(i).getCode(), genreCode)) {
                return i;
            }
        }
        return -1;
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.challenge_title_sort_menu, menu);
        // The menu may be built before sortOrder is set, so it falls back to the stored
        // preference.
        if (sortOrder == null) {
            sortOrder = AppPreferences.getInstance().getChallengeSortOrder();
        }
        menu.findItem(sortOrder.menuId).setChecked(true);
        menu.findItem(ChallengeTitleSortOrder.CHEER.menuId).setVisible(FlavorCountry.isJapan());
        // On the home tab the inflated sort items are cleared, so no sort menu is shown there.
        if(currentTab == 0 && ChallengeHomeTab.isEnabled()){
            menu.clear();
        }
    }

	@Override
	@SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
		SensorsDataAutoTrackHelper.trackMenuItem(this, item);
		String tabName;
		
		switch(item.getItemId()) {
		case R.id.sorting:
			tabName = "Sort";
			break;
		case R.id.sort_by_date:
			setSortOrder(ChallengeTitleSortOrder.UPDATE);
			tabName = "SortUpdate";
			item.setChecked(true);
			break;
		case R.id.sort_by_cheer:
			setSortOrder(ChallengeTitleSortOrder.CHEER);
			item.setChecked(true);
			tabName = "SortCheer";
			break;
		case R.id.sort_bt_like:
			setSortOrder(ChallengeTitleSortOrder.LIKEIT);
			item.setChecked(true);
			tabName = "SortLike";
			break;
		// Any item id not listed above, including unknown ones, falls through to sorting by read
		// count.
		default:
			setSortOrder(ChallengeTitleSortOrder.READ_COUNT);
			item.setChecked(true);
			tabName = "SortView";
			break;
		}
		
		AnalyticsTracker.trackEvent("Discover", tabName);
		return super.onOptionsItemSelected(item);
	}

	public void setSortOrder(ChallengeTitleSortOrder sortOrder) {
        // Returning early on an unchanged order avoids rewriting the preference and refreshing the
        // pager.
        if (this.sortOrder == sortOrder) {
            return;
        }

		this.sortOrder = sortOrder;

        AppPreferences.getInstance().setChallengeSortOrder(this.sortOrder);

        if (pagerAdapter != null) {
            // The adapter is null after onDestroy, so the refresh is skipped then.
            pagerAdapter.notifyDataSetChanged();
        }
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved as the enum name; onCreate reads it back through findByName.
		outState.putString("sortOrder", sortOrder.name());
	}

	public ChallengeTitleSortOrder getSortOrder() {
		return sortOrder;
	}

	@Override
	protected void onFragmentShown() {
		super.onFragmentShown();

		if (promoteHelper != null) {
			promoteHelper.showPromotion(true);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		promoteHelper.showPromotion(true);
		Tracker.getInstance().setScreenName("Challenge League");
	}

	@Override
	public void onPause() {
		super.onPause();
		promoteHelper.hidePromotion();
	}

	@Override
	public void onStop() {
		super.onStop();
        // Remembers the genre on the current page so restoreSelectedTab can reselect it next time.
        if (!CollectionUtils.isEmpty(genres)) {
            Genre genre = genres.get(viewPager.getCurrentItem());
		    AppPreferences.getInstance().setChallengeGenre(genre.getCode());
        }
	}

	@Override
	public void onDetach() {
		super.onDetach();
		RequestQueueManager.getInstance().cancelAll(trackingPage);
	}

    private PromotionHelper promoteHelper;

    void updateGenres(List<Genre> genres) {
        if(ChallengeHomeTab.isEnabled()){
            // Inserts the home genre at index 0 of the incoming list, so the home tab is always
            // first when it is enabled.
            genres.add(0,ChallengeGenre.getGenreHome(getActivity()));
        }
        // Lists are compared by name only, so code or color changes with the same names do not
        // refresh the tabs.
        if (!isGenreListChanged(genres)) {
            Logger.debug("genre not changed");
            return;
        }
        Logger.debug("genre changed");
        this.genres.clear();
        this.genres.addAll(genres);
        pagerAdapter.notifyDataSetChanged();
        addTabs();
    }

    /** compare genre list */
    private boolean isGenreListChanged(List<Genre> genres) {
        if (CollectionUtils.isEmpty(this.genres)) {
            return true;
        }

        // A size difference, including a list that gains or loses the home entry, counts as
        // changed.
        if (this.genres.size() != genres.size()) {
            return true;
        }

        for (int i = 0; i< genres.size(); i++) {
            Genre after = genres.get(i);
            Genre before = this.genres.get(i);
            if (!TextUtils.equals(after.getName(), before.getName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pagerAdapter = null;
    }

    private void addTabs() {
        // Existing tabs are cleared and rebuilt; this runs only when the tab count differs from
        // the genre count.
        if (tabLayout.getTabCount() == genres.size()) {
            return;
        }
        tabLayout.removeAllTabs();

        for (Genre genre: genres) {
            tabLayout.addTab(
                    tabLayout.newTab()
                            .setText(genre.getName())
                            .setTag(genre)
            );
        }

    }
}
