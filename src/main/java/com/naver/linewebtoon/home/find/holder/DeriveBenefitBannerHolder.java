/*
 * Binds a BenefitModuleBean as one image loaded from the image server. Taps on the rule view are
 * forwarded to a BannerListener set after construction. The module from the latest bind is kept so
 * that the tap can hand it over.
 */
package com.naver.linewebtoon.home.find.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.home.find.model.bean.BenefitModuleBean;
import com.naver.linewebtoon.update.model.BasePrivacyDialog;

import app.session.AppPreferences;

/** The benefit page's top banner: the module's image; its rule link tells the banner listener. */
public class DeriveBenefitBannerHolder extends DeriveBenefitBaseHolder<BenefitModuleBean> {

    /** Told when the banner's rule link is tapped. */
    public interface BannerListener {
        void onRuleClick(BenefitModuleBean module);
    }

    private final ViewGroup parent;
    private final ImageView image;
    private BannerListener bannerListener;
    private BasePrivacyDialog.ConfirmListener confirmListener;
    private BenefitModuleBean module;

    public DeriveBenefitBannerHolder(View itemView, ViewGroup parent, Context context, RequestManager requestManager) {
        super(itemView, context, requestManager);
        this.parent = parent;
        image = itemView.findViewById(R.id.benefit_banner_img);
        // A tap before any bind, or with no listener set, does nothing.
        itemView.findViewById(R.id.benefit_banner_rule).setOnClickListener(v -> {
            if (bannerListener != null && module != null) {
                bannerListener.onRuleClick(module);
            }
        });
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    public void setConfirmListener(BasePrivacyDialog.ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void bind(BenefitModuleBean data) {
        module = data;
        if (data.getImage() != null) {
            // The URL is the image server prefix from AppPreferences followed by the module's
            // image path. With a null path no load starts, and the view keeps whatever it showed
            // before.
            requestManager.load(AppPreferences.getInstance().getImageServer() + data.getImage()).into(image);
        }
    }
}
