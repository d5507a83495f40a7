package com.naver.linewebtoon.episode.viewer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.j256.ormlite.dao.Dao;
import com.naver.linewebtoon.base.OrmBaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.ShareWebViewActivity;
import com.naver.linewebtoon.comment.model.CommentList;
import com.naver.linewebtoon.comment.request.CommentListRequest;
import analytics.AnalyticsTracker;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.localization.ServiceRegionManager;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.common.widget.AnimationAdapter;
import com.naver.linewebtoon.episode.list.model.PromotionSharePreviewInfo;
import com.naver.linewebtoon.episode.list.model.TitleAssitShareContent;
import com.naver.linewebtoon.episode.viewer.bgm.BgmController;
import com.naver.linewebtoon.episode.viewer.bgm.BgmPlayer;
import com.naver.linewebtoon.episode.viewer.controller.ImageLoadingBroadcastReceiver;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.model.LoadingState;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.episode.viewer.model.RecommendTitles;
import com.naver.linewebtoon.promote.PromotionManager;
import com.naver.linewebtoon.sns.ShareContent;
import com.naver.linewebtoon.sns.ShareContentBuilder;
import com.naver.linewebtoon.title.challenge.model.PatreonAuthorInfo;
import com.naver.linewebtoon.title.challenge.model.PatreonPledgeInfo;
import logging.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.TimeUnit;

public abstract class ViewerFragment<V> extends Fragment implements AudioManager.OnAudioFocusChangeListener, View.OnClickListener, ViewerCallback
{
	public SharedPreferences sharedPreferences;

	public EpisodeViewerData viewerData;
	public boolean localMode;

	public V toonImageList;

	public ViewerHelper pageHelper;
	public BgmPlayer bgmPlayer;

	//region Bar View 관련
	protected ViewGroup contentContainer;
	protected TextView topImage;
	protected TextView bottomImage;
	private Animation slideInAnimation;
	private Animation slideOutAnimation;
	private boolean barVisible = true;
	private BgmController bgmController;
	//endregion

	protected RecommendTitles[] recommendTitles;
	public SparseArray<CommentList> commentListCache = new SparseArray<>();

	protected PatreonAuthorInfo patreonAuthorInfo;
	public PatreonPledgeInfo patreonPledgeInfo;

	private String titleContentLanguage;
	protected TitleType titleType;
	private boolean readComplete;

	// hides the bookmark view on message 565
	public Handler barHideHandler = new Handler() {
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
				case 565:
					if(!isAdded())
						break;
					hideBookmarkView();
					break;
				default:
					break;
			}
		}
	};

	// hides the bars on message 561
	public Handler barShowHandler = new Handler() {
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
				case 561:
					if(!isAdded())
						break;
					hideBars();
					break;
				default:
					break;
			}
		}
	};

	ImageLoadingBroadcastReceiver imageLoadingReceiver = new ImageLoadingBroadcastReceiver() {
		@Override
		public void onResume()
		{
			// Each load event queues another delayed 561 without removing earlier ones, so the
			// bars hide 3 seconds after the first pending event unless loading finishes first.
			barShowHandler.sendEmptyMessageDelayed(561, TimeUnit.SECONDS.toMillis(3));
		}

		@Override
		public void onStart()
		{
			barShowHandler.sendEmptyMessageDelayed(561, TimeUnit.SECONDS.toMillis(3));
		}

		@Override
		public void onDelayed()
		{
			barShowHandler.sendEmptyMessageDelayed(561, TimeUnit.SECONDS.toMillis(3));
		}

		@Override
		public void onFirstCompleted()
		{
			// When loading finishes, any pending hide is cancelled and the bars are shown.
			barShowHandler.removeMessages(561);
			showBars();
		}
	};

	/**
	 * 각 Fragment 마다 다름
	 *
	 * @param containerView containerView
	 * @return container
	 */
	protected abstract ViewGroup createContainer(View containerView);

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if(bundle != null)
		{
			localMode = bundle.getBoolean("localMode");
			titleType = TitleType.findTitleType(bundle.getString("titleType"));
			titleContentLanguage = bundle.getString("titleContentLanguage");
			patreonAuthorInfo = bundle.getParcelable("patreon_info");
			Parcelable[] recommendTitleTypes = bundle.getParcelableArray("recommentTitlesSet");
			if(recommendTitleTypes != null)
			{
				recommendTitles = RecommendTitles.toTypedArray(recommendTitleTypes);
			}
		}

		// Saved state is read after the arguments, so the saved patreon info and recommend titles
		// replace the argument values.
		if(savedInstanceState != null)
		{
			readComplete = savedInstanceState.getBoolean("readComplete", false);
			// viewerData is restored here so onViewCreated can bind it again without a new load.
			viewerData = savedInstanceState.getParcelable("viewerData");
			patreonAuthorInfo = savedInstanceState.getParcelable("patreon_info");
			patreonPledgeInfo = savedInstanceState.getParcelable("patreon_pledge_info");
			Parcelable[] recommendTitleTypes = savedInstanceState.getParcelableArray("recommentTitlesSet");
			if(recommendTitleTypes != null)
			{
				recommendTitles = RecommendTitles.toTypedArray(recommendTitleTypes);
			}
		}
		this.bgmPlayer = new BgmPlayer(getActivity());

		sharedPreferences = getActivity().getSharedPreferences("viewer_fragment", Context.MODE_PRIVATE);
		pageHelper = new ViewerHelper(getActivity());
	}

	@Override
	public void restoreState(Bundle savedInstanceState)
	{
		// Sets only localMode and titleType; the other fields are restored in onCreate.
		localMode = savedInstanceState.getBoolean("localMode", false);
		titleType = TitleType.findTitleType(savedInstanceState.getString("titleType"));
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putBoolean("readComplete", readComplete);
		// getViewerData is abstract, so what gets saved depends on the subclass.
		outState.putParcelable("viewerData", getViewerData());
		outState.putParcelable("patreon_info", patreonAuthorInfo);
		outState.putParcelable("patreon_pledge_info", patreonPledgeInfo);
		outState.putParcelableArray("recommentTitlesSet", recommendTitles);
	}

	/**
	 * 이미지 셋 참조
	 */
	@SensorsDataInstrumented
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
		super.onViewCreated(view, savedInstanceState);

		toonImageList = (V)getView().findViewById(R.id.toon_image_list);

		bgmController = new BgmController(getView().findViewById(R.id.bt_bgm_controllor));

		ViewStub bookmarkLayout = (ViewStub)getView().findViewById(R.id.viewer_bookmark_stub);
		// After the first inflate the stub leaves the hierarchy, so findViewById then returns null
		// and the stub is not inflated twice.
		if(bookmarkLayout != null)
			bookmarkLayout.inflate();

		// Covers data that arrived before the view existed or was restored from saved state.
		if(viewerData != null)
			onViewerDataLoaded(viewerData);
	}

	public void setPatreonAuthorInfo(PatreonAuthorInfo info)
	{
		patreonAuthorInfo = info;
	}

	@Override
	public void onViewerDataLoaded(EpisodeViewerData viewerData)
	{
		this.viewerData = viewerData;
		// With no view the data is only stored; onViewCreated binds it later.
		if(getView() == null)
		{
			return;
		}

		getView().findViewById(R.id.viewer_layout).setVisibility(View.VISIBLE); // viewer layout
		contentContainer = createContainer(getView());
		// Stops parent views from taking touch events away from the bottom controls.
		contentContainer.requestDisallowInterceptTouchEvent(true);

		slideInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_up);
		slideInAnimation.setAnimationListener(new AnimationAdapter()
		{
			public void onAnimationStart(Animation animation)
			{
				// Made visible at the start of the slide-in, so the animation can be seen.
				contentContainer.setVisibility(View.VISIBLE);
			}
		});

		slideOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
		slideOutAnimation.setAnimationListener(new AnimationAdapter()
		{
			public void onAnimationEnd(Animation animation)
			{
				// This may run after onDestroyView has set contentContainer to null.
				if(contentContainer != null)
				{
					contentContainer.setVisibility(View.GONE);
				}
			}
		});

		setupBgm(viewerData);
		bindViewerData(viewerData);
	}

	protected void setupBgm(EpisodeViewerData data)
	{
		bgmPlayer.prepare(getContext(), data.getBgmDownloadUrl(), data.getTitleNo(), data.getEpisodeNo());
		bgmPlayer.setPlayInfo(data.getBgmPlayPosition(), data.getBgmPlayImageUrl(), data.getImageInfoList());

		bgmController.attach(bgmPlayer);
	}

	protected abstract void bindViewerData(EpisodeViewerData viewerData);

	/**
	 * 버튼 클릭
	 */
	@SensorsDataInstrumented
	@Override
	public void onClick(View v)
	{

		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		switch(v.getId())
		{
			case R.id.bt_episode_prev: // 이전 피소드
				((ViewerActivity)getActivity()).moveToPreviousEpisode();
				break;
			case R.id.bt_episode_next: // 다음 에피소드
			{
				// When getIsAssit returns 1, "next" opens a share web page instead of moving to
				// the next episode.
				if(viewerData.getIsAssit() == 1)
				{
					TitleAssitShareContent assitShareContent = viewerData.getTitleAssitShareContent();
					ShareContent shareContent = new ShareContentBuilder()
							.setShareType(1)
							.setTitleType(TitleType.WEBTOON.name())
							.setTitle(assitShareContent.getTitle())
							.setSubTitle(assitShareContent.getSubTitle())
							.setImageUrl(assitShareContent.getImg())
							.setLink(assitShareContent.getLink())
							.setNclickScreen(assitShareContent.getNclickScreen())
							.setNclickCategory(assitShareContent.getNclickCategory())
							.build();
					ShareWebViewActivity.startActivity(getActivity(), viewerData.getAssitUrl(), shareContent);
					AnalyticsTracker.trackEvent("WebtoonViewer", "NextEpisode_FirstLook");
				}
				else
				{
					((ViewerActivity)getActivity()).moveToNextEpisode();
				}
				break;
			}
			default:
				break;
		}
	}

	private ActionBar getActionBar()
	{
		return ((AppCompatActivity)getActivity()).getSupportActionBar();
	}

	private boolean isActionBarUnavailable()
	{
		return !isAdded() || getActionBar() == null;
	}

	/**
	 * Bar(or Controller) Toggle
	 */
	public void toggleBars()
	{
		if(isActionBarUnavailable()) return;

		if(getActionBar().isShowing())
		{
			hideBars();
		}
		else
		{
			// Decided only by action bar state; barVisible is not checked here.
			showBars();
		}
	}

	/**
	 * Bar Display
	 */
	public void showBars()
	{
		if(isActionBarUnavailable()) return;
		showActionBar();
		showControls();
		// The cast assumes the host is a ViewerActivity.
		if(getActivity() != null)
			((ViewerActivity)getActivity()).onBarsShown();

		if(bgmController != null)
		{
			bgmController.show();
		}
	}

	/**
	 * Bar Display 해제
	 */
	public void hideBars()
	{
		if(isActionBarUnavailable()) return;

		hideActionBar();
		hideControls();
		if(getActivity() != null)
			((ViewerActivity)getActivity()).onBarsHidden();

		if(bgmController != null)
		{
			bgmController.hide();
		}
	}

	protected void hideActionBar()
	{
		if(isActionBarUnavailable()) return;
		if(getActionBar().isShowing())
		{
			getActionBar().hide();
		}
	}

	public void showActionBar()
	{
		if(isActionBarUnavailable()) return;
		if(!getActionBar().isShowing())
		{
			getActionBar().show();
		}
	}

	protected void showControls()
	{
		// barVisible stops the animation from replaying when controls are already in that state;
		// the flag is set even when there is no container.
		if(!barVisible && contentContainer != null)
		{
			contentContainer.startAnimation(slideInAnimation);
		}

		barVisible = true;
	}

	public void hideControls()
	{
		if(barVisible && contentContainer != null)
		{
			contentContainer.startAnimation(slideOutAnimation);
		}

		barVisible = false;
	}

	/**
	 * 에피소드 읽기 기록
	 */
	public void reportReadStop()
	{
		// Reports at most once per fragment; readComplete is saved in the instance state, so a
		// restored fragment does not report again.
		if(readComplete == false)
		{
			// Before the episode data has loaded there is nothing to report yet.
			if(viewerData == null)
			{
				return;
			}
			Logger.debug("read stop");
			readComplete = true;
			PromotionManager.getInstance().reportRead(titleType, getTitleNo(), getEpisodeNo());
		}
	}

	/**
	 * 화면 회전시 필요시 사용
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		if(!isAdded()) return;
		ActionBar actionBar = getActionBar();
		if(actionBar == null) return;
		if(contentContainer == null) return;

		// sync the visibility of section bar with action bar
		if(actionBar.isShowing() && contentContainer.getVisibility() != View.VISIBLE)
		{
			contentContainer.startAnimation(slideInAnimation);
		}
		else if(!actionBar.isShowing() && contentContainer.getVisibility() == View.VISIBLE)
		{
			contentContainer.startAnimation(slideOutAnimation);
		}
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// The player is released when the view goes, but the field is kept.
		if(bgmPlayer != null)
			bgmPlayer.release();

		contentContainer = null;
		topImage = null;
		bottomImage = null;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Cancels requests tagged "viewer_req_tag"; loadComments uses the tag "ATG", so its
		// requests are not cancelled here.
		RequestQueueManager.getInstance().cancelAll("viewer_req_tag");
	}

	@SensorsDataInstrumented
	@Override
	public void onResume()
	{
		SensorsDataAutoTrackHelper.trackFragmentResume(this);
		if(bgmPlayer != null)
		{
			bgmPlayer.resume();
		}

		// Registered in onResume and unregistered in onPause so the two calls always pair up.
		getActivity().registerReceiver(imageLoadingReceiver, ImageLoadingBroadcastReceiver.createLoadingFilter());
		ImageLoadingBroadcastReceiver.sendLoadingState(getActivity(), LoadingState.RESUME);
		super.onResume();
	}

	@Override
	public void onPause()
	{
		if(bgmPlayer != null)
		{
			bgmPlayer.pause();
		}

		// PAUSE is broadcast while the receiver is still registered, so this fragment receives it
		// too.
		ImageLoadingBroadcastReceiver.sendLoadingState(getActivity(), LoadingState.PAUSE);
		getActivity().unregisterReceiver(imageLoadingReceiver);
		super.onPause();
	}

	@Override
	public void onDownloadStateChanged(boolean downloading)
	{
	}

	public abstract EpisodeViewerData getViewerData();

	public int getTitleNo()
	{
		return viewerData.getTitleNo();
	}

	public int getEpisodeNo()
	{
		return viewerData.getEpisodeNo();
	}

	@Override
	public void onViewerReady()
	{
	}

	/**
	 * local or online
	 *
	 * @return true when not in local mode
	 */
	@Override
	public boolean isOnline()
	{
		return !localMode;
	}

	@Override
	public void onAudioFocusChange(int focusChange)
	{
	}

	protected void loadComments()
	{
		CommentListRequest request = new CommentListRequest(
				new Response.Listener<CommentList.ResultWrapper>()
				{
					@Override
					public void onResponse(CommentList.ResultWrapper response)
					{
						// The response may come after the fragment is detached or the data is
						// gone; in that case it is dropped.
						if(response.getResult() != null && isAdded() && getViewerData() != null)
						{
							// Cached by the episode number at response time, which may differ from
							// the episode that made the request.
							commentListCache.put(getViewerData().getEpisodeNo(), response.getResult());
							onCommentsLoaded();
						}
					}
				}, new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				// ignore this error
				Logger.error(error);
			}
		});
		// setPaging is given 1, 0, 1.
		request.setPaging(1, 0, 1);
		if(viewerData.getCboxObjectId() != null)
			request.setObjectTarget(getTitleType(), viewerData.getCboxObjectId());
		else
			request.setEpisodeTarget(getTitleType(), getTitleNo(), getEpisodeNo(), null);
		request.setExcludedCountry(ServiceRegionManager.getInstance().getRegion().getCommentExcludedCountry());
		request.setUseCache(true);
		request.setTag("ATG");
		RequestQueueManager.getInstance().add(request);
	}

	protected abstract void onCommentsLoaded();

	public void hideBookmarkView()
	{
		try
		{
			final TextView view = (TextView)getView().findViewById(R.id.viewer_bookmark);
			if(view.getVisibility() == View.VISIBLE)
			{
				Animation animation = new AlphaAnimation(1.0f, 0f);
				animation.setDuration(500);
				animation.setFillAfter(true);
				animation.setAnimationListener(new Animation.AnimationListener()
				{
					public void onAnimationStart(Animation animation)
					{
						// The view is set to GONE when the fade starts. setFillAfter keeps the
						// faded-out state after the animation ends.
						view.setVisibility(View.GONE);
					}

					public void onAnimationRepeat(Animation animation)
					{
					}

					public void onAnimationEnd(Animation animation)
					{
					}
				});
				view.startAnimation(animation);
			}
		}
		catch(NullPointerException e)
		{
			Logger.warn(e);
		}
	}

	public TitleType getTitleType()
	{
		return titleType;
	}

	public RecentEpisode createRecentEpisode(EpisodeViewerData viewerData)
	{
		RecentEpisode.Builder builder = new RecentEpisode.Builder(viewerData);
		// titleType comes from arguments or restoreState; if it is null, this line throws.
		builder.titleType(getTitleType().name());
		builder.language(titleContentLanguage);

		if(getTitleType() == TitleType.TRANSLATE)
		{
			builder.languageCode(viewerData.getTranslateLanguageCode());
			builder.teamVersion(viewerData.getTranslateTeamVersion());
		}

		return builder.build();
	}

	public boolean isWebtoonViewer()
	{
		return getActivity() instanceof WebtoonViewerActivity;
	}

	/**
	 * @param sharePreviewNo sharePreviewNo
	 * @return 프로모션 정보
	 */
	protected PromotionSharePreviewInfo getPromotionSharePreview(int sharePreviewNo)
	{
		try
		{
			OrmLiteOpenHelper openHelper = ((OrmBaseActivity)getActivity()).getOpenHelper();
			Dao<PromotionSharePreviewInfo, Integer> promotionSharePreviewInforDao = openHelper.getPromotionSharePreviewInfoDao();
			return promotionSharePreviewInforDao.queryForId(sharePreviewNo);
		}
		catch(Exception e)
		{
			Logger.error(e);
		}
		return null;
	}

	protected boolean hasSharedPromotion()
	{
		if(viewerData.getPromotionSharePreviewInfo() != null)
		{
			PromotionSharePreviewInfo local = getPromotionSharePreview(viewerData.getPromotionSharePreviewInfo().getSharePreviewNo());
			// If the promotion is not found locally or the lookup fails, it counts as not shared.
			// With no promotion at all, the result is true.
			if(local == null || !local.isShared())
			{
				return false;
			}
		}
		return true;
	}

	public void setTitleLanguage(String titleLanguage)
	{
		Logger.info("setTitleLanguageForRecentLog" + titleLanguage);
		titleContentLanguage = titleLanguage;
	}

	@SensorsDataInstrumented
	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);

		SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
	}

	@SensorsDataInstrumented
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
	}
}
