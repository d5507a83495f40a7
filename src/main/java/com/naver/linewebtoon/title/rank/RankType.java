package com.naver.linewebtoon.title.rank;

/**
 * The rankings, in the order of the rank tabs (home rank section and rank page): rising (weekly),
 * new, total, month ticket; then the novel ranking.
 */
public enum RankType {
    WEEKLY,
    NEW,
    TOTAL,
    MONTH_TICKET,
    NOVEL;

    private static boolean isNewUser;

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
