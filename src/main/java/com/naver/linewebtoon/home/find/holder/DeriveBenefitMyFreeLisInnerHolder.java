/*
 * Binds one BenefitItemBean as a title and a thumbnail. A tap builds a JudgeJumpBean from the item
 * and passes it to ViewerReadRecordModel.pageJump.
 */
package com.naver.linewebtoon.home.find.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.home.find.model.ViewerReadRecordModel;
import com.naver.linewebtoon.home.find.model.bean.BenefitItemBean;

import app.session.AppPreferences;

/** One title of "my free list"; a padding item (no thumbnail) shows blank and opens nothing. */
public class DeriveBenefitMyFreeLisInnerHolder extends DeriveBenefitBaseHolder<BenefitItemBean> {

    private final ImageView image;
    private final TextView title;
    private ViewerReadRecordModel readRecordModel;

    public DeriveBenefitMyFreeLisInnerHolder(View itemView, Context context, RequestManager requestManager) {
        super(itemView, context, requestManager);
        image = itemView.findViewById(R.id.benefit_my_list_item_img);
        title = itemView.findViewById(R.id.benefit_my_list_item_title);
    }

    @Override
    public void bind(BenefitItemBean item) {
        title.setText(item.getTitle());
        // A null or empty thumbnail marks a padding item. The default thumbnail is shown and the
        // click listener is cleared, since a recycled holder would otherwise keep the previous
        // title's tap.
        if (TextUtils.isEmpty(item.getThumbnail())) {
            image.setImageResource(R.drawable.thumbnail_default);
            itemView.setOnClickListener(null);
            return;
        }
        requestManager.load(AppPreferences.getInstance().getImageServer() + item.getThumbnail()).into(image);
        itemView.setOnClickListener(v -> {
            // Created on the first tap and reused for later taps on this holder.
            if (readRecordModel == null) {
                readRecordModel = new ViewerReadRecordModel();
            }
            // The jump uses the item's viewer and title number with the DISCOVER_ACTIVITY forward
            // type. The holder's context must be an Activity, since it is cast for the builder.
            readRecordModel.pageJump(new ViewerReadRecordModel.JudgeJumpBean.Builder()
                    .viewer(item.getViewer())
                    .titleNo(item.getTitleNo())
                    .activity((Activity) context)
                    .forwardType(ForwardType.DISCOVER_ACTIVITY)
                    .build());
        });
    }
}
