package com.naver.linewebtoon.mvvmbase.extension

import com.google.gson.Gson

/**
 * A copy of this object that shares nothing with it (through its JSON form), so observers that
 * compare old and new values see a change.
 */
inline fun <reified T> Any.deepCopy(): T = Gson().let { it.fromJson(it.toJson(this), T::class.java) }
