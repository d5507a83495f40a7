// Stand-in for the maker's closed toon-viewer library (com.naver.webtoon.toonviewer), not served by any registry: only the members the app calls.
package com.naver.webtoon.toonviewer.items.effect.model.data.effect;

public enum EffectType {
    SHAKE, BLINK, ROTATE, VIBRATE
}
