package com.naver.linewebtoon.sns.model.message

import com.naver.linewebtoon.sns.model.AppShareContent

/**
 * Adds no behaviour; its title and description stay empty.
 */
class DownLoadMessage(appShareContent: AppShareContent) : BaseShareMessage(appShareContent)
