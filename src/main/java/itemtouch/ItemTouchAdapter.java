/*
 * A move reports a row's old and new position; a dismiss reports only the position swiped away.
 */
package itemtouch;

/**
 * An adapter whose rows can be dragged to another place or swiped away.
 */
public interface ItemTouchAdapter {

    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
