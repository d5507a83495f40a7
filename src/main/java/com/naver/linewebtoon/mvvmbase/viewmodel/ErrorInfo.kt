package com.naver.linewebtoon.mvvmbase.viewmodel

/** What went wrong in a load, for the screen to show. */
data class ErrorInfo(val message: String? = null)
