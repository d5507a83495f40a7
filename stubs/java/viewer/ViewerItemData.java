// Stand-in for the maker's closed toon-viewer library (com.naver.webtoon.toonviewer), not served by any registry: only the members the app calls.
package viewer;

import geometry.ItemSize;

/** One row of the toon viewer's list: its view type, its offset in the list and its size. */
public class ViewerItemData {
    private final int itemType;
    private final int offsetX;
    private final int offsetY;
    private final ItemSize size;

    public ViewerItemData(int itemType, int offsetX, int offsetY, ItemSize size) {
        this.itemType = itemType;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.size = size;
    }

    public int getItemType() { return itemType; }
    public int getOffsetX() { return offsetX; }
    public int getOffsetY() { return offsetY; }
    public ItemSize getSize() { return size; }
}
