/*
 * isSuccess returns false whenever success was never set.
 */
package com.naver.linewebtoon.episode.viewer.model;

/** Answer to a fan-translation error report: whether the report was taken. */
public class TranslationReportResult {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
