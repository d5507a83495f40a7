package com.naver.linewebtoon.sns.model.message

import com.naver.linewebtoon.sns.model.AppShareContent

/**
 * Uses only the base defaults, so its title and description are empty.
 */
class CopyMessage(appShareContent: AppShareContent) : BaseShareMessage(appShareContent)
