/*
 * An eagerly created singleton whose isEnabled returns the constant false, so every check of the
 * switch takes the off path.
 */
package com.naver.linewebtoon.title.challenge.home;

/**
 * The challenge league's switch that takes the challenge home's sections off the screen
 * (ChallengeHomeFragment shows nothing while it is on). Nothing in this build turns it on.
 */
public final class ChallengeManager {

    private static final ChallengeManager INSTANCE = new ChallengeManager();

    private ChallengeManager() {
    }

    public static ChallengeManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }
}
