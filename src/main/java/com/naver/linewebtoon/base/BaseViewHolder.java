/*
 * Keeps the item a RecyclerView row was last bound to: bind stores it and passes it to onBind,
 * which subclasses override to fill their views, and getData returns it afterwards.
 */
package com.naver.linewebtoon.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A holder inflated from its layout, that keeps the item it shows and binds it in onBind. */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private T data;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public BaseViewHolder(int layoutId, ViewGroup parent) {
        // Inflated with attachToRoot false: the parent supplies layout params, but RecyclerView
        // adds the view itself.
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public T getData() {
        return data;
    }

    public void bind(T data) {
        this.data = data;
        onBind(data);
    }

    /** Keeps the item; holders bind their views after calling super.onBind. */
    public void onBind(T data) {
        // Storing again keeps getData current even when onBind is called directly rather than
        // through bind.
        this.data = data;
    }
}
