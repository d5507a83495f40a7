package com.naver.linewebtoon.episode.viewer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import java.util.ArrayList;
import java.util.List;

public class RecommendTitles implements Parcelable {

    @JsonProperty("title")
    @SerializedName("title")
    private String subject;
    /**
     * 하이라이트 표시용 제목.
     */
    @JsonProperty("highlightTitle")
    @SerializedName("highlightTitle")
    private String subjectHighlight;
    @JsonProperty("webtoon")
    @SerializedName("webtoon")
    private List<WebtoonTitle> titleList;
    @SerializedName("relationTitleType")
    @JsonProperty("relationTitleType")
    private RecommendType recommendType;

    public static class ResultWrapper {
        private List<RecommendTitles> recommend;

        public List<RecommendTitles> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<RecommendTitles> recommend) {
            this.recommend = recommend;
        }
    }

    /**
     * Each element must really be a RecommendTitles, or a ClassCastException is thrown. The array
     * keeps the same length and order.
     */
    public static RecommendTitles[] toTypedArray(Parcelable[] parcelables) {
        RecommendTitles[] recommendTitlesArray = new RecommendTitles[parcelables.length];
        for (int i = 0; i < parcelables.length; i++) {
            recommendTitlesArray[i] = (RecommendTitles) parcelables[i];
        }
        return recommendTitlesArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subject);
        // recommendType must not be null here, or name() throws.
        dest.writeString(recommendType.name());
        dest.writeTypedList(titleList);
    }

    public static final Creator<RecommendTitles> CREATOR = new Creator<RecommendTitles>() {
        @Override
        public RecommendTitles createFromParcel(Parcel in) {
            RecommendTitles recommendTitles = new RecommendTitles();
            recommendTitles.subject = in.readString();
            // An unknown or changed name falls back to RELATION_TITLE through resolve, so no
            // exception is thrown when reading.
            recommendTitles.recommendType = RecommendType.resolve(in.readString());
            // A new list is made first because readTypedList fills an existing list and does not
            // create one.
            recommendTitles.titleList = new ArrayList<>();
            in.readTypedList(recommendTitles.titleList, WebtoonTitle.CREATOR);
            return recommendTitles;
        }

        @Override
        public RecommendTitles[] newArray(int size) {
            return new RecommendTitles[size];
        }
    };

    public RecommendType getRecommendType() {
        return recommendType;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubjectHighlight() {
        return subjectHighlight;
    }

    public List<WebtoonTitle> getTitleList() {
        return titleList;
    }

    public void setRecommendType(RecommendType recommendType) {
        this.recommendType = recommendType;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjectHighlight(String subjectHighlight) {
        this.subjectHighlight = subjectHighlight;
    }

    public void setTitleList(List<WebtoonTitle> titleList) {
        this.titleList = titleList;
    }
}
