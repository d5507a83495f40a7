package com.naver.linewebtoon.search;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import analytics.AnalyticsTracker;
import com.naver.linewebtoon.episode.list.ChallengeEpisodeListActivity;
import com.naver.linewebtoon.title.challenge.model.ChallengeTitle;
import com.naver.linewebtoon.title.model.ServiceTitle;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import java.util.List;

/**
 * Combined search results showing webtoon and challenge titles in one list.
 */
public class AllResultFragment extends ResultFragment {

	String webtoonResultText;
	String challengeResultText;

	@Override
	protected ResultAdapter createAdapter(Context context) {
		return newAllResultAdapter(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Only downward scrolls (dy > 0) notify the activity.
				if (dy > 0) {
					((SearchCallback) getActivity()).onResultScrolled();
				}
			}
		});
		// Strings are resolved here because getString needs the fragment attached.
		webtoonResultText = getString(R.string.search_webtoon_result);
		challengeResultText = getString(R.string.search_challenge_result);
		return view;
	}

	protected AllResultAdapter newAllResultAdapter(Context context) {
		return new AllResultAdapter(this, context);
	}

	@Override
	protected void updateEmptyView() {
		// Empty view shows only when both counts add to zero.
		if (((AllResultAdapter) adapter).challengeCount + ((AllResultAdapter) adapter).webtoonCount == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}

	public void showWebtoonResults(List<WebtoonTitle> titleList) {
		// Results arriving after detach or before the adapter exists are dropped.
		if (!isAdded() || adapter == null) {
			return;
		}
		((AllResultAdapter) adapter).setWebtoonTitles(titleList);
	}

	public void showChallengeResults(List<ChallengeTitle> titleList, int total) {
		if (!isAdded() || adapter == null) {
			return;
		}
		((AllResultAdapter) adapter).setChallengeTitles(titleList, total);
	}



	@Override
	protected int getLayoutId() {
		return R.layout.search_result_all;
	}

	ItemClickListener itemClickListener = new ItemClickListener() {
		@Override
		public void onItemClick(int position, int itemType) {
			// Item type 1 is a webtoon row, 3 a challenge row; other types are ignored.
			switch (itemType) {
			// 若是作品则跳转到作品详情
				case 1:
					// The adapter position includes non-title rows, so it is mapped to a list
					// index first.
					ServiceTitle title = ((AllResultAdapter) adapter).webtoonTitles.get(((AllResultAdapter) adapter)
							.getWebtoonIndex(position));
					EpisodeDetailActivity.launch(getActivity(), title.getTitleNo(), ForwardType.SEARCH_RESULT);
					// Analytics receives the adapter position, not the list index.
					AnalyticsTracker.sendEvent("Search", "SearchContent", position,
									String.valueOf(title.getTitleNo()));
					logSearchResultClick("ALL", title.getTitleName(), title.getPictureAuthorName(),title.getWritingAuthorName());
					break;
				// 若是挑战作品则跳转到挑战作品详情
				case 3:
					ChallengeTitle recommendTitle = ((AllResultAdapter) adapter).challengeTitles.get(((AllResultAdapter) adapter)
							.getChallengeIndex(position));
					startActivity(ChallengeEpisodeListActivity.createIntent(getActivity(), recommendTitle.getTitleNo()));
					AnalyticsTracker.sendEvent("Search", "SearchContent",
									position, String.valueOf(recommendTitle.getTitleNo()));
					logSearchResultClick("ALL", recommendTitle.getTitleName(),recommendTitle.getPictureAuthorName(),recommendTitle.getWritingAuthorName());
					break;
			}
		}
	};

	@Override
	protected String getCategory() {
		return "all";
	}

	TabSelectListener tabSelectListener = new TabSelectListener() {
		@Override
		public void onTabSelected(int position, int selectTab) {
			// Tab 0 switches the activity to tab 1, tab 2 to tab 2; other values do nothing.
			switch (selectTab) {
				case 0:
					((SearchCallback) getActivity()).selectTab(1);
					break;
				case 2:
					((SearchCallback) getActivity()).selectTab(2);
					break;
			}
		}
	};


}
