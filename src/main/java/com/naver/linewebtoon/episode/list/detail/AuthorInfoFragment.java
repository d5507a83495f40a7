package com.naver.linewebtoon.episode.list.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import analytics.AnalyticsTracker;
import app.session.AppPreferences;
import com.naver.linewebtoon.episode.list.model.AuthorInfo;
import com.naver.linewebtoon.title.model.WebtoonTitle;
import logging.Logger;

import java.util.List;

public class AuthorInfoFragment extends Fragment {
	private AuthorInfo authorInfo;
	private RequestManager glideRequests;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// Without arguments, savedInstanceState must be non-null, or this throws a
		// NullPointerException. The author info is then read from the key written in
		// onSaveInstanceState.
		if (args == null) {
			authorInfo = savedInstanceState.getParcelable("author_info");
		} else {
			authorInfo = args.getParcelable("author_info");
		}
		glideRequests = Glide.with(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.title_info_author, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		TextView textView = (TextView) view.findViewById(R.id.author_name);
		textView.setText(Html.fromHtml(getString(R.string.about_creator, authorInfo.getAuthorName())));
		TextView authorIntro = (TextView) view.findViewById(R.id.author_intro);
		authorIntro.setText(authorInfo.getIntroduction());
		LinearLayout authorSnsList = (LinearLayout) view.findViewById(R.id.author_sns_list);
		// The header, intro and SNS row stay visible if there is at least one SNS entry or a
		// non-null introduction. An empty introduction string still counts as present.
		boolean visible = authorInfo.getAuthorSnsList() != null && !authorInfo.getAuthorSnsList().isEmpty();
		visible = visible || authorInfo.getIntroduction() != null;
		if (!visible) {
			textView.setVisibility(View.GONE);
			authorIntro.setVisibility(View.GONE);
			authorSnsList.setVisibility(View.GONE);
		}
		// Called even when the section is hidden. It returns early only when the SNS list is null.
		bindSnsList(authorSnsList);
		bindMoreTitles(view);
	}

	private void bindMoreTitles(View view) {
		List<WebtoonTitle> titles = authorInfo.getTitlesOfAuthor();
		ViewGroup moreContainer = (ViewGroup) view.findViewById(R.id.more_item_container);
		TextView moreLabel = (TextView) view.findViewById(R.id.more_items_label);
		if (titles == null || titles.isEmpty()) {
			moreContainer.setVisibility(View.GONE);
			moreLabel.setVisibility(View.GONE);
			return;
		}
		moreLabel.setText(Html.fromHtml(getString(R.string.creators_webtoon, authorInfo.getAuthorName())));
		// The number of slots comes from the children already in the layout, not from the title
		// count. With 3 slots and 1 title, slots 1 and 2 get a null title. Titles beyond the slot
		// count are ignored.
		int childCount = moreContainer.getChildCount();
		for (int i = 0; i < childCount; i++) {
			WebtoonTitle title = null;
			if (titles.size() > i) {
				title = titles.get(i);
			}
			bindTitleItem(i, title, moreContainer);
		}
	}

	/**
	 * A null title shows only the default thumbnail. The name text and click listener are left
	 * untouched.
	 */
	private void bindTitleItem(int index, final WebtoonTitle title, ViewGroup moreContainer) {
		View itemView = moreContainer.getChildAt(index);
		ImageView thumb = (ImageView) itemView.findViewById(R.id.title_thumb);
		TextView name = (TextView) itemView.findViewById(R.id.title_name);
		TextView authorName = (TextView) itemView.findViewById(R.id.author_name);
		String webtoonDomain = AppPreferences.getInstance().getImageServer();

		if (title != null) {
			// The thumbnail path is relative, so the image domain from preferences is prefixed to
			// it.
			glideRequests.load(webtoonDomain + title.getThumbnail())
					.placeholder(R.drawable.thumbnail_default_dark)
					.into(thumb);
			name.setText(title.getTitleName());
			itemView.setOnClickListener(new View.OnClickListener() {
										  @Override
										  public void onClick(View v) {
											  int titleNo = title.getTitleNo();
											  EpisodeDetailActivity.launch(getActivity(), titleNo);
											  AnalyticsTracker.trackEventWithValue("WebtoonTitleInfo", "OtherWorksContent", null, String.valueOf(titleNo));
										  }
									  }
			);
		} else {
			thumb.setImageResource(R.drawable.thumbnail_default_dark);
		}

	}

	private void bindSnsList(LinearLayout authorSnsList) {
		if (authorInfo.getAuthorSnsList() == null) {
			return;
		}
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		for (final AuthorInfo.AuthorSns sns : authorInfo.getAuthorSnsList()) {
			// One icon is inflated per entry, and each is appended on every bind. Binding twice
			// into the same container would duplicate the icons.
			View snsItemView = inflater.inflate(R.layout.title_info_author_sns, authorSnsList, false);
			ImageView icon = (ImageView) snsItemView.findViewById(R.id.author_sns_icon);
			glideRequests.load(sns.getThumbnailUrl()).into(icon);
			icon.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent intent = null;
											// Starting the activity can fail, for example with no
											// handler for the link or an unparsable URL. The
											// failure is only logged and the analytics event is
											// skipped.
											try {
												intent = new Intent("android.intent.action.VIEW");
												intent.setData(Uri.parse(sns.getLinkUrl()));
												startActivity(intent);
												AnalyticsTracker.trackEvent("WebtoonTitleInfo", "AuthorContent");
											} catch (Exception e) {
												Logger.warn(e);
											}
										}
									}
			);
			authorSnsList.addView(snsItemView);
		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("author_info", authorInfo);
	}

	@Override
	public void onDestroy() {
		// The Glide request manager is used from onCreate until here, so it is released before the
		// fragment is destroyed.
		glideRequests.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		glideRequests.onLowMemory();
	}
}
