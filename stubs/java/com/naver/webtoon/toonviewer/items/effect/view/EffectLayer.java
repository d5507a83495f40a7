// Stand-in for the maker's closed toon-viewer library (com.naver.webtoon.toonviewer), not served by any registry: only the members the app calls.
package com.naver.webtoon.toonviewer.items.effect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.FrameLayout;

/** A layer of a toon cut that effects move, turn, fade and clip. */
public class EffectLayer extends FrameLayout {
    private Rect clipRect;

    public EffectLayer(Context context) {
        super(context);
    }

    public Rect getClipRect() { return clipRect; }

    public void setClipRect(Rect clipRect) { this.clipRect = clipRect; }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (clipRect != null) {
            canvas.clipRect(clipRect);
        }
        super.dispatchDraw(canvas);
    }
}
