// Stand-in for the maker's closed toon-viewer library (com.naver.webtoon.toonviewer), not served by any registry: only the members the app calls.
package size;

/** Scale of the toon's design size to the screen, applied to effect values given in design units. */
public class SizeInfo {
    private final float scale;

    public SizeInfo(float scale) {
        this.scale = scale;
    }

    public float getScale() { return scale; }
}
