package com.naver.linewebtoon.my.adapter.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.setting.task.TaskManager;

import app.security.ClickThrottle;

import analytics.AnalyticsTracker;

import transform.RoundedCornersTransform;

/**
 * 我的书架最近在追模块"本地广告图区"位置的 ViewHolder
 */
public class RecentLocalBannerHolder extends RecyclerView.ViewHolder {

    private ImageView bannerView;

    /**
     * Banner image and click handling are set up once at construction, not per bind.
     */
    public RecentLocalBannerHolder(@NonNull View root) {
        super(root);
        initViews(root);
    }

    private void openTaskVideo(TaskManager tManager, View view){
        // Not logged in goes to the login chooser route; otherwise starts the rewarded video task.
        if(!LoginManager.isLoggedIn()){
            //需要登录
            tManager.startActivity("dongman://login/chooser", view.getContext());
        } else {
            // Cast assumes the item view context is an Activity.
            tManager.watchingVideo((Activity) itemView.getContext(),
                    2, "1039752", 0);
        }
    }

    private void initViews(View root) {
        bannerView = root.findViewById(R.id.recent_local_banner);

        Glide.with(root.getContext())
                .load("https://cdn.comic.example/image/event/ad_task_2.png")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new CenterCrop(), new RoundedCornersTransform(root.getContext(), 4))
                .into(bannerView);

        bannerView.setOnClickListener(v -> onBannerClick(v));
    }

    private void onBannerAction(View view) {
        // Clicks within 700 ms of the previous one under this key are ignored.
        if (ClickThrottle.checkThrottle("RecentLocalBannerHolder", 700L)) {
            return;
        }

        //需要先登录
        if(!LoginManager.isLoggedIn()){
            LoginManager.requestLogin(itemView.getContext());
            return;
        }

        TaskManager tManager = TaskManager.getInstance();

        openTaskVideo(tManager, view);

        //埋点
        AnalyticsTracker.getInstance().track("我的书架_最近在追_激励视频按钮");
    }

    private void onBannerClick(View view){
        onBannerAction(view);
    }
}
