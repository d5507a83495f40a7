package com.naver.linewebtoon.cn.onboarding.model.bean;

/**
 * An empty marker type, implemented by UserInfoCollectionBean.
 */
public interface    UserCollectInterface{}
