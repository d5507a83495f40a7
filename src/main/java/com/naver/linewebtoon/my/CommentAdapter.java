/*
 * Backs an expandable list with fields it reads live from CommentTabFragment: comments (the
 * groups), commentListsByNo (reply pages keyed by comment number) and webtoonInfoMap (title info
 * keyed by object id). Nothing is copied, so changes show only after notifyDataSetChanged. A group
 * with a loaded, non-empty reply page has its replies plus one trailing tail row as children. Taps
 * are forwarded with their group and child positions to the fragment's replyListener or
 * voteListener. For the edit action mode, setEditMode shows the delete buttons and the
 * EditableAdapter methods expose the comments by group position.
 */
package com.naver.linewebtoon.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.comment.CommentDateFormatter;
import com.naver.linewebtoon.comment.model.Comment;
import com.naver.linewebtoon.comment.model.CommentList;
import com.naver.linewebtoon.comment.model.CommentWebtoonInfo;

import java.util.List;
import java.util.Locale;

/**
 * The older "my comments" list: each of the user's comments is a group (episode title, text, date,
 * replies, likes, delete); once its replies are loaded they are its children, followed by a tail
 * row that pages or folds them.
 */
class CommentAdapter extends BaseExpandableListAdapter implements EditActionModeAdapter {

    private final CommentTabFragment fragment;
    private boolean editMode;
    /**
     * Created on first use from a row's context and reused for every later row.
     */
    private CommentDateFormatter dateFormatter;

    CommentAdapter(CommentTabFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Null while the group's replies haven't been loaded.
     */
    private CommentList replyPage(int group) {
        return fragment.commentListsByNo.get(fragment.comments.get(group).getCommentNo());
    }

    private List<Comment> replies(int group) {
        CommentList page = replyPage(group);
        return page == null ? null : page.getCommentList();
    }

    private String date(View view, Comment comment) {
        // Lazily built because a Context is first available from a view.
        if (dateFormatter == null) {
            dateFormatter = new CommentDateFormatter(view.getContext(), Locale.getDefault());
        }
        return dateFormatter.format(comment.getModTimeGmt());
    }

    @Override
    public int getGroupCount() {
        return fragment.comments.size();
    }

    @Override
    public int getChildrenCount(int group) {
        List<Comment> list = replies(group);
        // One extra child for the tail row; an unloaded or empty page gives none. E.g. 5 replies
        // give 6 children, the sixth being the tail.
        return list == null || list.isEmpty() ? 0 : list.size() + 1;
    }

    @Override
    public Object getGroup(int group) {
        return fragment.comments.get(group);
    }

    @Override
    public Object getChild(int group, int child) {
        List<Comment> list = replies(group);
        // The tail row's position lies one past the replies, so it returns null.
        return list == null || child >= list.size() ? null : list.get(child);
    }

    @Override
    public long getGroupId(int group) {
        // Positions serve as ids; hasStableIds is false, so the list does not rely on them across
        // changes.
        return group;
    }

    @Override
    public long getChildId(int group, int child) {
        return child;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getChildTypeCount() {
        // Reply rows are type 0 and the tail is type 1, so a recycled view is only offered back
        // for the same layout.
        return 2;
    }

    @Override
    public int getChildType(int group, int child) {
        // E.g. with 5 replies, children 0 to 4 are type 0 and child 5 is type 1.
        return child == getChildrenCount(group) - 1 ? 1 : 0;
    }

    @Override
    public View getGroupView(int group, boolean expanded, View view, ViewGroup parent) {
        if (view == null) {
            // Reuses a recycled row; every field and listener is set again below.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_my_item, parent, false);
        }
        Comment comment = fragment.comments.get(group);
        // A missing map or entry leaves the title blank.
        CommentWebtoonInfo info = fragment.webtoonInfoMap == null ? null : fragment.webtoonInfoMap.get(comment.getObjectId());
        TextView title = view.findViewById(R.id.comment_title);
        title.setText(info == null ? "" : info.getTitle() + " " + info.getEpisodeTitle());
        // Listeners are set on each bind so that a recycled row reports its current group.
        title.setOnClickListener(v -> fragment.replyListener.onTitleClick(group));
        TextView message = view.findViewById(R.id.comment_message);
        message.setText(comment.getContents());
        message.setOnClickListener(v -> fragment.replyListener.onContentClick(group));
        ((TextView) view.findViewById(R.id.update_date)).setText(date(view, comment));
        TextView reply = view.findViewById(R.id.btn_reply);
        reply.setText(String.valueOf(comment.getReplyCount()));
        reply.setOnClickListener(v -> fragment.replyListener.onReplyClick(group));
        ((TextView) view.findViewById(R.id.btn_good)).setText(String.valueOf(comment.getSympathyCount()));
        View delete = view.findViewById(R.id.btn_my_delete);
        // Shown only in edit mode; setEditMode redraws every row to apply it.
        delete.setVisibility(editMode ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> fragment.replyListener.onDeleteClick(group));
        return view;
    }

    @Override
    public View getChildView(int group, int child, boolean isLast, View view, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (getChildType(group, child) == 1) {
            if (view == null) {
                view = inflater.inflate(R.layout.comment_my_reply_tail, parent, false);
            }
            // The page is non-null here, since the tail exists only when replies(group) returned a
            // non-empty list; without a page model the recycled view's earlier texts remain.
            CommentList.Pagination pagination = replyPage(group).getPageModel();
            // E.g. rows 1 to 15 of 42 show "1-15" and " / 42".
            if (pagination != null) {
                ((TextView) view.findViewById(R.id.page_indicator)).setText(pagination.getStartRow() + "-" + pagination.getEndRow());
                ((TextView) view.findViewById(R.id.total_items)).setText(String.format(" / %d", pagination.getTotalRows()));
            }
            // The child passed on is the tail's own position, which equals the reply count.
            view.findViewById(R.id.btn_prev).setOnClickListener(v -> fragment.voteListener.onPrevPageClick(group, child));
            view.findViewById(R.id.btn_next).setOnClickListener(v -> fragment.voteListener.onNextPageClick(group, child));
            view.findViewById(R.id.btn_replies_close).setOnClickListener(v -> fragment.voteListener.onCollapseClick(group));
            return view;
        }
        if (view == null) {
            view = inflater.inflate(R.layout.comment_my_reply_sub_item, parent, false);
        }
        // child is below the reply count here, because the tail case returned above.
        Comment reply = replies(group).get(child);
        ((TextView) view.findViewById(R.id.comment_writer)).setText(reply.getUserName());
        ((TextView) view.findViewById(R.id.comment_message)).setText(reply.getContents());
        ((TextView) view.findViewById(R.id.update_date)).setText(date(view, reply));
        TextView like = view.findViewById(R.id.btn_good);
        like.setText(String.valueOf(reply.getSympathyCount()));
        // Selected when the user has already liked this reply.
        like.setSelected(reply.isSympathy());
        like.setOnClickListener(v -> fragment.voteListener.onSympathyClick(group, child));
        view.findViewById(R.id.btn_comment_report).setOnClickListener(v -> fragment.voteListener.onReportClick(group, child));
        return view;
    }

    @Override
    public boolean isChildSelectable(int group, int child) {
        // Children are not selectable; their buttons handle taps themselves.
        return false;
    }

    @Override
    public void setEditMode(boolean editMode) {
        // Redraws every group so the delete buttons follow the new mode.
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public boolean hasEpisodes() {
        // Counts groups only; replies are never edit items.
        return !fragment.comments.isEmpty();
    }

    @Override
    public int getSize() {
        return fragment.comments.size();
    }

    @Override
    public Object getEpisodeAt(int position) {
        // position is a group position.
        return fragment.comments.get(position);
    }
}
