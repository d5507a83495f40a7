package com.naver.linewebtoon.my.model.bean;

import com.naver.linewebtoon.cn.R;

/**
 * Wraps a list element with edit-mode and checked state; the state constants are drawable resource
 * ids used as the edit icon.
 */
public class BaseCheckedBean<T> {
    public static final int ITEM_STATE_CHECKED = R.drawable.image_check_pressed_bt;
    public static final int ITEM_STATE_UNCHECKED = R.drawable.image_check_default_bt;
    public static final int ITEM_STATE_NONE = R.drawable.transparent;

    protected T element;
    protected boolean isEditMode;
    protected boolean isChecked;
    protected int editImageSrc;

    public BaseCheckedBean(T element) {
        // A new item starts with the transparent icon, so nothing is shown until edit mode sets a
        // check image.
        this.editImageSrc = ITEM_STATE_NONE;
        this.element = element;
    }

    public int getEditImageSrc() {
        return editImageSrc;
    }

    public T getElement() {
        return element;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setEditImageSrc(int editImageSrc) {
        this.editImageSrc = editImageSrc;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    public void setElement(T element) {
        this.element = element;
    }
}
