package app.home.listener

import mvp.presenter.Callback2
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper

interface DatabaseListener : Callback2 {

    /**
     * Signals that the named database helper is ready.
     */
    fun onDatabaseReady(name: String, helper: OrmLiteOpenHelper)

    fun onItemChanged(index: Int, changed: Boolean)
}
