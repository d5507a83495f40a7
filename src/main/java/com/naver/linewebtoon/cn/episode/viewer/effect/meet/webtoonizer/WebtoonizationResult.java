/*
 * Filled field by field from the answer; every field is public and starts null (hasGlasses false),
 * so the reader must null-check whatever part the answer may lack.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer;

/**
 * Answer of the webtoonizer upload: where to download the drawn face, eyes and glasses. The face
 * result screen reads {@link #data} (single images), the self result screen reads {@link #paths}
 * (zipped images); {@link #message} is the server's text when it fails.
 */
public class WebtoonizationResult {

    public String message;
    public Data data;
    public WebtoonizationPaths paths;

    public static class Data {
        public String faceUrl;
        public boolean hasGlasses;
        public String glassesUrl;
        /**
         * Three eye expressions as separate URLs; the zipped form below carries only the normal
         * eyes.
         */
        public EyeUrls eyeUrls;
    }

    public static class EyeUrls {
        public String normal;
        public String angry;
        public String rage;
    }

    public static class WebtoonizationPaths {
        public String faceZipUrl;
        public boolean hasGlasses;
        public String glassesZipUrl;
        public EyeImageUrls eyeImageUrls;
    }

    public static class EyeImageUrls {
        public String normalUrl;
    }
}
