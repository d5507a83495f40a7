/*
 * createViewerData copies title fields, skipped when title is null, and episode fields from info,
 * which must not be null, into a new EpisodeViewerData. It then adds translation fields when info
 * or title is one of the translated subclasses. Image entries are all turned into ImageInfo
 * through a shared Gson, and the result's imageInfoList is never null.
 */
package com.naver.linewebtoon.episode.viewer.model;

import com.google.gson.Gson;
import com.naver.linewebtoon.title.model.Title;
import com.naver.linewebtoon.title.translation.model.TranslatedEpisodeViewInfo;
import com.naver.linewebtoon.title.translation.model.TranslatedTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the viewer data of an episode from its title and the episode info the server sent (the
 * challenge and fan-translation viewers load the two apart).
 */
public final class ViewerDataFactory {

    /**
     * One Gson instance serves every call; Gson keeps no per-call state and may be shared across
     * threads.
     */
    private static final Gson GSON = new Gson();

    private ViewerDataFactory() {
    }

    @SuppressWarnings("unchecked")
    public static EpisodeViewerData createViewerData(Title title, EpisodeViewInfo info) {
        EpisodeViewerData data = new EpisodeViewerData();
        if (title != null) {
            data.titleNo = title.getTitleNo();
            data.titleName = title.getTitleName();
            data.titleThumbnail = title.getThumbnail();
        }
        data.episodeNo = info.getEpisodeNo();
        data.episodeTitle = info.getEpisodeTitle();
        data.episodeSeq = info.getEpisodeSeq();
        data.episodeThumbnail = info.getThumbnailImageUrl();
        data.imageInfoList = new ArrayList<>();
        if (info.getImageInfo() != null) {
            // The list is walked as raw Objects because its entries may or may not be ImageInfo. A
            // missing list leaves imageInfoList empty rather than null.
            for (Object image : (List<Object>) info.getImageInfo()) {
                // Read through a raw result wrapper (no image type given) the images stay JSON maps.
                data.imageInfoList.add(image instanceof ImageInfo ? (ImageInfo) image
                        : GSON.fromJson(GSON.toJsonTree(image), ImageInfo.class));
            }
        }
        data.nextEpisodeNo = info.getNextEpisodeNo();
        data.prevEpisodeNo = info.getPreviousEpisodeNo();
        data.linkUrl = info.getLinkUrl();
        data.likeIt = info.isLikeIt();
        data.likeItCount = info.getLikeItCount();
        data.creatorNote = info.getCreatorNote();
        data.writingAuthorName = info.getWritingAuthorName();
        data.pictureAuthorName = info.getPictureAuthorName();
        data.bgmDownloadUrl = info.getBgmDownloadUrl();
        data.bgmPlayPosition = info.getBgmPlaySortOrder();
        data.bgmPlayImageUrl = info.getBgmPlayImageUrl();
        data.translatorSnapshotId = info.getTranslatorSnapshotId();
        // Team, language, cbox and translator fields are set only for a TranslatedEpisodeViewInfo;
        // for any other info they keep EpisodeViewerData's defaults.
        if (info instanceof TranslatedEpisodeViewInfo) {
            TranslatedEpisodeViewInfo translated = (TranslatedEpisodeViewInfo) info;
            data.translateCompleted = translated.isTranslateCompleted();
            data.translateLikeItContentId = translated.getLikeItContentId();
            data.translateTeamName = translated.getTeamName();
            data.translateLanguageCode = translated.getLanguageCode();
            data.translateTeamVersion = translated.getTeamVersion();
            data.cboxObjectId = translated.getCboxObjectId();
            data.translators = translated.getTranslators();
        }
        if (title instanceof TranslatedTitle) {
            TranslatedTitle translatedTitle = (TranslatedTitle) title;
            // The language name comes only from the title, whatever info holds.
            data.translateLanguageName = translatedTitle.getLanguageName();
            // The title serves only as a fallback when info gave no language code, and then both
            // code and team version are taken from it. For example, a plain EpisodeViewInfo with a
            // TranslatedTitle gets both from the title, while an info that has a code but no team
            // version keeps its own version.
            if (data.translateLanguageCode == null) {
                data.translateLanguageCode = translatedTitle.getLanguageCode();
                data.translateTeamVersion = translatedTitle.getTeamVersion();
            }
        }
        return data;
    }
}
