package com.naver.linewebtoon.episode.viewer.controller;

import android.view.LayoutInflater;
import android.view.View;

import com.naver.linewebtoon.base.BaseDialogFragment;
import com.naver.linewebtoon.cn.R;
import analytics.AnalyticsTracker;
import com.naver.linewebtoon.common.network.UrlHelper;
import app.session.AppPreferences;
import com.naver.linewebtoon.setting.SettingWebViewActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Confirmation dialog for reporting content, whose help link opens the localized challenge-report
 * page in the in-app web view.
 */
public class ReportConfirmDialog extends BaseDialogFragment
{
    @Override
    protected View createContentView()
    {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_report, null);
        view.findViewById(R.id.report_help_link).setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v)
            {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AnalyticsTracker.sendEvent("DiscoverViewer", "CopyrightReport");
                // The page is chosen by the current content language, so users with different
                // language settings land on different help pages.
                String url = UrlHelper.buildLocalizedUrl(R.id.urls_help_challenge_report,
                        AppPreferences.getInstance().getContentLanguage().name(), true);
                getActivity().startActivity(SettingWebViewActivity.createIntent(getActivity(), url));
            }
        });
        return view;
    }
}
