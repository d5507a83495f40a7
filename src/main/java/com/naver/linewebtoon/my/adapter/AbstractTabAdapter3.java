package com.naver.linewebtoon.my.adapter;

import android.content.Context;

import com.naver.linewebtoon.my.model.bean.BaseCheckedBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a list of extra items to the checkable tab adapter; the setter holds at most one.
 */
public abstract class AbstractTabAdapter3<T extends BaseCheckedBean<?>, R, U> extends AbstractTabAdapter<T, R>{

    protected final List<U> extraItems = new ArrayList<>();


    public AbstractTabAdapter3(Context context) {
        super(context);
    }

    public void clearExtraItems() {
        extraItems.clear();
        notifyDataSetChanged();
    }

    public void setExtraItem(U item) {
        // Replaces rather than appends, so extraItems never holds more than one item.
        extraItems.clear();
        extraItems.add(item);
        notifyDataSetChanged();
    }

}
