package com.naver.linewebtoon.promote.model

/** The operations settings sent with the home popup list; the app reads none of its fields. */
class OperationConfig
