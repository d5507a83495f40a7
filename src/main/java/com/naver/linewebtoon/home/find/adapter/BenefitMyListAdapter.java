package com.naver.linewebtoon.home.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.home.find.holder.DeriveBenefitMyFreeLisInnerHolder;
import com.naver.linewebtoon.home.find.model.PartRecentReadModel;
import com.naver.linewebtoon.home.find.model.bean.BenefitItemBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import benefit.BenefitComparators;

/**
 * description:本地记录
 */
public class BenefitMyListAdapter extends RecyclerView.Adapter<DeriveBenefitMyFreeLisInnerHolder> {
    private final List<BenefitItemBean> items = new ArrayList<>();
    private final PartRecentReadModel readModel;
    private final RequestManager requestManager;
    private final LayoutInflater inflater;
    protected Context context;

    public BenefitMyListAdapter(Context context, RequestManager requestManager) {
        this.context = context;
        this.requestManager = requestManager;
        this.inflater = LayoutInflater.from(context);
        readModel = new PartRecentReadModel();
    }


    public void setData(List<BenefitItemBean> list) {
        if (ListUtils.isEmpty(list)) {
            return;
        }
        // An empty or null list is ignored, so the previous rows stay on screen instead of being
        // cleared.
        items.clear();
        // Clearing and notifying before the async load keeps the list empty while the read records
        // are fetched, so stale rows never bind against a changed list.
        notifyDataSetChanged();
        readModel.setDataList(list);
        // Rows appear only when the model calls back with the list, which is then sorted and
        // padded.
        readModel.simpleLoadData(this::addSortedData);
    }

    private void addSortedData(List list) {
        // Sorts the caller's list in place before copying it into the adapter.
        Collections.sort(list, BenefitComparators.itemComparator());
        items.addAll(list);
        fillPlaceholders();
        notifyDataSetChanged();
    }

    /**
     * 不规则列表，尽可能保证 7 个
     */
    private void fillPlaceholders() {
        // Pads with blank items up to 7 rows, e.g. 3 loaded items gain 4 placeholders with an
        // empty thumbnail; 7 or more items get none.
        int initialSize = items.size();
        if (initialSize < 7) {
            for (int i = initialSize; i < 7; i++) {
                BenefitItemBean item = new BenefitItemBean();
                item.setThumbnail("");
                items.add(item);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DeriveBenefitMyFreeLisInnerHolder holder, int position) {
        BenefitItemBean item = items.get(position);
        holder.bind(item);
    }

    @NonNull
    @Override
    public DeriveBenefitMyFreeLisInnerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.benefit_module_my_list_recycler_item, parent, false);

        return new DeriveBenefitMyFreeLisInnerHolder(rootView, context, requestManager);
    }

}
