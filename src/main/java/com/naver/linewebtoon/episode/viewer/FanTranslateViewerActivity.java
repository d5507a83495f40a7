package com.naver.linewebtoon.episode.viewer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.base.AlertDialogFragment;
import com.naver.linewebtoon.base.BaseDialogFragment;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.dialog.ReportResultDialogFragment;
import com.naver.linewebtoon.common.enums.TitleType;
import locale.LocaleManager;
import com.naver.linewebtoon.common.network.GsonRequest;
import com.naver.linewebtoon.common.network.UnavailableException;
import com.naver.linewebtoon.common.network.UrlHelper;
import app.session.AppPreferences;
import com.naver.linewebtoon.common.tracking.EventTracker;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.episode.list.TranslatedEpisodeListActivity;
import com.naver.linewebtoon.episode.list.model.Episode;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.episode.viewer.model.TranslationReportResult;
import com.naver.linewebtoon.episode.viewer.model.ViewerDataFactory;
import com.naver.linewebtoon.episode.viewer.vertical.TranslateVerticalViewerFragment;
import com.naver.linewebtoon.title.translation.FanTranslatedTitlesActivity;
import com.naver.linewebtoon.title.translation.model.TranslatedEpisodeViewInfo;
import com.naver.linewebtoon.title.translation.model.TranslatedTitle;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import logging.Logger;

/**
 * 팬트랜슬레이션 뷰어.
 */
@NBSInstrumented
public class FanTranslateViewerActivity extends
		ViewerActivity<TranslatedTitle, EpisodeViewerData> {

	private ViewerFragment viewerFragment;

	private String languageCode;

	private int teamVersion;

	private boolean firstLoad = true;

	/**
	 * Fetches episode content for the current title, episode, language and team version, tagged
	 * with requestTag so it can be cancelled with the other viewer requests; failures go to this
	 * activity's onErrorResponse.
	 */
	private void requestEpisodeInfo() {
		Request<TranslatedEpisodeViewInfo> request = new GsonRequest<>(
				UrlHelper.getUrl(R.id.trans_api_episode_info, getTitleNo(),
						getEpisodeNo(), languageCode, teamVersion,
						LocaleManager.getInstance().getLanguageCode()),
				TranslatedEpisodeViewInfo.class,
				new Listener<TranslatedEpisodeViewInfo>() {
					@Override
					public void onResponse(
							TranslatedEpisodeViewInfo episodeViewInfo) {
						// A null body leaves the loading state as it is and the viewer data
						// unchanged.
						if (episodeViewInfo == null) {
							return;
						}

						// The episode number from the intent is stamped onto the response before
						// it is merged with the existing title-level viewer data.
						episodeViewInfo.setEpisodeNo(getEpisodeNo());
						EpisodeViewerData viewerData = ViewerDataFactory
								.createViewerData(getViewerTitle(),
										episodeViewInfo);
						applyViewerData(viewerData);
						if (viewerFragment != null) {
							viewerFragment.onViewerDataLoaded(viewerData);
						}
					}
				}, this);
		request.setTag(requestTag);
		RequestQueueManager.getInstance().add(request);
	}

	/**
	 * Title info must be loaded before episode info when the title, language or team changed;
	 * onTitleLoaded chains the episode request.
	 */
	private void requestTitleInfo() {
		Request<TranslatedTitle> request = new GsonRequest<>(
				UrlHelper.getUrl(R.id.trans_api_title_info, getTitleNo(),
						languageCode, teamVersion,
						LocaleManager.getInstance().getLanguageCode()),
				TranslatedTitle.class, new Listener<TranslatedTitle>() {
					@Override
					public void onResponse(TranslatedTitle title) {
						onTitleLoaded(title);
					}
				}, this);
		request.setTag(requestTag);
		RequestQueueManager.getInstance().add(request);
	}

	/**
	 * Viewer에 적합한 LanguageCode, TeamVersion, TitleNo가 변경되었는지 검사한다.
	 * 
	 * @return 적합한 LanguageCode, TeamVersion, TitleNo중 하나가 변경되었다면 true를
	 *         반환
	 */
	private boolean isArgumentChanged() {
		// No viewer data yet counts as changed, so the first load always fetches title info.
		return getViewerData() == null
				|| getTitleNo() != getViewerData().getTitleNo()
				|| !TextUtils.equals(languageCode, getViewerData()
						.getTranslateLanguageCode())
				|| teamVersion != getViewerData().getTranslateTeamVersion();
	}

	protected void showViewerFragment() {
		TranslateVerticalViewerFragment viewerFragment = new TranslateVerticalViewerFragment();

		Bundle bundle = new Bundle();
		bundle.putString("titleType",
				TitleType.TRANSLATE.name());
		viewerFragment.setArguments(bundle);
		// Only the first fragment created by this activity gets firstLoad true; every later
		// replacement gets false.
		viewerFragment.setFirstLoad(firstLoad);
		firstLoad = false;

		this.viewerFragment = viewerFragment;
		// State loss is allowed because this can run from network callbacks after
		// onSaveInstanceState.
		fragmentManager.beginTransaction()
				.replace(R.id.viewer_container, this.viewerFragment)
				.setTransition(4097)
				.commitAllowingStateLoss();
	}

	/**
	 * Shown when the server reports the translation as unavailable; closing leads to the
	 * translated title list and ends this viewer.
	 */
	protected void showNoTranslationDialog() {
		showToast();
		AlertDialogFragment dialog = AlertDialogFragment.newInstance(this,
				R.string.veiwer_fan_trans_no_translation_msg);
		dialog.setDialogCancelable(false);
		dialog.setPositiveButton(R.string.close);
		dialog.setOnCloseListener(new AlertDialogFragment.OnCloseListener() {

			@Override
			public void onClose() {
				FanTranslatedTitlesActivity.start(FanTranslateViewerActivity.this);
				finish();
			}
		});
		dialog.onCancel(new DialogInterface() {
			@Override
			public void cancel() {
				finish();
			}

			@Override
			public void dismiss() {

			}
		});
		getSupportFragmentManager().beginTransaction()
				.add(dialog, "error_dialog").commitAllowingStateLoss();
	}

	@Override
	protected ViewerCallback getViewerFragment() {
		return this.viewerFragment;
	}

	@Override
	protected boolean isViewerPaged() {
		return false;
	}

	@Override
	protected Episode buildEpisode() {
		Episode episode = new Episode();
		episode.setTitleNo(getTitleNo());
		episode.setEpisodeNo(getEpisodeNo());
		// Reads viewerData directly, so this needs viewer data to be loaded first.
		episode.setEpisodeTitle(viewerData.getEpisodeTitle());
		episode.setEpisodeSeq(viewerData.getEpisodeSeq());
		episode.setThumbnailImageUrl(viewerData.getEpisodeThumbnail());
		episode.setTitleType(TitleType.TRANSLATE.name());
		episode.setLanguageCode(languageCode);
		episode.setTeamVersion(teamVersion);
		return episode;
	}

	@Override
	protected RecentEpisode buildRecentEpisode() {
		RecentEpisode item = new RecentEpisode.Builder(viewerData)
				.titleType(TitleType.TRANSLATE.name())
				.languageCode(languageCode).teamVersion(teamVersion).build();
		return item;
	}

	@Override
	protected boolean readIntentArguments(Intent intent) {
		// Also reports a change when only the language or team version differs, even if the
		// superclass saw the same title and episode.
		boolean result = super.readIntentArguments(intent);

		String oldLanguage = languageCode;
		int oldTeamVersion = teamVersion;
		Uri uri = intent.getData();
		// Intent extras are used for in-app launches, query parameters for URI launches; a missing
		// or non-numeric teamVersion becomes -1.
		if (uri == null) {
			languageCode = intent.getStringExtra("languageCode");
			teamVersion = intent.getIntExtra("teamVersion", -1);
		} else {
			languageCode = uri.getQueryParameter("languageCode");
			String team = uri.getQueryParameter("teamVersion");
			try {
				// A null parameter throws NullPointerException on trim, which is caught here like
				// a parse failure.
				teamVersion = Integer.parseInt(team.trim());
			} catch (NumberFormatException | NullPointerException e) {
				teamVersion = -1;
			}
		}

		if (!TextUtils.equals(languageCode, oldLanguage)
				|| teamVersion != oldTeamVersion) {
			result = true;
		}

		return result;
	}

	@Override
	protected TitleType getTitleType() {
		return TitleType.TRANSLATE;
	}

	@Override
	public String getFavoriteAddApi() {
		return UrlHelper.getUrl(R.id.api_favorite_trans_add, getTitleNo(),
				null, languageCode, teamVersion);
	}

	@Override
	public String getFavoriteCancelApi() {
		return UrlHelper.getUrl(R.id.api_favorite_trans_remove, getTitleNo(),
				languageCode, teamVersion);
	}

	@Override
	public String getFavoriteLimitExceedMessage() {
		return getString(R.string.favorite_exceed_count_fan_trans);
	}

	@Override
	public String getFavoriteStatusApi() {
		return UrlHelper.getUrl(R.id.api_favorite_trans_status, getTitleNo(),
				languageCode, teamVersion);
	}

	@Override
	public void requestViewerData() {
		// -1 marks an absent argument; any missing value stops the load with a toast and a log
		// line instead of sending a request.
		if (getTitleNo() <= -1 || getEpisodeNo() <= -1 || teamVersion <= -1
				|| languageCode == null) {
			showToast(R.string.cant_load_info_msg);
			Logger
					.error("Invalid FanTranslateViewer Arguments titleNo(%d), EpisodeNo(%d), teamVersion(%d), languageCode(%s)",
							getTitleNo(), getEpisodeNo(), teamVersion,
							languageCode);
			return;
		}

		showLoading();

		// Same title, language and team means only the episode changed, so title info is reused.
		if (isArgumentChanged()) {
			requestTitleInfo();
		} else {
			requestEpisodeInfo();
		}
	}

	@Override
	public void onPreRender() {
		super.onPreRender();
		showViewerFragment();
	}

	@Override
	public void onPostRender() {
		super.onPostRender();
	}

	@Override
	public void onBackPressed() {
		// Opened from a push, the back press first starts the translated episode list so the user
		// lands on it rather than leaving the app.
		if (getIntent() != null) {
			boolean isComeFromPush = getIntent().getBooleanExtra(
					"come_from_push", false);
			if (isComeFromPush) {
				TranslatedEpisodeListActivity.start(this, getTitleNo(),
						languageCode, teamVersion);
			}
		}
		super.onBackPressed();
	}

	@Override
	public void onClickEpisodeLike(View view) {
		EventTracker.trackEvent(getAnalyticsScreenName(),
				viewerData.isLikeIt() ? "CancelGood" : "GoodButton");
		super.onClickEpisodeLike(view);
	}

	public void onClickTranslationReport(View view) {
		// Reporting needs a login; without one the login flow starts and no dialog is shown.
		if (!LoginManager.isLoggedIn()) {
			LoginManager.requestLogin(this);
			return;
		}
		EventTracker.trackEvent("FanTranslationViewer", "Report");
		final TranslationReportDialogFragment reportDialog = new TranslationReportDialogFragment();
		setReportListener(reportDialog);
		reportDialog.show(getSupportFragmentManager(), "report");

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(FanTranslateViewerActivity.class.getName());
		super.onCreate(savedInstanceState);
		// After recreation the fragment and dialogs already exist, so only references and
		// listeners are restored; listeners are not saved with the fragments.
		if (savedInstanceState != null) {
			viewerFragment = (ViewerFragment) fragmentManager
					.findFragmentById(R.id.viewer_container);
			languageCode = savedInstanceState.getString("languageCode");
			teamVersion = savedInstanceState.getInt("teamVersion");
			if (getSupportFragmentManager().findFragmentByTag("report") != null) {
				TranslationReportDialogFragment reportFragment = (TranslationReportDialogFragment) getSupportFragmentManager()
						.findFragmentByTag("report");
				if (reportFragment != null) {
					setReportListener(reportFragment);
				}
			} else if (getSupportFragmentManager().findFragmentByTag(
					"reportResult") != null) {
				ReportResultDialogFragment reportResultFragment = (ReportResultDialogFragment) getSupportFragmentManager()
						.findFragmentByTag("reportResult");
				if (reportResultFragment != null) {
					setReportResultListener(reportResultFragment);
				}
			}
		} else {
			// On a fresh start the fragment is created right away, before any data arrives.
			showViewerFragment();
		}
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.translate_episode_viewer, menu);
		return true;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// UnavailableException means there is no translation for this language and team, handled
		// by a dialog instead of the generic error path.
		if (error instanceof UnavailableException) {
			showNoTranslationDialog();
			return;
		}

		super.onErrorResponse(error);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Restored in onCreate; without these, isArgumentChanged would see null and 0 after
		// recreation.
		outState.putString("languageCode", languageCode);
		outState.putInt("teamVersion", teamVersion);
	}

	@Override
	protected void onRecreateViewer() {
		showViewerFragment();
	}

	@Override
	protected void openNextEpisode() {
		// Moving to the next episode is blocked until the translation of this one is marked
		// completed.
		if (!viewerData.isTranslateCompleted()) {
			return;
		}

		super.openNextEpisode();
	}

	@Override
	protected void showViewerTutorial() {
		if (!AppPreferences.getInstance().isViewerTutorialShown()) {
			Intent intent = new Intent(this, ViewerTutorialActivity.class);
			intent.putExtra("viewerType",
					ViewerType.SCROLL);
			startActivity(intent);
		}
	}

	@Override
	protected void onTitleLoaded(TranslatedTitle title) {
		// Episode info is requested only after the title arrives so ViewerDataFactory can merge it
		// onto the title data.
		super.onTitleLoaded(title);
		trackTitle("fan_" + title.getTitleName() + "_" + languageCode);
		requestEpisodeInfo();
		loadViewerFragment();
	}

	private void setReportListener(final TranslationReportDialogFragment reportDialog) {
		reportDialog.setOnButtonListener(new BaseDialogFragment.OnButtonListener() {
			@Override
			public void onNegativeButtonClick(Dialog dialog, String tag) {
				// 취소 -> 창닫기
				dialog.dismiss();
			}

			@Override
			public void onPositiveButtonClick(Dialog dialog, String tag) {
				// 번역오류접수어쩌고->WEB으로 접수 리포트 전달
				TranslationReportType errorType = reportDialog.getSelectedType();
				String contents = reportDialog.getReportText();
				sendTranslationReport(errorType, contents);
				EventTracker.trackEvent("FanTranslationViewer", "ReportSend");
				dialog.dismiss();
			}
		});
	}

	private void sendTranslationReport(TranslationReportType type,
			String reportContents) {
		// Uses the language and team from the loaded viewer data, not the activity fields, so the
		// report targets the content actually shown.
		String url = UrlHelper.getUrl(R.id.fan_translation_report,
				viewerData.getTitleNo(), viewerData.getEpisodeNo(),
				viewerData.getTranslateLanguageCode(),
				viewerData.getTranslateTeamVersion(), type.name(),
				reportContents);

		Request<TranslationReportResult> request = new GsonRequest<>(url,
				TranslationReportResult.class,
				new Listener<TranslationReportResult>() {
					@Override
					public void onResponse(
							TranslationReportResult translationReportResult) {
						// A response with a null body would throw here before any result dialog
						// appears.
						Logger.debug("onResponse : %b",
								translationReportResult.isSuccess());
						showReportResult(translationReportResult.isSuccess());
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						showReportResult(false);
					}
				});
		request.setTag(requestTag);
		RequestQueueManager.getInstance().add(request);
	}

	@Override
	public void onViewerDataLoaded(EpisodeViewerData viewerData) {
		super.onViewerDataLoaded(viewerData);
		loadViewer(viewerData, ViewerType.SCROLL, false);
	}

	private void showReportResult(boolean isSuccess) {
		final ReportResultDialogFragment reportResultDialog = new ReportResultDialogFragment();
		setReportResultListener(reportResultDialog);
		Bundle args = new Bundle();
		if (isSuccess) {
			args.putInt("message", R.string.report_completed);
		} else {
			args.putInt("message",
					R.string.translation_report_failed);
		}
		reportResultDialog.setArguments(args);
		// This is added after setArguments, but it still reaches the dialog because the same
		// Bundle object is passed.
		args.putInt("stringPositive",
				R.string.close);
		reportResultDialog.show(getSupportFragmentManager(), "reportResult");
	}

	private void setReportResultListener(
			final ReportResultDialogFragment reportResultDialog) {
		reportResultDialog.setOnButtonListener(new BaseDialogFragment.OnButtonListener() {

			@Override
			public void onNegativeButtonClick(Dialog dialog, String tag) {

			}

			@Override
			public void onPositiveButtonClick(Dialog dialog, String tag) {
				dialog.dismiss();
			}
		});

	}

	/**
	 * Keeps language and team on intents built by the superclass, such as those for other
	 * episodes.
	 */
	@Override
	protected void addIntentExtras(Intent intent) {
		super.addIntentExtras(intent);
		intent.putExtra("languageCode", languageCode);
		intent.putExtra("teamVersion", teamVersion);
	}

	/**
	 * Entry point for in-app launches; passing -1 for any number makes loadEpisodeInfo refuse to
	 * load.
	 */
	public static void start(Context context, int titleNo, int episodeNo,
			String languageCode, int teamVersion) {
		Intent intent = new Intent(context, FanTranslateViewerActivity.class);
		intent.putExtra("titleNo", titleNo);
		intent.putExtra("episodeNo", episodeNo);
		intent.putExtra("languageCode", languageCode);
		intent.putExtra("teamVersion", teamVersion);
		context.startActivity(intent);
	}

	@Override
	protected String getAnalyticsScreenName() {
		return "FanTranslationViewer";
	}

	@Override
	public boolean isPromotionTarget() {
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, FanTranslateViewerActivity.class.getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(FanTranslateViewerActivity.class.getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(FanTranslateViewerActivity.class.getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(FanTranslateViewerActivity.class.getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(FanTranslateViewerActivity.class.getName());
		super.onStop();
	}
}
