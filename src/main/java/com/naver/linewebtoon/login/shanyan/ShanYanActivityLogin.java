package com.naver.linewebtoon.login.shanyan;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.AuthorNameFormatter;
import com.naver.linewebtoon.setting.SettingWebViewActivity;

import authui.UiConfig;

import display.DensityUtils;

import policy.PolicyUrls;

import screen.ScreenMetrics;

import app.session.UserSession;

import units.DimenConverter;

public class ShanYanActivityLogin extends ShanYanLoginBase {

    @Override
    public UiConfig buildPage(Context context) {
        // These two results are discarded; the width below comes from DensityUtils instead.
        ScreenMetrics.Companion.getInstance().pxToDp(ScreenMetrics.Companion.getInstance().getScreenWidthPx());
        ScreenMetrics.Companion.getInstance().pxToDp(ScreenMetrics.Companion.getInstance().getScreenHeightPx());
        int screenWidth = DensityUtils.getScreenWidthDp(context);
        int margin = 36;
        // Subtracts 36 dp in total, 18 per side, to match the privacy offset of 18; on a 360 dp
        // screen the button is 324 dp wide.
        screenWidth -= margin;
        LayoutInflater inflater = LayoutInflater.from(context);
        ConstraintLayout headView = (ConstraintLayout) inflater.inflate(R.layout.fast_login_activity_header, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(layoutParams);
        RelativeLayout footView = (RelativeLayout) inflater.inflate(R.layout.fast_login_activity_content, null);
        ViewGroup.LayoutParams footViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((RelativeLayout.LayoutParams) footViewLayoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        footView.setLayoutParams(footViewLayoutParams);
        TextView username = headView.findViewById(R.id.login_page_username);
        username.setText(AuthorNameFormatter.format(UserSession.getInstance().getNickname()));
        if (!TextUtils.isEmpty(UserSession.getInstance().getAvatarUrl())) {
            ImageView imageView = headView.findViewById(R.id.login_page_avatar);
            // With no avatar URL the layout's default image stays.
            Glide.with(LineWebtoonApplication.getContext()).load(UserSession.getInstance().getAvatarUrl()).into(imageView);
        }
        headView.findViewById(R.id.fast_login_finish).setOnClickListener(this);
        footView.findViewById(R.id.fast_login_switch_account).setOnClickListener(this);
        footView.findViewById(R.id.btn_terms_of_service).setOnClickListener(this);
        footView.findViewById(R.id.btn_privacy_policy).setOnClickListener(this);

        return new UiConfig.Builder()
                .setNavigationHidden(true)
                .setLogoHidden(true)
                .setNumberSize(20)
                .setNumberOffsetY(0xffffff05)
                .setLoginButtonText("快捷登录")
                .setLoginButtonHeight(50)
                .setLoginButtonWidth(screenWidth)
                .setLoginButtonOffsetBottomY(133)
                .setLoginButtonBackground(context.getResources().getDrawable(R.drawable.main_btn_bg_enable))
                .setPrivacyState(true)
                .setPrivacyTextSize(11)
                .setPrivacyCenterAligned(true)
                .setPrivacyColors(Color.parseColor("#8c8c8c"), Color.parseColor("#7a27fc"))
                .setPrivacyOffsetX(18)
                .setSloganHidden(true)
                .setBrandSloganHidden(true)
                .setPrivacyText("我已同意", " 、", " 、", " 、", "")
                .setFirstPolicy("星阅用户服务协议", PolicyUrls.getTermsUrl())
                .setSecondPolicy("隐私政策", PolicyUrls.getPrivacyUrl())
                .setThirdPolicy("儿童隐私政策", PolicyUrls.getChildPrivacyUrl())
                .setCheckBoxMargin(5, 5, 0, 5)
                .setCheckBoxOffset(0, DimenConverter.dpToPx(context, 2f))
                .setPrivacyOffsetBottomY(183)
                .setCheckedImage(context.getResources().getDrawable(R.drawable.app_cancel_icon_on))
                .setUncheckedImage(context.getResources().getDrawable(R.drawable.app_cancel_icon_off))
                .setCheckBoxHidden(false)
                .setPrivacyToastShown(false)
                .addCustomView(headView, false, false, null)
                .addCustomView(footView, false, false, null)
                .build();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the shared ids first; policy ids fall through its switch and are
        // tracked there with an empty page suffix.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_terms_of_service:
                SettingWebViewActivity.openTermsOfService(LineWebtoonApplication.getContext());
                break;
            case R.id.btn_privacy_policy:
                SettingWebViewActivity.openPrivacyPolicy(LineWebtoonApplication.getContext());
                break;
        }
    }

    private ShanYanActivityLogin(String pageTag) {
        super(pageTag);
    }

    public static ShanYanActivityLogin forActivity() {
        return new ShanYanActivityLogin("activity");
    }
}
