/*
 * Reads the novel id and starting tab from the intent, loads the shared view model, and swaps the
 * two tab fragments in one container. Both fragments fetch the same view model from this activity
 * and call openEpisode, which carries the intent's forward page and module on to the reader.
 * Returning to the screen refreshes the read state, so episodes read in the reader show their
 * marks.
 */
package com.naver.linewebtoon.novel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.novel.viewmodel.NovelEpisodeListViewModel

/**
 * A novel's page: the info tab (NovelEpisodeInfoFragment) and the episode tab
 * (NovelEpisodeListFragment), over one NovelEpisodeListViewModel.
 */
class NovelEpisodeListActivity : Hilt_NovelEpisodeListActivity() {

    /**
     * Public so the fragments can read it; 0 when the intent has no id.
     */
    var novelId: Int = 0
        private set
    private lateinit var viewModel: NovelEpisodeListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.novel_episode_list_activity)
        novelId = intent.getIntExtra(EXTRA_NOVEL_ID, 0)
        viewModel = ViewModelProvider(this).get(NovelEpisodeListViewModel::class.java)
        val title = findViewById<TextView>(R.id.novel_title)!!
        viewModel.novelInfo.observe(this) { title.text = it.novelName }
        findViewById<TextView>(R.id.novel_tab_info)!!.setOnClickListener { showTab(TAB_INFO) }
        findViewById<TextView>(R.id.novel_tab_list)!!.setOnClickListener { showTab(TAB_LIST) }
        // On recreation the fragment manager restores the fragment that was shown, so the starting
        // tab from the intent applies only on first launch.
        if (savedInstanceState == null) {
            showTab(intent.getIntExtra(EXTRA_TAB, TAB_INFO))
        }
        // Runs on every create, recreation included, after the title observer is already in place.
        viewModel.load(novelId)
    }

    override fun onRestart() {
        super.onRestart()
        // onRestart runs when the activity comes back from being stopped, as after the reader
        // closes, so marks made there appear.
        viewModel.refreshReadState(novelId)
    }

    private fun showTab(tab: Int) {
        // Any value other than TAB_LIST shows the info tab, and each call makes a new fragment.
        val fragment: Fragment = if (tab == TAB_LIST) NovelEpisodeListFragment() else NovelEpisodeInfoFragment()
        supportFragmentManager.beginTransaction().replace(R.id.novel_episode_list_container, fragment).commit()
        findViewById<TextView>(R.id.novel_tab_info)!!.isSelected = tab != TAB_LIST
        findViewById<TextView>(R.id.novel_tab_list)!!.isSelected = tab == TAB_LIST
    }

    /** Opens an episode in the reader, from this page. */
    fun openEpisode(episodeNo: Int) {
        // The forward type is not passed on from this page.
        NovelViewerActivity.startActivity(this, novelId, episodeNo,
            intent.getStringExtra(EXTRA_FORWARD_PAGE), intent.getStringExtra(EXTRA_FORWARD_MODULE), null)
    }

    companion object {
        const val EXTRA_NOVEL_ID = "novelId"
        const val EXTRA_TAB = "tab"
        const val EXTRA_FORWARD_PAGE = "forwardPage"
        const val EXTRA_FORWARD_MODULE = "forwardModule"
        const val TAB_INFO = 0
        const val TAB_LIST = 1

        @JvmField
        val launcher = this

        fun startActivity(context: Context, novelId: Int, tab: Int, forwardPage: String?, forwardModule: String?) {
            // Starting from a context that isn't an activity needs the new-task flag; from an
            // activity the screen joins the current task.
            context.startActivity(Intent(context, NovelEpisodeListActivity::class.java)
                .putExtra(EXTRA_NOVEL_ID, novelId)
                .putExtra(EXTRA_TAB, tab)
                .putExtra(EXTRA_FORWARD_PAGE, forwardPage)
                .putExtra(EXTRA_FORWARD_MODULE, forwardModule)
                .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }
}
