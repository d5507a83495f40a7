/*
 * Sends the shared comment list call, shaped by setters that each write keys into the inherited
 * query map before the request is queued. A caller picks one way to locate the page (plain paging,
 * a parent's replies, or the page that holds a comment or a reply), then a target (an episode or
 * an object), and optionally a sort and caching. Several setters share the keys pageNo and limit.
 * The last value written wins, and the key keeps the place where it was first put, because the map
 * is a LinkedHashMap.
 */
package com.naver.linewebtoon.comment.request;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.comment.TemplateId;
import com.naver.linewebtoon.comment.model.CommentList;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.network.UrlHelper;

/**
 * A page of an episode's (or a comment object's) comments, from the comment list API; the
 * target, paging and excluded country go out as query parameters.
 */
public class CommentListRequest extends CommentRequest<CommentList.ResultWrapper> {

    public CommentListRequest(Response.Listener<CommentList.ResultWrapper> listener, Response.ErrorListener errorListener) {
        super(UrlHelper.getUrl(R.id.url_comment_page), CommentList.ResultWrapper.class, listener, errorListener);
    }

    public void setPaging(int pageNo, int startIndex, int pageSize) {
        // Sends both pageNo and startIndex. For example, (1, 0, 20) sends
        // pageNo=1&startIndex=0&limit=20.
        query.put("pageNo", String.valueOf(pageNo));
        query.put("startIndex", String.valueOf(startIndex));
        query.put("limit", String.valueOf(pageSize));
    }

    /** A page of comments, or (parentCommentNo above 0) of that comment's replies. */
    public void setPage(int pageNo, int parentCommentNo, int pageSize) {
        query.put("pageNo", String.valueOf(pageNo));
        // A parentCommentNo of 0 is still sent as "0", since nothing here leaves the key out.
        query.put("parentCommentNo", String.valueOf(parentCommentNo));
        query.put("limit", String.valueOf(pageSize));
    }

    /** The page that holds the given comment. */
    public void setCommentTarget(int commentNo, int pageSize) {
        query.put("commentNo", String.valueOf(commentNo));
        // No pageNo is sent here, so the server chooses the page from commentNo. A pageNo left
        // over from an earlier setPage call on the same request would still go out.
        query.put("limit", String.valueOf(pageSize));
    }

    /** The page that holds the given reply's parent, with the reply page that holds the reply. */
    public void setReplyTarget(int replyNo, int pageSize, int replyPageSize) {
        query.put("replyNo", String.valueOf(replyNo));
        query.put("limit", String.valueOf(pageSize));
        query.put("replyLimit", String.valueOf(replyPageSize));
    }

    public void setTemplateId(TemplateId templateId) {
        // The value sent is the enum constant's exact name, with its case unchanged.
        query.put("sort", templateId.name());
    }

    public void setObjectTarget(TitleType titleType, String objectId) {
        setObjectId(titleType, objectId);
    }

    public void setEpisodeTarget(TitleType titleType, int titleNo, int episodeNo, Integer cutId) {
        // A null cutId leaves the cutId key out entirely. A value such as 7 goes out as "7".
        setEpisode(titleType, titleNo, episodeNo, cutId == null ? null : String.valueOf(cutId));
    }

    public void setUseCache(boolean useCache) {
        // The base constructor turns caching off, so only a call with true here lets Volley cache
        // this request's answer.
        setShouldCache(useCache);
    }
}
