package com.naver.linewebtoon.home.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.home.find.holder.DeriveBenefitBaseHolder;
import com.naver.linewebtoon.home.find.holder.NewUserBenefitListHolder;
import com.naver.linewebtoon.home.find.model.bean.NewUserBenefitItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.home.benefit.BenefitHolderFactory;

public class NewUserBenefitListAdapter extends RecyclerView.Adapter<DeriveBenefitBaseHolder<NewUserBenefitItem>> {
    private final RequestManager requestManager;
    private final LayoutInflater inflater;
    private final Map<String, List<NewUserBenefitItem>> itemsByGenre = new HashMap<>();
    private final List<NewUserBenefitItem> items = new ArrayList<>();
    protected Context context;
    private String selectedGenre;

    public NewUserBenefitListAdapter(Context context, RequestManager requestManager) {
        this.context = context;
        this.requestManager = requestManager;
        this.inflater = LayoutInflater.from(context);
    }

    private void setData(List<NewUserBenefitItem> list) {
        // An empty genre list is ignored, so the previous genre's items and the new selectedGenre
        // can disagree.
        if (ListUtils.isEmpty(list)) return;
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DeriveBenefitBaseHolder<NewUserBenefitItem> holder, int position) {
        // onCreateViewHolder creates only NewUserBenefitListHolder, so this cast holds.
        NewUserBenefitListHolder listHolder = (NewUserBenefitListHolder) holder;
        listHolder.setSelectedGenre(selectedGenre);
        NewUserBenefitItem item = items.get(position);
        holder.bind(item);
    }

    public void selectGenre(String code, Comparator<NewUserBenefitItem> comparator) {
        selectedGenre = code;
        // A code missing from the map gives null, which makes the sort throw.
        List<NewUserBenefitItem> items = itemsByGenre.get(code);
        // Sorts the stored genre list in place, so the map keeps the new order.
        Collections.sort(items, comparator);
        setData(items);
    }

    public void setAllItems(List<NewUserBenefitItem> data, Comparator<NewUserBenefitItem> comparator) {
        // "ALL" marks the unfiltered selection passed to each holder.
        this.selectedGenre = "ALL";
        // Sorts the caller's list in place before copying.
        Collections.sort(data, comparator);
        setData(data);
    }

    public void setItemsByGenre(Map<String, List<NewUserBenefitItem>> itemsByGenre) {
        this.itemsByGenre.clear();
        // The map is copied, but the lists inside are shared with the caller.
        this.itemsByGenre.putAll(itemsByGenre);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public DeriveBenefitBaseHolder<NewUserBenefitItem> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewUserBenefitListHolder(BenefitHolderFactory.inflateItem(inflater, R.layout.genre_title_list_item, parent), parent, context, requestManager);
    }
}
