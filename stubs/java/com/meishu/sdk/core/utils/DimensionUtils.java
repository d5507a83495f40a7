// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: dimension helper.
package com.meishu.sdk.core.utils;

import android.content.Context;

public class DimensionUtils {
    public static float px2dip(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static float dip2px(Context context, float dip) {
        return dip * context.getResources().getDisplayMetrics().density;
    }
}
