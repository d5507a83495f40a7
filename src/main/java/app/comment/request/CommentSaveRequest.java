package app.comment.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.comment.model.CommentData;

import java.util.HashMap;
import java.util.Map;

import com.naver.linewebtoon.common.network.UrlHelper;

public class CommentSaveRequest extends BaseCommentRequest<CommentData.ResultWrapper> {

    CommentSaveBody body;
    public CommentSaveRequest(CommentSaveBody body, boolean reply, Response.Listener<CommentData.ResultWrapper> responseListener, Response.ErrorListener errorListener) {
        super(Method.POST, UrlHelper.getUrl(reply ? R.id.url_comment_reply_save : R.id.url_comment_save), reply, CommentData.ResultWrapper.class, responseListener, errorListener);
        this.body = body;
    }
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("contents", body.getContents());
        if (body.isManager()) {
            params.put("userType", "MANAGER");
        }
        params.put("objectId", body.getObjectId());
        params.put("titleType", body.getTitleType() + "");
        // A reply without a parentId falls back to the top-level fields instead of sending
        // parentId.
        if (reply && !TextUtils.isEmpty(body.getParentId())) {
            params.put("parentId", body.getParentId());
         } else {
            // titleNo and episodeNo are sent even when null. Optional fields are added only when
            // non-empty.
            params.put("titleNo",body.getTitleNo());
            params.put("episodeNo", body.getEpisodeNo());

            if (!TextUtils.isEmpty(body.getImageNo())) {
                params.put("imageNo", body.getImageNo());
            }

            // The categoryImage param comes from getCategoryImage2, which reads the categoryImage
            // field.
            if (!TextUtils.isEmpty(body.getCategoryImage2())) {
                params.put("categoryImage", body.getCategoryImage2());
            }
            // The categoryId param comes from getCategoryImage, which reads the categoryId field.
            // The getter names are swapped relative to the fields.
            if (!TextUtils.isEmpty(body.getCategoryImage())) {
                params.put("categoryId", body.getCategoryImage());
            }
        }
        return params;
    }


    public static class CommentSaveBody {
       private String contents; //评论内容
       private boolean manager;  //是否管理员留评,默认false
       private String titleNo;   //title 的ID
       private String objectId;
       private String episodeNo;
       private String imageNo; //图片 No
       private String categoryImage;
       private String parentId;//comment id
       private String categoryId;
       /**
        * Defaults to 1 and is sent as text, e.g. "1".
        */
       private int titleType = 1;//标题类型,默认1

        /**
         * Returns categoryId, despite its name.
         */
        public String getCategoryImage() {
            return categoryId;
        }
        /**
         * Returns categoryImage.
         */
        public String getCategoryImage2() {
            return categoryImage;
        }
        public String getContents() {
            return contents;
        }

        public String getEpisodeNo() {
            return episodeNo;
        }

        public String getImageNo() {
            return imageNo;
        }

        public String getObjectId() {
            return objectId;
        }

        public String getParentId() {
            return parentId;
        }

        public String getTitleNo() {
            return titleNo;
        }

        public int getTitleType() {
            return titleType;
        }

        public boolean isManager() {
            return manager;
        }


        public void setManager(boolean manager) {
            this.manager = manager;
        }
        public void setCategoryId(String category) {
            this.categoryId = category;
        }

        public void setCategoryImage(String categoryImage) {
            this.categoryImage = categoryImage;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public void setEpisodeNo(String episodeNo) {
            this.episodeNo = episodeNo;
        }

        public void setImageNo(String imageNo) {
            this.imageNo = imageNo;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setTitleNo(String titleNo) {
            this.titleNo = titleNo;
        }

        public void setTitleType(int titleType) {
            this.titleType = titleType;
        }

    }
}
