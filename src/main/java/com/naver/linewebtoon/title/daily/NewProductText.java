package com.naver.linewebtoon.title.daily;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.naver.linewebtoon.cn.R;

import display.DensityUtils;

/**
 * A text view that draws its own centred bold 11dp text followed by an icon. The superclass text
 * drawing is not called.
 */
public class NewProductText extends AppCompatTextView {
    private final Rect textBounds = new Rect();
    private TextPaint textPaint;
    private Bitmap icon;
    private int iconWidth;
    private float textHeight;
    private float iconOffset = 2F;

    public NewProductText(@NonNull Context context) {
        super(context);
        initPaint();
    }

    public NewProductText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public NewProductText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        // The bitmap is decoded once for each view instance. iconWidth is also used as the icon's
        // height when centring it vertically.
        icon = BitmapFactory.decodeResource(getResources(), R.drawable.updat_new_product_icon);
        iconWidth = icon.getWidth();

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DensityUtils.dpToPx(getContext(), 11.0F));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // This is the full line height used to centre the baseline in onDraw.
        textHeight = fontMetrics.descent - fontMetrics.ascent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        textBounds.setEmpty();
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        float textWidth = textPaint.measureText(getText().toString());//文字测量宽
        textPaint.getTextBounds(getText().toString(), 0, getText().toString().length(), textBounds);//文字边界

        //文字和图片整体水平居中
        float textX = (measuredWidth - textWidth-4-iconWidth) / 2;

        // Shifting right by one halves the sum, which puts the baseline near the vertical middle
        // above the bottom padding.
        canvas.drawText(getText().toString(), textX, (int) (measuredHeight + textHeight * 0.8 - getPaddingBottom()) >> 1, textPaint);
        //图片垂直居中绘制
        canvas.drawBitmap(icon, textX + textWidth +4F+2F,
                ((measuredHeight - iconWidth - getPaddingBottom()) >> 1) - iconOffset, null);
    }



    @Override
    public void setTextColor(int color) {
        // Only the custom paint changes colour. The superclass text colour is left as it is.
        textPaint.setColor(color);
        postInvalidate();
    }
}
