/*
 * Decodes the source fully into a mutable bitmap, draws the watermark onto it, and only then opens
 * the target for writing, which is what lets source and target be one file.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import logging.Logger;

/** Stamps the watermark into the bottom-right corner of a JPEG and writes it (source and target may be one file). */
public class WatermarkedImageSaver {

    public static void addWatermark(String sourcePath, String targetPath, Bitmap watermark) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        Bitmap image = BitmapFactory.decodeFile(sourcePath, options);
        if (image == null) {
            return;
        }
        // The offsets put the watermark's bottom-right corner on the image's; a watermark larger
        // than the image gets negative offsets and is cropped.
        new Canvas(image).drawBitmap(watermark, image.getWidth() - watermark.getWidth(),
                image.getHeight() - watermark.getHeight(), null);
        try (OutputStream out = new FileOutputStream(targetPath)) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Logger.error(e);
        }
    }
}
