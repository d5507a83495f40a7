package display;

import android.content.res.Resources;
import android.graphics.NinePatch;
import android.graphics.drawable.NinePatchDrawable;

/**
 * Nine-patch whose reported intrinsic size is set explicitly instead of coming from the bitmap.
 */
public class SizedNinePatchDrawable extends NinePatchDrawable{

    private int width;
    private int height;

    public SizedNinePatchDrawable(Resources res, NinePatch bitmap) {
        super(res, bitmap);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Returns 0 until setHeight is called, since the field starts at its default.
     */
    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    /**
     * Returns 0 until setWidth is called, since the field starts at its default.
     */
    @Override
    public int getIntrinsicWidth() {
        return width;
    }
}
