package com.naver.linewebtoon.home.find.model.bean

import app.session.AppPreferences
import com.naver.linewebtoon.title.model.Title
import com.naver.linewebtoon.title.model.WebtoonTitle
import java.util.ArrayList

/**
 * Builds a rank module and a finished-titles module from the two title lists; both fields stay
 * null until switch() runs.
 */
class SwitchModule(rankList: List<out WebtoonTitle>, terminalList: List<out WebtoonTitle>) {
    var rank: ModuleBean? = null

    var finish: ModuleBean? = null
    private val rankList: List<WebtoonTitle>
    private val terminalList: List<WebtoonTitle>
    fun switch() {
        rank = ModuleBean()
        // Fewer than six ranked titles leaves rank as an empty ModuleBean with default layout; six
        // or more copies every title, not only the first six.
        if (rankList.size >= 6) {
            rank?.typesetting = 4
            rank?.hasMore = true
            val list: ArrayList<ModuleBeanSubItem> = ArrayList()
            for (i in rankList.indices) {
                val title: WebtoonTitle = rankList[i]
                val subItem =
                    ModuleBeanSubItem()
                subItem.workId = title.getTitleNo()
                subItem.workName= title.getTitleName()
                subItem.shortSynopsis = title.getShortSynopsis()
                subItem.thumbnailMobile = title.getThumbnail()
                subItem.likeitCount = title.getLikeitCount().toLong()
                subItem.viewer = title.getViewer()
                list.add(subItem)
            }
            rank?.workList = list
        }
        finish = ModuleBean()
        finish?.typesetting = 3
        finish?.hasMore = true
        finish?.moduleName="完结佳作"
        // Only the first four finished titles are copied; with three or fewer, finish keeps its
        // name and layout but gets no works.
        if (terminalList.size >= 4) {
            val list: ArrayList<ModuleBeanSubItem> = ArrayList()
            for (i in 0..3) {
                val title: Title = terminalList[i]
                val subItem =
                    ModuleBeanSubItem()
                subItem.workId = title.getTitleNo()
                subItem.workName=title.getTitleName()
                subItem.shortSynopsis = title.getShortSynopsis()
                subItem.thumbnailMobile = title.getThumbnail()
                subItem.viewer = title.getViewer()
                list.add(subItem)
            }
            finish?.workList=list
        }
    }

    init {
        this.rankList = rankList
        this.terminalList = terminalList
    }

    companion object {
       private val isNewUser: Boolean
        get() {
            val installTime: Long = AppPreferences.getInstance().installTimeMillis
            val time = System.currentTimeMillis()
            val gap = time - installTime
            // True only within the first 24 hours after install (86,400,000 ms); a clock set
            // before the install time gives a negative gap and counts as not new.
            return gap < 24 * 60 * 60 * 1000 && gap > 0
        }


        /**
         * Returns the same object with its list edited in place; null input or a null module list
         * comes back unchanged.
         */
        fun eggAcheSimulate(newWorkData: HomeDeriveBean?): HomeDeriveBean? {
            if (newWorkData != null) {
                val mMoudleList: MutableList<ModuleBean>? = newWorkData.moduleListNew
                val rankType: ModuleBean? = newWorkData.rank
                val terminalType: ModuleBean? = newWorkData.finish
                if (mMoudleList != null) {
                    // Both modules are removed first so they are never listed twice when put back
                    // at their target positions.
                    mMoudleList.remove(rankType)
                    mMoudleList.remove(terminalType)
                    if (rankType != null && terminalType != null) {
                        // The module with the smaller position goes in first, so inserting the
                        // later one does not shift it. E.g. finished at 1 and genre at 3: finished
                        // goes to index 1, then rank to index 3 counts the finished module already
                        // in place.
                        if (newWorkData.genrePosition > newWorkData.finishedTitlePosition) {
                            // A position at or past the end appends instead, so add(index) never
                            // throws for an out-of-range index; a negative position would still
                            // throw.
                            if (newWorkData.finishedTitlePosition -0 >= mMoudleList.size) {
                                mMoudleList.add(terminalType)
                            } else {
                                mMoudleList.add(
                                    newWorkData.finishedTitlePosition -0,
                                    terminalType
                                )
                            }
                            if (newWorkData.genrePosition -0 >= mMoudleList.size) {
                                mMoudleList.add(rankType)
                            } else {
                                mMoudleList.add(newWorkData.genrePosition-0, rankType)
                            }
                        } else {
                            if (newWorkData.genrePosition -0 >= mMoudleList.size) {
                                mMoudleList.add(rankType)
                            } else {
                                mMoudleList.add(newWorkData.genrePosition -0, rankType)
                            }
                            if (newWorkData.finishedTitlePosition -0 >= mMoudleList.size) {
                                mMoudleList.add(terminalType)
                            } else {
                                mMoudleList.add(
                                    newWorkData.finishedTitlePosition-0,
                                    terminalType
                                )
                            }
                        }
                    }else{
                        if (terminalType != null) {
                            if (newWorkData.finishedTitlePosition-0 >= mMoudleList.size) {
                                mMoudleList.add(terminalType)
                            } else {
                                mMoudleList.add(
                                    newWorkData.finishedTitlePosition-0,
                                    terminalType
                                )
                            }
                        }
                        if (rankType != null) {
                            if (newWorkData.genrePosition-0 >= mMoudleList.size) {
                                mMoudleList.add(rankType)
                            } else {
                                mMoudleList.add(newWorkData.genrePosition-0, rankType)
                            }
                        }
                    }
                    // New users see the rank module first, whatever its configured position.
                    if (isNewUser && rankType != null) {
                        mMoudleList.remove(rankType)
                        mMoudleList.add(0, rankType)
                    }
                    // a finished-titles module with fewer than four works is not shown
                    if (terminalType != null && terminalType.workList.size < 4) {
                        mMoudleList.remove(terminalType)
                    }
                }
            }
            return newWorkData
        }


        fun switchMoreBean(mViewData: ModuleBean): List<HomeMenuMoreItem> {
            val menuMoreBeans: MutableList<HomeMenuMoreItem> = ArrayList<HomeMenuMoreItem>()
            // Throws if workList is null; an empty list gives an empty result.
            val subItems: List<ModuleBeanSubItem> = mViewData.workList!!
            for (i in subItems.indices) {
                val moreBean = HomeMenuMoreItem()
                val subItem: ModuleBeanSubItem = subItems[i]
                moreBean.apply {
                    titleName=subItem.workName
                    titleNo=subItem.workId
                    jumpType=subItem.jumpType
                    menuId=subItem.menuId
                    moduleId=subItem.moduleId
                    thumbnailMobile=subItem.thumbnailMobile
                    shortSynopsis=subItem.shortSynopsis
                }
                menuMoreBeans.add(moreBean)
            }
            return menuMoreBeans
        }
    }
}
