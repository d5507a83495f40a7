package app.comment.ui;

import android.widget.TextView;

/**
 *
 * 文本控件包装类
 *
 * @param <T> TextView
 */
public class PositionedView<T extends TextView> {

    /**
     * Pairs a text view with its list position so click handlers can report which row they belong
     * to.
     */
    T view;
    int position;

    public PositionedView() {
    }
}
