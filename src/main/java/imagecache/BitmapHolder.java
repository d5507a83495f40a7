package imagecache;

import android.graphics.Bitmap;

/**
 * Bitmap holder, 包装Bitmap
 */
public class BitmapHolder {

    public Bitmap bitmap;

    /**
     * 获得当前图片占用内存大小
     */
    public int getByteCount() {
        int size = 0;
        if (bitmap != null) {
            // Row bytes times height includes row padding; a missing bitmap counts as 0 bytes.
            size = bitmap.getRowBytes() * bitmap.getHeight();
        }
        return size;
    }


}
