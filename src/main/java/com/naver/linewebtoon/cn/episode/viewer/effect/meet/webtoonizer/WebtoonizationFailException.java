package com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer;

/**
 * Carries an optional server result so that its message can replace the message of the wrapped
 * cause.
 */
public class WebtoonizationFailException extends RuntimeException {
    private WebtoonizationResult model;

    public WebtoonizationFailException(Throwable cause) {
        super(cause);
    }

    @Override
    public String getMessage() {
        // Without a model, the message falls back to the one taken from the cause.
        if (model != null) {
            return model.message;
        } else {
            return super.getMessage();
        }
    }

    public WebtoonizationFailException(WebtoonizationResult model, Throwable cause) {
        super(cause);
        this.model = model;
    }
}
