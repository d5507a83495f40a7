package com.naver.linewebtoon.login.shanyan;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.naver.linewebtoon.cn.R;

import authui.UiConfig;

import display.DensityUtils;

import policy.PolicyUrls;

import screen.ScreenMetrics;

import social.AppInstallChecker;

import units.DimenConverter;

public class ShanYanDialogLogin extends ShanYanLoginBase {

    @Override
    public UiConfig buildPage(Context context) {
        // The dialog takes the full screen width in dp, and the button is 36 dp narrower, for
        // example 360 gives a 324 dp button.
        int dialogWidth = ScreenMetrics.Companion.getInstance().pxToDp(ScreenMetrics.Companion.getInstance().getScreenWidthPx());
        int screenWidth = dialogWidth - 36;
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout headView = (RelativeLayout) inflater.inflate(R.layout.fast_login_dialog_header, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dpToPx(context, 14f);
        headView.setLayoutParams(layoutParams);
        RelativeLayout footView = (RelativeLayout) inflater.inflate(R.layout.fast_login_dialog_content, null);
        RelativeLayout.LayoutParams footViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The 228 dp top margin places the third-party row below the privacy text at 120 and the
        // button at 164 inside the 384 dp dialog.
        footViewLayoutParams.topMargin = DensityUtils.dpToPx(context, 228f);
        footView.setLayoutParams(footViewLayoutParams);
        headView.findViewById(R.id.fast_login_finish).setOnClickListener(this);
        headView.findViewById(R.id.fast_login_switch_account).setOnClickListener(this);
        footView.findViewById(R.id.btn_login_wechat).setOnClickListener(this);
        footView.findViewById(R.id.btn_login_weibo).setOnClickListener(this);
        footView.findViewById(R.id.btn_login_qq).setOnClickListener(this);
        // WeChat and QQ are hidden when not installed; Weibo always stays visible.
        footView.findViewById(R.id.btn_login_wechat).setVisibility(AppInstallChecker.isWeChatInstalled(context) ? View.VISIBLE : View.GONE);
        footView.findViewById(R.id.btn_login_qq).setVisibility(AppInstallChecker.isQqInstalled(context) ? View.VISIBLE : View.GONE);
        return new UiConfig.Builder()
                .setDialogTheme(true, dialogWidth, 384, 0, 0, true)
                .setAuthBackground(context.getResources().getDrawable(R.drawable.popviewer_rounded_rect))
                .setNavigationHidden(true)
                .setLogoHidden(true)
                .setNumberSize(20)
                .setNumberOffsetY(61)
                .setLoginButtonText("一键登录")
                .setLoginButtonTextSize(16)
                .setLoginButtonHeight(50)
                .setLoginButtonWidth(screenWidth)
                .setLoginButtonOffsetY(164)
                .setLoginButtonBackground(context.getResources().getDrawable(R.drawable.main_btn_bg_enable))
                .setPrivacyState(true)
                .setPrivacyTextSize(11)
                .setPrivacyOffsetX(12)
                .setSloganHidden(true)
                .setBrandSloganHidden(true)
                .setCheckBoxMargin(5, 5, 0, 5)
                .setCheckBoxOffset(DimenConverter.dpToPx(context, 2f), DimenConverter.dpToPx(context, 2f))
                .setPrivacyColors(Color.parseColor("#8c8c8c"), Color.parseColor("#7a27fc"))
                .setPrivacyCenterAligned(true)
                .setPrivacyText("我已同意", " 、", " 、", " 、", "")
                .setFirstPolicy("星阅用户服务协议", PolicyUrls.getTermsUrl())
                .setSecondPolicy("隐私政策", PolicyUrls.getPrivacyUrl())
                .setThirdPolicy("儿童隐私政策", PolicyUrls.getChildPrivacyUrl())
                .setPrivacyOffsetY(120)
                .setDialogDimEnabled(true)
                .setCheckBoxHidden(false)
                .setCheckedImage(context.getResources().getDrawable(R.drawable.app_cancel_icon_on))
                .setUncheckedImage(context.getResources().getDrawable(R.drawable.app_cancel_icon_off))
                .setPrivacyToastShown(false)
                .addCustomView(headView, false, false, null)
                .addCustomView(footView, false, false, null)
                .build();
    }

    private ShanYanDialogLogin(String pageTag) {
        super(pageTag);
    }

    public static ShanYanDialogLogin forDialog() {
        return new ShanYanDialogLogin("dialog");
    }
}
