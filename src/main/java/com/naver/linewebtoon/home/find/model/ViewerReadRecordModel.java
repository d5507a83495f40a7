package com.naver.linewebtoon.home.find.model;

import android.app.Activity;

import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.episode.viewer.ViewerType;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.mvpbase.model.BaseRequestModel;
import com.naver.linewebtoon.viewlayer.ViewerAssistantActivity;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import app.home.benefit.ViewerGateHelper;

/**
 * Opens the viewer for a title, going through an extra check only for scroll-type viewers.
 */
public class ViewerReadRecordModel extends BaseRequestModel<ViewerReadRecordModel.JudgeJumpBean> {


    public void pageJump(JudgeJumpBean dataBean) {

        // Any viewer value other than SCROLL, including null, opens the viewer directly with no
        // check.
        if (!ViewerType.SCROLL.name().equals(dataBean.viewer)) {
            WebtoonViewerActivity.startViewer(dataBean.activity, dataBean.titleNo, 0, false, dataBean.forwardType);
        } else {
            simpleLoadData(new BaseRequestCallback<JudgeJumpBean>() {
                @Override
                public void onResponse(JudgeJumpBean response) {
                    // The model releases itself once the jump is done, since it is only used for
                    // this single navigation.
                    release();
                }
            }, dataBean);
        }
    }


    @Override
    protected Disposable request(Map<String, Object> parms, final BaseRequestCallback<JudgeJumpBean> callback, String tag) {
        // The bean is read from key "0" of the parameters; a missing entry makes the dereferences
        // below throw.
        final JudgeJumpBean dataBean = (JudgeJumpBean) parms.get("0");

        // The lambda decides whether the viewer opens directly or through the assistant screen.
        return ViewerGateHelper.DialogHelper.checkAndOpen(dataBean.activity, dataBean.titleNo, jumpToDetailPage -> {
            if (!jumpToDetailPage) {
                // The literal 1 is passed through unchanged as the assistant screen's argument.
                ViewerAssistantActivity.Companion.start(dataBean.activity, dataBean.titleNo, dataBean.forwardType, 1, dataBean.traceId, dataBean.traceInfo);
            } else {
                WebtoonViewerActivity.startViewerWithTrace(dataBean.activity, dataBean.titleNo, 0, false, dataBean.forwardType, dataBean.traceId, dataBean.traceInfo);
            }
            // Reports completion only after a screen was started, which is what triggers release
            // in pageJump.
            callback.onResponse(dataBean);
        });
    }

    /**
     * Immutable set of arguments for a jump; it is only created through Builder.
     */
    public static class JudgeJumpBean {
        private final Activity activity;
        private final int titleNo;
        private final String viewer;
        private final String traceId;
        private final String traceInfo;
        private final ForwardType forwardType;

        private JudgeJumpBean(Builder builder) {
            this.viewer = builder.viewer;
            this.titleNo = builder.titleNo;
            this.activity = builder.activity;
            this.forwardType = builder.forwardType;
            this.traceId = builder.traceId;
            this.traceInfo = builder.traceInfo;
        }

        /**
         * Fields not set stay null, or zero for titleNo.
         */
        public static class Builder {
            private Activity activity;
            private String viewer;
            private int titleNo;
            private String traceId;
            private String traceInfo;
            private ForwardType forwardType;

            public Builder() {
            }

            public Builder viewer(String viewer) {
                this.viewer = viewer;
                return this;
            }

            public Builder titleNo(int titleNo) {
                this.titleNo = titleNo;
                return this;
            }

            public Builder forwardType(ForwardType forwardType) {
                this.forwardType = forwardType;
                return this;
            }

            public Builder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            public Builder traceId(String traceId) {
                this.traceId = traceId;
                return this;
            }

            public Builder traceInfo(String traceInfo) {
                this.traceInfo = traceInfo;
                return this;
            }

            public JudgeJumpBean build() {
                return new JudgeJumpBean(this);
            }
        }
    }
}
