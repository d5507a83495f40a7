package com.naver.linewebtoon.cn.episode.viewer.model.data;

import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

import viewer.ViewerItemData;

import geometry.ItemSize;

/**
 * Text row, fixed to TEXT_ITEM_TYPE with zero geometry. Its fields cannot change once built.
 */
public class TextData extends ViewerItemData {

    private final String text;
    private final String type;

    private final EpisodeViewerData viewerData;


    /**
     * Copies the builder's values. Any setter not called leaves its field null.
     */
    private TextData(Builder builder) {
        super(BaseToonData.TEXT_ITEM_TYPE, 0, 0, new ItemSize(0, 0));
        text = builder.text;
        type = builder.type;
        viewerData = builder.viewerData;
    }

    /**
     * Setters return the builder for chaining. build() may be called more than once, giving
     * separate items.
     */
    public static class Builder {

        private String text;
        private String type;
        private EpisodeViewerData viewerData;


        public Builder() {
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder viewerData(EpisodeViewerData viewerData) {
            this.viewerData = viewerData;
            return this;
        }

        public TextData build() {
            return new TextData(this);
        }
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public EpisodeViewerData getViewerData() {
        return viewerData;
    }

}
