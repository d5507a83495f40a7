package com.naver.linewebtoon.common.tracking;

import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import logging.Logger;

import com.naver.linewebtoon.auth.AuthTicketStore;
import com.naver.linewebtoon.auth.Ticket;
import app.session.AppPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class InstallTrackingReceiver extends BroadcastReceiver {

    /**
     * utmContent is URL-decoded once more here, after the whole referrer was already decoded once
     * in parseCampaignParams.
     */
    private void openDeepLink(Context context, String utmContent) throws UnsupportedEncodingException {
        String deeplink = URLDecoder.decode(utmContent, "utf-8");
        Uri uri = Uri.parse(deeplink);
        if (uri != null) {
            // The ticket is set before the activities start so the opened screens can tell this
            // launch came from a deferred link.
            AuthTicketStore.setTicket(Ticket.DeferredLink);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            final TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context).addNextIntentWithParentStack(intent);
            // 为上一级页面传入titleNo
            if (TextUtils.equals(uri.getHost(), "viewer") && taskStackBuilder.getIntentCount() > 1) {
                // The parent of the last intent sits at count - 2; for a "viewer" link it gets
                // titleNo. A missing or non-numeric titleNo throws, and onReceive catches and logs
                // it.
                final int index = taskStackBuilder.getIntentCount() - 2;
                taskStackBuilder.editIntentAt(index).putExtra("titleNo", Integer.valueOf(uri.getQueryParameter("titleNo")));
            }

            taskStackBuilder.startActivities();
        }
    }

    /**
     * 解析campaign所带参数
     * 
     * @param compaignStr
     */
    private Map<String, String> parseCampaignParams(String compaignStr) {
        // Splits on "&" then "="; pairs without a value are dropped, and a value holding "=" keeps
        // only the part before it. A later duplicate key overwrites an earlier one. Any failure
        // returns what was parsed so far.
        Map<String, String> params = new HashMap<>();
        try {
            String decodedParams = URLDecoder.decode(compaignStr, "utf-8");
            String[] paramsSplited = decodedParams.split("&");
            for (String string : paramsSplited) {
                String[] split = string.split("=");
                if (split.length > 1) {
                    params.put(split[0], split[1]);
                }
            }
        } catch (Exception e) {
            Logger.warn("parseCompaignParams", e);
        }
        return params;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");

        // 统计用参数值(utm_campaign/utm_content/utm_medium)
        if ("com.android.vending.INSTALL_REFERRER".equals(intent.getAction()) && referrer != null) {
            Map<String, String> params = parseCampaignParams(referrer);

            String utmCampaign = params.get("utm_campaign");
            Logger.debug("utm_campaign %s", utmCampaign);
            if (utmCampaign != null) {
                AppPreferences.getInstance().setUtmCampaign(utmCampaign);
            }
            String utmContent = params.get("utm_content");
            if (utmContent != null) {
                Logger.debug("utm_content %s", utmContent);
                AppPreferences.getInstance().setUtmContent(utmContent);
            }
            String utmMedium = params.get("utm_medium");
            if (utmMedium != null) {
                Logger.debug("utm_medium %s", utmMedium);
                AppPreferences.getInstance().setUtmMedium(utmMedium);
            }
            // A deeplink medium with no utm_content passes null into openDeepLink; the exception
            // is caught and logged.
            if (TextUtils.equals(utmMedium, "deeplink")) {
                try {
                    openDeepLink(context, utmContent);
                }
                catch (Exception e) {
                    Logger.error(e);
                }

            }
        }
    }
}
