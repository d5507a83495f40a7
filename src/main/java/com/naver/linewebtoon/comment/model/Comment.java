/*
 * A data object that comes from the comment API and is passed between screens as a Parcelable.
 * writeToParcel and the Parcel constructor go through the fields in the same fixed order, writing
 * booleans as single bytes, and CREATOR rebuilds a Comment from a Parcel. Identity rests on
 * commentNo alone. Only the counts and the like and dislike flags have setters, so a screen can
 * update a vote or a reply count in place.
 */
package com.naver.linewebtoon.comment.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One comment of an episode (older comment service); replies carry the number of their parent.
 */
public class Comment implements Parcelable {

    private int commentNo;
    private int parentCommentNo;
    private String objectId;
    private String contents;
    private String userName;
    private String categoryId;
    private String categoryImage;
    /**
     * Kept as text; CommentDateFormatter turns digits into a date and shows any other text
     * unchanged.
     */
    private String modTimeGmt;
    private int replyLevel;
    private int replyCount;
    private int sympathyCount;
    private int antipathyCount;
    /**
     * sympathy sets the like button's selected state in BaseCommentHolder.bind. Both flags decide
     * whether CommentResponseHandler treats a vote as counted.
     */
    private boolean sympathy;
    private boolean antipathy;
    private boolean mine;
    private boolean blind;
    private boolean visible;
    private boolean expose;
    private boolean best;

    public Comment() {
    }

    /**
     * Must read exactly what writeToParcel writes, in its order and types; one field out of step
     * shifts every later read.
     */
    protected Comment(Parcel in) {
        commentNo = in.readInt();
        parentCommentNo = in.readInt();
        objectId = in.readString();
        contents = in.readString();
        userName = in.readString();
        categoryId = in.readString();
        categoryImage = in.readString();
        modTimeGmt = in.readString();
        replyLevel = in.readInt();
        replyCount = in.readInt();
        sympathyCount = in.readInt();
        antipathyCount = in.readInt();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        sympathy = in.readByte() != 0;
        antipathy = in.readByte() != 0;
        mine = in.readByte() != 0;
        blind = in.readByte() != 0;
        visible = in.readByte() != 0;
        expose = in.readByte() != 0;
        best = in.readByte() != 0;
    }

    /**
     * A new field has to be added both here and in the Parcel constructor, at the same position in
     * each.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(commentNo);
        dest.writeInt(parentCommentNo);
        dest.writeString(objectId);
        dest.writeString(contents);
        dest.writeString(userName);
        dest.writeString(categoryId);
        dest.writeString(categoryImage);
        dest.writeString(modTimeGmt);
        dest.writeInt(replyLevel);
        dest.writeInt(replyCount);
        dest.writeInt(sympathyCount);
        dest.writeInt(antipathyCount);
        dest.writeByte((byte) (sympathy ? 1 : 0));
        dest.writeByte((byte) (antipathy ? 1 : 0));
        dest.writeByte((byte) (mine ? 1 : 0));
        dest.writeByte((byte) (blind ? 1 : 0));
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeByte((byte) (expose ? 1 : 0));
        dest.writeByte((byte) (best ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The Parcelable machinery looks up this public static CREATOR field to rebuild comments.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    /** Two comments are the same comment when their numbers match (lists are searched with indexOf). */
    @Override
    public boolean equals(Object o) {
        // Only commentNo is compared, so copies with different counts or flags are equal: a
        // refreshed comment 42 matches a stale comment 42 in a list.
        return o instanceof Comment && ((Comment) o).commentNo == commentNo;
    }

    @Override
    public int hashCode() {
        // Returns the number itself, which keeps it consistent with equals, so sets and maps of
        // comments work by number.
        return commentNo;
    }

    public int getCommentNo() {
        return commentNo;
    }

    public int getParentCommentNo() {
        return parentCommentNo;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getContents() {
        return contents;
    }

    public String getUserName() {
        return userName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public String getModTimeGmt() {
        return modTimeGmt;
    }

    public int getReplyLevel() {
        return replyLevel;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getSympathyCount() {
        return sympathyCount;
    }

    public void setSympathyCount(int sympathyCount) {
        this.sympathyCount = sympathyCount;
    }

    public int getAntipathyCount() {
        return antipathyCount;
    }

    public void setAntipathyCount(int antipathyCount) {
        this.antipathyCount = antipathyCount;
    }

    public boolean isSympathy() {
        return sympathy;
    }

    public void setSympathy(boolean sympathy) {
        this.sympathy = sympathy;
    }

    public boolean isAntipathy() {
        return antipathy;
    }

    public void setAntipathy(boolean antipathy) {
        this.antipathy = antipathy;
    }

    public boolean isMine() {
        return mine;
    }

    public boolean isBlind() {
        return blind;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isExpose() {
        return expose;
    }

    public boolean isBest() {
        return best;
    }
}
