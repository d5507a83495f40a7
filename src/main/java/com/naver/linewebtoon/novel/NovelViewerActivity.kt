package com.naver.linewebtoon.novel

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.novel.fragment.NovelOverLayFragment
import com.naver.linewebtoon.novel.viewmodel.NovelViewerViewModel

/**
 * Reads one episode of a web novel: NovelViewerViewModel loads the episode and tells whether it
 * must be bought or borrowed first. The reader view and its binding (activity_novel) join here
 * once the EPUB reader compiles.
 */
class NovelViewerActivity : Hilt_NovelViewerActivity<ViewDataBinding>() {

    var novelId: Int = 0
        private set
    var episodeNo: Int = 0
        private set

    override fun getLayoutId(): Int = R.layout.activity_novel

    override fun parseIntent() {
        novelId = intent.getIntExtra(EXTRA_NOVEL_ID, 0)
        episodeNo = intent.getIntExtra(EXTRA_EPISODE_NO, 0)
    }

    lateinit var viewModel: NovelViewerViewModel
        private set

    override fun initView() {
        viewModel = ViewModelProvider(this).get(NovelViewerViewModel::class.java)
        if (supportFragmentManager.findFragmentById(R.id.novelSettingFragment) == null) {
            supportFragmentManager.beginTransaction().add(R.id.novelSettingFragment, NovelOverLayFragment()).commit()
        }
    }

    override fun observeData() {
        viewModel.episodeInfo.observe(this) {
            novelId = it.novelId
            episodeNo = it.novelEpisodeNo
            title = it.novelEpisodeName
        }
        viewModel.loadEpisode(novelId, episodeNo)
    }

    companion object {
        const val EXTRA_NOVEL_ID = "novelId"
        const val EXTRA_EPISODE_NO = "novelEpisodeNo"
        const val EXTRA_FORWARD_PAGE = "forwardPage"
        const val EXTRA_FORWARD_MODULE = "forwardModule"
        const val EXTRA_FORWARD_TYPE = "forwardType"

        @JvmField
        val launcher = this

        /** episodeNo 0 opens the episode the server picks for the novel. */
        fun startActivity(context: Context, novelId: Int, episodeNo: Int, forwardPage: String?,
                          forwardModule: String?, forwardType: String?) {
            context.startActivity(Intent(context, NovelViewerActivity::class.java)
                .putExtra(EXTRA_NOVEL_ID, novelId)
                .putExtra(EXTRA_EPISODE_NO, episodeNo)
                .putExtra(EXTRA_FORWARD_PAGE, forwardPage)
                .putExtra(EXTRA_FORWARD_MODULE, forwardModule)
                .putExtra(EXTRA_FORWARD_TYPE, forwardType)
                .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }
}
