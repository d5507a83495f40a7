package com.naver.linewebtoon.episode.viewer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.linewebtoon.comment.model.CommentList;

/**
 * Holds the previous, current and next episodes with their start indexes and comment lists, so the
 * viewer can be restored. Any of the episodes or comment lists may be null.
 */
public class SavedEpisodeViewerData implements Parcelable {
    /**
     * 현재 에피소드.
     */
    private EpisodeViewerData currentEpisode;
    /**
     * 이전 에피소드.
     */
    private EpisodeViewerData prevEpisode;
    /**
     * 다음 에피소드.
     */
    private EpisodeViewerData nextEpisode;

    /**
     * 현재 에피소드의 시작 인덱스.
     */
    private int currentEpisodeStartIndex;
    /**
     * 이전 에피소드의 시작 인덱스.
     */
    private int prevEpisodeStartIndex;
    /**
     * 다음 에피소드의 시작 인덱스.
     */
    private int nextEpisodeStartIndex;

    /**
     * 현재 에피소드의 댓글 데이터.
     */
    private CommentList currentEpisodeCommentList;
    /**
     * 이전 에피소드의 댓글 데이터.
     */
    private CommentList prevEpisodeCommentList;
    /**
     * 다음 에피소드의 댓글 데이터.
     */
    private CommentList nextEpisodeCommentList;

    public SavedEpisodeViewerData(EpisodeViewerData currentEpisode,
                                  EpisodeViewerData prevEpisode,
                                  EpisodeViewerData nextEpisode,
                                  int currentEpisodeStartIndex,
                                  int prevEpisodeStartIndex,
                                  int nextEpisodeStartIndex,
                                  CommentList currentEpisodeCommentList,
                                  CommentList prevEpisodeCommentList,
                                  CommentList nextEpisodeCommentList) {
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

    /**
     * 시작 인덱스의 최소값. 이전 에피소드가 있는 경우 이전 에피소드의 시작 인덱스, 아닌 경우 현재 에피소드의 시작 인덱스
     */
    public int getMinStartIndex() {
        // Only prevEpisode decides this, not the index value. If prevEpisode is null,
        // prevEpisodeStartIndex is ignored even when it is smaller.
        if (prevEpisode != null) {
            return prevEpisodeStartIndex;
        } else {
            return currentEpisodeStartIndex;
        }
    }

    public CommentList getCurrentEpisodeCommentList() {
        return currentEpisodeCommentList;
    }

    public CommentList getNextEpisodeCommentList() {
        return nextEpisodeCommentList;
    }

    public CommentList getPrevEpisodeCommentList() {
        return prevEpisodeCommentList;
    }

    public EpisodeViewerData getCurrentEpisode() {
        return currentEpisode;
    }

    public EpisodeViewerData getNextEpisode() {
        return nextEpisode;
    }

    public EpisodeViewerData getPrevEpisode() {
        return prevEpisode;
    }

    public int getCurrentEpisodeStartIndex() {
        return currentEpisodeStartIndex;
    }

    public int getNextEpisodeStartIndex() {
        return nextEpisodeStartIndex;
    }

    public int getPrevEpisodeStartIndex() {
        return prevEpisodeStartIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name too, so null entries are written and read back as
        // null. Keep this order the same as in the parcel constructor.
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

    public SavedEpisodeViewerData(Parcel in) {
        // The class loader must be able to load the parcelled classes, or reading fails. The read
        // order matches writeToParcel exactly: the three episodes, then the three indexes, then
        // the three comment lists.
        this.currentEpisode = in.readParcelable(EpisodeViewerData.class.getClassLoader());
        this.prevEpisode = in.readParcelable(EpisodeViewerData.class.getClassLoader());
        this.nextEpisode = in.readParcelable(EpisodeViewerData.class.getClassLoader());
        this.currentEpisodeStartIndex = in.readInt();
        this.prevEpisodeStartIndex = in.readInt();
        this.nextEpisodeStartIndex = in.readInt();
        this.currentEpisodeCommentList = in.readParcelable(CommentList.class.getClassLoader());
        this.prevEpisodeCommentList = in.readParcelable(CommentList.class.getClassLoader());
        this.nextEpisodeCommentList = in.readParcelable(CommentList.class.getClassLoader());
    }

    public static final Creator<SavedEpisodeViewerData> CREATOR = new Creator<SavedEpisodeViewerData>() {
        @Override
        public SavedEpisodeViewerData createFromParcel(Parcel source) {
            return new SavedEpisodeViewerData(source);
        }

        @Override
        public SavedEpisodeViewerData[] newArray(int size) {
            return new SavedEpisodeViewerData[size];
        }
    };
}
