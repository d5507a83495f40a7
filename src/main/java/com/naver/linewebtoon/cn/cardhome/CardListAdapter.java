/*
 * Groups the card list adapters; the nested base ties any card list to CardViewHolder rows.
 */
package com.naver.linewebtoon.cn.cardhome;

import androidx.recyclerview.widget.RecyclerView;

/** The favourites card lists; CardFavoritePresenter redraws a row of one after a like or follow. */
public class CardListAdapter {

    public abstract static class CardListItemAdapter extends RecyclerView.Adapter<CardViewHolder> {
    }
}
