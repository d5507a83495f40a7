package com.naver.linewebtoon.common.statistics.other;

/** The tag that marks a view as one whose exposure is counted. */
public class ModuleTagHolder {

    public static final String moduleName = "statistic_exposure_module";
}
