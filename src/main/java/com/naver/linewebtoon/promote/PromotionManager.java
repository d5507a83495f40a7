/*
 * Keeps one process-wide instance whose map and sets hold promotion codes, reported reads and
 * favourite titles in memory only, so all start empty with each process. Codes enter only through
 * setPromotionCode, and getPromotionParam and getServiceZone both hand back that same code. Read
 * reports are stored under a joined key so isReported can check them later. The vote-period checks
 * all lead to two methods that return false.
 */
package com.naver.linewebtoon.promote;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.episode.list.model.PromotionSharePreviewInfo;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import logging.Logger;

/**
 * The app's running promotions: the codes of the promotion types loaded for this session (sent
 * along when a favourite is added), the episodes reported read, and the share that unlocks a
 * promoted episode preview. Vote periods (rising star, challenge) are open only while a promotion
 * for them is loaded; this app loads none, so they stay closed.
 */
public class PromotionManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final PromotionManager INSTANCE = new PromotionManager();

    /**
     * An EnumMap keyed by type holds at most one code per type, and a later setPromotionCode for
     * the same type replaces the earlier one.
     */
    private final Map<PromotionType, String> promotionCodes = new EnumMap<>(PromotionType.class);
    private final Set<String> readEpisodes = new HashSet<>();
    private final Set<Integer> favoriteTitles = new HashSet<>();

    public static PromotionManager getInstance() {
        return INSTANCE;
    }

    /** Marks the given promotion types as wanted; their codes are kept once known. */
    public void load(PromotionType[] types) {
        // Only logs each requested type and stores nothing, so getPromotionCode stays null until
        // setPromotionCode is called.
        for (PromotionType type : types) {
            Logger.debug("promotion load " + type);
        }
    }

    public void setPromotionCode(PromotionType type, String code) {
        // EnumMap accepts null values, so passing null maps the type to null, which
        // getPromotionCode reads as no running promotion.
        promotionCodes.put(type, code);
    }

    /** Code of the running promotion of that type, null when none runs. */
    public String getPromotionCode(PromotionType type) {
        return promotionCodes.get(type);
    }

    public String getPromotionParam(PromotionType type) {
        return getPromotionCode(type);
    }

    public String getServiceZone(PromotionType type) {
        return getPromotionCode(type);
    }

    public boolean isRisingStarPeriod() {
        return false;
    }

    public boolean isRisingStarPromotionPeriod() {
        return isRisingStarPeriod();
    }

    public boolean isRisingStarVoteEnabled() {
        return isRisingStarPeriod();
    }

    public boolean isChallengeVotePeriod() {
        return false;
    }

    public boolean isVotingOpen() {
        return isChallengeVotePeriod();
    }

    /** Records that an episode was read to its end; each episode counts once. */
    public void reportRead(TitleType titleType, int titleNo, int episodeNo) {
        // The colons keep distinct triples apart: title 1 episode 23 gives "…:1:23" and title 12
        // episode 3 gives "…:12:3". The set keeps each key once, so a repeated report changes
        // nothing. isReported must build the key the same way.
        readEpisodes.add(titleType + ":" + titleNo + ":" + episodeNo);
    }

    public void onReadComplete(TitleType titleType, int titleNo, int episodeNo) {
        reportRead(titleType, titleNo, episodeNo);
    }

    public boolean isReported(TitleType titleType, int titleNo, int episodeNo) {
        return readEpisodes.contains(titleType + ":" + titleNo + ":" + episodeNo);
    }

    public void notifyFavoriteAdded(int titleNo, TitleType titleType) {
        // A title is kept only while a FAVORITE code is set; with no favourite promotion running
        // the call does nothing.
        if (getPromotionCode(PromotionType.FAVORITE) != null) {
            favoriteTitles.add(titleNo);
        }
    }

    /**
     * Opens the system share sheet with the promoted episode's link. The preview stays locked:
     * it is unlocked only where a finished share is recorded as shared.
     */
    public void share(AppCompatActivity activity, PromotionSharePreviewInfo previewInfo,
                      EpisodeViewerData viewerData, TitleType titleType) {
        // Without an activity to start from or episode data for the link there is nothing to
        // share, so the call returns silently.
        if (activity == null || viewerData == null) {
            return;
        }
        // A plain-text share with the title name as subject and the episode link as body; the
        // chooser is titled with the name too. Nothing is recorded here.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, viewerData.getTitleName());
        intent.putExtra(Intent.EXTRA_TEXT, viewerData.getLinkUrl());
        activity.startActivity(Intent.createChooser(intent, viewerData.getTitleName()));
    }
}
