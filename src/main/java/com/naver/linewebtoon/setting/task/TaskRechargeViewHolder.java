package com.naver.linewebtoon.setting.task;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.naver.linewebtoon.base.BaseViewHolder;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.setting.recharge.RechargeActivity;

public class TaskRechargeViewHolder extends BaseViewHolder<TaskResult.TaskMidBanner> {

    private final ImageView mImageView;


    public TaskRechargeViewHolder(int layoutResId, ViewGroup parent) {
        super(layoutResId, parent);
        mImageView = itemView.findViewById(R.id.task_recharge_img);
    }

    @Override
    public void onBind(TaskResult.TaskMidBanner taskMidBanner) {
        super.onBind(taskMidBanner);
        // The banner is bound again with each onBind, and tapping it always opens the recharge
        // screen.
        Glide.with(mImageView).load(taskMidBanner.getImageUrl())
                .centerInside().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mImageView);
        mImageView.setOnClickListener(v -> {
            RechargeActivity.start(itemView.getContext());
        });
    }
}
