/*
 * Maps the server's status strings and a title's update flag onto four statuses. Each status
 * carries the level used to pick its icon and the drawable for the update-day row.
 */
package com.naver.linewebtoon.title;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.title.model.WebtoonTitle;

/**
 * A title's serial status as its thumbnail shows it; the icon level picks the status icon of a
 * level-list. EpisodeViewerData parcels the ordinal, so the order of the constants stays.
 */
public enum TitleStatus {
    /**
     * Each icon level equals the constant's ordinal, from 0 to 3.
     */
    NORMAL(0),
    UPDATE(1),
    REST(2),
    COMPLETED(3);

    private final int iconLevel;

    TitleStatus(int iconLevel) {
        this.iconLevel = iconLevel;
    }

    public int getIconLevel() {
        return iconLevel;
    }

    /** The status icon beside the update days: the hiatus icon for a resting or completed title. */
    public int getDrawable() {
        return this == REST || this == COMPLETED ? R.drawable.ic_status_hiatus : R.drawable.ic_status_up;
    }

    /** From a restTerminationStatus / serializeStatus value ("REST", "TERMINATION" or "COMPLETED"). */
    public static TitleStatus resolveStatus(String status) {
        // Comparing against the literal first makes a null status fall through to NORMAL instead
        // of throwing.
        if ("REST".equals(status)) {
            return REST;
        }
        if ("TERMINATION".equals(status) || "COMPLETED".equals(status)) {
            return COMPLETED;
        }
        return NORMAL;
    }

    public static TitleStatus resolveStatus(WebtoonTitle title) {
        TitleStatus status = resolveStatus(title.getRestTerminationStatus());
        // UPDATE only replaces NORMAL: a resting title whose isUpdated is true still resolves to
        // REST.
        if (status == NORMAL && title.isUpdated()) {
            return UPDATE;
        }
        return status;
    }
}
