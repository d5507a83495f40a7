package com.naver.linewebtoon.cn.statistics.model

/**
 * reason_failure is non-null, so a successful login must still supply a string for it.
 */
data class LoginSuccess(
        //登录账号
        val account : String,
        //登录方式
        val login_method : String,
        val quick_Login: Boolean,  //是否一键登录
        val is_success : Boolean, //是否登录成功
        val reason_failure : String //登录失败原因
)
