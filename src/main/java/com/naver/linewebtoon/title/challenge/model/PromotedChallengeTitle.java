package com.naver.linewebtoon.title.challenge.model;

import android.os.Parcel;

/**
 * 채널 작품
 */
public class PromotedChallengeTitle extends ChallengeTitle {


    public PromotedChallengeTitle() {
    }

    public PromotedChallengeTitle(Parcel in) {
        super(in);
    }

    /**
     * Needed so unparceling yields this subclass and keeps the swapped getters.
     */
    public static final Creator<PromotedChallengeTitle> CREATOR = new Creator<PromotedChallengeTitle>() {
        @Override
        public PromotedChallengeTitle createFromParcel(Parcel in) {
            return new PromotedChallengeTitle(in);
        }

        @Override
        public PromotedChallengeTitle[] newArray(int size) {
            return new PromotedChallengeTitle[size];
        }
    };

    /**
     * Swaps the two numbers: titleNo reports the challenge number and the inherited titleNo is
     * exposed as the webtoon number.
     */
    @Override
    public int getTitleNo() {
        return getChallengeTitleNo();
    }

    /**
     * 상위 클래스의 titleNo 를 웹툰 titleNo 로 반환
     */
    @Override
    public int getWebtoonTitleNo() {
        return super.getTitleNo();
    }
}
