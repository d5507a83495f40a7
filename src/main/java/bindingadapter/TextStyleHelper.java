/*
 * applyStyle, bindTitle and applyTextStyle run the same test: null or empty text sets the view to
 * GONE, so it takes no space, while any other text, even a single space, makes it visible. None of
 * them sets the text itself, and setVisible and setShown behave the same.
 */
package bindingadapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * The pay rows' binding adapters for their optional texts and marks: a text view whose bound text
 * is empty (no episode for a consumption, no first-purchase title, no label or unlock time on a
 * card) leaves the row; a mark is shown or gone with its flag.
 */
public class TextStyleHelper {

    public static void applyStyle(TextView view, String text) {
        setVisible(view, !TextUtils.isEmpty(text));
    }

    public static void bindTitle(TextView view, String title) {
        setVisible(view, !TextUtils.isEmpty(title));
    }

    public static void applyTextStyle(TextView view, String text) {
        setVisible(view, !TextUtils.isEmpty(text));
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setShown(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
