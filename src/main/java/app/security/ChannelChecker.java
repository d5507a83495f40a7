/*
 * Answers two membership questions about distribution channel names: whether the channel reported
 * for a Context equals one of four fixed names, and whether a given name is in a fixed list filled
 * once when the class loads.
 */
package app.security;

import android.content.Context;
import android.text.TextUtils;

import com.naver.linewebtoon.common.tracking.EventTracker;

import java.util.ArrayList;

public class ChannelChecker {

    /**
     * Filled only by the static block below and never changed afterwards; lookups use equals, so
     * matching is exact and case-sensitive.
     */
    private static final ArrayList<String> CHANNELS = new ArrayList<String>();

    static {
        CHANNELS.add("Tianjin1");
        CHANNELS.add("Tianjin6");
        CHANNELS.add("WANGYI_youdao");
        CHANNELS.add("ZA_FST");
        CHANNELS.add("JH-DOUYIN");

        CHANNELS.add("Tencent_GDT");
        CHANNELS.add("ZA_GDT_X");
        CHANNELS.add("JH_GDT");
        CHANNELS.add("JH-KUAISHOU");
        CHANNELS.add("ZA_GDT_X2");
        CHANNELS.add("JH_GDT_X");
        CHANNELS.add("LD_DY-X");
        CHANNELS.add("LD_FST-X1");

        CHANNELS.add("LD_FST-X2");
        CHANNELS.add("LD_GDT-X2");
        CHANNELS.add("JH_FST");
        CHANNELS.add("ZA_DY");
        CHANNELS.add("tianjin_GDT");
        CHANNELS.add("LD_GDT-X3");
    }

    public static boolean isSpecialChannel(Context context) {
        String channel = EventTracker.getChannel(context);
        // TextUtils.equals treats two nulls as equal, but a null channel never equals these
        // non-null names, so it yields false.
        return TextUtils.equals(channel, "360store_1") || TextUtils.equals(channel, "Baidu_1") || TextUtils.equals(channel, "Vivo_1") || TextUtils.equals(channel, "Wandoujia_1");
    }

    public static boolean isKnownChannel(String channel) {
        return CHANNELS.contains(channel);
    }

}
