package com.naver.linewebtoon.promote.model

/** A promotion popup of the home popup list; the app reads none of its fields. */
class PromotionEvent
