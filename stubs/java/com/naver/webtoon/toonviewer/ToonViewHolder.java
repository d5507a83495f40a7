// Stand-in for the maker's closed toon-viewer library (com.naver.webtoon.toonviewer), not served by any registry: only the members the app calls.
package com.naver.webtoon.toonviewer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import viewer.ViewerItemData;

public class ToonViewHolder<T extends ViewerItemData> extends RecyclerView.ViewHolder {
    private T data;

    public ToonViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(T data, RecyclerView parent) {
        this.data = data;
    }

    public T getData() { return data; }
}
