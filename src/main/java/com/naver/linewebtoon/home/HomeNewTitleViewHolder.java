package com.naver.linewebtoon.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.naver.linewebtoon.base.BaseViewHolder;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.cn.statistics.model.ChangeRecommendation;
import com.naver.linewebtoon.common.network.NetworkChecker;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.common.widget.StretchGridLayout;
import com.naver.linewebtoon.episode.viewer.ViewerType;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.home.model.bean.HomeEpisodeItem;
import com.naver.linewebtoon.home.model.bean.HomeResult;
import com.naver.linewebtoon.title.newly.NewTitleActivity;
import com.naver.linewebtoon.viewlayer.ViewerAssistantActivity;

import app.home.benefit.ViewerGateHelper;
import display.DensityUtils;
import app.home.exposure.Analytics;
import app.home.exposure.ExposureTracker;
import app.home.exposure.WebtoonStatReporter;
import io.reactivex.disposables.Disposable;
import app.session.AppPreferences;
import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Home section that shows the new-title list six at a time in a three-column grid; startIndex and
 * endIndex bound the visible page as a half-open range.
 */
public class HomeNewTitleViewHolder extends BaseViewHolder<HomeResult.HomeResultData> {
	private final TextView sectionTitle;
	private final StretchGridLayout titleContainer;
	private final View changeButton;

	private int startIndex;
	private int endIndex;
	private Disposable disposable;

	public HomeNewTitleViewHolder(int layout, ViewGroup viewGroup) {
		super(layout, viewGroup);
		sectionTitle = itemView.findViewById(R.id.section_title);
		titleContainer = itemView.findViewById(R.id.title_container);
		changeButton = itemView.findViewById(R.id.change_btn);
	}

	/**
	 * Clears the grid before inflating, so each call shows only items in [startIndex, endIndex);
	 * endIndex must not exceed titleList.size().
	 */
	private void renderItems(List<HomeEpisodeItem> titleList, int startIndex, int endIndex) {
		titleContainer.removeAllViews();
		for (int index = startIndex; index < endIndex; index++) {
			HomeEpisodeItem episodeItem = titleList.get(index);
			// Copied into an effectively final local so the click lambda captures this item's list
			// position, not the loop variable.
			int currentIndex = index;
			View view = LayoutInflater.from(titleContainer.getContext())
					.inflate(R.layout.home_section_new_title_item, titleContainer, false);
			View dailyPassIcon = view.findViewById(R.id.daily_pass_icon);
			view.setOnClickListener(_view -> onItemClicked(episodeItem, currentIndex, _view));
			((TextView) view.findViewById(R.id.title_name)).setText(episodeItem.getTitle());
			((TextView) view.findViewById(R.id.title_desc)).setText(episodeItem.getShortSynopsis());
			ImageView imageView = view.findViewById(R.id.title_thumbnail);
			Glide.with(imageView)
					.load(AppPreferences.getInstance().getImageServer() + episodeItem.getThumbnail())
					.into(imageView);
			if (episodeItem.isBorrow()) {
				dailyPassIcon.setVisibility(View.VISIBLE);
			} else {
				dailyPassIcon.setVisibility(View.GONE);
			}
			titleContainer.addView(view);
		}
	}

	/**
	 * Opens the full new-title list with the whole data list, not just the visible page.
	 */
	private static void openNewTitleList(ArrayList<HomeEpisodeItem> data, View _view) {
		NewTitleActivity.launch(_view.getContext(), data);
		AnalyticsTracker.getInstance()
				.trackEvent("发现_推荐页_新作登场_更多按钮", "discover-page_new-title-more-btn");
	}

	/**
	 * Advances to the next page of six, wrapping to the start once the previous page reached the
	 * end. With 14 items: 0-6, 6-12, 12-14, then back to 0-6.
	 */
	private void showNextPage(ArrayList<HomeEpisodeItem> data, View _view) {
		ChangeRecommendation changeRecommendation = new ChangeRecommendation();
		changeRecommendation.page_where = "发现_推荐";
		changeRecommendation.recommend_way = ForwardType.DISCOVER_NEWTITLE.getGetForwardModule();
		Analytics.logObject(changeRecommendation);
		// The last page may hold fewer than six items; wrapping happens only after endIndex has
		// reached the list size.
		startIndex = endIndex >= data.size() ? 0 : endIndex;
		endIndex = Math.min(startIndex + 6, data.size());
		renderItems(data, startIndex, endIndex);
		// Exposure events are sent on each page change, after the indexes are updated, since
		// sendShowEvents reads the fields.
		sendShowEvents(data);
	}

	/**
	 * def is the result of the viewer gate check: false routes through ViewerAssistantActivity,
	 * true opens the viewer directly. The Activity cast requires a context that is an Activity.
	 */
	private static void openEpisode(Context context, HomeEpisodeItem episodeItem, Boolean def) throws Exception {
		if (!def) {
			ViewerAssistantActivity.launcher.startWithTrace((Activity) context, episodeItem.getTitleNo(),
					ForwardType.DISCOVER_NEWTITLE, 1,
					episodeItem.getTraceId(), episodeItem.getTraceInfo());
		} else {
			WebtoonViewerActivity.openViewerWithTrace(context, episodeItem.getTitleNo(), 0, false, ForwardType.DISCOVER_NEWTITLE, episodeItem.getTraceId(), episodeItem.getTraceInfo());
		}
	}

	private void onItemClick(View _view, HomeEpisodeItem episodeItem, int position) {
		final Context context = _view.getContext();
		if (!NetworkChecker.getInstance().isConnected(_view.getContext())) {
			Toast.makeText(_view.getContext(), "无网络连接T.T", Toast.LENGTH_SHORT).show();
			return;
		}
		// Only scroll-type titles go through the viewer gate check; other viewers open directly
		// without sending a click report.
		if (!ViewerType.SCROLL.name().equals(episodeItem.getViewer())) {
			WebtoonViewerActivity.openViewer(context, episodeItem.getTitleNo(), 0, false, ForwardType.DISCOVER_NEWTITLE);
		} else {
			// Any pending gate check from an earlier tap is cancelled so only the latest tap can
			// open a viewer.
			if (disposable != null && !disposable.isDisposed()) {
				disposable.dispose();
			}
			disposable = ViewerGateHelper.DialogHelper.checkAndOpen(context, episodeItem.getTitleNo(),
					rightToView -> openEpisode(context, episodeItem, rightToView));

			String contentsId = String.valueOf(episodeItem.getTitleNo());

			String imageUrl = ImageUrlUtils.getImageUrl(episodeItem.getThumbnail());

			ForwardType homeNewTitle = ForwardType.DISCOVER_NEWTITLE;
			// position % 6 + 1 gives the 1-based slot within the page, so index 7 is reported as
			// slot 2.
			WebtoonStatReporter.reportClickRecommendLocation(homeNewTitle.getForwardPage(),
					homeNewTitle.getGetForwardModule(),
					position % 6 + 1, episodeItem.getTitle(), contentsId, "", imageUrl, 0, 0,
					"", episodeItem.getTraceId(), episodeItem.getTraceInfo());
		}
	}



	private void sendShowEvents(ArrayList<HomeEpisodeItem> data) {
		for (int index = startIndex; index < endIndex; index++) {
			HomeEpisodeItem episodeItem = data.get(index);
			String traceId = episodeItem.getTraceId();
			String traceInfo = episodeItem.getTraceInfo();
			String getForwardModule = ForwardType.DISCOVER_NEWTITLE.getGetForwardModule();

			// The full report is used only when both trace fields are present; otherwise the basic
			// report is sent.
			if (!TextUtils.isEmpty(traceId) && !TextUtils.isEmpty(traceInfo)) {
				WebtoonStatReporter.reportShowRecommendLocationFull(
						"发现_推荐", getForwardModule, index % 6, episodeItem.getTitleNo(),
						episodeItem.getThumbnail(), traceId, traceInfo);
			} else {
				WebtoonStatReporter.reportShowRecommendLocationBasic(
						"发现_推荐", getForwardModule, index % 6, episodeItem.getTitleNo(),
						episodeItem.getThumbnail());
			}

			ExposureTracker.getInstance().markReported(episodeItem);
		}
	}

	/**
	 * Returns a view over the current page of the bound list, valid only while startIndex <=
	 * endIndex <= list size.
	 */
	public List<HomeEpisodeItem> getVisibleItems() {
		return getData().getTitleList().subList(startIndex, endIndex);
	}

	@Override
	public void onBind(HomeResult.HomeResultData data) {
		super.onBind(data);
		// The cast requires getTitleList to return an ArrayList, or a ClassCastException is thrown
		// here.
		ArrayList<HomeEpisodeItem> titleList = (ArrayList<HomeEpisodeItem>) data.getTitleList();
		sectionTitle.setText("新作登场");
		titleContainer.setSpanCount(3);

		itemView.findViewById(R.id.section_title_layout).setOnClickListener(_view -> openNewTitleList(titleList,
				_view));
		// The change button appears only when there is more than one page; the extra bottom
		// padding leaves room for it.
		if (titleList.size() > 6) {
			changeButton.setVisibility(View.VISIBLE);
			itemView.setPadding(0, 0, 0, DensityUtils.dpToPx(itemView.getContext(), 23.0F));
		} else {
			changeButton.setVisibility(View.GONE);
			itemView.setPadding(0, 0, 0, DensityUtils.dpToPx(itemView.getContext(), 0.0F));
		}
		changeButton.setOnClickListener(_view -> showNextPage(titleList,
				_view));
		// Without a reset, startIndex keeps the page from the previous bind, so a rebind shows the
		// same page; endIndex is recomputed against the new list size.
		if (data.isNeedResetGridIndex()) {
			startIndex = 0;
		}
		endIndex = Math.min(startIndex + 6, titleList.size());
		renderItems(titleList, startIndex, endIndex);
	}

	private void onItemClicked(HomeEpisodeItem episodeItem, int position, View _view) {
		onItemClick(_view, episodeItem, position);
	}
}
