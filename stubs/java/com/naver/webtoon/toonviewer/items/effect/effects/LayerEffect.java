// Stand-in for the maker's closed toon-viewer library (com.naver.webtoon.toonviewer), not served by any registry: only the members the app calls.
// The app's effects override the steps of this lifecycle under different names; each step calls
// all of them, so every effect gets its own.
package com.naver.webtoon.toonviewer.items.effect.effects;

import com.naver.webtoon.toonviewer.items.effect.view.EffectLayer;

public abstract class LayerEffect {
    public abstract void update(EffectLayer effectLayer, float progress);

    public void prepare(EffectLayer effectLayer) {}
    public void onAttach(EffectLayer effectLayer) {}
    public void prepareVibrator(EffectLayer effectLayer) {}

    public void play(EffectLayer effectLayer, float progress) {}
    public void start(EffectLayer effectLayer, float progress) {}
    public void onPlay(EffectLayer effectLayer, float progress) {}
    public void vibrate(EffectLayer effectLayer, float progress) {}

    public void onProgress(EffectLayer effectLayer, float progress) {}

    public void stop(EffectLayer effectLayer) {}
    public void cancel(EffectLayer effectLayer) {}
    public void onStop(EffectLayer effectLayer) {}
    public void onFinish(EffectLayer effectLayer) {}

    public void reset(EffectLayer effectLayer, float progress) {}
    public void onReset(EffectLayer effectLayer, float progress) {}
    public void onReset(EffectLayer effectLayer) {}

    public void release(EffectLayer effectLayer) {}
    public void end(EffectLayer effectLayer) {}
    public void onDetach(EffectLayer effectLayer) {}

    final void attach(EffectLayer layer) {
        prepare(layer);
        onAttach(layer);
        prepareVibrator(layer);
    }

    final void playAll(EffectLayer layer, float progress) {
        play(layer, progress);
        start(layer, progress);
        onPlay(layer, progress);
        vibrate(layer, progress);
    }

    final void resetAll(EffectLayer layer, float progress) {
        reset(layer, progress);
        onReset(layer, progress);
        onReset(layer);
    }

    final void detach(EffectLayer layer) {
        stop(layer);
        cancel(layer);
        onStop(layer);
        onFinish(layer);
        release(layer);
        end(layer);
        onDetach(layer);
    }
}
