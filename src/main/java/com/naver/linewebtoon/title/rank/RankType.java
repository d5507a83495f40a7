/*
 * Orders the rank tabs by declaration, so each constant's ordinal is its tab position, and keeps
 * each rank's tab name string. A static isNewUser flag, set through setIsNewUser, picks the
 * starting tab.
 */
package com.naver.linewebtoon.title.rank;

import com.naver.linewebtoon.cn.R;

/**
 * The rankings, in the order of the rank tabs (home rank section and rank page): rising (weekly),
 * new, total, month ticket; then the novel ranking.
 */
public enum RankType {
    WEEKLY(R.string.rank_weekly),
    NEW(R.string.rank_new),
    TOTAL(R.string.rank_total),
    MONTH_TICKET(R.string.rank_month_ticket),
    NOVEL(R.string.rank_novel);

    /**
     * Static and never saved, so it stays false until setIsNewUser runs in this process, and every
     * caller sees the same value.
     */
    private static boolean isNewUser;

    private final int rankNameRes;

    RankType(int rankNameRes) {
        this.rankNameRes = rankNameRes;
    }

    /** The rank's tab name. */
    public int getRankNameRes() {
        return rankNameRes;
    }

    /** The rank of a tab position; an unknown position gives the first tab. */
    public static RankType findRankType(int position) {
        RankType[] types = values();
        return position >= 0 && position < types.length ? types[position] : WEEKLY;
    }

    public static void setIsNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    /** The rank tab shown first: new users start on the total ranking, others on the rising one. */
    public static int getRankedPosition() {
        return isNewUser ? TOTAL.ordinal() : WEEKLY.ordinal();
    }
}
