package com.naver.linewebtoon.cn.episode.viewer.effect.meet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.naver.linewebtoon.R;
import com.naver.linewebtoon.common.widget.RatioImageView;

/**
 * Image view that can clip a bitmap drawable to a rounded rectangle inset by the border width, and
 * draw an optional overlay on top.
 */
public class RoundedImageView extends RatioImageView {

    private float cornerRadius;
    private int borderWidth;
	private Drawable overlayDrawable;

    /**
     * This constructor skips init, so radius, border and overlay stay zero/null and drawing falls
     * through to the plain path.
     */
    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        if (typedArray == null) {
            return;
        }

        loadCornerRadius(context, typedArray);
        loadBorderWidth(context, typedArray);
        loadOverlayDrawable(context, typedArray);

        typedArray.recycle();
    }

    private void loadCornerRadius(Context context, TypedArray typedArray) {
        // Index 0 of the styleable array; 0 disables rounding, since onDraw only clips when the
        // radius is above zero.
        cornerRadius = typedArray.getDimension(0, 0f);
    }

    private void loadBorderWidth(Context context, TypedArray typedArray) {
        borderWidth = typedArray.getDimensionPixelSize(1, 0);
    }

	private void loadOverlayDrawable(final Context context, final TypedArray typedArray)
	{
		overlayDrawable = typedArray.getDrawable(2);
	}

	@Override
    protected void onDraw(Canvas canvas) {
        final Drawable drawable = getDrawable();
        // Clipping needs the BitmapDrawable's own paint, so other drawables are drawn unclipped
        // even with a radius set.
        if (drawable instanceof BitmapDrawable && cornerRadius > 0f) {
            Paint paint = ((BitmapDrawable) drawable).getPaint();
            final RectF rect = new RectF(borderWidth, borderWidth, getWidth() - borderWidth, getHeight() - borderWidth);
            // The separate layer lets SRC_IN below keep only pixels inside the rounded rect
            // instead of compositing against what is already on screen.
            final int saveCount = canvas.saveLayer(rect, null);

            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);

		    paint.setColor(Color.BLACK);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

            Xfermode xfermode = paint.getXfermode();
		    // SRC_IN makes the image keep the mask's shape; the previous xfermode is restored
		    // afterwards because the paint belongs to the drawable.
		    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            super.onDraw(canvas);

			drawOverlay(canvas, paint);
			paint.setXfermode(xfermode);

            canvas.restoreToCount(saveCount);
        } else {
            super.onDraw(canvas);

			if (overlayDrawable != null)
			{
				overlayDrawable.setBounds(0, 0, getWidth(), getHeight());
				overlayDrawable.draw(canvas);
			}
        }
    }

	private void drawOverlay(final Canvas canvas, final Paint paint)
	{
		if (overlayDrawable == null)
			return;

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
		// Cast assumes the overlay is a BitmapDrawable; another drawable type here throws
		// ClassCastException.
		Bitmap bitmap = ((BitmapDrawable) overlayDrawable).getBitmap();
		canvas.drawBitmap(bitmap, null, new RectF(0f, 0f, getWidth(), getHeight()), paint);
	}
}
