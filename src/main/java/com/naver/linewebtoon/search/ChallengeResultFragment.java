package com.naver.linewebtoon.search;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import analytics.AnalyticsTracker;
import com.naver.linewebtoon.episode.list.ChallengeEpisodeListActivity;
import com.naver.linewebtoon.title.challenge.model.ChallengeTitle;

import java.util.List;

/**
 * Challenge-only search results, with paged loading as the list scrolls.
 */
public class ChallengeResultFragment extends ResultFragment {

	private TextView resultText;
	boolean isLoadingMore;

	@Override
	protected ResultAdapter createAdapter(Context context) {
		return newChallengeResultAdapter(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		resultText = (TextView) view.findViewById(R.id.search_result);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// No more pages means no loading and no scroll callback at all.
				if (!((ChallengeResultAdapter) adapter).hasMore()) {
					return;
				}

				if (dy > 0
						&& !isLoadingMore) {

					// Clamped so an empty list gives 0 rather than -1.
					int lastPosition = Math.max(0, ((ChallengeResultAdapter) adapter).getItemCount() - 1);
					if (layoutManager.findLastVisibleItemPosition() >=
							lastPosition) {
						((LoadMoreCallback) getActivity()).loadMore(Math
								.max(0, ((ChallengeResultAdapter) adapter).challengeTitles.size() + 1));
						// Blocks repeat requests until showResults clears the flag.
						isLoadingMore = true;
					}
					((SearchCallback) getActivity()).onResultScrolled();
				}
			}
		});
		return view;
	}

	protected ChallengeResultAdapter newChallengeResultAdapter(Context context) {
		return new ChallengeResultAdapter(this, context);
	}

	@Override
	protected void updateEmptyView() {
		// A null list counts as empty, the same as no titles.
		if (((ChallengeResultAdapter) adapter).challengeTitles == null
				|| ((ChallengeResultAdapter) adapter).challengeTitles.isEmpty()) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}

	public void showResults(List<ChallengeTitle> challengeTitles, int total) {
		if (!isAdded() || adapter == null) {
			return;
		}

		// Clears the loading flag so the next scroll to the end can request another page.
		isLoadingMore = false;
		((ChallengeResultAdapter) adapter).setChallengeTitles(challengeTitles, total);
		if (resultText != null) {
			// The total is formatted into the string and rendered as HTML.
			resultText.setText(Html.fromHtml(getString(R.string.search_challenge_result, total)));
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.search_result;
	}

	ItemClickListener itemClickListener = new ItemClickListener() {
		@Override
		public void onItemClick(int position, int itemType) {
			// Position is used directly as the list index, so this list has no header rows before
			// the titles.
			ChallengeTitle title = ((ChallengeResultAdapter) adapter).challengeTitles.get(position);
			startActivity(ChallengeEpisodeListActivity.createIntent(getActivity(), title.getTitleNo()));
			AnalyticsTracker.sendEvent("Search", "SearchContent",
							position, String.valueOf(title.getTitleNo()));
			logSearchResultClick("Discover", title.getTitleName(), title.getPictureAuthorName() ,title.getWritingAuthorName());
		}
	};

	@Override
	protected String getCategory() {
		return "challenge";
	}

}
