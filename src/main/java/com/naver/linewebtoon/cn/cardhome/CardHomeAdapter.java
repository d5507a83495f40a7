/*
 * Only holds CardHomeItemAdapter, the shared base of the card-home list adapters, whose rows are
 * CardViewHolders.
 */
package com.naver.linewebtoon.cn.cardhome;

import androidx.recyclerview.widget.RecyclerView;

/** The card-home (daily) card lists; CardHomePresenter redraws a row of one after a like or follow. */
public class CardHomeAdapter {

    public abstract static class CardHomeItemAdapter extends RecyclerView.Adapter<CardViewHolder> {
    }
}
