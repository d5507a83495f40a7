/*
 * Common base for the benefit rows: each subclass binds one value of type T and shares the Context
 * and Glide RequestManager passed in at construction. setPosition stores the row's index and the
 * list size for subclasses to read. setModuleTitle fills the title views that module layouts
 * share.
 */
package com.naver.linewebtoon.home.find.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.cn.R;

/**
 * A row of the benefit page (or of the new-user benefit list): binds one module or item; the
 * adapter also tells it its position among the rows.
 */
public abstract class DeriveBenefitBaseHolder<T> extends RecyclerView.ViewHolder {

    protected final Context context;
    protected final RequestManager requestManager;
    /**
     * Both stay 0 until setPosition is called.
     */
    protected int position;
    protected int itemCount;

    public DeriveBenefitBaseHolder(@NonNull View itemView, Context context, RequestManager requestManager) {
        super(itemView);
        this.context = context;
        this.requestManager = requestManager;
    }

    public abstract void bind(T data);

    public void setPosition(int position, int itemCount) {
        this.position = position;
        this.itemCount = itemCount;
    }

    /** The name and sub name of a module on benefit_module_base; an empty sub name is hidden. */
    protected void setModuleTitle(String name, String subName) {
        ((TextView) itemView.findViewById(R.id.benefit_module_title)).setText(name);
        TextView sub = itemView.findViewById(R.id.benefit_module_sub_title);
        sub.setText(subName);
        // GONE rather than INVISIBLE, so an empty sub name leaves no gap; isEmpty is true for null
        // as well as an empty string.
        sub.setVisibility(TextUtils.isEmpty(subName) ? View.GONE : View.VISIBLE);
    }
}
