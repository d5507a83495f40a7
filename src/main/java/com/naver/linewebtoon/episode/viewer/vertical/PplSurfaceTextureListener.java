/*
 * Reads and writes the fragment's shared videoSurface and mediaPlayer fields, so the fragment and
 * this listener hold one player and one surface between them.
 */
package com.naver.linewebtoon.episode.viewer.vertical;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.naver.linewebtoon.ad.model.PplInfo;

/** Keeps the footer's video surface while the placement's video view has one; frees it after. */
class PplSurfaceTextureListener implements TextureView.SurfaceTextureListener {
    private final EffectViewerFooterFragment fragment;
    private final PplInfo pplInfo;

    PplSurfaceTextureListener(EffectViewerFooterFragment fragment, PplInfo pplInfo) {
        this.fragment = fragment;
        this.pplInfo = pplInfo;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A player that already exists is pointed at the new surface at once; otherwise the
        // surface is only stored in videoSurface.
        fragment.videoSurface = new Surface(surface);
        if (fragment.mediaPlayer != null) {
            fragment.mediaPlayer.setSurface(fragment.videoSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The player is released first, then the Surface that wraps the texture. Setting both
        // fields to null makes the null checks here and in onSurfaceTextureAvailable treat them as
        // gone.
        if (fragment.mediaPlayer != null) {
            fragment.mediaPlayer.release();
            fragment.mediaPlayer = null;
        }
        if (fragment.videoSurface != null) {
            fragment.videoSurface.release();
            fragment.videoSurface = null;
        }
        // Returning true tells the TextureView to release the SurfaceTexture itself after this
        // call.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
