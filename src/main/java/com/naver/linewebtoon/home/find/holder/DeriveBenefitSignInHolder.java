/*
 * Binds a sign-in BenefitModuleBean into a title and a description line, both found once in the
 * constructor.
 */
package com.naver.linewebtoon.home.find.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.home.find.model.bean.BenefitModuleBean;

/** The sign-in module: its name and the day reached, the beans in all and the sign-ins left. */
public class DeriveBenefitSignInHolder extends DeriveBenefitBaseHolder<BenefitModuleBean> {

    private final TextView title;
    private final TextView desc;

    public DeriveBenefitSignInHolder(View itemView, Context context, RequestManager requestManager) {
        super(itemView, context, requestManager);
        title = itemView.findViewById(R.id.benefit_sign_in_title);
        desc = itemView.findViewById(R.id.benefit_sign_in_desc);
    }

    @Override
    public void bind(BenefitModuleBean data) {
        title.setText(data.getName());
        // Fills the three placeholders of benefit_sign_in_desc in order with the day, the total
        // bean count and the remaining count. The string's format arguments must follow that
        // order.
        desc.setText(context.getString(R.string.benefit_sign_in_desc, data.getDay(), data.getTotalBeanCount(), data.getRemainCount()));
    }
}
