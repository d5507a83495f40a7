/*
 * The layout first measures the span with getSize, then paints it with draw. Both widen the text
 * by PADDING on each side, so the border box matches the width reserved for it.
 */
package span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/** Draws its text in textColor inside a rounded border of borderColor. */
public class ColorBorderSpan extends ReplacementSpan {

    /**
     * Serves as both the inner margin on each side and the corner radius, in pixels.
     */
    private static final float PADDING = 6f;
    private final int borderColor;
    private final int textColor;

    public ColorBorderSpan(int borderColor, int textColor) {
        this.borderColor = borderColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // 40 px of text reserves 40 + 6 * 2 = 52 px, rounded to the nearest pixel.
        return Math.round(paint.measureText(text, start, end) + PADDING * 2);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The Paint is shared with the rest of the line, so its color and style are saved here and
        // restored at the end.
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        // The box spans the full line height from top to bottom.
        RectF rect = new RectF(x, top, x + paint.measureText(text, start, end) + PADDING * 2, bottom);
        canvas.drawRoundRect(rect, PADDING, PADDING, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        // The text starts PADDING in from the box's left edge and sits on the line's baseline y.
        canvas.drawText(text, start, end, x + PADDING, y, paint);
        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
    }
}
