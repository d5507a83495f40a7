/*
 * Read-only holder of the share answer: with no setters, its list and fields stay null
 * (snsPlatform 0) unless set directly by field name, so renaming a field changes what gets filled.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.share;

import java.util.List;

/**
 * The meet episode's share texts, one per share platform (api_meet_share): what the share dialog
 * and the effect viewer's footer share.
 */
public class MeetShareResult {

    /**
     * Null when the answer has no list; check before iterating.
     */
    private List<MeetShareInfo> meetShareInfoList;

    public List<MeetShareInfo> getMeetShareInfoList() {
        return meetShareInfoList;
    }

    public static class MeetShareInfo {
        private int snsPlatform;
        private String title;
        private String content;
        private String link;
        private String imageUrl;

        public int getSnsPlatform() {
            return snsPlatform;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getLink() {
            return link;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
