package com.naver.linewebtoon.cn.episode.viewer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.linewebtoon.cn.comment.model.CommentDatas;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

/**
 * Saved viewer state for the previous, current and next episode, restored through Parcelable. Any
 * of the episodes or comment lists may be null.
 */
public class SavedEpisodeViewerDataCN implements Parcelable {

    private EpisodeViewerData prevEpisode;
    private EpisodeViewerData currentEpisode;
    private EpisodeViewerData nextEpisode;
    private int                prevEpisodeStartIndex;
    private int                currentEpisodeStartIndex;
    private int                nextEpisodeStartIndex;

    private CommentDatas prevEpisodeCommentList;

    private CommentDatas currentEpisodeCommentList;

    private CommentDatas nextEpisodeCommentList;

    public SavedEpisodeViewerDataCN(EpisodeViewerData currentEpisode, EpisodeViewerData prevEpisode,
            EpisodeViewerData nextEpisode, int currentEpisodeStartIndex, int prevEpisodeStartIndex,
            int nextEpisodeStartIndex, CommentDatas currentEpisodeCommentList, CommentDatas prevEpisodeCommentList,
            CommentDatas nextEpisodeCommentList) {
        this.currentEpisode = currentEpisode;
        this.prevEpisode = prevEpisode;
        this.nextEpisode = nextEpisode;
        this.currentEpisodeStartIndex = currentEpisodeStartIndex;
        this.prevEpisodeStartIndex = prevEpisodeStartIndex;
        this.nextEpisodeStartIndex = nextEpisodeStartIndex;
        this.currentEpisodeCommentList = currentEpisodeCommentList;
        this.prevEpisodeCommentList = prevEpisodeCommentList;
        this.nextEpisodeCommentList = nextEpisodeCommentList;
    }

    public EpisodeViewerData getPrevEpisode() {
        return prevEpisode;
    }

    public int getPrevEpisodeStartIndex() {
        return prevEpisodeStartIndex;
    }

    public CommentDatas getPrevEpisodeCommentList() {
        return prevEpisodeCommentList;
    }

    /**
     * The earliest start index among the loaded episodes. The previous episode's index is used
     * only when it exists. Example: prev 0, current 30 gives 0; with no prev, current 30 gives 30.
     */
    public int getMinStartIndex() {
        return prevEpisode != null ? prevEpisodeStartIndex : currentEpisodeStartIndex;
    }

    public EpisodeViewerData getNextEpisode() {
        return nextEpisode;
    }

    public int getNextEpisodeStartIndex() {
        return nextEpisodeStartIndex;
    }

    public CommentDatas getNextEpisodeCommentList() {
        return nextEpisodeCommentList;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.currentEpisode, flags);
        dest.writeParcelable(this.prevEpisode, flags);
        dest.writeParcelable(this.nextEpisode, flags);
        dest.writeInt(this.currentEpisodeStartIndex);
        dest.writeInt(this.prevEpisodeStartIndex);
        dest.writeInt(this.nextEpisodeStartIndex);
        dest.writeParcelable(this.currentEpisodeCommentList, flags);
        dest.writeParcelable(this.prevEpisodeCommentList, flags);
        dest.writeParcelable(this.nextEpisodeCommentList, flags);
    }

    /**
     * Reads in the same order writeToParcel wrote. readParcelable returns null for an episode or
     * list that was written as null.
     */
    public SavedEpisodeViewerDataCN(Parcel in) {
        this.currentEpisode = in.readParcelable(EpisodeViewerData.class.getClassLoader());
        this.prevEpisode = in.readParcelable(EpisodeViewerData.class.getClassLoader());
        this.nextEpisode = in.readParcelable(EpisodeViewerData.class.getClassLoader());
        this.currentEpisodeStartIndex = in.readInt();
        this.prevEpisodeStartIndex = in.readInt();
        this.nextEpisodeStartIndex = in.readInt();
        this.currentEpisodeCommentList = in.readParcelable(CommentDatas.class.getClassLoader());
        this.prevEpisodeCommentList = in.readParcelable(CommentDatas.class.getClassLoader());
        this.nextEpisodeCommentList = in.readParcelable(CommentDatas.class.getClassLoader());
    }

    public  EpisodeViewerData getCurrentEpisode() {
        return currentEpisode;
    }

    public CommentDatas getCurrentEpisodeCommentList() {
        return currentEpisodeCommentList;
    }

    public int getCurrentEpisodeStartIndex() {
        return currentEpisodeStartIndex;
    }

    public static final Parcelable.Creator<SavedEpisodeViewerDataCN> CREATOR = new Parcelable.Creator<SavedEpisodeViewerDataCN>() {
        @Override public SavedEpisodeViewerDataCN createFromParcel(Parcel source) {
            return new SavedEpisodeViewerDataCN(source);
        }

        @Override public SavedEpisodeViewerDataCN[] newArray(int size) {
            return new SavedEpisodeViewerDataCN[size];
        }
    };
}
