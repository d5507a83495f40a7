/*
 * Value object holding the absolute path of the JPEG that CropImageTask.crop wrote.
 */
package com.naver.linewebtoon.cn.episode.image.crop.model;

/** A cropped image: where the crop was written. */
public class CropResult {

    private final String path;

    public CropResult(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
