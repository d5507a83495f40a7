package com.naver.linewebtoon.blinkfeed;

import com.htc.blinkfeed.annotation.BlinkFeedPlugin;
import com.naver.linewebtoon.cn.R;

/**
 * Registers the app with the feed host under the label, icon and timeline provider given here.
 */
@BlinkFeedPlugin(
        icon=R.drawable.ic_launcher,
        label=com.nhn.android.neoid.R.string.app_name,
        name="LineWebtoon", timelineProvider=WebtoonTimelineProvider.class)
public class WebtoonBlinkFeedPlugin {

}
