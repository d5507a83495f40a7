package app.viewer.decorator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.authentication.AuthenticationActivity;
import com.naver.linewebtoon.cn.comment.CommentViewerActivityCN;
import com.naver.linewebtoon.cn.comment.model.CommentDatas;
import com.naver.linewebtoon.cn.episode.viewer.effect.model.BaseRequestModel;
import com.naver.linewebtoon.cn.episode.viewer.effect.model.BottomMenuModel;
import com.naver.linewebtoon.cn.episode.viewer.vertical.CommentPresenter;
import com.naver.linewebtoon.cn.episode.viewer.vertical.CommentView;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.util.CountFormatter;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.update.model.ChildrenProtectedDialog;

import app.home.exposure.WebtoonStatReporter;
import app.session.AppPreferences;
import app.session.UserSession;
import error.ErrorHandler;
import keyboard.KeyboardHelper;
import keyboard.KeyboardListenerHandle;
import text.SimpleTextWatcher;
import toast.ToastHelper;
import analytics.AnalyticsTracker;

/**
 * Bottom bar of the viewer: episode navigation, like count, comment count and the inline comment
 * editor that redirects to the full comment page.
 */
public class CommentDecorator extends BaseDecorator<ViewGroup, EpisodeViewerData> implements Decorator<EpisodeViewerData>, View.OnClickListener, CommentView, BaseRequestModel.RequestCallback<CommentDatas> {
    /**
     * Starts locked; onEditorFocusChanged opens the comment page only after
     * setCommentLocked(false).
     */
    private boolean commentLocked = true;
    private BottomMenuModel bottomMenuModel;
    private View bottomMenuView;
    private WebtoonViewerActivity activity;
    private CommentPresenter commentPresenter;
    private ImageView prevButton;
    private ImageView nextButton;
    private Button likeButton;
    private TextView submitButton;
    private EditText commentEditor;
    private RelativeLayout commentLayout;
    private RelativeLayout bottomMenuButtons;
    private KeyboardListenerHandle keyboardListenerHandle;
    private CommentDatas commentDatas;

    @Override
    public void onCommentsLoaded(CommentDatas commentDatas) {
    }

    @Override
    public void release() {
        // Presenter is nulled so submitComment's null check skips posting after release; release
        // itself assumes the constructor ran with a live view.
        this.commentPresenter.destroy();
        this.commentPresenter = null;
        KeyboardListenerHandle handle = this.keyboardListenerHandle;
        if (handle != null) {
            // The handle is null if the keyboard observer was never bound.
            handle.unregister();
        }
        this.bottomMenuModel.release();
    }

    public CommentDecorator(ViewGroup viewGroup) {
        super(viewGroup);
        if (hasView()) {
            this.bottomMenuModel = new BottomMenuModel();
            this.bottomMenuModel.setCallback(this);
            this.activity = (WebtoonViewerActivity) view.getContext();
            this.commentPresenter = new CommentPresenter(this);
            initViews();
        }
    }

    private void bindKeyboardListener() {
        // Keyboard visibility swaps the button row for the optional bottom menu view.
        this.keyboardListenerHandle = KeyboardHelper.observeKeyboard(this.activity, visible -> setBottomMenuVisible(visible));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindInputListeners() {
        this.commentEditor.setOnFocusChangeListener((v, hasFocus) -> onEditorFocusChanged(v, hasFocus));
        this.commentEditor.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only flips clickability when it actually changes: enabled on first character,
                // disabled when the text becomes empty.
                if (!CommentDecorator.this.submitButton.isClickable() && charSequence.length() > 0) {
                    CommentDecorator.this.submitButton.setClickable(true);
                } else if (CommentDecorator.this.submitButton.isClickable() && charSequence.length() <= 0) {
                    CommentDecorator.this.submitButton.setClickable(false);
                }
            }
        });
        this.commentEditor.setOnTouchListener((v, motionEvent) -> onEditorTouch(v, motionEvent));
    }

    private void initViews() {
        this.prevButton = view.findViewById(R.id.bt_episode_prev);
        this.nextButton = view.findViewById(R.id.bt_episode_next);
        this.likeButton = view.findViewById(R.id.viewer_like_button);
        this.submitButton = view.findViewById(R.id.comment_submit);
        this.commentEditor = view.findViewById(R.id.comment_editor);
        this.commentLayout = view.findViewById(R.id.viewer_comment);
        this.bottomMenuButtons = view.findViewById(R.id.viewer_bottom_menus_buttons);
        this.prevButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        this.commentLayout.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        bindInputListeners();
        bindKeyboardListener();
    }

    private boolean onEditorTouch(View view, MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN, so each touch is checked once, not per move event.
        if (motionEvent.getAction() == 0) {
            if (AppPreferences.getInstance().isTeenModel()) {
                ChildrenProtectedDialog.showDialog(this.activity, "use");
                // Returning true consumes the touch so the editor gets no focus in teen mode.
                return true;
            }
            AnalyticsTracker.getInstance().trackEvent("漫画阅读页_评论_输入框", "viewer_page_comment_input");
        }
        return false;
    }

    private void onEditorFocusChanged(View view, boolean hasFocus) {
        // Local-mode episodes have no comments, so focus does nothing.
        if (this.data.isLocalMode()) {
            return;
        }
        // ensureLoggedIn may redirect to login or verification; the comment page opens only when
        // both pass and comments are unlocked.
        if (hasFocus && ensureLoggedIn()) {
            if (this.commentLocked) {
                return;
            }
            KeyboardHelper.hideKeyboard(this.activity);
            CommentViewerActivityCN.launch(this.activity, this.data.getTitleNo(), this.data.getEpisodeNo(), TitleType.WEBTOON.name(), 1);
        }
    }

    private boolean ensureLoggedIn() {
        if (!LoginManager.isLoggedIn()) {
            KeyboardHelper.hideKeyboard(this.activity);
            LoginManager.requestLogin(this.activity, true);
            return false;
        }
        // Verification state 0 sends the user to the authentication screen instead of the comment
        // page.
        if (UserSession.getInstance().getVerificationState() == 0) {
            KeyboardHelper.hideKeyboard(this.activity);
            AuthenticationActivity.startActivity(this.activity);
            return false;
        }
        return true;
    }

    private void setBottomMenuVisible(boolean show) {
        // Show true means the keyboard is visible: the button row hides and the bottom menu view,
        // if set, appears.
        this.bottomMenuButtons.setVisibility(show ? View.GONE : View.VISIBLE);
        View view = this.bottomMenuView;
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResponse(CommentDatas commentDatas) {
        // A null response keeps the previous count and hidden state.
        if (commentDatas == null) {
            return;
        }
        this.commentDatas = commentDatas;
        ((TextView) this.commentLayout.findViewById(R.id.viewer_comment_count)).setText(CountFormatter.format(commentDatas.getShowTotalCount()));
    }

    @Override
    public void onErrorResponse(Throwable th) {
    }

    @Override
    public void onCommentPostFailed(Throwable th) {
        ErrorHandler.handle(this.activity, th);
    }

    @Override
    public void onCommentPosted(boolean success) {
        if (success) {
            this.commentEditor.setText("");
            KeyboardHelper.hideKeyboard(this.activity);
            ToastHelper.showReplacingLayout(this.activity, R.layout.viewer_submit_pop, 0);
            // Trace extras fall back to empty strings when there is no intent.
            Intent intent = this.activity != null ? this.activity.getIntent() : null;
            WebtoonStatReporter.reportCommentForEpisode(this.data, intent != null ? intent.getStringExtra("trace_id") : "", intent != null ? intent.getStringExtra("trace_info") : "");
        }
    }

    @Override
    public void setData(EpisodeViewerData item) {
        super.setData(item);
        updateNavButtons(item);
    }

    @Override
    public void hide() {
        if (hasView()) {
            view.setVisibility(View.INVISIBLE);
            KeyboardHelper.hideKeyboardFrom(this.activity, this.commentEditor);
        }
    }

    @Override
    public void display() {
        if (hasView()) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Episode numbers of 0 or less mean there is no neighbour, so that button is disabled.
     */
    private void updateNavButtons(EpisodeViewerData episodeViewerData) {
        boolean hasPrev = true;
        this.nextButton.setEnabled(episodeViewerData.getNextEpisodeNo() > 0);
        ImageView imageView = this.prevButton;
        if (episodeViewerData.getPrevEpisodeNo() <= 0) {
            hasPrev = false;
        }
        imageView.setEnabled(hasPrev);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Clicks before any data are ignored, since each action reads episode data.
        if (!hasData()) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_episode_next:
                goNextEpisode();
                break;
            case R.id.bt_episode_prev:
                goPrevEpisode();
                break;
            case R.id.comment_submit:
                submitComment();
                break;
            case R.id.viewer_comment:
                openCommentPage();
                break;
            default:
                return;
        }
    }

    private void goNextEpisode() {
        this.activity.showNextEpisode();
    }

    private void goPrevEpisode() {
        this.activity.showPrevEpisode();
    }

    private void submitComment() {
        if (this.data.isLocalMode()) {
            return;
        }
        if (AppPreferences.getInstance().isTeenModel()) {
            ChildrenProtectedDialog.showDialog(this.activity, "use");
            return;
        }
        if (!LoginManager.isLoggedIn()) {
            LoginManager.requestLogin(this.activity);
            return;
        }
        CommentPresenter commentPoster = this.commentPresenter;
        // Empty text is never posted, but the tap is still tracked below.
        if (commentPoster != null && !TextUtils.isEmpty(this.commentEditor.getText())) {
            commentPoster.postComment(this.data.getTitleNo(), this.data.getEpisodeNo(), this.commentEditor.getText().toString());
        }
        AnalyticsTracker.getInstance().trackEvent("漫画阅读页_评论_按钮", "viewer_page_comment_send_btn");
    }

    private void openCommentPage() {
        if (this.data.isLocalMode()) {
            return;
        }
        // blockIfHidden shows the server message and stops when comments are hidden for this
        // episode.
        if (hasData() && !blockIfHidden()) {
            if (AppPreferences.getInstance().isTeenModel()) {
                ChildrenProtectedDialog.showDialog(this.activity, "use");
                return;
            }
            Intent intent = new Intent(this.activity, CommentViewerActivityCN.class);
            intent.putExtra("titleNo", this.data.getTitleNo());
            intent.putExtra("episodeNo", this.data.getEpisodeNo());
            this.activity.startActivity(intent);
        }
    }

    protected boolean blockIfHidden() {
        CommentDatas commentDatas = this.commentDatas;
        // Before the comment info arrives, nothing is blocked.
        if (commentDatas == null) {
            return false;
        }
        if (commentDatas.isHide()) {
            if (!TextUtils.isEmpty(this.commentDatas.getMessage())) {
                ToastHelper.showMessage(LineWebtoonApplication.getContext(), this.commentDatas.getMessage(), 0);
            }
            return true;
        }
        return false;
    }

    private void onLikeChanged(int i, boolean z, int i2) {
        updateLikeButton(z, i2);
    }

    private void updateLikeButton(boolean z, int i) {
        this.likeButton.setText(CountFormatter.format(i));
        this.likeButton.setSelected(z);
        this.likeButton.setEnabled(!this.data.isLocalMode());
        // Writes the new like state back into the episode data so it survives rebinding.
        this.data.updateLikeItStatus(z, i);
    }

    private void observeLikeStatus() {
        // Listener key includes the episode number so each episode registers under its own key.
        this.activity.addLikeStatusListener("EffectiveBottomDecorate" + this.data.getEpisodeNo(), (index, likeIt, likeCount) -> onLikeChanged(index, likeIt, likeCount));
    }

    /**
     * Call after setData; it also requests the comment count, whose answer arrives in onResponse.
     */
    public void bindEpisode(EpisodeViewerData episodeViewerData) {
        updateNavButtons(episodeViewerData);
        this.bottomMenuModel.bottomMenuCommentInfo(episodeViewerData.getTitleNo(), episodeViewerData.getEpisodeNo());
        updateLikeButton(episodeViewerData.isLikeIt(), episodeViewerData.getLikeItCount());
        observeLikeStatus();
    }

    public void setCommentLocked(boolean z) {
        this.commentLocked = z;
    }

    public void setBottomMenuView(View bottomMenuView) {
        this.bottomMenuView = bottomMenuView;
    }
}
