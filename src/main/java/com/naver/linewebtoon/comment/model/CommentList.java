/*
 * The page model of the older comment API, filled by Jackson and passed between screens as a
 * Parcelable. Unknown JSON keys are ignored at every level. A CommentList nests: reply is itself a
 * CommentList with one comment's replies and their own page model and counts, and parcelling
 * recurses through it. Pagination and CountOfComments are nested Parcelables. ResultWrapper is the
 * JSON envelope whose result field carries the page.
 */
package com.naver.linewebtoon.comment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of comments (older comment API): the comments, the best comments, the replies of the
 * comment asked for, the page model and the counts.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommentList implements Parcelable {

    /**
     * Either list may be null. writeTypedList writes a null list as null, and createTypedArrayList
     * reads it back as null.
     */
    private List<Comment> commentList;
    private List<Comment> bestList;
    /**
     * May be null; writeParcelable stores null and readParcelable returns it.
     */
    private CommentList reply;
    private Pagination pageModel;
    private CountOfComments count;

    public CommentList() {
    }

    /**
     * The order must match writeToParcel: the two comment lists, then reply, page model and count.
     * Each nested object is read with its own class's loader so that its CREATOR can be found.
     */
    protected CommentList(Parcel in) {
        commentList = in.createTypedArrayList(Comment.CREATOR);
        bestList = in.createTypedArrayList(Comment.CREATOR);
        reply = in.readParcelable(CommentList.class.getClassLoader());
        pageModel = in.readParcelable(Pagination.class.getClassLoader());
        count = in.readParcelable(CountOfComments.class.getClassLoader());
    }

    /**
     * writeParcelable puts each nested object's class name ahead of its data, which lets
     * readParcelable rebuild reply, pageModel and count.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(commentList);
        dest.writeTypedList(bestList);
        dest.writeParcelable(reply, flags);
        dest.writeParcelable(pageModel, flags);
        dest.writeParcelable(count, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommentList> CREATOR = new Creator<CommentList>() {
        @Override
        public CommentList createFromParcel(Parcel in) {
            return new CommentList(in);
        }

        @Override
        public CommentList[] newArray(int size) {
            return new CommentList[size];
        }
    };

    public List<Comment> getCommentList() {
        return commentList;
    }

    /**
     * The only setter here; every other part stays as it was parsed or unparcelled.
     */
    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }

    public List<Comment> getBestList() {
        return bestList;
    }

    public CommentList getReply() {
        return reply;
    }

    public Pagination getPageModel() {
        return pageModel;
    }

    public CountOfComments getCount() {
        return count;
    }

    /** The page shown, its rows and neighbour pages; a page number of 0 means there is none. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Pagination implements Parcelable {
        /**
         * All six are ints that default to 0 when the JSON lacks them. By the rule above, a 0 in
         * prevPage or nextPage reads as no such page.
         */
        private int page;
        private int prevPage;
        private int nextPage;
        private int startRow;
        private int endRow;
        private int totalRows;

        public Pagination() {
        }

        /**
         * Reads the six ints in the order writeToParcel writes them.
         */
        protected Pagination(Parcel in) {
            page = in.readInt();
            prevPage = in.readInt();
            nextPage = in.readInt();
            startRow = in.readInt();
            endRow = in.readInt();
            totalRows = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(page);
            dest.writeInt(prevPage);
            dest.writeInt(nextPage);
            dest.writeInt(startRow);
            dest.writeInt(endRow);
            dest.writeInt(totalRows);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The outer Parcel constructor's readParcelable needs this to rebuild the page model.
         */
        public static final Creator<Pagination> CREATOR = new Creator<Pagination>() {
            @Override
            public Pagination createFromParcel(Parcel in) {
                return new Pagination(in);
            }

            @Override
            public Pagination[] newArray(int size) {
                return new Pagination[size];
            }
        };

        public int getPage() {
            return page;
        }

        public int getPrevPage() {
            return prevPage;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getEndRow() {
            return endRow;
        }

        public int getTotalRows() {
            return totalRows;
        }
    }

    /** Number of comments of the episode. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CountOfComments implements Parcelable {
        /**
         * 0 when the answer has no total.
         */
        private int total;

        public CountOfComments() {
        }

        protected CountOfComments(Parcel in) {
            total = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(total);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CountOfComments> CREATOR = new Creator<CountOfComments>() {
            @Override
            public CountOfComments createFromParcel(Parcel in) {
                return new CountOfComments(in);
            }

            @Override
            public CountOfComments[] newArray(int size) {
                return new CountOfComments[size];
            }
        };

        public int getTotal() {
            return total;
        }
    }

    /**
     * Extends BaseResultWrapper, so unknown keys in the envelope are ignored too. Jackson can fill
     * the private result field because the public getter makes the property visible.
     */
    public static class ResultWrapper extends BaseResultWrapper {
        private CommentList result;

        /**
         * Null when the answer carries no result.
         */
        public CommentList getResult() {
            return result;
        }
    }
}
