/*
 * Static setters that put a MoreItem's icon or label on a view. A null item, as a binding may pass
 * before its variable is set, leaves the view untouched.
 */
package com.naver.linewebtoon.main.model;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding adapters of more_item: the entry's icon and label.
 */
public class MoreItemPresenter {

    public static void setImageResource(ImageView view, MoreItem item) {
        if (item != null) {
            view.setImageResource(item.iconRes);
        }
    }

    public static void setText(TextView view, MoreItem item) {
        if (item != null) {
            view.setText(item.labelRes);
        }
    }
}
