package com.naver.linewebtoon.home.find.model.bean

import java.io.Serializable
import java.util.ArrayList

class ModuleBean : Serializable {
    var hasMore = true
    var moduleName = ""
    var seq = 0
    var menuId = 0
    var moduleId = 0
    var moduleType = 1
    var coverPictureType = 0 // 封面图样式
    var typesetting = 0//排版方式
    var workList = ArrayList<ModuleBeanSubItem>()


    /**
     * Copies every field except moduleType and coverPictureType, which keep their old values.
     */
    fun freshData(element: ModuleBean) {
        this.hasMore = element.hasMore
        this.moduleName = element.moduleName
        this.seq = element.seq
        this.moduleId = element.moduleId
        this.menuId = element.menuId
        this.typesetting = element.typesetting

        // Both branches clear the list, so an empty incoming workList empties this one.
        if (element.workList.isNotEmpty()) {
            this.workList.clear()
            this.workList.addAll(element.workList)
        } else {
            this.workList.clear()
        }

    }
}
