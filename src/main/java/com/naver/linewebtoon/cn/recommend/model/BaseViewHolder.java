package com.naver.linewebtoon.cn.recommend.model;

import android.view.View;

/**
 * Holder that binds the item at a position and exposes its root view.
 */
public abstract class BaseViewHolder {

	public abstract void onBind(int position);

	public abstract View getRoot();

}
