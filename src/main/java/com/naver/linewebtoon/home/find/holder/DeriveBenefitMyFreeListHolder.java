/*
 * Builds a horizontal RecyclerView in code with MyFreeListItemDecoration and one
 * BenefitMyListAdapter, and adds it to the module layout's content container once per holder. Each
 * bind sets the module title and hands the titles to that same adapter. A recycled holder
 * therefore keeps its list view, and only the data changes.
 */
package com.naver.linewebtoon.home.find.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.home.find.adapter.BenefitMyListAdapter;
import com.naver.linewebtoon.home.find.model.bean.BenefitModuleBean;
import com.naver.linewebtoon.home.find.others.MyFreeListItemDecoration;

/** "My free list": the module's titles in a row, the ones read last first. */
public class DeriveBenefitMyFreeListHolder extends DeriveBenefitBaseHolder<BenefitModuleBean> {

    private final BenefitMyListAdapter adapter;

    public DeriveBenefitMyFreeListHolder(View itemView, Context context, RequestManager requestManager) {
        super(itemView, context, requestManager);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.addItemDecoration(new MyFreeListItemDecoration());
        adapter = new BenefitMyListAdapter(context, requestManager);
        list.setAdapter(adapter);
        ((ViewGroup) itemView.findViewById(R.id.benefit_module_content)).addView(list);
    }

    @Override
    public void bind(BenefitModuleBean data) {
        setModuleTitle(data.getModuleName(), data.getModuleSubName());
        // The adapter keeps its context and Glide manager across binds; only the title list is
        // swapped.
        adapter.setData(data.getTitleList());
    }
}
