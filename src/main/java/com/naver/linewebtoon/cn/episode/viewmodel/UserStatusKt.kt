package com.naver.linewebtoon.cn.episode.viewmodel

import com.naver.linewebtoon.setting.task.TaskManager

/**
 * 是否是已有用户，true:老用户，false:新用户
 */
fun isExistingUser(): Boolean {
    // Inverts the new-user flag, so true means an existing user.
    return !TaskManager.getInstance().isNewUser
}
