package com.naver.linewebtoon.episode.viewer.vertical;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.widget.AnimationAdapter;
import com.naver.linewebtoon.common.widget.HighlightTextView;
import com.naver.linewebtoon.episode.viewer.ViewerActivity;
import com.naver.linewebtoon.episode.viewer.controller.LikeItCallback;
import com.naver.linewebtoon.episode.viewer.controller.ShareController;
import com.naver.linewebtoon.episode.viewer.controller.ViewerController;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.sns.ContentShareMessage;
import com.naver.linewebtoon.sns.ShareContent;
import com.naver.linewebtoon.sns.ShareContentBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Vertical viewer for fan translations: shows an empty-state panel while the translation is
 * incomplete and a caution banner once it is complete.
 */
public class TranslateVerticalViewerFragment extends VerticalViewerFragment {
	private boolean shouldShowCaution;
	private View emptyView;

	HighlightTextView cautionView;

	@Override
	protected void bindViewerData(EpisodeViewerData viewerData) {
		super.bindViewerData(viewerData);
		View view = getView();

		// bindViewerData can run more than once; the stub is inflated only the first time and
		// later calls reuse the view.
		if (emptyView == null) {
			ViewStub emptyViewStub = (ViewStub) view.findViewById(R.id.fan_trans_viewer_empty_stub);
			emptyView = emptyViewStub.inflate();
		}

		// Listeners are set again on each bind, replacing the previous ones.
		emptyView.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				showBars();
			}
		});

		TextView suggestButton = (TextView) emptyView.findViewById(R.id.suggest_try_translation);
		suggestButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				// Despite its name, this opens the fan translation link in a browser.
				updateActionButtons();
			}
		});

		TextView translationSiteButton = (TextView) emptyView.findViewById(R.id.translation_site);
		translationSiteButton.setPaintFlags(translationSiteButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		translationSiteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				updateActionButtons();
			}
		});

		// The empty panel covers the content only while the translation is incomplete.
		emptyView.setVisibility(viewerData.isTranslateCompleted() ? View.GONE : View.VISIBLE);
		if (!viewerData.isTranslateCompleted() && getActivity() != null) {
			((ViewerActivity) getActivity()).onTranslationNotCompleted();
		}

		// The caution banner needs both the flag set by setShouldShowCaution and a completed
		// translation.
		if (shouldShowCaution && viewerData.isTranslateCompleted()) {
			showCautionMessage(view);
		}

		LikeItCallback callback = new LikeItCallback() {

			@Override
			public void onLikeItChanged(int userResponse, boolean isSuccess, int likeCount) {
				// The result may arrive after the fragment is detached; updating then would touch
				// a dead view.
				if (!isAdded()) {
					return;
				}
				// The field is used here, not the parameter, so the data current at callback time
				// is updated.
				TranslateVerticalViewerFragment.this.viewerData.updateLikeItStatus(isSuccess, likeCount);
				viewerAdapter.updateTransLike(isSuccess, likeCount);
			}
		};
		((ViewerActivity) getActivity()).addLikeItCallback("translate_footer_" + viewerData.getEpisodeNo(),
				callback);
	}

	@Override
	protected void loadTranslators() {
		viewerAdapter.setTranslators(viewerData.getTranslators());
	}

	@Override
	protected ShareController createShareController() {
		ShareController shareController = new ShareController(getActivity());
		shareController.setTrackingInfo("FanTranslationViewer", "BottomShare");
		ShareContentBuilder builder = new ShareContentBuilder();
		ShareContent content = builder.titleNo(viewerData.getTitleNo())
				.titleName(viewerData.getTitleName())
				.titleType(TitleType.TRANSLATE.name())
				.episodeNo(viewerData.getEpisodeNo())
				.episodeTitle(viewerData.getEpisodeTitle())
				.linkUrl(viewerData.getLinkUrl())
				.translateLanguageName(viewerData.getTranslateLanguageName())
				.thumbnail(viewerData.getTitleThumbnail()).build();
		shareController.setShareMessage(new ContentShareMessage(getActivity(), content));
		// Sharing is allowed only for completed translations.
		shareController.setShareable(viewerData.isTranslateCompleted());
		return shareController;
	}

	@Override
	protected ViewGroup findBottomMenus(View rootView) {
		ViewStub stub = (ViewStub) rootView.findViewById(R.id.fan_trans_viewer_bottom_menus_stub);
		// The stub is gone after its first inflation, so on later calls only the lookup of the
		// inflated menu runs.
		if (stub != null) {
			stub.setVisibility(View.VISIBLE);
		}
		return (ViewGroup) rootView.findViewById(R.id.fan_trans_viewer_bottom_menus);
	}

	public void setShouldShowCaution(boolean shouldShowCaution) {
		this.shouldShowCaution = shouldShowCaution;
	}

	final void updateActionButtons() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.veiwer_fan_trans_link)));
		startActivity(intent);
	}

	private void showCautionMessage(View view) {
		if (shouldShowCaution) {
			View stub = view.findViewById(R.id.viewer_top_menu_stub);
			if (stub != null) {
				stub.setVisibility(View.VISIBLE);
			}
			cautionView = (HighlightTextView) view.findViewById(R.id.viewer_top_menus);
			String language = viewerData.getTranslateLanguageName();
			String message = getString(R.string.veiwer_fan_trans_caution_msg, language);
			cautionView.setText(message);
			// The language name is highlighted within the formatted caution message.
			cautionView.setHighlightWords(new String[]{language});
			Animation actionAnimation = new AlphaAnimation(0f, 1f);
			actionAnimation.setDuration(800);
			actionAnimation.setFillAfter(true);
			actionAnimation.setAnimationListener(new AnimationAdapter() {
				@Override
				public void onAnimationStart(Animation animation) {
					// Made visible when the fade-in starts, so the view does not appear before it
					// animates.
					cautionView.setVisibility(View.VISIBLE);
				}
			});
			cautionView.startAnimation(actionAnimation);
		}
	}

	@Override
	public void hideBars() {
		super.hideBars();
		if (cautionView != null && cautionView.getVisibility() == View.VISIBLE) {
			Animation actionAnimation = new AlphaAnimation(1f, 0f);
			actionAnimation.setDuration(800);
			actionAnimation.setFillAfter(true);
			actionAnimation.setAnimationListener(new AnimationAdapter() {
				@Override
				public void onAnimationStart(Animation animation) {
					// Hidden as the fade-out starts; fillAfter keeps it transparent anyway, and
					// the visibility check prevents a repeat fade.
					cautionView.setVisibility(View.GONE);
				}
			});
			cautionView.startAnimation(actionAnimation);
		}
	}

	@Override
	protected void setupBgm(EpisodeViewerData viewerData) {
		super.setupBgm(viewerData);
		// A fresh tracker is made on each setup with the translate type and completion state, then
		// loaded.
		readingTracker = new ViewerController(getActivity(), TitleType.TRANSLATE);
		readingTracker.setUnlocked(viewerData.isTranslateCompleted());
		readingTracker.setEpisode(getTitleNo(), getEpisodeNo());
		readingTracker.start();
	}

	@Override
	protected void initLikeButton() {
	}
}
