/*
 * Keeps its own copy of the comment list and binds each row on demand. Likes and reports are not
 * handled here; they go to the OnCommentActionListener set by the owner. A like passes the row
 * position, and a report passes the comment itself.
 */
package com.naver.linewebtoon.cn.episode.viewer.vertical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.naver.linewebtoon.R;
import com.naver.linewebtoon.cn.comment.model.CommentData;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

import java.util.ArrayList;
import java.util.List;

/** The best comments of an episode's footer: writer, text, like count; like and report buttons. */
public class BestCommentAdapter extends BaseAdapter {

    private final Context context;
    private final EpisodeViewerData episodeViewerData;
    /**
     * The list is filled by copying in setComments, so later changes to the caller's list reach
     * the adapter only through the next setComments.
     */
    private final List<CommentData> comments = new ArrayList<>();
    private OnCommentActionListener listener;

    public BestCommentAdapter(Context context, EpisodeViewerData episodeViewerData) {
        this.context = context;
        this.episodeViewerData = episodeViewerData;
    }

    public void setOnCommentActionListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    public void setComments(List<CommentData> comments) {
        this.comments.clear();
        // A null list empties the rows instead of failing.
        if (comments != null) {
            this.comments.addAll(comments);
        }
        notifyDataSetChanged();
    }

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
        // The row id is the position, so ids change when setComments reorders the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; every text, the selected state and both click
        // listeners are set again below, so nothing from its previous comment remains.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.viewer_best_comments_item_effect, parent, false);
        CommentData comment = getItem(position);
        ((TextView) view.findViewById(R.id.comment_writer)).setText(comment.getUserName());
        ((TextView) view.findViewById(R.id.comment_contents)).setText(comment.getContents());
        TextView like = view.findViewById(R.id.comment_like);
        like.setText(String.valueOf(comment.getLikeCount()));
        // A like value of 1 means this reader liked the comment; any other value shows as not
        // liked.
        like.setSelected(comment.getLike() == 1);
        // The listener is read at click time, so a listener set after the rows are built still
        // takes effect; before one is set, clicks do nothing.
        like.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLikeClick(v, position);
            }
        });
        // The lambda captures the comment bound now; because it is replaced on every bind, a
        // recycled row always reports its current comment.
        view.findViewById(R.id.comment_report).setOnClickListener(v -> {
            if (listener != null) {
                listener.onReportClick(v, comment);
            }
        });
        return view;
    }
}
