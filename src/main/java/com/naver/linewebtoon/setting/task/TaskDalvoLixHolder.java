package com.naver.linewebtoon.setting.task;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.base.BaseViewHolder;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.main.MainActivity;
import com.naver.linewebtoon.main.TabMenu;
import com.naver.linewebtoon.dalvolix.MyDalvoLixActivity;
import com.naver.linewebtoon.dalvolix.TicketSupportActivity;
import com.naver.linewebtoon.mvvmbase.extension.ContextExtensionKt;
import com.naver.linewebtoon.my.MyTab;
import com.naver.linewebtoon.setting.SettingWebViewActivity;
import com.naver.linewebtoon.setting.model.bean.TaskDalvoLix;

import analytics.AnalyticsTracker;

/**
 * Binds the monthly-ticket card: weekend ticket grants, the monthly reading-coupon count, and the
 * vote entry point.
 */
class TaskDalvoLixHolder extends BaseViewHolder<TaskDalvoLix> {

    private final TextView ticketTitle;
    private final TextView ticketWeekCount;
    private final TextView sendTicketDesc;
    private final TextView showTicket;

    private final TextView ticketIconDesc1;
    private final TextView ticketIconDesc2;
    private final TextView couponReceiveCount;
    private final TextView couponCount;
    private final TextView goVoteBtn;

    private final ImageView questionIcon;
    private final ImageView ticketIcon1;
    private final ImageView ticketIconChecked1;
    private final ImageView ticketIcon2;
    private final ImageView ticketIconChecked2;


    public TaskDalvoLixHolder(@LayoutRes int resId, @NonNull ViewGroup parent) {
        super(resId, parent);
        ticketTitle = itemView.findViewById(R.id.ticketTitle);
        ticketWeekCount = itemView.findViewById(R.id.ticketWeekCount);
        sendTicketDesc = itemView.findViewById(R.id.sendTicketDesc);
        showTicket = itemView.findViewById(R.id.showTicket);

        ticketIconDesc1 = itemView.findViewById(R.id.ticketIconDesc1);
        ticketIconDesc2 = itemView.findViewById(R.id.ticketIconDesc2);
        couponReceiveCount = itemView.findViewById(R.id.ticketMonthCount);
        couponCount = itemView.findViewById(R.id.ticketMonthDesc);
        goVoteBtn = itemView.findViewById(R.id.goVoteBtn);

        questionIcon = itemView.findViewById(R.id.questionIcon);
        ticketIcon1 = itemView.findViewById(R.id.ticketIcon1);
        ticketIconChecked1 = itemView.findViewById(R.id.ticketIconChecked1);
        ticketIcon2 = itemView.findViewById(R.id.ticketIcon2);
        ticketIconChecked2 = itemView.findViewById(R.id.ticketIconChecked2);
    }

    @Override
    public void onBind(TaskDalvoLix data) {
        super.onBind(data);

        // A count of 0 is replaced with a default before anything is displayed. This edits the
        // bound object itself, so the default stays on the data after binding.
        if (data.getCouponCount() == 0) {
            data.setCouponCount(1);
        }
        if (data.getSundayCount() == 0) {
            data.setSundayCount(2);
        }
        if (data.getSaturdayCount() == 0) {
            data.setSaturdayCount(2);
        }

        questionIcon.setOnClickListener(v -> SettingWebViewActivity.startHelpPage(questionIcon.getContext()));

        int sendWeekTicketCount = data.getSaturdayGrantCount() + data.getSundayGrantCount();
        // Example: with both day counts at 0 and one Sunday grant, the header shows 1/4 (the 2+2
        // defaults).
        int totalWeekTicketCount = data.getSaturdayCount() + data.getSundayCount();

        ticketWeekCount.setText(Html.fromHtml("每周领月票 (<font color=\"#7a27fc\">" + sendWeekTicketCount
                + "</font>/" + totalWeekTicketCount + ")"));

        showTicket.setOnClickListener(v -> {
            if (LoginManager.isLoggedIn()) {
                ContextExtensionKt.startActivity(showTicket.getContext(), MyDalvoLixActivity.class);
            } else {
                LoginManager.requestLogin(showTicket.getContext());
            }
            //点击事件
            AnalyticsTracker.getInstance().trackEvent("签到福利页_查看月票按钮");
        });
        if (LoginManager.isLoggedIn()) {
            // Status codes: 0 means pending, 1 means granted (shown with the check mark), and 2
            // means missed (shown at half opacity). Any other value leaves the views as a recycled
            // holder last had them.
            if (data.getSaturdayStatus() == 0) {
                ticketIcon1.setAlpha(1f);
                ticketIconDesc1.setText("本周六待发放");
                ticketIconDesc1.setTextColor(Color.BLACK);
                ticketIconDesc1.setAlpha(1f);
                ticketIconChecked1.setVisibility(View.GONE);
            } else if (data.getSaturdayStatus() == 1) {
                ticketIcon1.setAlpha(1f);
                ticketIconDesc1.setText("本周六已发放");
                ticketIconDesc1.setTextColor(0xFF8C8C8C);
                ticketIconDesc1.setAlpha(1f);
                ticketIconChecked1.setVisibility(View.VISIBLE);
            } else if (data.getSaturdayStatus() == 2) {
                ticketIcon1.setAlpha(0.5f);
                ticketIconDesc1.setText("本周六已错过");
                ticketIconDesc1.setTextColor(0xFF8C8C8C);
                ticketIconDesc1.setAlpha(0.5f);
                ticketIconChecked1.setVisibility(View.GONE);
            }
            if (data.getSundayStatus() == 0) {
                ticketIcon2.setAlpha(1f);
                ticketIconDesc2.setText("本周日待发放");
                ticketIconDesc2.setTextColor(Color.BLACK);
                ticketIconDesc2.setAlpha(1f);
                ticketIconChecked2.setVisibility(View.GONE);
            } else if (data.getSundayStatus() == 1) {
                ticketIcon2.setAlpha(1f);
                ticketIconDesc2.setText("本周日已发放");
                ticketIconDesc2.setTextColor(0xFF8C8C8C);
                ticketIconDesc2.setAlpha(1f);
                ticketIconChecked2.setVisibility(View.VISIBLE);
            } else if (data.getSundayStatus() == 2) {
                ticketIcon2.setAlpha(0.5f);
                ticketIconDesc2.setText("本周日已错过");
                ticketIconDesc2.setTextColor(0xFF8C8C8C);
                ticketIconDesc2.setAlpha(0.5f);
                ticketIconChecked2.setVisibility(View.GONE);
            }
        } else {
            ticketIconDesc1.setText("登录后查看");
            ticketIconDesc1.setTextColor(Color.BLACK);
            ticketIconDesc2.setText("登录后查看");
            ticketIconDesc2.setTextColor(Color.BLACK);
        }

        couponReceiveCount.setText(Html.fromHtml("本月阅读券福利 (<font color=\"#7a27fc\">"
                + data.getCouponReceivedCount() + "</font>/" + data.getCouponCount() + ")"));
        couponCount.setText(Html
                .fromHtml("给1部作品投10张月票，发放"
                        + data.getCouponCount() + "张<font color=\"#7a27fc\">阅读券</font>。"));

        goVoteBtn.setOnClickListener(v -> {
            if (LoginManager.isLoggedIn()) {
                // If the user has already voted, this opens the ticket support page. Otherwise it
                // opens the main screen on the "my" tab's Favorites sub-tab.
                if (data.isVoted()) {
                    ContextExtensionKt.startActivity(goVoteBtn.getContext(), TicketSupportActivity.class);
                } else {
                    Intent tabIntent = new Intent(goVoteBtn.getContext(), MainActivity.class);
                    tabIntent.putExtra("tabMenu", TabMenu.my.name());
                    tabIntent.putExtra("subTabMenu", MyTab.Favorites.name());
                    goVoteBtn.getContext().startActivity(tabIntent);
                }
            } else {
                LoginManager.requestLogin(goVoteBtn.getContext());
            }
            //点击事件
            AnalyticsTracker.getInstance().trackEvent("签到福利页_去投票按钮");
        });

    }
}
