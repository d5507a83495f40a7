package com.naver.linewebtoon.common.push;

/**
 * Ordinal order is relied on: NNI is 0 and GCM is 1.
 */
public enum PushPlatform {
    //0为NNI,1为谷歌
    NNI, GCM

}
