// Stand-in for the maker's closed toon-viewer library (com.naver.webtoon.toonviewer), not served by any registry: only the members the app calls.
package com.naver.webtoon.toonviewer;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import viewer.ViewerItemData;

/** Makes and binds the holders of one row type of the toon viewer's list. */
public abstract class ListUtils<VH extends ToonViewHolder<D>, D extends ViewerItemData> {
    public abstract VH createViewHolder(ViewGroup parent, RecyclerView view);

    public abstract void onBind(VH holder, D data, RecyclerView view);

    public int measureHeight(Context context, D data) {
        return data.getSize().getHeight();
    }
}
