/*
 * Shows and acts on the comments of one episode in a single ListView. Every change the server
 * confirms (a post, a like or a delete) reloads the current page instead of editing the list
 * locally; a report only shows a toast. Actions that need a member check sign-in first, start the
 * login flow and stop if signed out. All requests are tagged and sent through the shared Volley
 * queue, and each load refills the one comments list that the adapter reads.
 */
package com.naver.linewebtoon.cn.comment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.comment.model.CommentData;
import com.naver.linewebtoon.cn.comment.model.CommentDatas;
import com.naver.linewebtoon.common.volley.RequestQueueManager;

import java.util.ArrayList;
import java.util.List;

import app.comment.request.CommentComplaintRequest;
import app.comment.request.CommentDeleteRequest;
import app.comment.request.CommentLikeRequest;
import app.comment.request.CommentListRequest;
import app.comment.request.CommentSaveRequest;
import app.comment.ui.CommentErrorHelper;
import app.request.CommentActionResult;
import app.session.UserSession;

/**
 * The comments of one episode (title number, episode number, title type), opened from the viewer:
 * best comments first, then the page's comments; post, reply, like, report another member's
 * comment and delete one's own.
 */
public class CommentViewerActivityCN extends BaseActivity {

    /**
     * Intent extra keys; titleNo and episodeNo default to 0 when absent.
     */
    public static final String EXTRA_TITLE_NO = "titleNo";
    public static final String EXTRA_EPISODE_NO = "episodeNo";
    public static final String EXTRA_TITLE_TYPE = "titleType";
    public static final String EXTRA_FROM = "from";
    /**
     * Read in onCreate and sent as the objectId of every new comment or reply.
     */
    public static final String EXTRA_OBJECT_ID = "objectId";
    /** Comment to open at: the comment id, or for a reply its parent's id (with EXTRA_REPLY_NO). */
    public static final String EXTRA_COMMENT_NO = "commentNo";
    public static final String EXTRA_REPLY_NO = "replyNo";

    private int titleNo;
    private int episodeNo;
    private String objectId;
    private String commentNo;
    /**
     * The page requested by every load and reload; nothing in this class moves it from 1.
     */
    private int pageNo = 1;

    /**
     * One list instance for the adapter's lifetime; loads clear and refill it rather than replace
     * it.
     */
    private final List<CommentData> comments = new ArrayList<>();
    private CommentAdapter adapter;
    private ListView listView;
    private TextView emptyView;
    private EditText editor;
    /** Comment the next post replies to; null posts a new comment. */
    private CommentData replyTarget;

    /**
     * Base intent that every other factory and starter builds on; from is stored as given.
     */
    public static Intent createIntent(Context context, int titleNo, int episodeNo, String titleType, int from) {
        Intent intent = new Intent(context, CommentViewerActivityCN.class);
        intent.putExtra(EXTRA_TITLE_NO, titleNo);
        intent.putExtra(EXTRA_EPISODE_NO, episodeNo);
        intent.putExtra(EXTRA_TITLE_TYPE, titleType);
        intent.putExtra(EXTRA_FROM, from);
        return intent;
    }

    public static Intent createIntent(Context context, int titleNo, int episodeNo, String titleType, String commentId) {
        // Passes 0 for from, as start without a comment does.
        Intent intent = createIntent(context, titleNo, episodeNo, titleType, 0);
        intent.putExtra(EXTRA_COMMENT_NO, commentId);
        return intent;
    }

    public static Intent createIntent(Context context, int titleNo, int episodeNo, String titleType, String commentId, int from) {
        Intent intent = createIntent(context, titleNo, episodeNo, titleType, from);
        intent.putExtra(EXTRA_COMMENT_NO, commentId);
        return intent;
    }

    public static void launch(Context context, int titleNo, int episodeNo, String titleType, int from) {
        context.startActivity(createIntent(context, titleNo, episodeNo, titleType, from));
    }

    public static void start(Context context, int titleNo, int episodeNo, String titleType) {
        context.startActivity(createIntent(context, titleNo, episodeNo, titleType, 0));
    }

    /** Opens at a comment, or at a reply (replyId) of the comment commentId. */
    public static void start(Context context, int titleNo, int episodeNo, String commentId, String replyId, int from) {
        // titleType is left null here.
        Intent intent = createIntent(context, titleNo, episodeNo, null, from);
        intent.putExtra(EXTRA_COMMENT_NO, commentId);
        intent.putExtra(EXTRA_REPLY_NO, replyId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_viewer_activity_cn);
        setTitle(R.string.comment_viewer_title);
        Intent intent = getIntent();
        titleNo = intent.getIntExtra(EXTRA_TITLE_NO, 0);
        episodeNo = intent.getIntExtra(EXTRA_EPISODE_NO, 0);
        // Null when the intent carries no such extra.
        objectId = intent.getStringExtra(EXTRA_OBJECT_ID);
        // Kept only until the first load has scrolled to it.
        commentNo = intent.getStringExtra(EXTRA_COMMENT_NO);

        listView = findViewById(R.id.comment_list);
        emptyView = findViewById(R.id.comment_empty);
        editor = findViewById(R.id.comment_editor);
        adapter = new CommentAdapter();
        listView.setAdapter(adapter);
        findViewById(R.id.comment_submit).setOnClickListener(v -> postComment());
        // The first page loads as soon as the views and the submit button are wired.
        loadComments(pageNo);
    }

    /** Comments of the page, newest first; best comments head the first page. */
    void loadComments(int page) {
        CommentListRequest request = new CommentListRequest(titleNo, episodeNo, -1, page, response -> {
            CommentDatas data = response.getData();
            comments.clear();
            // A hidden answer leaves the list empty and shows the server's message instead of the
            // default empty text. A null answer shows the default text.
            if (data != null && !data.isHide()) {
                comments.addAll(data.assembleCommentList());
            }
            adapter.notifyDataSetChanged();
            emptyView.setText(data != null && data.isHide() ? data.getMessage() : getString(R.string.comment_empty));
            emptyView.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
            // Runs after the adapter is notified, so the row to select already exists.
            scrollToComment();
        }, this::showError);
        send(request);
    }

    private void scrollToComment() {
        if (commentNo == null) {
            return;
        }
        // Linear search by _id over the rows as loaded; the first match wins.
        for (int i = 0; i < comments.size(); i++) {
            if (commentNo.equals(comments.get(i).get_id())) {
                listView.setSelection(i);
                break;
            }
        }
        // Cleared even when no row matched, so later reloads never jump again.
        commentNo = null;
    }

    /**
     * True means the caller must stop, because a sign-in was requested instead.
     */
    private boolean loginIfNeeded() {
        if (!LoginManager.isLoggedIn()) {
            LoginManager.requestLogin(this);
            return true;
        }
        return false;
    }

    void postComment() {
        String contents = editor.getText().toString().trim();
        // Blank text returns before the sign-in check, so an empty submit never opens the login
        // flow.
        if (TextUtils.isEmpty(contents) || loginIfNeeded()) {
            return;
        }
        CommentSaveRequest.CommentSaveBody body = new CommentSaveRequest.CommentSaveBody();
        body.setContents(contents);
        body.setTitleNo(String.valueOf(titleNo));
        body.setEpisodeNo(String.valueOf(episodeNo));
        body.setObjectId(objectId);
        // With a reply target, the parent id is sent and the request is flagged as a reply;
        // without one, a top-level comment is posted.
        boolean reply = replyTarget != null;
        if (reply) {
            body.setParentId(replyTarget.get_id());
        }
        send(new CommentSaveRequest(body, reply, response -> {
            // On success, the editor and the reply target reset before the reload, so the next
            // post is a new comment.
            editor.setText("");
            setReplyTarget(null);
            loadComments(pageNo);
        }, this::showError));
    }

    void setReplyTarget(CommentData comment) {
        replyTarget = comment;
        // The reply hint is formatted with the target's user name; a null target restores the
        // default hint.
        editor.setHint(comment == null ? getString(R.string.comment_editor_hint)
                : getString(R.string.comment_reply_hint, comment.getUserName()));
    }

    void like(CommentData comment) {
        if (loginIfNeeded()) {
            return;
        }
        CommentLikeRequest.LikeTarget target = new CommentLikeRequest.LikeTarget();
        target.setCommentId(comment.get_id());
        target.setTitleNo(String.valueOf(titleNo));
        target.setEpisodeNo(String.valueOf(episodeNo));
        // Whether the target is a reply is passed along, and the whole page is reloaded to show
        // the new count.
        send(new CommentLikeRequest(target, comment.isReplyType(), response -> loadComments(pageNo), this::showError));
    }

    void confirmReport(final CommentData comment) {
        // Sign-in is checked before the dialog, so a signed-out user gets the login flow, not the
        // confirmation.
        if (loginIfNeeded()) {
            return;
        }
        // The request is built and sent only when the user confirms; success only shows a toast.
        confirm(R.string.comment_report_confirm, () -> send(new CommentComplaintRequest(comment.get_id(), comment.isReplyType(),
                response -> Toast.makeText(this, R.string.comment_report_complete, Toast.LENGTH_SHORT).show(),
                this::showError)));
    }

    void confirmDelete(final CommentData comment) {
        if (loginIfNeeded()) {
            return;
        }
        // On success the page reloads, so the deleted row drops out.
        confirm(R.string.comment_delete_confirm, () -> send(new CommentDeleteRequest(comment.get_id(), comment.isReplyType(),
                response -> loadComments(pageNo), this::showError)));
    }

    private void confirm(int message, Runnable action) {
        // Cancelable, so back or an outside tap closes the dialog without running the action.
        new AlertDialog.Builder(this).setMessage(message).setCancelable(true)
                .setNegativeButton(R.string.cancel, (DialogInterface dialog, int which) -> dialog.dismiss())
                .setPositiveButton(R.string.ok, (DialogInterface dialog, int which) -> action.run())
                .show();
    }

    private void showError(VolleyError error) {
        // Every failure on this screen goes through the shared comment error helper.
        CommentErrorHelper.showError(this, error);
    }

    private void send(Request<? extends CommentActionResult> request) {
        // Tagging lets all of this screen's requests be cancelled together through
        // RequestQueue.cancelAll with the same tag.
        request.setTag(requestTag);
        RequestQueueManager.getInstance().add(request);
    }

    /**
     * Reads the activity's comments list directly; each comment is one row, and its replies are
     * shown inline rather than as rows of their own.
     */
    class CommentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public CommentData getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the convert view, so every field, visibility and listener below is set again;
            // a recycled row still holds the previous comment's state.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item_cn, parent, false);
            final CommentData comment = getItem(position);
            view.findViewById(R.id.comment_best).setVisibility(comment.isBest() ? View.VISIBLE : View.GONE);
            ((TextView) view.findViewById(R.id.comment_user)).setText(comment.getUserName());
            ((TextView) view.findViewById(R.id.comment_contents)).setText(comment.getContents());
            StringBuilder replies = new StringBuilder();
            if (comment.getCommentReplyList() != null) {
                for (CommentData reply : comment.getCommentReplyList()) {
                    // Replies are joined as "name: text" lines with a newline only between
                    // entries, so two replies give "Mia: hi\nLeo: ok".
                    replies.append(replies.length() > 0 ? "\n" : "").append(reply.getUserName()).append(": ").append(reply.getContents());
                }
            }
            TextView replyView = view.findViewById(R.id.comment_replies);
            replyView.setText(replies);
            // The reply block hides when no reply text was built.
            replyView.setVisibility(replies.length() > 0 ? View.VISIBLE : View.GONE);
            TextView good = view.findViewById(R.id.btn_good);
            good.setText(String.valueOf(comment.getLikeCount()));
            // Listeners capture this row's comment, so a tap acts on the comment bound last.
            good.setOnClickListener(v -> like(comment));
            view.findViewById(R.id.btn_reply).setOnClickListener(v -> setReplyTarget(comment));
            // the member's own comment (written under the member's nickname) offers delete, another's report
            boolean mine = LoginManager.isLoggedIn() && TextUtils.equals(comment.getUserName(), UserSession.getInstance().getNickname());
            // Report and delete are exclusive; exactly one of the two shows.
            view.findViewById(R.id.btn_comment_report).setVisibility(mine ? View.GONE : View.VISIBLE);
            view.findViewById(R.id.btn_delete).setVisibility(mine ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.btn_comment_report).setOnClickListener(v -> confirmReport(comment));
            view.findViewById(R.id.btn_delete).setOnClickListener(v -> confirmDelete(comment));
            return view;
        }
    }
}
