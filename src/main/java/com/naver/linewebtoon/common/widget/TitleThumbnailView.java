/*
 * Paints two drawables over the image on every draw: the status icon at the top left and the badge
 * at the top right. Both are squares sized by R.dimen.title_thumbnail_icon. The setters only
 * change a drawable's level and invalidate. onDraw places and paints both after the image, so they
 * sit on top of it.
 */
package com.naver.linewebtoon.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.naver.linewebtoon.cn.R;

/**
 * A title's thumbnail with its status icon (TitleStatus level: update, rest, completed) in the top
 * left corner and its badge icon in the top right one; level 0 shows no icon.
 */
public class TitleThumbnailView extends AppCompatImageView {
    private final Drawable statusIcon;
    private final Drawable badgeIcon;

    public TitleThumbnailView(Context context) {
        this(context, null);
    }

    public TitleThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mutate gives this view its own drawable state, so the levels set here do not change the
        // same drawable shown by other views.
        statusIcon = ContextCompat.getDrawable(context, R.drawable.title_status_icon).mutate();
        badgeIcon = ContextCompat.getDrawable(context, R.drawable.title_badge_icon).mutate();
        statusIcon.setLevel(0);
        badgeIcon.setLevel(0);
    }

    public void setStatusIconLevel(int level) {
        statusIcon.setLevel(level);
        invalidate();
    }

    public void setBadgeIconLevel(int level) {
        badgeIcon.setLevel(level);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = getResources().getDimensionPixelSize(R.dimen.title_thumbnail_icon);
        statusIcon.setBounds(0, 0, size, size);
        statusIcon.draw(canvas);
        // The bounds come from getWidth on each draw, so the badge follows resizes: a
        // 200-pixel-wide view with 40-pixel icons puts it from 160 to 200.
        badgeIcon.setBounds(getWidth() - size, 0, getWidth(), size);
        badgeIcon.draw(canvas);
    }
}
