// Stand-in for the MD360 VR player library (com.asha.vrlib, MD360Player4Android), an OpenGL
// panorama renderer that is not rebuilt: it draws nothing; the library is built from its options,
// asks the bitmap provider once for the texture and keeps the callers' listeners.
package com.asha.vrlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import com.asha.vrlib.model.MDHitEvent;
import com.asha.vrlib.model.MDPinchConfig;
import com.asha.vrlib.model.MDRay;
import com.asha.vrlib.plugins.hotspot.IMDHotspot;
import com.asha.vrlib.texture.MD360BitmapTexture;

public class MDVRLibrary {
    public static final int INTERACTIVE_MODE_MOTION = 1;
    public static final int DISPLAY_MODE_NORMAL = 101;

    public interface IBitmapProvider {
        void onProvideBitmap(MD360BitmapTexture.Callback callback);
    }

    public interface ITouchPickListener {
        void onHotspotHit(IMDHotspot hitHotspot, MDRay ray);
    }

    public interface IEyePickListener2 {
        void onHotspotHit(MDHitEvent hitEvent);
    }

    private final Builder options;
    private IEyePickListener2 eyePickListener;
    private Bitmap texture;
    private boolean resumed;

    private MDVRLibrary(Builder options) {
        this.options = options;
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    /**
     * The listener is kept but never called, since this stub does no picking.
     */
    public void setEyePickChangedListener(IEyePickListener2 listener) {
        eyePickListener = listener;
    }

    public void onTextureResize(float width, float height) {
    }

    public void onResume(Context context) {
        resumed = true;
    }

    public void onPause(Context context) {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        texture = null;
    }

    public void onOrientationChanged(Context context) {
    }

    public static class Builder {
        private int displayMode = DISPLAY_MODE_NORMAL;
        private int interactiveMode = INTERACTIVE_MODE_MOTION;
        private IBitmapProvider bitmapProvider;
        private ITouchPickListener touchPickListener;
        private MDPinchConfig pinchConfig;
        private boolean pinchEnabled;
        private MD360DirectorFactory directorFactory;

        public Builder displayMode(int displayMode) {
            this.displayMode = displayMode;
            return this;
        }

        public Builder interactiveMode(int interactiveMode) {
            this.interactiveMode = interactiveMode;
            return this;
        }

        public Builder asBitmap(IBitmapProvider bitmapProvider) {
            this.bitmapProvider = bitmapProvider;
            return this;
        }

        public Builder listenTouchPick(ITouchPickListener listener) {
            this.touchPickListener = listener;
            return this;
        }

        public Builder pinchConfig(MDPinchConfig pinchConfig) {
            this.pinchConfig = pinchConfig;
            return this;
        }

        public Builder pinchEnabled(boolean enabled) {
            this.pinchEnabled = enabled;
            return this;
        }

        public Builder directorFactory(MD360DirectorFactory factory) {
            this.directorFactory = factory;
            return this;
        }

        /**
         * This stub ignores surfaceView and sets no renderer on it, unlike the library, which
         * draws the panorama into that view. It asks the director factory only for eye 0 and drops
         * that director, and it keeps the touch-pick listener without ever calling it.
         */
        public MDVRLibrary build(GLSurfaceView surfaceView) {
            final MDVRLibrary library = new MDVRLibrary(this);
            if (directorFactory != null) {
                directorFactory.createDirector(0);
            }
            if (bitmapProvider != null) {
                bitmapProvider.onProvideBitmap(new MD360BitmapTexture.Callback() {
                    @Override
                    public void texture(Bitmap bitmap) {
                        library.texture = bitmap;
                    }
                });
            }
            return library;
        }
    }
}
