package com.naver.linewebtoon.cn.recommend;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.base.OrmBaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.common.widget.ObservableScrollView;
import com.naver.linewebtoon.cn.recommend.adapter.PopularTitleAdapter;
import com.naver.linewebtoon.cn.recommend.adapter.RecommendTitleAdapter;
import com.naver.linewebtoon.cn.recommend.loader.FavoriteStatusLoader;
import com.naver.linewebtoon.cn.recommend.loader.RecommendDataLoader;
import com.naver.linewebtoon.cn.recommend.model.PopularTitle;
import com.naver.linewebtoon.cn.recommend.model.RecommendTitle;
import com.naver.linewebtoon.cn.recommend.model.WebtoonRecommend;
import analytics.AnalyticsTracker;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.util.CollectionUtils;
import com.naver.linewebtoon.common.util.ToastUtils;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.episode.list.event.EpisodeListNotifier;
import com.naver.linewebtoon.my.model.bean.FavoriteTitle;
import com.naver.linewebtoon.common.preference.AppSettingsManager;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 个性化推荐页面
 *
 */
public class RecommendActivity extends OrmBaseActivity<OrmLiteOpenHelper> implements
		RecommendDataLoader.RecommendDataCallback, FavoriteStatusLoader.FavoriteStatusCallback {

	/**
	 * 接收收藏变化和登录成功的广播
	 */
	private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A favorite change only sets a flag; the refresh runs in onResume so it happens once
			// the page is visible again, however many broadcasts arrive meanwhile.
			if (intent.getAction().equals(EpisodeListNotifier.ACTION_FAVORITE_CHANGED)) {
				pendingRefresh = true;;
			}else if (intent.getAction().equals("com.naver.linewebtoon.LOGIN_SUCCESS")) {
				// Login success inflates the recommend list first, then reloads, because
				// showRecommendTitles ignores data while the adapter is null.
				initListView();
				loadRecommendData();
			}
		}
	};

	private RecommendDataLoader recommendLoader;

	private ImageView settingButton;

	private WebtoonRecommend webtoonRecommend;

	private RecommendTitleAdapter recommendAdapter;
	private PopularTitleAdapter popularAdapter;

	private GridView gridView;
	private ListView listView;
	private ObservableScrollView scrollView;

	private List<RecommendTitle> recommendTitles;
	private List<PopularTitle> popularTitles;

	private AppSettingsManager settingsManager;

	private boolean pendingRefresh;

	/**
	 * Copies the filmAdaptation flag from the local title table onto each recommended title,
	 * matching by titleNo. Titles with no local row keep their current flag; a query failure is
	 * only logged and leaves every flag unchanged.
	 */
	private void fillFilmAdaptation(List<RecommendTitle> list) {
		if (null != list && list.size() > 0) {
			List<Integer> titleNos = new ArrayList<Integer>();
			for (RecommendTitle title : list) {
				titleNos.add(title.getTitleNo());
			}
			List<WebtoonTitle> webtoonTitles = null;
			try {
				QueryBuilder<WebtoonTitle, Integer> queryBuilder = getHelper().getTitleDao()
						.queryBuilder();
				// Only these columns are loaded; any other WebtoonTitle field read from these rows
				// holds its default value.
				queryBuilder.selectColumns("titleNo");
				queryBuilder.selectColumns("filmAdaptation");
				queryBuilder.selectColumns("titleName", "likeitCount");
				queryBuilder.selectColumns("thumbnail", "newTitle");
				queryBuilder.selectColumns("restTerminationStatus", "challengeTitleNo");
				queryBuilder.selectColumns("viewer", "representGenre", "synopsis", "totalServiceEpisodeCount",
						"titleName");
				Where<WebtoonTitle, Integer> where = queryBuilder.where();
				where.in("titleNo", titleNos);
				webtoonTitles = where.query();
				for (RecommendTitle title : list) {
					for (WebtoonTitle wTitle : webtoonTitles) {
						if (title.getTitleNo() == wTitle.getTitleNo()) {
							title.setFilmAdaptation(wTitle.isFilmAdaptation());
						}
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The login stub is inflated only for logged-out users; once inflated the stub leaves the view
	 * tree, so a second lookup finds null and does nothing.
	 */
	private void showLoginStub() {
		if (LoginManager.isLoggedIn() == true) {
			return;
		}
		ViewStub stub = (ViewStub) this.findViewById(R.id.recommend_login_stub);
		if (stub != null) {
			stub.inflate();
		}
	}

	private void initGridView() {
		// Reuses the GridView across calls, but always builds a new list and adapter, so any
		// earlier popular data is dropped.
		if (null == gridView) {
			gridView = (GridView) findViewById(R.id.grid_view);
		}
		if (null == gridView) {
			return;
		}
		popularTitles = new ArrayList<PopularTitle>();
		popularAdapter = new PopularTitleAdapter(this, popularTitles);
		popularAdapter.setImageServerHost(settingsManager.getImageServerHost());
		gridView.setAdapter(popularAdapter);
		gridView.setFocusable(false);
	}

	private void initListView() {
		// The recommend section exists only for logged-in users; without login the list and
		// adapter stay null and showRecommendTitles ignores its input.
		if (LoginManager.isLoggedIn() == false) {
			return;
		}
		View viewLogin =findViewById(R.id.recommend_login_layout);
		if(viewLogin!=null){
			viewLogin.setVisibility(View.GONE);
		}
		ViewStub recommendStub = (ViewStub) this.findViewById(R.id.recommend_top_stub);
		if (recommendStub != null) {
			recommendStub.inflate();
		}

		if (null == listView) {
			listView = (ListView) findViewById(R.id.list_view);
		}
		if (null == listView) {
			return;
		}
		recommendTitles = new ArrayList<RecommendTitle>();
		recommendAdapter = new RecommendTitleAdapter(this, recommendTitles);
		recommendAdapter.setImageServerHost(settingsManager.getImageServerHost());
		listView.setAdapter(recommendAdapter);
		listView.setFocusable(false);
	}

	private void initScrollView() {
		scrollView = (ObservableScrollView) findViewById(R.id.scroll_view);
		scrollView.setScrollListener(new ScrollSnapListener());
	}

	private void registerLoginReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(EpisodeListNotifier.ACTION_FAVORITE_CHANGED);
		intentFilter.addAction("com.naver.linewebtoon.LOGIN_SUCCESS");
		registerReceiver(loginReceiver, intentFilter);
	}

	private void loadRecommendData() {
		// Data handed over through the intent is shown once and then removed, so a later reload,
		// such as after login, fetches from the network instead of reusing stale extras.
		String data = getIntent().getStringExtra("WebtoonRecommend");
		if (data != null) {
			Gson gson = new Gson();
			webtoonRecommend = gson.fromJson(data, WebtoonRecommend.class);
			// The recommend list is shown before the popular list; both calls skip null or empty
			// lists and keep what is already on screen.
			showRecommendTitles(webtoonRecommend.getRecommendList());
			showPopularTitles(webtoonRecommend.getPopularList());
			getIntent().removeExtra("WebtoonRecommend");
		} else {
			if (recommendLoader == null) {
				recommendLoader = new RecommendDataLoader(requestTag);
			}
			recommendLoader.loadRecommend(this);
		}
	}

	public static void start(Context context, String data) {
		Intent intent = new Intent(context, RecommendActivity.class);
		intent.putExtra("WebtoonRecommend", data);
		context.startActivity(intent);
	}

	/**
	 * 以startActivityForResult方式启动推荐页面
	 */
	public static void startForResult(Activity context, String data, int requestCode) {
		Intent intent = new Intent(context, RecommendActivity.class);
		intent.putExtra("WebtoonRecommend", data);
		context.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * 注销广播接收器
	 */
	private void unregisterLoginReceiver() {
		// Clearing the field makes a second call a no-op instead of unregistering twice.
		if (loginReceiver != null) {
			unregisterReceiver(loginReceiver);
			loginReceiver = null;
		}
	}

	@Override
	public void openQuestionnaire() {
		QuestionnaireActivity.start(this);
		this.finish();
	}

	public void doLogin(View view) {
		LoginManager.requestLogin(this);
		AnalyticsTracker.sendEvent("RecommendTitle",
				"RCMLogin");
	}

	public void doQuestionnaire(View view) {
		QuestionnaireActivity.start(this);
		// 统计：重置个性化推荐按钮点击
		AnalyticsTracker.sendEvent("RecommendTitle",
				"RCMReset");
	}

	@Override
	public void showPopularTitles(List<PopularTitle> list) {
		// Empty or null input keeps the previous items instead of clearing the grid.
		if (null == popularTitles || null == popularAdapter) {
			return;
		}
		if (CollectionUtils.isEmpty(list)) {
			return;
		}
		popularTitles.clear();
		popularTitles.addAll(list);
		popularAdapter.notifyDataSetChanged();
	}

	@Override
	public void invalidToolbar() {
		getToolbar().setTitle(R.string.home_section_menu_recommend);
		if (null == settingButton) {
			settingButton = (ImageView) findViewById(R.id.action_setting);
		}
		// The "gone" tag is set only on the logged-out path and is never cleared when the button
		// is shown again.
		if (LoginManager.isLoggedIn()) {
			settingButton.setVisibility(View.VISIBLE);
		} else {
			settingButton.setVisibility(View.GONE);
			settingButton.setTag("gone");
		}
	}

	@Override
	public void showRecommendTitles(List<RecommendTitle> list) {
		if (null == recommendTitles || null == recommendAdapter) {
			return;
		}
		if (CollectionUtils.isEmpty(list)) {
			return;
		}
		recommendTitles.clear();
		recommendTitles.addAll(list);
		// Flags are filled before notifying the adapter so the first draw already shows film
		// adaptation state.
		fillFilmAdaptation(recommendTitles);
		recommendAdapter.notifyDataSetChanged();
		// scrollView must already exist, so initScrollView has to run before any data arrives.
		scrollView.scrollTo(0, 0);// 滚动回顶部
		invalidToolbar();
	}

	// ==============================================================================
	// Inner and Anonymous Classes
	// ==============================================================================
	class ScrollSnapListener implements ObservableScrollView.ScrollListener {

		// 滚动阈值
		private int scrollThreshold = 100;

		@Override
		public void onScrollChanged(final int x, final int y) {

		}

		@Override
		public void onScrollEnd(int scrollY) {
			// 根据停止位置吸附到顶部或阈值处
			scrollView.post(new Runnable() {
				@Override
				public void run() {
					// Snaps to whichever of 0 or the threshold is nearer: with a threshold of 100,
					// a stop at 40 goes to 0 and a stop at 70 goes to 100. Positions at or beyond
					// 100 are left alone.
					if (scrollView.getScrollY() < (scrollThreshold / 2)) {
						scrollView.smoothScrollTo(0, 0);
					} else if (scrollView.getScrollY() >= (scrollThreshold / 2)
							&& scrollView.getScrollY() < scrollThreshold) {
						scrollView.smoothScrollTo(0, scrollThreshold);
					}
				}
			});
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommend_main);
		settingsManager = AppSettingsManager.getInstance();
		// Order matters: the scroll view and the list/grid adapters must exist before
		// loadRecommendData, or the data is silently dropped.
		invalidToolbar();
		initScrollView();
		showLoginStub();
		initListView();
		initGridView();
		loadRecommendData();
		registerLoginReceiver();
		// 统计：个性化推荐页面访问
		AnalyticsTracker.sendLabeledEvent("RecommendTitle",
				"RecommendPage", "display");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels pending loader requests under this activity's tag so callbacks do not reach a
		// destroyed activity.
		RequestQueueManager.getInstance().cancelAll(requestTag);
		unregisterLoginReceiver();
	}

	@Override
	public void onError() {
		ToastUtils.show(this, R.string.unknown_error);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so loadRecommendData reads the new extras rather than the old
		// ones.
		this.setIntent(intent);
		loadRecommendData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (pendingRefresh) {
			pendingRefresh = false;;
			FavoriteStatusLoader.loadFavorites(this);
		}
	}

	@Override
	public void applyFavorites(SparseArray<FavoriteTitle> favoriteMap) {
		// A title counts as favorited only when its titleNo is a key in favoriteMap; every other
		// title is reset to 0.
		if (!CollectionUtils.isEmpty(recommendTitles)) {
			for (RecommendTitle title : recommendTitles) {
				if (favoriteMap.get(title.getTitleNo()) != null) {
					title.setFavorited(1);
				} else {
					title.setFavorited(0);
				}
				recommendAdapter.notifyDataSetChanged();
			}
		}
		if (!CollectionUtils.isEmpty(popularTitles)) {
			for (PopularTitle title : popularTitles) {
				if (favoriteMap.get(title.getTitleNo()) != null) {
					title.setFavorited(1);
				} else {
					title.setFavorited(0);
				}
			}
			popularAdapter.notifyDataSetChanged();
		}
	}
}
