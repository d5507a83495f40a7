package com.naver.linewebtoon.novel.other

/**
 * Five overlay states for the playback menu and content; each constant's comment says when it
 * applies.
 */
enum class OverLayType {
    NONE,//隐藏播放菜单（已选择章节，播放完成时）
    MENU_SHOW,//显示播放菜单（点击内容显示）
    MENU_HIDE,//隐藏播放菜单（点击内容隐藏，立耳朵，关闭声音）
    CONTENT_SHOW,//显示内容（播放中点击立耳朵）
    CONTENT_HIDE,//隐藏内容（立耳朵播放中更改进度）

}
