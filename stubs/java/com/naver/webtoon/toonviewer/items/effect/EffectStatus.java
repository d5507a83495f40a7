// Stand-in for the maker's closed toon-viewer library (com.naver.webtoon.toonviewer), not served by any registry: only the members the app calls.
package com.naver.webtoon.toonviewer.items.effect;

public enum EffectStatus {
    NONE, PENDING, PLAYING
}
