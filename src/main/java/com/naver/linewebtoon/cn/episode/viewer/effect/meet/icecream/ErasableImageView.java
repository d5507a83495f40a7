package com.naver.linewebtoon.cn.episode.viewer.effect.meet.icecream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import com.naver.linewebtoon.common.util.BitmapUtils;

/**
 * Draws an icecream bitmap that the user rubs away with a circular clear brush; it reports start,
 * completion, or an incomplete attempt on each lift.
 */
public class ErasableImageView extends View {

    private Bitmap eraseBitmapLayer;
    private String basePath;
    private Matrix drawMatrix;
    private float scale = 0;
    private float offsetX = 320;
    private Paint erasePaint;
    private Bitmap maskBitmap;
    private Canvas maskCanvas;
    private int brushRadius = 50;
    private int touchX, touchY;
    private EraseListener eraseListener;
    private Bitmap clearBitmap;

    public ErasableImageView(Context context, String assetPath) {
        super(context);
        basePath = assetPath;
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.TRANSPARENT);
        setFocusable(true);
    }

    /**
     * Checks every second pixel for nonzero alpha, so a leftover pixel at an odd index alone
     * counts as erased.
     */
    private boolean isFullyErased() {
        int picw = maskBitmap.getWidth();
        int pich = maskBitmap.getHeight();
        int[] pix = new int[picw * pich];
        maskBitmap.getPixels(pix, 0, picw, 0, 0, picw, pich);
        // samples every second pixel for any remaining alpha
        for (int i = 0; i < pix.length; i += 2) {
            if ((pix[i] & 0xff000000) != 0x00000000) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (maskBitmap == null) {
            loadBitmaps();
        }

        // The matrix is built only once the background drawable has bounds and an intrinsic size;
        // until then nothing is drawn.
        if (getBackground() != null && getBackground().getBounds() != null && getBackground().getIntrinsicWidth() > 0 && getBackground().getIntrinsicHeight() > 0) {
            if (drawMatrix == null) drawMatrix = new Matrix();
            drawMatrix.reset();
            // Center-crop style scale: the larger of the width and height ratios between the
            // background bounds and its intrinsic size.
            scale = Math.max((float) getBackground().getBounds().width() / getBackground().getIntrinsicWidth(), (float) getBackground().getBounds().height() / getBackground().getIntrinsicHeight());
            // Centers a 70-unit-wide area horizontally; this matches the 70 px target passed to
            // decodeScaled.
            offsetX = (getWidth() - scale * 70) / 2;
            // The 420 shift is applied before scaling, so on screen the bitmap sits scale * 420
            // down, the same amount subtracted from touchY.
            drawMatrix.postTranslate(0, 420);
            drawMatrix.postScale(scale, scale);
            drawMatrix.postTranslate(offsetX, 0);
        }

        if (drawMatrix != null) {
            canvas.drawBitmap(maskBitmap, drawMatrix, null);
        }

        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = (int) event.getX();
        touchY = (int) event.getY();
        if (maskCanvas == null) {
            return true;
        }
        // Maps the touch into mask coordinates by undoing the draw translation and dividing
        // by scale, so the brush matches the finger on screen.
        maskCanvas.drawCircle((touchX - offsetX) / scale, (touchY - scale * 420) / scale, brushRadius / scale, erasePaint);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (eraseListener != null) {
                    eraseListener.onEraseStart();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isFullyErased()) {
                    // Completion is posted so the listener runs after this touch event is fully
                    // handled.
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (eraseListener != null) {
                                eraseListener.onEraseComplete();
                            }
                        }
                    });
                } else if (eraseListener != null) {
                    eraseListener.onEraseIncomplete();
                }
                break;
        }
        invalidate();
        return true;
    }

    private void loadBitmaps() {
        if (erasePaint == null) {
            erasePaint = new Paint();
            erasePaint.setAlpha(0);
            erasePaint.setStrokeJoin(Paint.Join.ROUND);
            erasePaint.setStrokeCap(Paint.Cap.ROUND);
            erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            erasePaint.setAntiAlias(true);
        }
        eraseBitmapLayer = decodeScaled(basePath + "/mission/05/05_icecream.png");
        // The mask is a mutable ARGB copy of the decoded image, because the clear brush needs
        // alpha to punch through.
        maskBitmap = Bitmap.createBitmap(eraseBitmapLayer.getWidth(), eraseBitmapLayer.getHeight(), Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas();
        maskCanvas.setBitmap(maskBitmap);
        maskCanvas.drawBitmap(eraseBitmapLayer, 0, 0, null);
        clearBitmap = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), maskBitmap.getConfig());
        clearBitmap.eraseColor(Color.TRANSPARENT);
    }

    private Bitmap decodeScaled(String path) {
        BitmapFactory.Options options = BitmapUtils.decodeBounds(path);
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        // Subsampled toward roughly 70x70 to keep the mask small.
        decodeOptions.inSampleSize = BitmapUtils.calculateInSampleSize(options, 70, 70);
        return BitmapFactory.decodeFile(path, decodeOptions);
    }

    public void setEraseListener(EraseListener eraseListener) {
        this.eraseListener = eraseListener;
    }

    public interface EraseListener {
        void onEraseStart();

        void onEraseComplete();

        void onEraseIncomplete();
    }

}
