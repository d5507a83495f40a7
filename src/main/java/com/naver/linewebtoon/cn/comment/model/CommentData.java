package com.naver.linewebtoon.cn.comment.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.request.CommentActionResult;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Comment model sent between components as a Parcelable; replies nest as CommentData in
 * commentReplyList, and the same CREATOR builds them.
 */
public class CommentData implements Parcelable {

    /**
     * isAuthor compares userType against this exact text, case-sensitive.
     */
    public static final String USER_TYPE_AUTHOR = "MANAGER";

    private String _id;
    private String titleNo;
    private String titleName;
    private String episodeNo;
    private String categoryId;
    private String imageNo;
    private String contents;
    private long createTime;
    private long modifyTime;
    private boolean deleted;
    private int replyCount;
    private int likeCount;
    private int unLikeCount;
    private boolean forbid;
    private boolean visible;
    private String neoId;
    private String userName;
    private String categoryImage;
    private String parentId;
    private int type;
    private String userType;
    private String objectId;

    private boolean best;
    private List<CommentData> commentReplyList;
    private int like;
    /**
     * The JSON key is extra_status for both Jackson and Gson, so renaming the field does not
     * change the wire name.
     */
    @JsonProperty("extra_status")
    @SerializedName("extra_status")
    private int extraStatus;
    private String shieldMessage;
    @JsonProperty("extra_punishment_type")
    @SerializedName("extra_punishment_type")
    private int extraPunishmentType;
    @JsonProperty("extra_punishment_status")
    @SerializedName("extra_punishment_status")
    private int extraPunishmentStatus;
    /**
     * Defaults to 0 when neither JSON nor a setter supplies a value.
     */
    private int userCertType = 0;

    /**
     * Joins the three parts with underscores, e.g. ("w", 12, 3) gives "w_12_3".
     */
    public static String generateObjectId(String serviceObjectType,int pageId,int pageSearchId){
        StringBuilder sb = new StringBuilder();
        sb.append(serviceObjectType).append("_").append(pageId).append("_").append(pageSearchId);
        return sb.toString();
    }

    /**
     * The write order must match the Parcel constructor field for field; adding, removing or
     * moving one write without the same change there shifts every value read after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.titleNo);
        dest.writeString(this.titleName);
        dest.writeString(this.episodeNo);
        dest.writeString(this.categoryId);
        dest.writeString(this.imageNo);
        dest.writeString(this.contents);
        dest.writeLong(this.createTime);
        dest.writeLong(this.modifyTime);
        // Booleans go out as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.deleted ? (byte) 1 : (byte) 0);
        dest.writeInt(this.replyCount);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.unLikeCount);
        dest.writeByte(this.forbid ? (byte) 1 : (byte) 0);
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        dest.writeString(this.neoId);
        dest.writeString(this.userName);
        dest.writeString(this.categoryImage);
        dest.writeString(this.parentId);
        dest.writeInt(this.type);
        dest.writeString(this.userType);
        dest.writeString(this.objectId);
        dest.writeByte(this.best ? (byte) 1 : (byte) 0);
        // Written as a typed list so the reader can rebuild it with CREATOR; a null list
        // round-trips as null.
        dest.writeTypedList(this.commentReplyList);
        dest.writeInt(this.like);
        dest.writeInt(this.extraStatus);
        dest.writeInt(this.extraPunishmentType);
        // shieldMessage sits between extraPunishmentType and extraPunishmentStatus, not beside the
        // other strings, and the reader follows the same order.
        dest.writeString(this.shieldMessage);
        dest.writeInt(this.extraPunishmentStatus);
        dest.writeInt(this.userCertType);
    }

    public CommentData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected CommentData(Parcel in) {
        this._id = in.readString();
        this.titleNo = in.readString();
        this.titleName = in.readString();
        this.episodeNo = in.readString();
        this.categoryId = in.readString();
        this.imageNo = in.readString();
        this.contents = in.readString();
        this.createTime = in.readLong();
        this.modifyTime = in.readLong();
        this.deleted = in.readByte() != 0;
        this.replyCount = in.readInt();
        this.likeCount = in.readInt();
        this.unLikeCount = in.readInt();
        this.forbid = in.readByte() != 0;
        this.visible = in.readByte() != 0;
        this.neoId = in.readString();
        this.userName = in.readString();
        this.categoryImage = in.readString();
        this.parentId = in.readString();
        this.type = in.readInt();
        this.userType = in.readString();
        this.objectId = in.readString();
        this.best = in.readByte() != 0;
        // Builds each nested reply with this class's own CREATOR, so replies go through this same
        // constructor.
        this.commentReplyList = in.createTypedArrayList(CREATOR);
        this.like = in.readInt();
        this.extraStatus = in.readInt();
        this.extraPunishmentType = in.readInt();
        this.shieldMessage = in.readString();
        this.extraPunishmentStatus = in.readInt();
        this.userCertType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public List<CommentData> getCommentReplyList() {
        return commentReplyList;
    }

    public String getContents() {
        return contents;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getEpisodeNo() {
        return episodeNo;
    }

    public String getImageNo() {
        return imageNo;
    }

    public int getLike() {
        return like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getObjectId() {
        // without a stored id, one is built from the title and episode numbers
        if(objectId ==null){
            // If titleNo or episodeNo is null, the text "null" ends up in the id, e.g. "w_null_5".
            return "w_" + titleNo + "_" + episodeNo;
        }
        return objectId;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getNeoId() {
        return neoId;
    }

    public String getParentId() {
        return parentId;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public String getShieldMessage() {
        return shieldMessage;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getTitleNo() {
        return titleNo;
    }

    public int getType() {
        return type;
    }

    public int getUnLikeCount() {
        return unLikeCount;
    }

    public int getUserCertType() {
        return userCertType;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String get_id() {
        return _id;
    }

    public boolean isAuthor() {
        // Null-safe: a missing userType means not the author.
        if (this.userType == null) return false;
        return this.userType.equals(CommentData.USER_TYPE_AUTHOR);
    }

    public boolean isBest() {
        return best;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isForbid() {
        return forbid;
    }

    public boolean isNotShielded() {
        // Only extraStatus 2 counts as shielded; every other value, including the default 0,
        // counts as not shielded.
        return this.extraStatus != 2;
    }

    public boolean isReplyType(){
        // Type 2 marks a reply; any other value, including the default 0, is not a reply.
        return type ==2;
    }

    public boolean isSingleShielded() {
        // Checks only the punishment type; extraPunishmentStatus is not looked at here.
        return extraPunishmentType==2;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setBest(boolean best) {
        this.best = best;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public void setCommentReplyList(List<CommentData> commentReplyList) {
        this.commentReplyList = commentReplyList;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setEpisodeNo(String episodeNo) {
        this.episodeNo = episodeNo;
    }

    public void setForbid(boolean forbid) {
        this.forbid = forbid;
    }

    public void setImageNo(String imageNo) {
        this.imageNo = imageNo;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setNeoId(String neoId) {
        this.neoId = neoId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setTitleNo(String titleNo) {
        this.titleNo = titleNo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnLikeCount(int unLikeCount) {
        this.unLikeCount = unLikeCount;
    }

    public void setUserCertType(int userCertType) {
        this.userCertType = userCertType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void set_id(String id) {
        this._id = id;
    }

    public static final Creator<CommentData> CREATOR = new Creator<CommentData>() {
        @Override
        public CommentData createFromParcel(Parcel source) {
            return new CommentData(source);
        }

        @Override
        public CommentData[] newArray(int size) {
            return new CommentData[size];
        }
    };

    /**
     * Result wrapper whose payload is a single comment.
     */
    public static class ResultWrapper extends CommentActionResult{
        private CommentData data;

        public CommentData getData() {
            return data;
        }

        public void setData(CommentData data) {
            this.data = data;
        }
    }
}
