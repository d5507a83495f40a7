package com.naver.linewebtoon.home.find.model.bean

import java.util.ArrayList

// 封装首页发现对象
class HomeDeriveBean {

    //轮播图区域模块
    var bannerList: ArrayList<BannerItem>? = null

    //推荐列表
    var moduleListNew: ArrayList<ModuleBean>? = null

    //排行榜
    var rank: ModuleBean? = null

    //完结模块
    var finish: ModuleBean? = null

    //活动入口
    var activityConfigList: ArrayList<ActivityConfigItem>? = null

    var openYn = false
    var genrePosition = 0
    var finishedTitlePosition = 0

    //数据更新
    fun freshData(data: HomeDeriveBean) {
        data.bannerList?.let {
            this.bannerList?.run {
                this.clear()
                this.addAll(data.bannerList!!)
            }
        }

        data.moduleListNew?.let {

            this.moduleListNew?.run {
                this.clear()
                this.addAll(data.moduleListNew!!)
            }
        }
        data.rank?.let {
            // rank and finish update only if they already exist here; they are never created from
            // data.
            this.rank?.freshData(it)
        }
        data.finish?.let {
            this.finish?.freshData(it)
        }
        data.activityConfigList?.let {
            this.activityConfigList?.run {
                this.clear()
                this.addAll(data.activityConfigList!!)
            }
        }
    }
}
