/*
 * A row is told of pick-up and of release as a pair of calls, each with a Context.
 */
package itemholder;

import android.content.Context;

/**
 * A row told when a drag or swipe picks it up and when it is let go.
 */
public interface ItemTouchHolder {

    void onItemSelected(Context context);

    void onItemClear(Context context);
}
