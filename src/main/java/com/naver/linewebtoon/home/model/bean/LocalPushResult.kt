package com.naver.linewebtoon.home.model.bean

/** A notice popup of the home popup list; the app reads none of its fields. */
class LocalPushResult
