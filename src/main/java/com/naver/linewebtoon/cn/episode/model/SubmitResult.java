package com.naver.linewebtoon.cn.episode.model;

/**
 * Result of a trade submit, borrow, free read or coupon use (PayApi); the callers only check that
 * one came back.
 */
public class SubmitResult {
}
