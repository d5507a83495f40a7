/*
 * Fills the best-comment row from the CommentList passed in at construction. On each bind it
 * empties the row's list layout and inflates one text row per best comment, up to MAX_COMMENTS.
 * Each row gets the writer and the comment text through a string format.
 */
package com.naver.linewebtoon.episode.viewer.vertical.footer;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.comment.model.Comment;
import com.naver.linewebtoon.comment.model.CommentList;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.vertical.ViewerViewHolder;

import java.util.List;

/** The episode's best comments (at most three), each as its writer and text. */
public class BestCommentDelegate extends FooterItemDelegate {

    private static final int MAX_COMMENTS = 3;
    private final CommentList commentList;

    public BestCommentDelegate(Context context, TitleType titleType, EpisodeViewerData viewerData,
                               CommentList commentList) {
        super(context, R.layout.viewer_best_comment);
        this.commentList = commentList;
    }

    @Override
    public void bind(ViewerViewHolder holder) {
        LinearLayout list = holder.itemView.findViewById(R.id.viewer_best_comment_list);
        // Holders are reused, so the rows from an earlier bind must go before new ones are added,
        // or they would pile up.
        list.removeAllViews();
        List<Comment> best = commentList.getBestList();
        // A null best list gives an empty row. Example: five best comments show only the first
        // three, in list order.
        for (int i = 0; best != null && i < best.size() && i < MAX_COMMENTS; i++) {
            // The inflated row is not attached (false) and is added by hand below, so it takes the
            // list's layout params.
            TextView row = (TextView) LayoutInflater.from(context)
                    .inflate(R.layout.viewer_footer_text_row, list, false);
            row.setText(context.getString(R.string.viewer_best_comment_row,
                    best.get(i).getUserName(), best.get(i).getContents()));
            list.addView(row);
        }
    }
}
