/*
 * Binds the fragment's followed titles to two-line rows: the title name on top and the writing
 * author below. The shared row, view type and edit-mode logic comes from OldTabRowAdapter.
 */
package com.naver.linewebtoon.my;

import com.naver.linewebtoon.my.model.FavoriteTitle;

import java.util.List;

/** The rows of the older favourites tab: one followed title a row; check marks in edit mode. */
class FavoriteAdapter extends OldTabRowAdapter<FavoriteTitle> {

    private final FavoriteTabFragment fragment;

    FavoriteAdapter(FavoriteTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    List<FavoriteTitle> items() {
        // Read from the fragment on every call, so when the fragment swaps in a new list the rows
        // follow it after a notify.
        return fragment.titles;
    }

    @Override
    CharSequence firstLine(FavoriteTitle title) {
        return title.getTitleName();
    }

    @Override
    CharSequence secondLine(FavoriteTitle title) {
        return title.getWritingAuthorName();
    }
}
