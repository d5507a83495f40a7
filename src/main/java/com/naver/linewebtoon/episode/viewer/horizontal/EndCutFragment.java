package com.naver.linewebtoon.episode.viewer.horizontal;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.cn.statistics.ViewerStatistics;
import com.naver.linewebtoon.cn.comment.CommentViewerActivityCN;
import com.naver.linewebtoon.comment.CommentDateFormatter;
import com.naver.linewebtoon.comment.model.Comment;
import com.naver.linewebtoon.comment.model.CommentList;
import analytics.AnalyticsTracker;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.localization.FlavorCountry;
import com.naver.linewebtoon.common.network.UrlHelper;
import app.session.AppPreferences;
import toast.ToastHelper;
import com.naver.linewebtoon.common.util.CountFormatter;
import com.naver.linewebtoon.common.util.DisplayFormatter;
import com.naver.linewebtoon.common.util.TextFormatter;
import com.naver.linewebtoon.episode.list.favorite.EpisodeListEventConstants;
import com.naver.linewebtoon.episode.list.favorite.FavoriteView;
import com.naver.linewebtoon.episode.viewer.ViewerActivity;
import com.naver.linewebtoon.episode.viewer.controller.LikeItCallback;
import com.naver.linewebtoon.episode.viewer.controller.ShareController;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.promote.PromotionManager;
import com.naver.linewebtoon.promote.PromotionType;
import com.naver.linewebtoon.sns.ContentShareMessage;
import com.naver.linewebtoon.sns.ShareContent;
import com.naver.linewebtoon.sns.ShareContentBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * End page of a horizontal cut viewer episode, showing title info, the top comment, like and
 * favorite buttons, and share actions unless in local mode.
 */
public class EndCutFragment extends Fragment implements View.OnClickListener, FavoriteView {

	private boolean localMode;
	private int episodeNo;

	EpisodeViewerData episodeData;
	private CommentList commentList;
	private TextView favoriteButton;
	private TextView commentTitle;
	private TextView commentBody;
	private TextView commentPostDate;
	private TextView commentWriter;
	TextView likeButton;
	private ShareController shareHelper;
	private EpisodeListEventConstants favoriteController;
	private CountFormatter favoriteHelper = new CountFormatter();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// Local mode skips the share, comment and like sections entirely, so the fields those
		// sections bind stay null.
		localMode = args.getBoolean("localMode");
		episodeNo = args.getInt("episodeNo");
		((ViewerActivity) getActivity()).onEndCutCreated();
		favoriteController = new EpisodeListEventConstants(getActivity(), this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.viewer_cut_end, container, false);
	}

	@Override
	@SensorsDataInstrumented
	public void onViewCreated(View view, Bundle savedInstanceState) {
		SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
		super.onViewCreated(view, savedInstanceState);

		// Episode data comes from the parent CutViewerFragment; when it is not loaded yet the view
		// stays unbound and every later step is skipped.
		episodeData = ((CutViewerFragment) getParentFragment()).getEpisodeData(episodeNo);
		if (episodeData == null) {
			return;
		}

		commentList = ((CutViewerFragment) getParentFragment()).getCommentList(episodeNo);

		if (!localMode) {
			if (!((CutViewerFragment) getParentFragment()).isPromotionShared()) {
				setupShareView(view);
			}
			bindCommentViews(view);
			bindLikeViews(view);
		}

		// Runs in local mode too, but it exits early when commentList is null; if a list were
		// present here, commentTitle would be unbound and dereferenced.
		refreshCommentView();

		ImageView background = (ImageView) view.findViewById(R.id.title_background);
		Glide.with(getActivity())
				.load(AppPreferences.getInstance().getImageServerUrl() + episodeData.getBackground()).into(background);

		((TextView) view.findViewById(R.id.title_name)).setText(episodeData.getTitleName());
		((TextView) view.findViewById(R.id.title_author)).setText(DisplayFormatter.formatAuthorName(
				episodeData.getPictureAuthorName(),
				episodeData.getWritingAuthorName()));
		((TextView) view.findViewById(R.id.update_schedule)).setText(DisplayFormatter.formatWeekday(getResources(),
				episodeData.getWeekday()).toUpperCase());
		((TextView) view.findViewById(R.id.creator_note)).setText(TextFormatter.formatText(episodeData.getCreatorNote()));
	}

	private void bindCommentViews(View view) {
		view.findViewById(R.id.comment_container).setVisibility(View.VISIBLE);
		commentTitle = (TextView) view.findViewById(R.id.comment_title);
		commentBody = (TextView) view.findViewById(R.id.comment_body);
		commentPostDate = (TextView) view.findViewById(R.id.comment_post_date);
		commentWriter = (TextView) view.findViewById(R.id.comment_writer);
	}

	private void bindLikeViews(View view) {
		view.findViewById(R.id.user_preference_container).setVisibility(View.VISIBLE);
		likeButton = (TextView) view.findViewById(R.id.btn_episode_like);
		likeButton.setText(String.valueOf(episodeData.getLikeItCount()));
		likeButton.setSelected(episodeData.isLikeIt());
		((ViewerActivity) getActivity()).addLikeItCallback("cut_end_" + episodeData.getEpisodeNo(), new LikeItCallback() {
			@Override
			public void onLikeItChanged(int episodeNo, boolean isLike, int likeItCount) {
				// Like results can arrive after the fragment is detached, and touching views then
				// would fail.
				if (!isAdded()) {
					return;
				}
				likeButton.setText(CountFormatter.formatCount(likeItCount));
				likeButton.setSelected(isLike);
				likeButton.setEnabled(true);
				episodeData.updateLikeItStatus(isLike, likeItCount);
			}
		});

		favoriteButton = (TextView) view.findViewById(R.id.btn_episode_favorite);
		favoriteButton.setOnClickListener(this);
		// The button's state comes back asynchronously through onResponseFavoriteStatus.
		favoriteController.requestFavoriteStatus();
	}

	private void setupShareView(View view) {
		View shareLayout;
		// The China build inflates a different share layout; each ViewStub can be inflated only
		// once, so this must run once per view.
		if (FlavorCountry.isChina()) {
			ViewStub stubShareHans = (ViewStub) view.findViewById(R.id.stub_share_hans);
			shareLayout = stubShareHans.inflate();
		} else {
			ViewStub stubShare = (ViewStub) view.findViewById(R.id.stub_share);
			shareLayout = stubShare.inflate();
		}
		shareHelper = new ShareController(getActivity(), shareLayout);
		shareHelper.setTrackingInfo("SlidetoonViewer", "EndpageShare");

		ShareContent shareContent = new ShareContentBuilder()
				.titleNo(episodeData.getTitleNo())
				.titleName(episodeData.getTitleName())
				.titleType(TitleType.WEBTOON.name())
				.episodeNo(episodeData.getEpisodeNo())
				.episodeTitle(episodeData.getEpisodeTitle())
				.linkUrl(episodeData.getLinkUrl())
				.thumbnailUrl(episodeData.getEpisodeThumbnail()).build();
		shareHelper.setShareMessage(new ContentShareMessage(getActivity(), shareContent));
	}

	/**
	 * Lets the parent push a comment list that arrives after the view was created; if called
	 * before the view exists, the list is kept and shown later from onViewCreated.
	 */
	public void setCommentList(CommentList commentList) {
		this.commentList = commentList;
		refreshCommentView();
	}

	private void refreshCommentView() {
		// Also guards against calls before the view exists or after it is destroyed.
		if (commentList == null || getView() == null) {
			return;
		}

		commentTitle.setOnClickListener(this);
		if (commentList.getCount().getTotal() == 0) {
			commentTitle.setText(R.string.add_comment);
			// Keeps only the left drawable, dropping the others while there are no comments.
			commentTitle.setCompoundDrawables(commentTitle.getCompoundDrawables()[0], null, null, null);
		} else {
			// A best comment is preferred; otherwise the first regular comment is shown, which
			// assumes a non-zero total means a non-empty comment list.
			if (commentList.getBestList() != null && !commentList.getBestList().isEmpty()) {
				showComment(commentList.getBestList().get(0), commentList.getCount().getTotal());
			} else {
				showComment(commentList.getCommentList().get(0), commentList.getCount().getTotal());
			}
		}
	}

	private void showComment(Comment comment, int total) {
		commentTitle.setText(getString(R.string.comment_title_with_count, String.valueOf(total)));

		if (comment.isBest()) {
			// The "{b}" placeholder is replaced by the best-comment icon. The span covers the
			// trimmed placeholder's three characters, leaving the two spaces as a gap before the
			// text.
			String format = "{b}  " + comment.getContents();
			SpannableStringBuilder sbr = new SpannableStringBuilder(format);
			sbr.setSpan(new ImageSpan(getActivity(), R.drawable.ic_comment_best, ImageSpan.ALIGN_BASELINE),
					0, "{b}  ".trim().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			commentBody.setText(sbr);
		} else {
			commentBody.setText(comment.getContents());
		}
		CommentDateFormatter dateFormatter = new CommentDateFormatter(getActivity(),
				AppPreferences.getInstance().getContentLanguage().getLocale());
		commentPostDate.setText(dateFormatter.format(comment.getModTimeGmt()));
		commentWriter.setText(comment.getUserName());
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
		switch (view.getId()) {
			case R.id.btn_episode_favorite:
				AnalyticsTracker.sendEvent("SlidetoonViewer",
						favoriteButton.isSelected() ? "EndpageUnfavorite" : "EndpageFavorite");
				// The statistics below read isFavorite right after the toggle call and send the
				// opposite boolean, so their meaning depends on whether toggleFavorite updates the
				// state synchronously.
				favoriteController.toggleFavorite(episodeData.getTitleNo());
				if (favoriteController.isFavorite()) {
					ViewerStatistics.sendFavoriteEvent(episodeData, ForwardType.VIEWER.getForwardPage(),
							false);
				} else {
					ViewerStatistics.sendFavoriteEvent(episodeData, ForwardType.VIEWER.getForwardPage(),
							true);
				}
				break;

			case R.id.comment_title:
			case R.id.comment_body:
				startActivity(CommentViewerActivityCN.createIntent(getActivity(),
						episodeData.getTitleNo(), episodeData.getEpisodeNo(), TitleType.WEBTOON.name(), 0));
				AnalyticsTracker.sendEvent("SlidetoonViewer", "EndpageComment");
				break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (shareHelper != null) {
			shareHelper.release();
			shareHelper = null;
		}
		if (favoriteController != null) {
			favoriteController.destroy();
			favoriteController = null;
		}
		// Matches the key used in bindLikeViews; when episodeData is null no callback was
		// registered.
		if (episodeData != null) {
			((ViewerActivity) getActivity()).removeLikeItCallback("cut_end_" + episodeData.getEpisodeNo());
		}
	}

	@Override
	public String getFavoriteStatusApi() {
		return UrlHelper.buildApiUrl(R.id.api_favorite_get, episodeData.getTitleNo());
	}

	@Override
	public String getFavoriteAddApi() {
		return UrlHelper.buildApiUrl(R.id.api_favorite_item_add, episodeData.getTitleNo(),
				PromotionManager.getInstance().getPromotionCode(PromotionType.FAVORITE));
	}

	@Override
	public String getFavoriteCancelApi() {
		return UrlHelper.buildApiUrl(R.id.api_favorite_item_remove, episodeData.getTitleNo());
	}

	@Override
	public void onResponseFavoriteStatus(boolean isFavorite) {
		if (!isAdded()) {
			return;
		}

		if (favoriteButton != null) {
			favoriteButton.setEnabled(true);
			favoriteButton.setSelected(isFavorite);
			favoriteButton.setText(getString(
					isFavorite ? R.string.action_favorited : R.string.action_favorite));
		}
	}

	@Override
	public void onChangedFavoriteStatus(boolean isFavorite) {
		if (!isAdded()) {
			return;
		}

		if (favoriteButton != null) {
			favoriteButton.setEnabled(true);
			favoriteButton.setSelected(isFavorite);
			favoriteButton.setText(isFavorite ? getString(R.string.action_favorited) :
					getActivity().getString(R.string.action_favorite));
		}

		// The same isAdded check already returned early above, so this block always runs once it
		// is reached.
		if (isAdded()) {
			if (isFavorite) {
				ToastHelper.show(getActivity(), R.layout.toast_default, getString(R.string.add_favorite), Toast.LENGTH_SHORT);
				// Only additions are reported to the promotion manager; removals are not.
				PromotionManager.getInstance().notifyFavoriteAdded(episodeData.getTitleNo(), TitleType.WEBTOON);
			} else {
				ToastHelper.show(getActivity(), R.layout.toast_default, getString(R.string.remove_favorite), Toast.LENGTH_SHORT);
			}
		}
	}

	@Override
	public String getFavoriteLimitExceedMessage() {
		return getString(R.string.favorite_exceed_count_webtoon);
	}

	@Override
	public boolean isPromotionTarget() {
		return true;
	}

	@Override
	@SensorsDataInstrumented
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
	}

	@Override
	@SensorsDataInstrumented
	public void onResume() {
		super.onResume();
		SensorsDataAutoTrackHelper.trackFragmentResume(this);
	}

	@Override
	@SensorsDataInstrumented
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
	}
}
