// Stand-in for the maker's closed toon-viewer library (com.naver.webtoon.toonviewer), not served by any registry: only the members the app calls.
package com.naver.webtoon.toonviewer.items.effect.effects;

import android.os.Handler;
import android.os.Looper;

/** Calls onTick every frame interval between start and stop. */
public abstract class EffectAnimator {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long frameInterval = 16;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            onTick();
            if (running) handler.postDelayed(this, frameInterval);
        }
    };

    public abstract void onTick();

    public void setFrameInterval(long frameInterval) { this.frameInterval = frameInterval; }

    public void start() {
        if (running) return;
        running = true;
        handler.postDelayed(tick, frameInterval);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void release() { stop(); }
}
