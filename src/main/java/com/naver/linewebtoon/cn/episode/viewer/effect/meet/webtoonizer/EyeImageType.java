package com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer;

/**
 * Eye image variants; each constant carries the asset file name it loads.
 */
public enum EyeImageType {
    normal("eye_normal.png"),
    angry("eye_angry.png"),
    rage("eye_rage.png");

    private final String filename;

    EyeImageType(final String filename) {
        this.filename = filename;
    }

    public String getFilename() {
        return filename;
    }
}
