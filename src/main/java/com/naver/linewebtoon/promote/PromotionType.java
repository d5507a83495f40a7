/*
 * Keys for PromotionManager's per-type promotion codes.
 */
package com.naver.linewebtoon.promote;

/**
 * Kinds of in-app promotion: a favourite-adding event and a reward event.
 */
public enum PromotionType {
    FAVORITE, REWARD
}
