package com.naver.linewebtoon.home.footer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import app.session.AppPreferences;

import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.base.BaseViewHolder;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.notice.Notice;

import notice.ModuleInitializer;
import notice.NoticeCallback;

import java.lang.ref.WeakReference;

/**
 * Home footer showing the latest notice, with a scroll-to-top button wired to the caller's
 * listener.
 */
public class FooterViewHolder2 extends BaseViewHolder<Notice> {

    private TextView noticeText;
    private View noticeLabel;

    public FooterViewHolder2(@LayoutRes int resId, ViewGroup parent,
                             View.OnClickListener listener) {
        super(resId, parent);
        noticeText = itemView.findViewById(R.id.home_notice);
        noticeLabel = itemView.findViewById(R.id.home_notice_label);

        itemView.findViewById(R.id.btn_scroll_top).setOnClickListener(listener);
    }

    /**
     * A null notice or title shows "..." while the click listeners are still attached; openNotice
     * then ignores the null notice.
     */
    private void bindNotice(Notice notice) {
        if (notice != null && notice.getTitle() != null) {
            noticeText.setText(ImageUrlUtils.toDisplayText(notice.getTitle()));
        } else {
            noticeText.setText("...");
        }
        noticeText.setOnClickListener(view -> onNoticeTextClick(notice, view));
        noticeLabel.setOnClickListener(this::openNoticeList);
    }

    @Override
    public void onBind(Notice notice) {
        super.onBind(notice);
        // Notices load only when this preference is set; otherwise the text keeps its layout
        // default.
        if (AppPreferences.getInstance().isShowPrivatePolicyNew()) {
            // Each bind starts a new load, so a recycled holder may show whichever load finishes
            // last.
            new ModuleInitializer().loadLatestNotice(LineWebtoonApplication.getContext(), new WeakNoticeListener(this));
        }
    }

    public void openNotice(View view, Notice notice) {
        if (notice != null && view != null) {
            if (AppPreferences.getInstance().isShowPrivatePolicyNew()) {
                new ModuleInitializer().openNoticeDetail(view.getContext(), notice.getId());
            }
        }
    }

    public void openNoticeList(View view) {
        if (AppPreferences.getInstance().isShowPrivatePolicyNew()) {
            new ModuleInitializer().openNoticeList(view.getContext());
        }
    }

    private void onNoticeTextClick(Notice notice, View view) {
        openNotice(view, notice);
    }

    // Holds the view holder weakly so a pending notice load does not leak it.
    private static class WeakNoticeListener implements NoticeCallback {
        private final WeakReference<FooterViewHolder2> holder;

        public WeakNoticeListener(FooterViewHolder2 viewHolder) {
            holder = new WeakReference<>(viewHolder);
        }

        @Override
        public void onNoticeLoaded(Notice notice) {
            // Skips the update if the holder has already been garbage collected.
            if (holder.get() != null) {
                holder.get().bindNotice(notice);
            }
        }
    }
}
