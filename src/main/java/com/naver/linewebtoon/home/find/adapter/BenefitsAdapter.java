package com.naver.linewebtoon.home.find.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.home.find.callback.BenefitFragmentExposureScrollListener;
import com.naver.linewebtoon.home.find.holder.DeriveBenefitBannerHolder;
import com.naver.linewebtoon.home.find.holder.DeriveBenefitBaseHolder;
import com.naver.linewebtoon.home.find.holder.DeriveBenefitRankHolder;
import com.naver.linewebtoon.home.find.model.bean.BenefitModuleBean;
import com.naver.linewebtoon.update.model.BasePrivacyDialog;

import java.util.ArrayList;
import java.util.List;

import app.home.benefit.BenefitHolderFactory;

/**
 * description:列表总
 */
public class BenefitsAdapter extends RecyclerView.Adapter<DeriveBenefitBaseHolder<BenefitModuleBean>> {
    protected Context context;
    private final RequestManager requestManager;
    private final BasePrivacyDialog.ConfirmListener confirmListener;
    private final LayoutInflater inflater;
    /**
     * Always holds one extra trailing placeholder module after setData.
     */
    private final List<BenefitModuleBean> modules = new ArrayList<>(10);
    private boolean pullDownFresh;
    private final BenefitFragmentExposureScrollListener exposureScrollListener;

    /**
     * @param requestManager-图片加载
     * @param confirmListener-个人隐私弹框
     * @param exposureScrollListener-曝光滑动监听
     */
    public BenefitsAdapter(Context context, RequestManager requestManager, BasePrivacyDialog.ConfirmListener confirmListener, BenefitFragmentExposureScrollListener exposureScrollListener) {
        this.context = context;
        this.requestManager = requestManager;
        this.confirmListener = confirmListener;
        this.exposureScrollListener = exposureScrollListener;
        inflater = LayoutInflater.from(context);
    }

    public BenefitsHandler getHandler() {
        // Always returns null, so callers must handle a missing handler.
        return null;
    }

    @NonNull
    @Override
    public DeriveBenefitBaseHolder<BenefitModuleBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DeriveBenefitBaseHolder<BenefitModuleBean> holder = BenefitHolderFactory.createHolder(inflater, parent, viewType, context, requestManager);
        // View type 1 is the banner holder and 7 the rank holder; these casts rely on the factory
        // returning those classes for those types.
        if (viewType == 1) {
            ((DeriveBenefitBannerHolder) holder).setBannerListener(null);
            ((DeriveBenefitBannerHolder) holder).setConfirmListener(confirmListener);
        }
        if (viewType == 7) {
            DeriveBenefitRankHolder holder1 = (DeriveBenefitRankHolder) holder;
            holder1.setExposureScrollListener(exposureScrollListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DeriveBenefitBaseHolder<BenefitModuleBean> holder, int position) {
        BenefitModuleBean beanModuleBean = this.modules.get(position);
        // Each module is stamped with the current pull-down flag at bind time, so set it before
        // notifying.
        beanModuleBean.setPullDownFresh(pullDownFresh);
        holder.bind(beanModuleBean);
        // Holders receive their position and the total count, which includes the trailing
        // placeholder.
        holder.setPosition(position, modules.size());
    }

    public void setPullDownFresh(boolean pullDownFresh) {
        this.pullDownFresh = pullDownFresh;
    }

    public void setData(List<BenefitModuleBean> list) {
        // An empty or null list keeps the old modules rather than clearing them.
        if (ListUtils.isEmpty(list)) return;
        modules.clear();
        modules.addAll(list);
        modules.add(createTailModule());
        notifyDataSetChanged();
    }

    private BenefitModuleBean createTailModule() {//加个占位条目
        BenefitModuleBean module = new BenefitModuleBean();
        // Type 9 marks the placeholder appended at the end of the list.
        module.setType(9);
        return module;
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    @Override
    public int getItemViewType(int position) {
        return modules.get(position).getType();
    }

    public static class BenefitsHandler extends Handler {

    }
}
