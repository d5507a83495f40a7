/*
 * Adds no fields to ChallengeBanner; it reuses the parent's parcel layout and only supplies its
 * own CREATOR.
 */
package com.naver.linewebtoon.title.challenge.model;

import android.os.Parcel;

/** An image banner of the challenge home (the general and the Rising Star contest banner). */
public class ChallengeImageBanner extends ChallengeBanner {

    public ChallengeImageBanner() {
    }

    protected ChallengeImageBanner(Parcel in) {
        super(in);
    }

    /**
     * Without this CREATOR, reading a parcelled ChallengeImageBanner would find the inherited one
     * and build a plain ChallengeBanner.
     */
    public static final Creator<ChallengeImageBanner> CREATOR = new Creator<ChallengeImageBanner>() {
        @Override
        public ChallengeImageBanner createFromParcel(Parcel in) {
            return new ChallengeImageBanner(in);
        }

        @Override
        public ChallengeImageBanner[] newArray(int size) {
            return new ChallengeImageBanner[size];
        }
    };
}
