package com.naver.linewebtoon.promote.model;

/**
 * Same four outcomes as the enum in the promote package; the two are separate types and do not
 * convert into each other.
 */
public enum CouponResultType
{
  SUCCESS, DUPLICATED, FAIL, FINISHED
}
