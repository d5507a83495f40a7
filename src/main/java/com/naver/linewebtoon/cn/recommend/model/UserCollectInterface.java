package com.naver.linewebtoon.cn.recommend.model;

/**
 * 个性化推荐用户信息采集模块的统一接口
 */
public interface UserCollectInterface {
}
