/*
 * Holds one item for BaseAdapter; setItem and setData store it in the same way, and subclasses
 * supply the view type that picks the holder.
 */
package com.naver.linewebtoon.base;

/** One row of a {@link BaseAdapter}: its item and its view type. */
public abstract class RecyclerItem<T> {

    private T item;

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public void setData(T item) {
        this.item = item;
    }

    public abstract int getType();
}
