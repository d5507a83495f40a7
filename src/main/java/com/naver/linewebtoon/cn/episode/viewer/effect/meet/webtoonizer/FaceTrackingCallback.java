package com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer;

import com.sensetime.stmobile.model.STMobileFaceAction;

/** Hears what the face tracker found in each camera frame. */
public interface FaceTrackingCallback {

    /** A face was found in the frame's detection region; data is the NV21 frame. */
    void onFaceTrackingResult(boolean isFrontCamera, byte[] data, int width, int height, STMobileFaceAction[] action);

    /** No face in the frame, or none inside the detection region. */
    void onFaceOutOfScreen();
}
