@file:JvmName("DefaultProfileImages")

package com.naver.linewebtoon.talvono.adapter.holder

import com.naver.linewebtoon.cn.R

/**
 * Order fixes which index picks which default; keep three entries or update nextInt(3).
 */
val profileImageIds = arrayOf(R.drawable.profile_img_default_01,R.drawable.profile_img_default_02,R.drawable.profile_img_default_03)
