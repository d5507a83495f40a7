package com.naver.linewebtoon.setting.task;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.naver.linewebtoon.base.BaseViewHolder;
import com.naver.linewebtoon.cn.R;

import bitmap.BackgroundTarget;

import screen.ScreenUtils;

import display.DensityUtils;

import dialog.DialogUtils;

public class TaskBannerViewHolder extends BaseViewHolder<TaskData> {

    private ViewGroup viewGroup;

    private ImageView bannerImg;

    private View ruleView;

    public TaskBannerViewHolder(int layoutId, ViewGroup viewGroup) {
        super(layoutId, viewGroup);
        this.viewGroup = viewGroup;

        bannerImg = itemView.findViewById(R.id.task_banner_img);
        ruleView = itemView.findViewById(R.id.task_rule_img);

        ViewGroup.LayoutParams layoutParams = bannerImg.getLayoutParams();
        layoutParams.width = DensityUtils.getScreenWidth(itemView.getContext());
        // The banner fills the screen width at a fixed aspect ratio; for example, width 1080 px
        // gives height 660 px.
        layoutParams.height = (int) (layoutParams.width / 1.6363636f);
        bannerImg.setLayoutParams(layoutParams);

        ViewGroup.MarginLayoutParams ruleLayoutParams = (ViewGroup.MarginLayoutParams) ruleView.getLayoutParams();
        // Places the rule button below the status bar, since the activity draws under a
        // transparent status bar.
        ruleLayoutParams.topMargin = ScreenUtils.getStatusBarHeight() + DensityUtils.dpToPx(itemView.getContext(), 9 + 8.5f);
        ruleView.setLayoutParams(ruleLayoutParams);
    }

    public void showRuleDialog(String rule, Context context) {
        // Nothing happens for an empty rule. New users get the shared dialog helper; everyone else
        // gets TaskRuleDialog.
        if (TextUtils.isEmpty(rule)) return;
        if (TaskManager.getInstance().isNewUser()) {
            DialogUtils.showDialog(context, "新人任务活动规则", rule, null);
        } else {
            new TaskRuleDialog(context, rule).show();
        }
    }

    @Override
    public void onBind(TaskData data) {
        boolean newUser = TaskManager.getInstance().isNewUser();
        Glide.with(bannerImg.getContext())
                .asBitmap()
                .load(data.banner.bannerUrl)
                .dontAnimate()
                .centerInside()
                .into(new BackgroundTarget(bannerImg, newUser? viewGroup : null));
        // The rule is read when the click happens, from the data bound to this row.
        ruleView.setOnClickListener(v -> showRuleDialog(data.banner.rule, v.getContext()));
    }
}
