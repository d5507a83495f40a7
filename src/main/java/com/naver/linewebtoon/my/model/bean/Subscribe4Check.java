package com.naver.linewebtoon.my.model.bean;

/**
 * Wraps a FavoriteTitle with the checked state for selectable lists, and adds a list count.
 */
public class Subscribe4Check extends BaseCheckedBean<FavoriteTitle> {

    public Subscribe4Check(FavoriteTitle subscribe) {
        super(subscribe);
    }

    /**
     * Stored separately from the wrapped title. It stays 0 until set.
     */
    private int listCount;

    public int getListCount() {
        return listCount;
    }

    public void setListCount(int listCount) {
        this.listCount = listCount;
    }
}
