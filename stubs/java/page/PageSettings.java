// Stand-in for the maker's closed toon-viewer library (com.naver.webtoon.toonviewer), not served by any registry: only the members the app calls.
package page;

/** Receives the scroll deltas of a touch gesture. */
public interface PageSettings {
    boolean onScroll(int deltaX, int deltaY);

    void onScrollEnd(int deltaX, int deltaY);
}
