package com.naver.linewebtoon.setting.model.bean;

/** One wallet entry of CostInfoResult; the code reads none of its fields. */
public class CostInfo {
}
