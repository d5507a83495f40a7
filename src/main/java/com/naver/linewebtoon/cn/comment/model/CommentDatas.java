/*
 * Carries one comment page between screens as a Parcelable and also serves as the payload of the
 * comment list answer. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, so a new field has to go in the same place in both. Screens read the page through
 * assembleCommentList, which puts the best comments before the page's own. ResultWrapper answers
 * whether comments are closed without the caller checking for missing data.
 */
package com.naver.linewebtoon.cn.comment.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.request.CommentActionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of comments of an episode or of a comment's replies, with the counts the server gives;
 * hide with message tells that comments are closed for the episode.
 */
public class CommentDatas implements Parcelable {

    private List<CommentData> bestList;
    private List<CommentData> commentList;
    private List<CommentData> commentReplyList;
    private int count;
    private int showTotalCount;
    private boolean hide;
    private String message;

    public CommentDatas() {
    }

    /**
     * A list written as null by writeTypedList comes back as null, not empty, so readers of the
     * getters still need null checks.
     */
    protected CommentDatas(Parcel in) {
        bestList = in.createTypedArrayList(CommentData.CREATOR);
        commentList = in.createTypedArrayList(CommentData.CREATOR);
        commentReplyList = in.createTypedArrayList(CommentData.CREATOR);
        count = in.readInt();
        showTotalCount = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, matching writeToParcel.
        hide = in.readByte() != 0;
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(bestList);
        dest.writeTypedList(commentList);
        dest.writeTypedList(commentReplyList);
        dest.writeInt(count);
        dest.writeInt(showTotalCount);
        dest.writeByte((byte) (hide ? 1 : 0));
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommentDatas> CREATOR = new Creator<CommentDatas>() {
        @Override
        public CommentDatas createFromParcel(Parcel in) {
            return new CommentDatas(in);
        }

        @Override
        public CommentDatas[] newArray(int size) {
            return new CommentDatas[size];
        }
    };

    /**
     * The best comments first, then the page's comments; either list may be absent.
     */
    public List<CommentData> assembleCommentList() {
        // Builds a new list on every call, so changing it leaves the fields untouched. With both
        // lists null it is empty, never null. Example: 3 best and 30 page comments give 33
        // entries, the 3 best first.
        List<CommentData> list = new ArrayList<>();
        if (bestList != null) {
            list.addAll(bestList);
        }
        if (commentList != null) {
            list.addAll(commentList);
        }
        return list;
    }

    public List<CommentData> getBestList() {
        return bestList;
    }

    public List<CommentData> getCommentList() {
        return commentList;
    }

    public List<CommentData> getCommentReplyList() {
        return commentReplyList;
    }

    public int getCount() {
        return count;
    }

    public int getShowTotalCount() {
        return showTotalCount;
    }

    public boolean isHide() {
        return hide;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Result wrapper whose payload is a page of comments.
     */
    public static class ResultWrapper extends CommentActionResult {
        private CommentDatas data;

        public CommentDatas getData() {
            return data;
        }

        public void setData(CommentDatas data) {
            this.data = data;
        }

        /** Comments are closed for the episode when the page says so. */
        public boolean isCommentHided() {
            // Missing data counts as open, so a failed or empty answer never hides comments.
            return data != null && data.isHide();
        }
    }
}
