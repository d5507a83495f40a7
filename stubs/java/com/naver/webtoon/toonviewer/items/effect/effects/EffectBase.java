// Stand-in for the maker's closed toon-viewer library (com.naver.webtoon.toonviewer), not served by any registry: only the members the app calls.
package com.naver.webtoon.toonviewer.items.effect.effects;

import com.naver.webtoon.toonviewer.ViewerState;
import com.naver.webtoon.toonviewer.items.effect.EffectStatus;
import com.naver.webtoon.toonviewer.items.effect.view.EffectLayer;

import java.util.ArrayList;
import java.util.List;

import size.SizeInfo;

/**
 * An effect that starts when the viewer's progress over its layer (0 to 100) reaches startPercent:
 * NONE before it, PENDING when reached, PLAYING once applied; going back above it resets it.
 */
public class EffectBase {
    private final int startPercent;
    private final SizeInfo sizeInfo;
    private final List<LayerEffect> layerEffects = new ArrayList<>();
    private EffectStatus status = EffectStatus.NONE;
    private ViewerState viewerState;

    public EffectBase(int startPercent) {
        this(startPercent, null);
    }

    public EffectBase(int startPercent, SizeInfo sizeInfo) {
        this.startPercent = startPercent;
        this.sizeInfo = sizeInfo;
    }

    public int getStartPercent() { return startPercent; }
    public SizeInfo getSizeInfo() { return sizeInfo; }
    public EffectStatus getStatus() { return status; }
    public ViewerState getViewerState() { return viewerState; }
    public void setViewerState(ViewerState viewerState) { this.viewerState = viewerState; }

    protected void setLayerEffect(LayerEffect layerEffect) {
        layerEffects.clear();
        layerEffects.add(layerEffect);
    }

    protected void setHandler(LayerEffect layerEffect) {
        setLayerEffect(layerEffect);
    }

    protected void addLayerEffect(LayerEffect layerEffect) {
        layerEffects.add(layerEffect);
    }

    public void attach(EffectLayer effectLayer) {
        for (LayerEffect e : layerEffects) e.attach(effectLayer);
    }

    public void detach(EffectLayer effectLayer) {
        for (LayerEffect e : layerEffects) e.detach(effectLayer);
        status = EffectStatus.NONE;
    }

    /** Called by the viewer on every scroll with the layer's progress. */
    public void onProgress(EffectLayer effectLayer, float progress) {
        if (progress < startPercent) {
            if (status != EffectStatus.NONE) {
                status = EffectStatus.NONE;
                for (LayerEffect e : layerEffects) e.resetAll(effectLayer, progress);
            }
            return;
        }
        if (status == EffectStatus.NONE) status = EffectStatus.PENDING;
        applyEffect(effectLayer, progress);
    }

    public void applyEffect(EffectLayer effectLayer, float effectProgress) {
        boolean begin = status == EffectStatus.PENDING;
        if (begin) status = EffectStatus.PLAYING;
        for (LayerEffect e : layerEffects) {
            e.update(effectLayer, effectProgress);
            e.onProgress(effectLayer, effectProgress);
            if (begin) e.playAll(effectLayer, effectProgress);
        }
    }
}
