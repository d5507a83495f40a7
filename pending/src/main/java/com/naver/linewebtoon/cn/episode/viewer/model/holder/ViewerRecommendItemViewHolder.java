package com.naver.linewebtoon.cn.episode.viewer.model.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.home.exposure.WebtoonStatReporter;

import com.bumptech.glide.Glide;
import com.naver.linewebtoon.base.BaseViewHolder;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.network.NetworkChecker;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.episode.viewer.ViewerType;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.my.model.bean.GuessULikeBean;
import com.naver.linewebtoon.novel.NovelViewerActivity;
import com.naver.linewebtoon.viewlayer.ViewerAssistantActivity;

/**
 * Card for one recommended title below the viewer; tapping opens the matching viewer.
 */
public class ViewerRecommendItemViewHolder extends BaseViewHolder<GuessULikeBean> {
    public ViewerRecommendItemViewHolder(int resource, ViewGroup parent) {
        super(resource, parent);
    }

    @Override
    public void onBind(GuessULikeBean data) {
        super.onBind(data);
        // The listener is set again on every bind so it keeps the current item when the view is
        // recycled.
        itemView.setOnClickListener((View v) -> itemClick(v, data));
        TextView discountTips = itemView.findViewById(R.id.title_discount_tips);
        // The badge is hidden when the discount text is null or empty, so a recycled card never
        // keeps an old rate.
        if (!TextUtils.isEmpty(data.getDiscountRate())) {
            discountTips.setText(data.getDiscountRate());
            discountTips.setTextColor(Color.WHITE);
            discountTips.setBackgroundResource(R.drawable.discount_tips_bg1);
            discountTips.setVisibility(View.VISIBLE);
        } else {
            discountTips.setVisibility(View.GONE);
        }
        TextView statusText = itemView.findViewById(R.id.title_status_text);
        if (data.isNew()) {
            statusText.setText("NEW");
            statusText.setTextColor(0xFF7A27FC);
            statusText.setBackgroundResource(R.drawable.title_status_bg1);
            statusText.setVisibility(View.VISIBLE);
        } else {
            statusText.setVisibility(View.GONE);
        }
        TextView titleName = itemView.findViewById(R.id.title_name);
        titleName.setText(data.getTitle());
        TextView titleDesc = itemView.findViewById(R.id.title_desc);
        titleDesc.setText(data.getShortSynopsis());
        ImageView titleThumbnail = itemView.findViewById(R.id.title_thumbnail);
        // Thumbnail paths are made into full URLs before loading; Glide ties the request to the
        // view.
        Glide.with(titleThumbnail)
                .load(ImageUrlUtils.toFullUrl(data.getThumbnail()))
                .into(titleThumbnail);
        // Title type 2 is a novel
        boolean isNovel = data.getTitleType() == 2;
        View icon = itemView.findViewById(R.id.title_icon);
        icon.setVisibility(isNovel ? View.VISIBLE : View.GONE);
    }

    private void itemClick(View v, GuessULikeBean data) {
        Context context = v.getContext();
        // The network check comes first, so offline taps only show a toast and open nothing.
        if (!NetworkChecker.getInstance().isConnected(v.getContext())) {
            Toast.makeText(v.getContext(), "无网络连接T.T", Toast.LENGTH_SHORT).show();
        } else if (data.getTitleType() == 2) {
            // Novels open the novel viewer first, whatever their viewer value is.
            NovelViewerActivity.Companion.startActivity(context, data.getTitleNo(), 0, "相关作品", "novel-viewer", "指定阅读单章节");
        } else if (ViewerType.SCROLL.name().equals(data.getViewer())) {
            ViewerAssistantActivity.Companion companion = ViewerAssistantActivity.Companion;
            // The cast needs the card to sit in an Activity.
            companion.start((Activity) v.getContext(), data.getTitleNo(), ForwardType.VIEWER_BOTTOM_NO_END, 1, data.getTraceId(), data.getTraceInfo());
            String url = ImageUrlUtils.toFullUrl(data.getThumbnail());
            ForwardType forwardType = ForwardType.VIEWER_BOTTOM_NO_END;
            // Position is 1-based in the report, e.g. adapter position 0 is sent as 1; only this
            // branch reports the click.
            WebtoonStatReporter.reportItemClick(forwardType.getForwardPage(), forwardType.getGetForwardModule(), getAdapterPosition() + 1, data.getTitle(),
                    String.valueOf(data.getTitleNo()), "", url, 0, 0, "", data.getTraceId(), data.getTraceInfo());
        } else {
            // Every other viewer type opens the webtoon viewer with no click report.
            WebtoonViewerActivity.launch(context, data.getTitleNo(), 0, false, ForwardType.VIEWER_BOTTOM_NO_END);
        }
    }
}
