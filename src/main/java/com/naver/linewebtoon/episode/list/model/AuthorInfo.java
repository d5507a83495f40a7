/*
 * Parcelable data classes for the author-info reply, so authors can be put into intents or
 * bundles. Each class writes its fields in a fixed order, and its Parcel constructor reads them
 * back in the same order. The CREATOR fields are what Parcel uses to rebuild them, including
 * inside lists. AuthorInfoResultWrapper is not parcelable and only holds the reply itself.
 */
package com.naver.linewebtoon.episode.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.linewebtoon.title.model.WebtoonTitle;

import java.util.List;

/**
 * One author of a title, as the title-info page shows it: name, introduction, SNS links and the
 * author's other titles.
 */
public class AuthorInfo implements Parcelable {

    private String authorName;
    private String introduction;
    private List<AuthorSns> authorSnsList;
    private List<WebtoonTitle> titlesOfAuthor;

    /**
     * Leaves every field null; the class has no setters.
     */
    public AuthorInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, introduction, SNS list, titles.
     * Changing one side without the other shifts every later field. A list written as null comes
     * back as null.
     */
    protected AuthorInfo(Parcel in) {
        authorName = in.readString();
        introduction = in.readString();
        authorSnsList = in.createTypedArrayList(AuthorSns.CREATOR);
        titlesOfAuthor = in.createTypedArrayList(WebtoonTitle.CREATOR);
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<AuthorSns> getAuthorSnsList() {
        return authorSnsList;
    }

    public List<WebtoonTitle> getTitlesOfAuthor() {
        return titlesOfAuthor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authorName);
        dest.writeString(introduction);
        // writeTypedList relies on AuthorSns.CREATOR and WebtoonTitle.CREATOR on the reading side
        // to rebuild each element.
        dest.writeTypedList(authorSnsList);
        dest.writeTypedList(titlesOfAuthor);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public static final Creator<AuthorInfo> CREATOR = new Creator<AuthorInfo>() {
        @Override
        public AuthorInfo createFromParcel(Parcel in) {
            return new AuthorInfo(in);
        }

        @Override
        public AuthorInfo[] newArray(int size) {
            return new AuthorInfo[size];
        }
    };

    /** One SNS link of an author: its icon and the page it opens. */
    public static class AuthorSns implements Parcelable {

        private String thumbnailUrl;
        private String linkUrl;

        /**
         * Reads the two links in the order writeToParcel below writes them.
         */
        protected AuthorSns(Parcel in) {
            thumbnailUrl = in.readString();
            linkUrl = in.readString();
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(thumbnailUrl);
            dest.writeString(linkUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AuthorSns> CREATOR = new Creator<AuthorSns>() {
            @Override
            public AuthorSns createFromParcel(Parcel in) {
                return new AuthorSns(in);
            }

            @Override
            public AuthorSns[] newArray(int size) {
                return new AuthorSns[size];
            }
        };
    }

    /** The author-info answer: the title's authors and the titles related to it. */
    public static class AuthorInfoResultWrapper {

        private List<AuthorInfo> authorInfo;
        /**
         * The related titles arrive as a set wrapping a list, so callers go through
         * getRelated().getRelatedTitleList().
         */
        private RelatedTitle.RelatedTitleSet related;

        public List<AuthorInfo> getAuthorInfo() {
            return authorInfo;
        }

        public RelatedTitle.RelatedTitleSet getRelated() {
            return related;
        }
    }
}
