package com.naver.linewebtoon.my;

/**
 * The adapter type the bookshelf lists with an edit action mode hand to their fragment.
 */
public interface EditActionModeAdapter extends EditableAdapter {
}
