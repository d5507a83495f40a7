package com.naver.linewebtoon.cn.common.model;

/**
 * The splash info answer (app/splash/info); AppFoundationInfo extends it with the service and
 * country facts.
 */
public class SplashInfo {
}
