package com.naver.linewebtoon.comment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import logging.Logger;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.naver.linewebtoon.auth.AuthType;
import com.naver.linewebtoon.auth.AuthenticationStateException;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.auth.model.AuthorCheckResult;
import app.account.AuthorCheckRequest;
import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.comment.model.BaseResultWrapper;
import com.naver.linewebtoon.comment.model.Comment;
import com.naver.linewebtoon.comment.model.CommentList;
import com.naver.linewebtoon.comment.model.CommentVoteResult;
import com.naver.linewebtoon.comment.model.ModificationResult;
import com.naver.linewebtoon.comment.model.NewCommentResult;
import com.naver.linewebtoon.comment.request.CommentDeletionRequest;
import com.naver.linewebtoon.comment.request.CommentListRequest;
import com.naver.linewebtoon.comment.request.CommentModificationRequest;
import com.naver.linewebtoon.comment.request.CommentReportRequest;
import com.naver.linewebtoon.comment.request.CommentRequest;
import com.naver.linewebtoon.comment.request.CommentVoteRequest;
import com.naver.linewebtoon.comment.request.NewCommentRequest;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.executor.TaskExecutors;
import com.naver.linewebtoon.common.localization.FlavorCountry;
import com.naver.linewebtoon.common.localization.ServiceRegionManager;
import com.naver.linewebtoon.common.network.UrlHelper;
import app.session.AppPreferences;
import com.naver.linewebtoon.common.util.ToastUtils;
import com.naver.linewebtoon.common.tracking.EventTracker;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.common.util.PhotoInfraImageType;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.common.widget.HighlightTextView;
import com.naver.linewebtoon.common.widget.AnimationAdapter;
import com.naver.linewebtoon.episode.viewer.ChallengeViewerActivity;
import com.naver.linewebtoon.episode.viewer.FanTranslateViewerActivity;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import app.comment.ui.CommentErrorHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@NBSInstrumented
public class CommentViewerActivity extends BaseActivity implements View.OnClickListener {

	private static final int COMMENT_PAGE_SIZE = 30;

	private static final int REPLY_LIST_PAGE_SIZE = 15;

	ScrollGettableExpandableListView commentList;

	/**
	 * Normal comments.
	 */
	List<Comment> comments;

	/**
	 * best comments on the top.
	 */
	List<Comment> bestComments;

	/**
	 * reply comments, map key is parent comment number.
	 */
	SparseArray<CommentList> commentMap;

	private int titleNo;

	private int episodeNo;

	private String objectId;

	private TitleType titleType;

	private String languageCode;

	private int teamVersion;

	private String cutId;

	/**
	 * thumbnail of cutoon, may be {@code null}.
	 */
	private String cutThumbnail;

	/**
	 * comment id to scroll.
	 */
	private int commentNo;

	/**
	 * reply id to scroll.
	 */
	private int replyNo;

	private CommentList.Pagination pagination;

	private InputMethodManager inputMethodManager;

	private View editContainer;

	private Button submitButton;

	private EditText editor;

	private RadioGroup sortingGroup;

	private View paginationView;

	private View prevButton;

	private View nextButton;

	private TextView totalItemsView;

	private TextView pageIndicator;

	private ProgressBar progressBar;

	/**
	 * current request is running or not.
	 */
	private boolean requestInProgress;

	private View coachView;

	private boolean showCoach;

	CommentAdapter adapter;

	private View emptyView;

	private boolean cutToolbarMode;

	private TemplateId templateId;

	/**
	 * Parent comment number of the last posted reply, its reply editor is
	 * cleared on the next bind.
	 */
	private int highlightCommentNo;

	/**
	 * The first page is 1.
	 */
	private int pageNo = 1;

	private void replaceInLists(Comment comment) {
		int index = bestComments.indexOf(comment);
		if (index > -1) {
			bestComments.set(index, comment);
		} else {
			index = comments.indexOf(comment);
			if (index > -1) {
				comments.set(index, comment);
			}
		}
	}

	/**
	 * Only comments with expose equals {@code true} will be shown.
	 */
	private List<Comment> filterExposed(List<Comment> originalList) {
		List<Comment> exposedComments = new ArrayList<>();
		for (final Comment comment : originalList) {
			if (comment.isExpose()) {
				exposedComments.add(comment);
			}
		}
		return exposedComments;
	}

	private void modifyComment(int commentNo, final String content) {
		if (loginIfNeeded()) {
			return;
		}
		hideKeyboard();
		CommentModificationRequest request = new CommentModificationRequest(
				new BaseResponseListener<ModificationResult.ResultWrapper>() {
					@Override
					public void onResponse(ModificationResult.ResultWrapper response) {
						super.onResponse(response);
						ModificationResult modResult = response.getResult();
						if (modResult == null) {
							return;
						}

						Comment comment = modResult.getComment();
						if (comment == null) {
							return;
						}

						adapter.setReplyEditing(null);

						updateComment(comment);
					}
				}, new ErrorResponseListener());
		request.setContent(commentNo, content);
		sendRequest(request);
	}

	/**
	 * @param comment
	 *            refreshed comment data
	 */
	private void updateComment(Comment comment) {
		// Top-level comments may appear both in comments and in bestComments, so both lists are
		// updated.
		if (comment.getParentCommentNo() == comment.getCommentNo()) {
			int index = comments.indexOf(comment);
			if (index > -1) {
				comments.set(index, comment);
			}
			// update best comment (if exist)
			index = bestComments.indexOf(comment);
			if (index > -1) {
				bestComments.set(index, comment);
			}
		} else {
			CommentList cl = commentMap.get(comment.getParentCommentNo());
			if (cl != null) {
				int index = cl.getCommentList().indexOf(comment);
				if (index > -1) {
					cl.getCommentList().set(index, comment);
				}
			}
		}

		adapter.notifyDataSetChanged();
	}

	/**
	 * Moves the editor container up by the list scroll, at most its own height.
	 */
	void updateEditContainerPosition() {
		if (editContainer != null) {
			editContainer.setTranslationY(-Math.min(editContainer.getHeight(), dpToPx(commentList.getVerticalScrollOffset())));
		}
	}

	int dpToPx(int dp) {
		return Math.round(dp * getResources().getDisplayMetrics().density);
	}

	/**
	 * Pages start at 1; a previous or next page of 0 or less from the pagination model is ignored
	 * here.
	 */
	private void loadPage(int page) {
		if (page < 1) {
			// do nothing if page number illegal.
			return;
		}

		CommentListRequest request = new CommentListRequest(new CommentListListener() {
			@Override
			public void onResponse(final CommentList.ResultWrapper response) {
				super.onResponse(response);
				commentList.setSelection(0);
			}
		}, new ErrorResponseListener());
		request.setTemplateId(getTemplateId());
		// commentNo 0 means plain paging; otherwise the server is asked for the page holding the
		// target comment, or the target reply when replyNo is also set.
		if (commentNo == 0) {
			request.setPage(page, 0, COMMENT_PAGE_SIZE);
		} else if (replyNo > 0) {
			request.setReplyTarget(replyNo, COMMENT_PAGE_SIZE, REPLY_LIST_PAGE_SIZE);
		} else {
			request.setCommentTarget(commentNo, COMMENT_PAGE_SIZE);
		}
		sendRequest(request);
	}

	private void voteComment(int commentNo, final CommentVoteRequest.VoteType voteType) {
		if (loginIfNeeded()) {
			return;
		}

		sendRequest(new CommentVoteRequest(commentNo, voteType, new BaseResponseListener<CommentVoteResult.ResultWrapper>() {

			@Override
			public void onResponse(CommentVoteResult.ResultWrapper response) {
				super.onResponse(response);
				Comment comment = response.getResult().getComment();
				// A comment whose parent number differs from its own number is a reply, kept in
				// commentMap under its parent; equal numbers mark a top-level comment.
				if (comment.getParentCommentNo() != comment.getCommentNo()) {
					CommentList cl = commentMap.get(comment.getParentCommentNo());
					int index = cl.getCommentList().indexOf(comment);
					if (index > -1) {
						cl.getCommentList().set(index, comment);
					}
				} else {
					int index = comments.indexOf(comment);
					if (index > -1) {
						// Keep the cached comment and only copy the vote state.
						if (CommentRequest.shouldMergeVoteResult()) {
							Comment basedOnComment = comments.get(index);
							basedOnComment.setSympathy(comment.isSympathy());
							basedOnComment.setSympathyCount(comment.getSympathyCount());
							basedOnComment.setAntipathy(comment.isAntipathy());
							basedOnComment.setAntipathyCount(comment.getAntipathyCount());
							comments.set(index, basedOnComment);
						} else {
							comments.set(index, comment);
						}
					}

					index = bestComments.indexOf(comment);
					if (index > -1) {
						// Keep the cached comment and only copy the vote state.
						if (CommentRequest.shouldMergeVoteResult()) {
							Comment basedOnComment = bestComments.get(index);
							basedOnComment.setSympathy(comment.isSympathy());
							basedOnComment.setSympathyCount(comment.getSympathyCount());
							basedOnComment.setAntipathy(comment.isAntipathy());
							basedOnComment.setAntipathyCount(comment.getAntipathyCount());
							bestComments.set(index, basedOnComment);
						} else {
							bestComments.set(index, comment);
						}
					}
				}
				adapter.notifyDataSetChanged();

				CommentResponseHandler.showVoteResult(CommentViewerActivity.this, response);
			}

		}, new ErrorResponseListener()));
	}

	private void requestReport(int commentNo) {
		CommentRequest<BaseResultWrapper> request = new CommentReportRequest(commentNo, new BaseResponseListener<BaseResultWrapper>() {
			@Override
			public void onResponse(BaseResultWrapper response) {
				super.onResponse(response);
				ToastUtils.showCustomToast(CommentViewerActivity.this, R.layout.toast_default,
						getString(R.string.comment_report_complete), Toast.LENGTH_SHORT);
			}

		}, new ErrorResponseListener());
		request.setEpisode(titleType, titleNo, episodeNo, cutId);
		sendRequest(request);
	}

	/**
	 * Every comment request is bound to either the episode (and cut) or the objectId, whichever
	 * was given; requests are dropped silently when another is already running.
	 */
	private void sendRequest(CommentRequest<?> request) {
		if (objectId == null) {
			request.setEpisode(titleType, titleNo, episodeNo, cutId);
		} else {
			request.setObjectId(titleType, objectId);
		}
		request.setExcludedCountry(ServiceRegionManager.getInstance().getRegion().getCommentExcludedCountry());
		if (!startRequest()) {
			return;
		}
		RequestQueueManager.getInstance().add(request);
	}

	private void deleteComment(int commentNo, Response.Listener<CommentList.ResultWrapper> listener, boolean isGroup) {
		CommentDeletionRequest request;
		request = new CommentDeletionRequest(commentNo, pageNo, isGroup ? REPLY_LIST_PAGE_SIZE : COMMENT_PAGE_SIZE, listener,
				new ErrorResponseListener());
		sendRequest(request);
	}

	private void confirmDelete(final int commentNo, final Response.Listener<CommentList.ResultWrapper> listener, final boolean isGroup) {
		if (loginIfNeeded()) {
			return;
		}
		new AlertDialog.Builder(this).setMessage(R.string.comment_delete_confirm).setCancelable(true)
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						SensorsDataAutoTrackHelper.trackDialog(dialog, which);
					}
				}).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onClick(DialogInterface dialog, int which) {
						deleteComment(commentNo, listener, isGroup);
						SensorsDataAutoTrackHelper.trackDialog(dialog, which);
					}
				}).show();
	}

	private void confirmReport(final Comment comment) {
		if (loginIfNeeded()) {
			return;
		}
		new AlertDialog.Builder(this).setMessage(R.string.comment_report_confirm).setCancelable(true)
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						SensorsDataAutoTrackHelper.trackDialog(dialog, which);
					}
				}).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onClick(DialogInterface dialog, int which) {
						requestReport(comment.getCommentNo());
						SensorsDataAutoTrackHelper.trackDialog(dialog, which);
					}
				}).show();
	}

	/**
	 * hide keyboard if needed.
	 */
	private void hideKeyboard() {
		if (getWindow().getCurrentFocus() != null) {
			inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
			getCurrentFocus().clearFocus();
		}
	}

	/**
	 * Group positions list best comments first, then normal ones, except in NEW mode where only
	 * comments are shown; e.g. with 3 best comments, position 4 maps to comments.get(1). This
	 * mapping must match getGroupCount and getGroupType.
	 */
	final Comment getGroupComment(final int groupPosition) {
		if (getTemplateId() == TemplateId.NEW) {
			return comments.get(groupPosition);
		} else {
			if (bestComments == null || groupPosition >= bestComments.size()) {
				int offset = bestComments == null ? 0 : bestComments.size();
				return comments.get(groupPosition - offset);
			} else {
				return bestComments.get(groupPosition);
			}
		}
	}

	private Comment getChildComment(int groupPosition, int childPosition) {
		Comment group = getGroupComment(groupPosition);
		CommentList childList = commentMap.get(group.getCommentNo());
		return childList.getCommentList().get(childPosition);
	}

	private void openCutViewer(String categoryId) {
		// Only numeric category ids can be opened as a cut.
		if (!TextUtils.isDigitsOnly(categoryId)) {
			return;
		}
		Intent intent = new Intent(this, WebtoonViewerActivity.class);
		intent.putExtra("titleNo", titleNo);
		intent.putExtra("episodeNo", episodeNo);
		intent.putExtra("cutId", Integer.valueOf(categoryId));
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}

	private boolean loginIfNeeded() {
		if (!LoginManager.isLoggedIn()) {
			LoginManager.requestLogin(this);
			return true;
		}
		return false;
	}

	/**
	 * Guards a single request at a time: returns false while one is running or when the progress
	 * bar is absent, in which case the flag is reset so later requests are not blocked forever.
	 */
	private boolean startRequest() {
		if (!requestInProgress) {
			requestInProgress = true;
			Logger.debug("in progress");
			if (progressBar == null) {
				requestInProgress = false;
				return false;
			}
			progressBar.setVisibility(View.VISIBLE);
			return true;
		} else {
			Logger.debug("request ignore");
		}
		return false;
	}

	/**
	 * Leaves requestInProgress set once the activity is finishing, so nothing new starts while it
	 * is closing.
	 */
	private void finishRequest() {
		Logger.debug("unblock");
		if (!this.isFinishing() && progressBar != null) {
			requestInProgress = false;
			progressBar.setVisibility(View.GONE);
		}
	}

	void hideEmptyView() {
		if (emptyView != null) {
			emptyView.setVisibility(View.GONE);
		}
	}

	void showEmptyView() {
		if (emptyView != null) {
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Check is ordering by new, or favorite.
	 * 
	 * @param checkedId
	 * @return {@code true} if the id is the order by new button
	 */
	private boolean isOrderByNew(final int checkedId) {
		return checkedId == R.id.order_by_new;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.btn_prev:
			loadPage(pagination.getPrevPage());
			break;

		case R.id.btn_next:
			loadPage(pagination.getNextPage());
			break;

		default:
			break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		NBSActionInstrumentation.onClickEventExit();
	}

	public void onClickSendButton(View view) {
		postComment(editor.getText().toString(), null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(CommentViewerActivity.class.getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_viewer);

		// use user configured brightness
		int brightness = AppPreferences.getInstance().getViewerBrightness();
		// Brightness -1 means no user setting; otherwise the stored percent becomes a 0..1 window
		// brightness, e.g. 40 gives 0.4.
		if (brightness != -1 && FlavorCountry.isChina()) {
			WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
			layoutParams.screenBrightness = ((float) brightness) / 100;
			getWindow().setAttributes(layoutParams);
		}

		readArguments(savedInstanceState, getIntent());

		setupToolbar();

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		emptyView = findViewById(R.id.comment_empty);

		initViews();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * Shows the cut thumbnail toolbar when a cut thumbnail is given.
	 */
	private void setupToolbar() {
		if (cutThumbnail == null) {
			setTitle(getString(R.string.comment_title));
			return;
		}

		if (getToolbar() == null) {
			return;
		}
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);

		View cutoonView = getToolbar().findViewById(R.id.toolbar_cuttoon_only_container);
		if (cutoonView == null) {
			return;
		}
		cutoonView.setVisibility(View.VISIBLE);

		final ImageView thumbView = (ImageView) cutoonView.findViewById(R.id.toolbar_thumbnail);
		TextView titleView = (TextView) cutoonView.findViewById(R.id.toolbar_thumbnail_title);

		if (thumbView == null || titleView == null) {
			return;
		}

		// Set only once the thumbnail and title views exist, since setTitle and the options menu
		// depend on this mode.
		cutToolbarMode = true;
		setTitle(getToolbar().getTitle());

		supportInvalidateOptionsMenu();

		int size = (int) getResources().getDimension(R.dimen.toolbar_logo_size);
		imageRequestManager.load(cutThumbnail).into(new com.bumptech.glide.request.target.SimpleTarget<android.graphics.drawable.Drawable>(size, size) {
			@Override
			public void onResourceReady(android.graphics.drawable.Drawable resource,
					com.bumptech.glide.request.transition.Transition<? super android.graphics.drawable.Drawable> transition) {
				thumbView.setImageDrawable(resource);
			}
		});
	}

	/**
	 * After recreation only the title fields come from the saved state; the comment and reply
	 * targets stay 0 and showCoach stays false, while cut id and thumbnail are read from the
	 * intent again.
	 */
	private void readArguments(final Bundle savedInstanceState, final Intent intent) {
		int cutNo;
		if (savedInstanceState == null) {
			titleNo = intent.getIntExtra("titleNo", 0);
			episodeNo = intent.getIntExtra("episodeNo", 0);
			titleType = TitleType.findTitleType(intent.getStringExtra("titleType"));
			languageCode = intent.getStringExtra("languageCode");
			teamVersion = intent.getIntExtra("teamVersion", 0);
			objectId = intent.getStringExtra("objectId");

			commentNo = intent.getIntExtra("commentNo", 0);
			replyNo = intent.getIntExtra("replyNo", 0);
			cutNo = intent.getIntExtra("cutId", -1);
			cutThumbnail = intent.getStringExtra("cutThumbnail");
			// The sort coach mark is only offered when opened without a target comment or reply.
			showCoach = commentNo == 0 && replyNo == 0;
		} else {
			titleNo = savedInstanceState.getInt("titleNo");
			episodeNo = savedInstanceState.getInt("episodeNo");
			titleType = TitleType.findTitleType(savedInstanceState.getString("titleType"));
			languageCode = savedInstanceState.getString("languageCode");
			teamVersion = savedInstanceState.getInt("teamVersion", 0);
			objectId = savedInstanceState.getString("objectId");
			cutNo = intent.getIntExtra("cutId", -1);
			cutThumbnail = intent.getStringExtra("cutThumbnail");
		}

		// A cut id of -1 means no cut, kept as null so requests are bound to the whole episode.
		cutId = cutNo == -1 ? null : String.valueOf(cutNo);
	}

	/**
	 * Up navigation goes to the viewer matching the title type; fan translation also needs its
	 * language code and team version.
	 */
	@Override
	protected void onCreateUpIntent(Intent intent) {
		super.onCreateUpIntent(intent);
		switch (titleType) {
		case CHALLENGE:
			intent.setClass(this, ChallengeViewerActivity.class);
			break;

		case TRANSLATE:
			intent.setClass(this, FanTranslateViewerActivity.class);

			intent.putExtra("languageCode", languageCode);
			intent.putExtra("teamVersion", teamVersion);
			break;

		default:
			intent.setClass(this, WebtoonViewerActivity.class);
			break;
		}
		boolean comeFromPush = false;
		try {
			if (getIntent() != null) {
				comeFromPush = getIntent().getBooleanExtra("come_from_push", false);
			}
		} catch (Exception e) {
			Logger.error(e);
		}
		intent.putExtra("come_from_push", comeFromPush);

		intent.putExtra("titleNo", titleNo);
		intent.putExtra("episodeNo", episodeNo);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	}

	private void initViews() {
		inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);

		commentList = (ScrollGettableExpandableListView) findViewById(R.id.comment_list);
		commentList.setChildDivider(commentList.getDivider());

		commentList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			@SensorsDataInstrumented
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(parent, v, groupPosition);
				return false;
			}
		});
		commentList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
			@Override
			public void onGroupCollapse(int groupPosition) {
				// group collapse, hide keyboard if any.
				hideKeyboard();
			}
		});

		LayoutInflater inflater = getLayoutInflater();
		View topView = inflater.inflate(R.layout.comment_editor, null, false);
		// Hide top view first, then add header view to list.
		topView.setVisibility(View.INVISIBLE);
		commentList.addHeaderView(topView);

		editContainer = findViewById(R.id.comment_edit_container);

		submitButton = (Button) editContainer.findViewById(R.id.comment_submit);
		editor = (EditText) editContainer.findViewById(R.id.comment_editor);
		editor.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				submitButton.setText(s.length() + "/500");
				if (s.length() == 0) {
					submitButton.setEnabled(false);
				} else {
					if (!submitButton.isEnabled()) {
						submitButton.setEnabled(true);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		editor.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					return loginIfNeeded();
				}
				return false;
			}
		});
		sortingGroup = (RadioGroup) editContainer.findViewById(R.id.comment_sorting_group);
		sortingGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@SensorsDataInstrumented
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				setTemplate(isOrderByNew(checkedId) ? TemplateId.NEW : TemplateId.FAVORITE);
				SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
			}
		});
		sortingGroup.findViewById(R.id.order_by_top).setOnClickListener(sortClickListener);
		sortingGroup.findViewById(R.id.order_by_new).setOnClickListener(sortClickListener);

		showCoachMark();

		adapter = new CommentAdapter(this);
		commentList.setAdapter(adapter);
		commentList.setOnScrollListener(new AbsListView.OnScrollListener() {
			/**
			 * Track last position.
			 */
			int lastY;

			/**
			 * Scroll distance accumulated since the list was last idle.
			 */
			int totalScroll = 0;

			/**
			 * Accumulates the scroll delta and checks whether it is still
			 * within the 48dp threshold.
			 */
			boolean isWithinThreshold(int delta) {
				totalScroll += Math.abs(delta);
				return totalScroll <= dpToPx(48);
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				int delta = dpToPx(lastY - commentList.getVerticalScrollOffset());
				lastY = commentList.getVerticalScrollOffset();

				if (isWithinThreshold(delta)) {
					// Near the top the editor may only come back down, clamped at 0.
					if (dpToPx(commentList.getVerticalScrollOffset()) <= editContainer.getHeight()) {
						ViewCompat.setTranslationY(editContainer, Math.min(0, editContainer.getTranslationY() + delta));
					}
					return;
				}

				float translationY = editContainer.getTranslationY() + delta;

				// delta is the old scroll position minus the new one, so negative means the
				// content moved down the page.
				if (delta < 0) {
					// scroll down
					ViewCompat.setTranslationY(editContainer, Math.max(-editContainer.getHeight(), translationY));
				} else if (delta > 0) {
					// scroll up
					ViewCompat.setTranslationY(editContainer, Math.min(0, translationY));
				}
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				hideCoachMark();

				switch (scrollState) {
				case SCROLL_STATE_IDLE:
					totalScroll = 0;
					break;

				case SCROLL_STATE_TOUCH_SCROLL:
					// touch scroll
					hideKeyboard();
					break;

				case SCROLL_STATE_FLING:
					// fling
					break;

				default:
					break;
				}
			}

		});

		paginationView = inflater.inflate(R.layout.comment_pagination, null);
		prevButton = paginationView.findViewById(R.id.btn_prev);
		prevButton.setOnClickListener(this);
		nextButton = paginationView.findViewById(R.id.btn_next);
		nextButton.setOnClickListener(this);
		totalItemsView = (TextView) paginationView.findViewById(R.id.total_items);
		pageIndicator = (TextView) paginationView.findViewById(R.id.page_indicator);

		setTemplate(TemplateId.FAVORITE);
	}

	private View.OnClickListener sortClickListener = new View.OnClickListener() {
		@Override
		@SensorsDataInstrumented
		public void onClick(View view) {
			NBSActionInstrumentation.onClickEventEnter(view, this);
			EventTracker.sendEvent("CommentPage", isOrderByNew(view.getId()) ? "OrderbyNew" : "OrderbyTop");
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			NBSActionInstrumentation.onClickEventExit();
		}
	};

	/**
	 * If template id changed, update radio buttons.
	 * 
	 * @return {@code true} if change template succeed.
	 */
	private boolean setTemplateId(TemplateId templateId) {
		if (getTemplateId() == templateId) {
			return false;
		}
		this.templateId = templateId;
		updateSortingRadio();

		// marking the templateId(sorting strategy) as user's selection
		AppPreferences.getInstance().setCommentTemplateId(this.templateId);

		return true;
	}

	/**
	 * Check the radio button that matches the current template.
	 */
	private void updateSortingRadio() {
		if (sortingGroup == null) {
			return;
		}
		if (templateId == TemplateId.FAVORITE) {
			((RadioButton) sortingGroup.findViewById(R.id.order_by_top)).setChecked(true);
		} else {
			((RadioButton) sortingGroup.findViewById(R.id.order_by_new)).setChecked(true);
		}
	}

	private void showCoachMark() {
		if (!showCoach) {
			return;
		}
		if (AppPreferences.getInstance().isCommentSortCoachShown()) {
			return;
		}
		ViewStub coachStub = (ViewStub) findViewById(R.id.comment_coach_stub);
		if (coachStub == null) {
			return;
		}
		coachView = coachStub.inflate();
		coachView.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				hideCoachMark();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		HighlightTextView text = (HighlightTextView) coachView.findViewById(R.id.comment_sort_coach_text);
		text.setHighlights(new int[]{R.string.comment_top_sort_coach_highlight});
	}

	private void hideCoachMark() {
		if (coachView == null || coachView.getVisibility() == View.GONE) {
			return;
		}
		AppPreferences.getInstance().markCommentSortCoachShown();

		// The coach mark is marked as shown before hiding, so it does not appear again.
		Animation out = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
		out.setAnimationListener(new AnimationAdapter() {
			@Override
			public void onAnimationStart(Animation animation) {
				coachView.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				coachView.setVisibility(View.GONE);
				coachView = null;
			}
		});
		out.setDuration(500);
		coachView.startAnimation(out);
	}

	private TemplateId getTemplateId() {
		return templateId;
	}

	class BaseResponseListener<T> implements Response.Listener<T> {

		@Override
		public void onResponse(T response) {
			finishRequest();
		}
	}

	class CommentListListener extends BaseResponseListener<CommentList.ResultWrapper> {

		@Override
		public void onResponse(CommentList.ResultWrapper response) {
			super.onResponse(response);
			CommentList commentList = response.getResult();
			if (commentList != null) {
				if (commentList.getCount().getTotal() == 0) {
					showEmptyView();
				} else {
					hideEmptyView();
				}

				// Only exposed comments are kept, and all reply lists are dropped; a reply list
				// from the response is kept only under the target commentNo.
				comments = filterExposed(commentList.getCommentList());
				bestComments = filterExposed(commentList.getBestList());
				CommentViewerActivity.this.commentMap = new SparseArray<>();
				if (commentList.getReply() != null && commentList.getReply().getCommentList() != null
						&& commentList.getReply().getCommentList().size() > 0) {
					if (CommentViewerActivity.this.commentNo != 0) {
						CommentViewerActivity.this.commentMap.put(CommentViewerActivity.this.commentNo, commentList.getReply());
					}
				}
				updatePagination(commentList.getPageModel());
				// Setting the adapter again makes the list rebuild all groups and their expansion
				// state for the new data.
				CommentViewerActivity.this.commentList.setAdapter(adapter);
				setCommentCountTitle(commentList.getCount());

				// A fresh page load ends any pending reply editor clearing.
				highlightCommentNo = 0;
				if (commentNo > 0) {
					scrollToComment(commentNo);
				}
			} else {
				showEmptyView();
			}
		}
	}

	/**
	 * Scrolls to the target comment after the list is laid out; the group index is computed now
	 * from the current lists, so it must run after comments and bestComments are replaced.
	 */
	private void scrollToComment(final int commentNo) {
		final int groupIndex = findPosition(commentNo);
		commentList.clearFocus();
		commentList.post(new Runnable() {
			@Override
			public void run() {
				// With a reply target the group is expanded and the matching reply selected;
				// commentNo is reset to 0 afterwards so later loads fall back to plain paging
				// instead of targeting this comment again.
				if (replyNo > 0) {
					commentList.expandGroup(groupIndex, true);
					CommentList cl = commentMap.get(commentNo);
					if (cl == null || cl.getCommentList() == null || cl.getCommentList().isEmpty()) {
						return;
					} else {
						for (int index = 0; index < cl.getCommentList().size(); index++) {
							Comment reply = cl.getCommentList().get(index);
							if (reply.getCommentNo() == replyNo) {
								// Cleared once found, so a later page load no longer asks for a
								// reply target.
								replyNo = 0;
								commentList.setSelectedChild(groupIndex, index, true);
							}
						}
						CommentViewerActivity.this.commentNo = 0;
						return;
					}
				}

				CommentViewerActivity.this.commentNo = 0;
				commentList.setSelection(groupIndex);
			}
		});
	}

	/**
	 * Find the corresponding position in the expandable list view.
	 * 
	 * @param commentNo
	 * @return
	 */
	private int findPosition(int commentNo) {
		int offset = 0, index = 0;
		if (getTemplateId() != TemplateId.NEW) {
			offset = bestComments.size();
			for (index = 0; index < offset; index++) {
				Comment comment = bestComments.get(index);
				if (comment.getCommentNo() == commentNo) {
					return index;
				}
			}
		}

		int size = comments.size();
		for (index = 0; index < size; index++) {
			Comment comment = comments.get(index);
			if (comment.getCommentNo() == commentNo) {
				return index + offset;
			}
		}
		// default locate to the first row if not found.
		return 0;
	}

	class CommentAdapter extends BaseExpandableListAdapter {

		private final LayoutInflater inflater;

		private CommentDateFormatter dateFormatter;

		/**
		 * The comment that is being edited
		 */
		private Comment commentEditing;

		/**
		 * The reply that is being edited
		 */
		private Comment replyEditing;

		CommentAdapter(Context context) {
			super();
			this.inflater = LayoutInflater.from(context);
			dateFormatter = new CommentDateFormatter(context, getContentLanguage().getLocale());
		}

		public void setReplyEditing(Comment replyEditing) {
			this.replyEditing = replyEditing;
			notifyDataSetChanged();
		}

		public void setCommentEditing(Comment commentEditing) {
			this.commentEditing = commentEditing;
			notifyDataSetChanged();
		}

		/**
		 * isBest
		 */
		@Override
		public int getGroupType(final int groupPosition) {
			if (getTemplateId() == TemplateId.NEW) {
				return 0;
			}
			if (bestComments == null || groupPosition >= bestComments.size()) {
				return 0;
			}
			return 1;
		}

		/**
		 * Type 0 is a loaded reply, type 1 is the trailing reply tail; the tail sits at
		 * childPosition == reply count.
		 */
		@Override
		public int getChildType(final int groupPosition, final int childPosition) {
			Comment group = getGroupComment(groupPosition);
			CommentList childList = commentMap.get(group.getCommentNo());
			if (childList != null && childPosition < childList.getCommentList().size()) {
				return 0;
			}
			return 1;
		}

		@Override
		public int getGroupTypeCount() {
			// normal comment and best comment.
			return 2;
		}

		@Override
		public int getChildTypeCount() {
			// reply and reply tail.
			return 2;
		}

		@Override
		public int getGroupCount() {
			int size = comments == null ? 0 : comments.size();
			if (getTemplateId() == TemplateId.NEW) {
				return size;
			} else {
				return bestComments == null ? size : size + bestComments.size();
			}
		}

		/**
		 * Every group has one extra child, the reply tail (editor and reply paging), after its
		 * loaded replies; a group with no loaded replies still has the tail only.
		 */
		@Override
		public int getChildrenCount(final int groupPosition) {
			Comment group = getGroupComment(groupPosition);
			CommentList childList = commentMap.get(group.getCommentNo());
			if (childList != null) {
				return 1 + childList.getCommentList().size();
			}
			return 1;
		}

		@Override
		public Object getGroup(final int groupPosition) {
			return getGroupComment(groupPosition);
		}

		@Override
		public Object getChild(final int groupPosition, final int childPosition) {
			Comment comment = getGroupComment(groupPosition);
			CommentList childList = commentMap.get(comment.getCommentNo());
			return childList.getCommentList().get(childPosition);
		}

		@Override
		public long getGroupId(final int groupPosition) {
			return getCombinedGroupId(groupPosition);
		}

		@Override
		public long getChildId(final int groupPosition, final int childPosition) {
			return getCombinedChildId(groupPosition, childPosition);
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
			View view;
			if (getGroupType(groupPosition) == 1) {
				view = getBestView(groupPosition, convertView, parent);
			} else {
				view = getCommentView(groupPosition, convertView, parent);
			}
			return view;
		}

		@Override
		public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild,
				View convertView, final ViewGroup parent) {
			View view;
			if (getChildType(groupPosition, childPosition) == 1) {
				view = getReplyTailView(groupPosition, convertView, parent);
			} else {
				view = getReplyView(groupPosition, childPosition, convertView, parent);
			}
			return view;
		}

		@Override
		public boolean isChildSelectable(final int groupPosition, final int childPosition) {
			return true;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return true;
		}

		private View getCommentView(final int groupPosition, View convertView, final ViewGroup parent) {
			BaseCommentHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.comment_item, parent, false);
				holder = new CommentHolder(convertView, commentHolderListener);
				convertView.setTag(holder);
			} else {
				// Recycled views may carry another holder type, so the view is inflated again when
				// the tag does not match.
				if (!(convertView.getTag() instanceof CommentHolder)) {
					convertView = inflater.inflate(R.layout.comment_item, parent, false);
					holder = new CommentHolder(convertView, commentHolderListener);
					convertView.setTag(holder);
				} else {
					holder = (CommentHolder) convertView.getTag();
				}
			}
			Comment comment = getGroupComment(groupPosition);
			holder.setGroupPosition(groupPosition);
			holder.bind(getApplicationContext(), comment, dateFormatter);

			bindCategory(holder, comment);

			// Comment written by the current user.
			if (comment.isMine()) {
				holder.reportButton.setVisibility(View.GONE);

				// Check whether the comment is in editing
				if (this.commentEditing == comment) {
					holder.contentView.setActive(true);
					holder.editActions.setVisibility(View.VISIBLE);
					holder.ownerActions.setVisibility(View.GONE);
				} else {
					holder.ownerActions.setVisibility(View.VISIBLE);
					holder.editActions.setVisibility(View.GONE);
					holder.contentView.setActive(false);
					if (comment.isBlind()) {
						holder.editButton.setVisibility(View.GONE);
					} else {
						holder.editButton.setVisibility(View.VISIBLE);
					}
				}
			} else {
				if (comment.isVisible()) {
					holder.reportButton.setVisibility(View.VISIBLE);
				}
				holder.contentView.setActive(false);
				holder.editActions.setVisibility(View.GONE);
				holder.ownerActions.setVisibility(View.GONE);
			}
			return convertView;
		}

		/**
		 * Shows the category thumbnail of a comment, hidden when a cut id is
		 * given.
		 * 
		 * @param holder
		 * @param comment
		 */
		private void bindCategory(BaseCommentHolder holder, Comment comment) {
			if (cutId != null) {
				holder.categoryImage.setVisibility(View.GONE);
				return;
			}
			if (comment.getCategoryImage() == null) {
				holder.categoryImage.setVisibility(View.GONE);
			} else {
				holder.categoryImage.setVisibility(View.VISIBLE);
				String imageUrl = ImageUrlUtils.buildImageUrl(comment.getCategoryImage(), PhotoInfraImageType.f186_212);
				com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> requestBuilder = imageRequestManager.load(imageUrl);
				requestBuilder.placeholder(R.drawable.bg_cut_thumbnail);
				requestBuilder.into(holder.categoryImage);
			}
		}

		private View getBestView(final int groupPosition, View convertView, ViewGroup parent) {
			CommentItemHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.comment_item_best, parent, false);
				holder = new CommentItemHolder(convertView, commentItemListener);
				convertView.setTag(holder);
			} else {
				if (!(convertView.getTag() instanceof CommentItemHolder)) {
					convertView = inflater.inflate(R.layout.comment_item_best, parent, false);
					holder = new CommentItemHolder(convertView, commentItemListener);
					convertView.setTag(holder);
				} else {
					holder = (CommentItemHolder) convertView.getTag();
				}
			}
			Comment comment = getGroupComment(groupPosition);
			holder.setGroupPosition(groupPosition);
			holder.bind(getApplicationContext(), comment, dateFormatter);
			bindCategory(holder, comment);
			return convertView;
		}

		/**
		 * Get reply view.
		 */
		private View getReplyView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
			ReplyHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.comment_reply_item, parent, false);
				holder = new ReplyHolder(convertView, replyHolderListener);
				convertView.setTag(holder);
			} else {
				holder = (ReplyHolder) convertView.getTag();
			}
			Comment comment = getChildComment(groupPosition, childPosition);

			holder.setGroupPosition(groupPosition);
			holder.setChildPosition(childPosition);
			holder.bind(getApplicationContext(), comment, dateFormatter);
			if (comment.isMine()) {
				// Check whether the reply is in editing
				if (this.replyEditing == comment) {
					holder.contentView.setActive(true);
					holder.editActions.setVisibility(View.VISIBLE);
					holder.ownerActions.setVisibility(View.GONE);
				} else {
					holder.contentView.setActive(false);
					holder.editActions.setVisibility(View.GONE);
					holder.ownerActions.setVisibility(View.VISIBLE);
					if (comment.isBlind()) {
						holder.editButton.setVisibility(View.GONE);
					} else {
						holder.editButton.setVisibility(View.VISIBLE);
					}
				}
			} else {
				holder.contentView.setActive(false);
				holder.editActions.setVisibility(View.GONE);
				holder.ownerActions.setVisibility(View.GONE);
			}

			return convertView;
		}

		private View getReplyTailView(int groupPosition, View convertView, ViewGroup parent) {
			ReplyTailHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.comment_reply_tail, parent, false);
				holder = new ReplyTailHolder(convertView, replyTailListener);
				convertView.setTag(holder);
			} else {
				holder = (ReplyTailHolder) convertView.getTag();
			}
			holder.setGroupPosition(groupPosition);

			Comment comment = getGroupComment(groupPosition);
			CommentList commentList = commentMap.get(comment.getCommentNo());
			if (commentList != null) {
				CommentList.Pagination page = commentList.getPageModel();

				holder.nextButton.setVisibility(page.getNextPage() > 0 ? View.VISIBLE : View.GONE);
				holder.prevButton.setVisibility(page.getPrevPage() > 0 ? View.VISIBLE : View.GONE);

				if (page.getTotalRows() > 0) {
					holder.rowRangeText.setText(page.getStartRow() + "-" + page.getEndRow());
					holder.totalRowsText.setText(String.format(" / %d", page.getTotalRows()));
					holder.rowRangeText.setVisibility(View.VISIBLE);
					holder.totalRowsText.setVisibility(View.VISIBLE);
				} else {
					holder.rowRangeText.setVisibility(View.GONE);
					holder.totalRowsText.setVisibility(View.GONE);
				}
			}

			// clear the reply editor after a reply was posted to this comment.
			if (highlightCommentNo == comment.getCommentNo()) {
				holder.replyEditor.setText("");
				highlightCommentNo = 0;
			}

			return convertView;
		}
	}

	/**
	 * Reply holder listener.
	 */
	private ReplyHolder.Listener replyHolderListener = new ReplyHolder.Listener() {

		@Override
		public void onSympathyClick(int groupPosition, int childPosition) {
			Comment childComment = getChildComment(groupPosition, childPosition);
			voteComment(childComment.getCommentNo(), CommentVoteRequest.VoteType.SYMPATHY);
		}

		@Override
		public void onReportClick(int groupPosition, int childPosition) {
			Comment childComment = getChildComment(groupPosition, childPosition);
			confirmReport(childComment);
		}

		@Override
		public void onEditCancel(int groupPosition, int childPosition) {
			adapter.setReplyEditing(null);
		}

		@Override
		public void onDeleteClick(int groupPosition, int childPosition) {
			Comment parent = getGroupComment(groupPosition);
			CommentList commentList = commentMap.get(parent.getCommentNo());
			Comment child = commentList.getCommentList().get(childPosition);
			confirmDelete(child.getCommentNo(), new ReplyListListener(parent), true);
		}

		@Override
		public void onEditClick(int groupPosition, int childPosition) {
			Comment comment = getChildComment(groupPosition, childPosition);
			adapter.setReplyEditing(comment);

		}

		@Override
		public void onEditSubmit(int groupPosition, int childPosition, String content) {
			hideKeyboard();
			Comment comment = getChildComment(groupPosition, childPosition);
			modifyComment(comment.getCommentNo(), content);
		}

	};

	/**
	 * Reply tail holder listener.
	 */
	private ReplyTailHolder.Listener replyTailListener = new ReplyTailHolder.Listener() {
		@Override
		public void onReplySubmit(final int groupPosition, String content) {
			Comment comment = getGroupComment(groupPosition);
			postComment(content, comment.getCommentNo());
		}

		@Override
		public void onPrevClick(final int groupPosition) {
			Comment comment = getGroupComment(groupPosition);
			// The reply tail only exists for groups whose replies are loaded, so the map entry is
			// present when this is clicked.
			int prev = commentMap.get(comment.getCommentNo()).getPageModel().getPrevPage();
			if (prev > 0) {
				loadCommentsPage(prev, groupPosition, comment.getCommentNo());
			}

		}

		@Override
		public void onNextClick(final int groupPosition) {
			Comment comment = getGroupComment(groupPosition);
			int next = commentMap.get(comment.getCommentNo()).getPageModel().getNextPage();
			if (next > 0) {
				loadCommentsPage(next, groupPosition, comment.getCommentNo());
			}
		}

		@Override
		public void onCloseClick(int groupPosition) {
			commentList.collapseGroup(groupPosition);
		}

		@Override
		public boolean onEditorTouch(MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				return loginIfNeeded();
			}
			updateEditContainerPosition();
			return false;
		}
	};

	/**
	 * Loads one page of replies for a comment into commentMap, replacing any earlier page, and
	 * expands the group if it was collapsed.
	 */
	private void loadCommentsPage(int pageNo, final int groupPosition, final int commentNo) {
		CommentListRequest request = new CommentListRequest(new BaseResponseListener<CommentList.ResultWrapper>() {
			@Override
			public void onResponse(CommentList.ResultWrapper response) {
				super.onResponse(response);
				CommentList commentList = response.getResult();
				if (commentList != null) {
					CommentViewerActivity.this.commentMap.put(commentNo, commentList);
					if (!CommentViewerActivity.this.commentList.isGroupExpanded(groupPosition)) {
						CommentViewerActivity.this.commentList.expandGroup(groupPosition, true);
						updateEditContainerPosition();
					}
					adapter.notifyDataSetChanged();
				}
			}
		}, new ErrorResponseListener());
		request.setPage(pageNo, commentNo, REPLY_LIST_PAGE_SIZE);
		sendRequest(request);
	}

	private CommentItemHolder.CommentItemListener commentItemListener = new CommentItemHolder.CommentItemListener() {
		@Override
		public void onReplyClick(final int groupPosition) {
			Comment comment = getGroupComment(groupPosition);
			CommentList subList = commentMap.get(comment.getCommentNo());
			if (subList == null) {
				loadCommentsPage(1, groupPosition, comment.getCommentNo());
			} else {
				if (commentList.isGroupExpanded(groupPosition)) {
					commentList.collapseGroup(groupPosition);
				} else {
					commentList.expandGroup(groupPosition, true);
					updateEditContainerPosition();
				}
			}

		}

		@Override
		public void onSympathyClick(int groupPosition) {
			voteComment(getGroupComment(groupPosition).getCommentNo(), CommentVoteRequest.VoteType.SYMPATHY);
		}

		@Override
		public void onCategoryClick(final int groupPosition) {
			Comment comment = getGroupComment(groupPosition);
			openCutViewer(comment.getCategoryId());
		}

		@Override
		public void onReportClick(final int groupPosition) {
			confirmReport(getGroupComment(groupPosition));
		}
	};

	/**
	 * Normal comment holder listener.
	 */
	private CommentHolder.Listener commentHolderListener = new CommentHolder.Listener() {
		@Override
		public void onReplyClick(final int groupPosition) {
			Comment comment = getGroupComment(groupPosition);
			CommentList subList = commentMap.get(comment.getCommentNo());
			if (subList == null) {
				loadCommentsPage(1, groupPosition, comment.getCommentNo());
			} else {
				if (commentList.isGroupExpanded(groupPosition)) {
					commentList.collapseGroup(groupPosition);
				} else {
					commentList.expandGroup(groupPosition, true);
					updateEditContainerPosition();
				}
			}
		}

		@Override
		public void onSympathyClick(int groupPosition) {
			voteComment(getGroupComment(groupPosition).getCommentNo(), CommentVoteRequest.VoteType.SYMPATHY);
		}

		@Override
		public void onCategoryClick(final int groupPosition) {
			Comment comment = getGroupComment(groupPosition);
			openCutViewer(comment.getCategoryId());
		}

		@Override
		public void onReportClick(final int groupPosition) {
			confirmReport(getGroupComment(groupPosition));
		}

		@Override
		public void onDeleteClick(final int groupPosition) {
			Comment comment = getGroupComment(groupPosition);
			confirmDelete(comment.getCommentNo(), new CommentListListener(), false);
		}

		@Override
		public void onEditClick(int groupPosition) {
			adapter.setCommentEditing(getGroupComment(groupPosition));
		}

		@Override
		public void onEditCancel(int groupPosition) {
			adapter.setCommentEditing(null); // close comment editor
		}

		@Override
		public void onEditSubmit(final int groupPosition, String content) {
			Comment comment = getGroupComment(groupPosition);
			modifyComment(comment.getCommentNo(), content);
		}

	};

	/**
	 * Update comment list pagination footer.
	 * 
	 * @param pageModel
	 */
	private void updatePagination(CommentList.Pagination pageModel) {
		pagination = pageModel;
		// The pagination footer is added only when there are rows and removed when there are none,
		// so it is never added twice.
		if (pagination.getTotalRows() < 1 && commentList.getFooterViewsCount() > 0) {
			commentList.removeFooterView(paginationView);
			return;
		}

		if (pagination.getTotalRows() > 0 && commentList.getFooterViewsCount() == 0) {
			commentList.addFooterView(paginationView);
		}

		prevButton.setVisibility(pagination.getPrevPage() > 0 ? View.VISIBLE : View.INVISIBLE);
		nextButton.setVisibility(pagination.getNextPage() > 0 ? View.VISIBLE : View.INVISIBLE);

		pageIndicator.setText(pagination.getStartRow() + "-" + pagination.getEndRow());
		totalItemsView.setText(String.format(" / %d", pagination.getTotalRows()));
	}

	/**
	 * Update comment count title.
	 * 
	 * @param countOfComments
	 */
	private void setCommentCountTitle(CommentList.CountOfComments countOfComments) {
		setTitle(getString(R.string.comment_title_with_count,
				NumberFormat.getInstance(getContentLanguage().getLocale()).format(countOfComments.getTotal())));
	}

	/**
	 * Refreshes the replies of a comment, the attribute {@code replyCount}
	 * will decrease one if request succeed.
	 */
	private class ReplyListListener implements Response.Listener<CommentList.ResultWrapper> {
		Comment comment;

		ReplyListListener(Comment comment) {
			this.comment = comment;
		}

		@Override
		public void onResponse(CommentList.ResultWrapper response) {
			finishRequest();
			CommentList commentList = response.getResult();
			if (commentList != null) {
				commentList.setCommentList(filterExposed(commentList.getCommentList()));

				setCommentCountTitle(commentList.getCount());

				CommentViewerActivity.this.commentMap.put(comment.getCommentNo(), commentList);
				// Decrements locally rather than taking a count from the response.
				comment.setReplyCount(comment.getReplyCount() - 1);
				adapter.notifyDataSetChanged();
			}
		}
	}

	private class ErrorResponseListener implements Response.ErrorListener {
		@Override
		public void onErrorResponse(VolleyError error) {
			Logger.error(error);
			finishRequest();
			CommentErrorHelper.showError(CommentViewerActivity.this, error);
		}
	}

	/**
	 * Opens comments of an episode; settingCommentNo 0 shows the first page, any other value
	 * scrolls to that comment.
	 */
	public static Intent createIntent(Context context, int titleNo, int episodeNo, String titleType, int settingCommentNo) {
		Intent intent = new Intent(context, CommentViewerActivity.class);
		intent.putExtra("titleNo", titleNo);
		intent.putExtra("episodeNo", episodeNo);
		intent.putExtra("titleType", titleType);
		intent.putExtra("commentNo", settingCommentNo);
		return intent;
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(CommentViewerActivity.class.getName());
		super.onResume();
		com.nhncorp.nstatlog.ace.Tracker.getInstance().setScreenName("Comment");
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onDestroy() {
		String tag = "comment_req_tag";
		RequestQueueManager.getInstance().cancelAll(tag);
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("titleNo", titleNo);
		outState.putInt("episodeNo", episodeNo);
		outState.putString("titleType", titleType.name());
		outState.putString("languageCode", languageCode);
		outState.putInt("teamVersion", teamVersion);
		outState.putString("objectId", objectId);
		outState.putString("cutThumbnail", cutThumbnail);
	}

	/**
	 * In cut toolbar mode the title goes into the thumbnail title view instead of the action bar.
	 */
	@Override
	public void setTitle(CharSequence title) {
		if (cutToolbarMode) {
			if (getToolbar().findViewById(R.id.toolbar_thumbnail_title) != null) {
				((TextView) getToolbar().findViewById(R.id.toolbar_thumbnail_title)).setText(title);
			}
		} else {
			super.setTitle(title);
		}
	}

	public void onClickClose(View v) {
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (cutToolbarMode) {
			getMenuInflater().inflate(R.menu.close, menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, CommentViewerActivity.class.getName());
		return super
				.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(CommentViewerActivity.class.getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(CommentViewerActivity.class.getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(CommentViewerActivity.class.getName());
		super.onStop();
	}

	@Override
	@SensorsDataInstrumented
	public boolean onOptionsItemSelected(final MenuItem item) {
		NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
		if (item.getItemId() == R.id.action_close) {
			finish();
			SensorsDataAutoTrackHelper.trackMenuItem(this, item);
			NBSActionInstrumentation.onOptionsItemSelectedExit();
			return true;
		}

		boolean result = super.onOptionsItemSelected(item);
		SensorsDataAutoTrackHelper.trackMenuItem(this, item);
		NBSActionInstrumentation.onOptionsItemSelectedExit();
		return result;
	}

	/**
	 * Posts a new comment or a reply.
	 */
	class PostCommentTask extends AsyncTask<Object, Integer, NewCommentResult.ResultWrapper> {

		private Throwable error;

		/**
		 * Parent comment number when posting a reply, otherwise {@code null}.
		 */
		private Integer commentNo;

		@Override
		protected void onPreExecute() {

		}

		/**
		 * Blocks on the author check for at most 5 seconds; it must run off the main thread, which
		 * is why it is only called from doInBackground.
		 */
		private boolean isManager() throws InterruptedException, ExecutionException, TimeoutException {
			RequestFuture<AuthorCheckResult> future = RequestFuture.newFuture();
			AuthorCheckRequest request = new AuthorCheckRequest(titleNo, titleType, future, future);
			future.setRequest(request);
			RequestQueueManager.getInstance().add(request);
			AuthorCheckResult authorCheckResult = future.get(5000, TimeUnit.MILLISECONDS);
			if (authorCheckResult != null) {
				return authorCheckResult.isManager();
			}
			return false;
		}

		/**
		 * Params are, in order, content, authority url, auth type name and parent comment number
		 * (null for a top-level comment); a failure is kept in error and null is returned.
		 */
		@Override
		protected NewCommentResult.ResultWrapper doInBackground(Object... params) {
			final String content = (String) params[0];
			final String userAuthority = (String) params[1];
			final String userId = (String) params[2];

			commentNo = (Integer) params[3];
			try {
				boolean isManager = isManager();
				return postComment(content, userAuthority, userId, commentNo, isManager);
			} catch (InterruptedException e) {
				error = e;
			} catch (ExecutionException e) {
				Logger.error(e, "New Comment Error", new Object[0]);
				// The cause is kept so the shown error is the request's own failure rather than
				// the wrapper.
				error = e.getCause();
			} catch (TimeoutException e) {
				Logger.error(e, "New Comment Timeout Error", new Object[0]);
				error = e;
			}
			return null;
		}

		private NewCommentResult.ResultWrapper postComment(String content, String userAuthority, String userId, Integer commentNo,
				boolean isManager) throws InterruptedException, ExecutionException, TimeoutException {
			RequestFuture<NewCommentResult.ResultWrapper> future = RequestFuture.newFuture();
			NewCommentRequest request = new NewCommentRequest(future, future);
			future.setRequest(request);
			if (objectId == null) {
				request.setEpisode(titleType, titleNo, episodeNo, cutId);
			} else {
				request.setObjectId(titleType, objectId);
			}
			request.setExcludedCountry(ServiceRegionManager.getInstance().getRegion().getCommentExcludedCountry());
			request.setCommentData(content, userAuthority, userId, commentNo, cutThumbnail);
			request.setManager(isManager);
			RequestQueueManager.getInstance().add(request);

			// Waits at most 10 seconds for the post response.
			NewCommentResult.ResultWrapper result = future.get(10, TimeUnit.SECONDS);
			return result;
		}

		@Override
		protected void onPostExecute(final NewCommentResult.ResultWrapper resultWrapper) {
			// The request flag is released before any early return so later requests are not
			// blocked.
			finishRequest();
			if (isFinishing()) {
				return;
			}

			if (error != null) {
				// An interrupted task shows nothing.
				if (error instanceof InterruptedException) {
					// canceled.
					return;
				}
				CommentErrorHelper.showError(CommentViewerActivity.this, error);
				return;
			}
			if (resultWrapper == null) {
				return;
			}

			NewCommentResult result = resultWrapper.getResult();
			if (result == null) {
				return;
			}
			if (result.getCount().getTotal() == 0) {
				showEmptyView();
			} else {
				hideEmptyView();
			}
			setCommentCountTitle(result.getCount());
			// A top-level post returns the whole first page in the sort chosen by the server, so
			// the template follows it; a reply post returns the parent and its reply page.
			if (result.getParent() == null) {
				// setTemplateId is used rather than setTemplate so the list just received is not
				// reloaded.
				setTemplateId(TemplateId.resolve(result.getSort()));
				comments = result.getCommentList();
				bestComments = result.getBestList();
				editor.setText("");
			} else {
				Comment parent = result.getParent();
				// Update root comment.
				replaceInLists(parent);

				commentMap.put(result.getParent().getCommentNo(), result);
				highlightCommentNo = commentNo;
			}

			if (result.getParent() == null) {
				updatePagination(result.getPageModel());
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * @see PostCommentTask
	 * @param content
	 * @param commentNo
	 */
	private void postComment(final String content, Integer commentNo) {
		if (loginIfNeeded()) {
			return;
		}
		if (!startRequest()) {
			return;
		}
		hideKeyboard();

		String authority = UrlHelper.getCommentUrl(R.id.url_episode_comment_list, titleNo, episodeNo, commentNo, cutId);
		try {
			AuthType authType = LoginManager.getAuthType();
			new PostCommentTask().executeOnExecutor(TaskExecutors.getExecutor(), content, authority, authType.name(), commentNo);
		} catch (AuthenticationStateException e) {
			loginIfNeeded();
		}
	}

	/**
	 * Reloads from page 1 only when the sort order really changes.
	 */
	private void setTemplate(final TemplateId templateId) {
		if (!setTemplateId(templateId)) {
			return;
		}
		loadPage(1);
	}

}
