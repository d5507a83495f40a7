package com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer;

import com.naver.linewebtoon.cn.R;

/**
 * Face check outcomes, each tied to the string resource shown to the user.
 */
public enum FaceDetectionResult {
    ok(R.string.alert_webtoonizer_ok),
    wrong_angle(R.string.alert_webtoonizer_align_face),
    close(R.string.alert_webtoonizer_close),
    far(R.string.alert_webtoonizer_far),
    invisible_point(R.string.alert_webtoonizer_invisible_face),
    out_of_screen(R.string.alert_webtoonizer_out_face);

    private final int messageId;

    FaceDetectionResult(int messageId) {
        this.messageId = messageId;
    }

    public int getMessageId() {
        return messageId;
    }
}
