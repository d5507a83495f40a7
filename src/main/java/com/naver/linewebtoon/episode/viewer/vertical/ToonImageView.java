/*
 * Sizes an episode image before its bitmap arrives. setImageSize stores the image's pixel size and
 * asks for a new layout, and onMeasure then gives the view the full offered width and the height
 * that keeps the image's ratio.
 */
package com.naver.linewebtoon.episode.viewer.vertical;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An episode image: as wide as the list, as high as the image's own width/height ratio gives,
 * so the list keeps its length while images load.
 */
public class ToonImageView extends AppCompatImageView {

    private int imageWidth;
    private int imageHeight;

    public ToonImageView(Context context) {
        super(context);
    }

    public ToonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until a positive size is set (or when either side is zero or less), the usual ImageView
        // measuring applies.
        if (imageWidth <= 0 || imageHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The product goes through long so a large width times a large height can't overflow int.
        // Example: a width of 1080 and an image of 800 by 1200 give 1080 * 1200 / 800 = 1620.
        setMeasuredDimension(width, (int) ((long) width * imageHeight / imageWidth));
    }
}
