package com.naver.linewebtoon.promote;

/**
 * Outcomes of a coupon request.
 */
public enum CouponResultType
{
  SUCCESS, DUPLICATED, FAIL, FINISHED
}
