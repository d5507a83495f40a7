package com.naver.linewebtoon.my.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.my.model.bean.BaseCheckedBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import v7.CheckableAdapter;
import listener.EditChangeListener;

/**
 * Base adapter for tabs whose rows can be checked in edit mode; T wraps each raw item R, built by
 * addItem.
 */
public abstract class AbstractTabAdapter<T extends BaseCheckedBean<?>, R> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CheckableAdapter<T> {
    protected final Context context;
    protected EditChangeListener listener;
    protected int type = 1;
    protected final List<T> items;
    protected final List<T> checkedItems;
    protected final RequestManager requestManager;
    protected final List<R> primaryItems = new ArrayList<>();
    protected final List<R> secondaryItems = new ArrayList<>();


    public AbstractTabAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        checkedItems = new ArrayList<>();
        requestManager = Glide.with(context);
    }

    @Override
    public List<T> getCheckedItems() {
        // Rebuilt on every call, so the returned list is shared and changes on the next call.
        checkedItems.clear();
        for (T t : items) {
            if (t.isChecked()) {
                checkedItems.add(t);
            }
        }
        return checkedItems;
    }

    @Override
    public void deselectAll() {
        for (T t : items) {
            // Deselecting keeps edit mode on; only exitEditMode turns it off.
            t.setEditMode(true);
            t.setChecked(false);
            t.setEditImageSrc(com.naver.linewebtoon.cn.R.drawable.image_check_default_bt);
        }
        notifyDataSetChanged();
    }

    @Override
    public void selectAll() {
        for (T t : items) {
            t.setEditMode(true);
            t.setChecked(true);
            t.setEditImageSrc(com.naver.linewebtoon.cn.R.drawable.image_check_pressed_bt);
        }
        notifyDataSetChanged();
    }

    @Override
    public void deleteChecked() {
        // The iterator's remove avoids a ConcurrentModificationException while deleting during the
        // loop.
        for (Iterator<T> iterator = items.iterator(); iterator.hasNext();) {
            T t = iterator.next();
            if (t.isChecked()) {
                iterator.remove();
            }
        }
        // Leaving edit mode after deleting also refreshes the list, so no separate notify is
        // needed here.
        exitEditMode();
    }

    @Override
    public void exitEditMode() {
        for (T t : items) {
            t.setEditMode(false);
            t.setChecked(false);
            t.setEditImageSrc(com.naver.linewebtoon.cn.R.drawable.transparent);
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setItems(List<R> newItems) {
        // Every call wraps fresh copies of newItems, so check state from earlier items is lost.
        items.clear();
        for (R item : newItems) {
            addItem(items, item);
        }
        // Subclass hook that runs after items are rebuilt and before the view is told to redraw.
        onItemsChanged();
        notifyDataSetChanged();
    }

    protected void onItemsChanged() {
    }

    @Override
    public void cancelEdit() {
        deselectAll();
    }
    protected abstract void addItem(List<T> items, R item);

    public int getType() {
        return type;
    }

    @Override
    public List<T> getItems() {
        return items;
    }

    public List<R> getPrimaryItems() {
        return primaryItems;
    }

    public List<R> getSecondaryItems() {
        return secondaryItems;
    }

    public void setListener(EditChangeListener listener) {
        this.listener = listener;
    }
}
