// Stand-in for the MD360 VR player library (com.asha.vrlib): the panorama's bitmap texture.
package com.asha.vrlib.texture;

import android.graphics.Bitmap;

public class MD360BitmapTexture {
    public interface Callback {
        void texture(Bitmap bitmap);
    }
}
