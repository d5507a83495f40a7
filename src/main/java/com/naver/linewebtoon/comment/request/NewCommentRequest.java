/*
 * Builds the post call for a new comment or reply. setCommentData supplies the text, authority,
 * user type and the optional parent and thumbnail; setManager is optional. All of these go into
 * the inherited query map that getUrl appends.
 */
package com.naver.linewebtoon.comment.request;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.comment.model.NewCommentResult;
import com.naver.linewebtoon.common.network.UrlHelper;

/**
 * Posts a comment, or a reply to the comment whose number is given; the answer is the first page
 * (or the parent's reply page) with the new comment.
 */
public class NewCommentRequest extends CommentRequest<NewCommentResult.ResultWrapper> {

    public NewCommentRequest(Response.Listener<NewCommentResult.ResultWrapper> listener, Response.ErrorListener errorListener) {
        super(UrlHelper.getUrl(R.id.api_comment_post), NewCommentResult.ResultWrapper.class, listener, errorListener);
    }

    public void setCommentData(String contents, String authority, String userType, Integer parentCommentNo, String cutThumbnail) {
        // contents, authority and userType are always put, even when null. Only the parent and the
        // thumbnail are left out when null.
        query.put("contents", contents);
        query.put("authority", authority);
        query.put("userType", userType);
        if (parentCommentNo != null) {
            // Only a non-null parentCommentNo makes this a reply. For example, 42 sends
            // parentCommentNo=42, and null posts a top-level comment.
            query.put("parentCommentNo", String.valueOf(parentCommentNo));
        }
        if (cutThumbnail != null) {
            // The thumbnail goes out under the key "categoryImage", not under its parameter name.
            query.put("categoryImage", cutThumbnail);
        }
    }

    public void setManager(boolean manager) {
        // Sent as the string "true" or "false". When this is never called, no manager key goes
        // out.
        query.put("manager", String.valueOf(manager));
    }
}
