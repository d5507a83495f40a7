/*
 * Names the states a load can be in, including default.
 */
package com.naver.linewebtoon.mvvmbase.other

enum class LoadState {
    LOADING,
    SUCCESS,
    ERROR,
    EMPTY, DEFAULT;
}
