/*
 * Takes the ids from the intent and asks NovelViewerViewModel for the episode; the episode info it
 * returns replaces those ids and the title, and the locked flag then picks between the buy dialog
 * and opening. Opening runs off the main thread in lifecycleScope: the file is fetched into the
 * cache and wrapped as a RandomAccessSource, read from disk for a plain episode or from decrypted
 * bytes in memory for a protected one. The bottom-bar overlay is added once and reaches viewModel
 * through its public getter. The reading style comes from a separate view model and is pushed to
 * the reader whenever it changes.
 */
package com.naver.linewebtoon.novel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ContextThemeWrapper
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.epubreader.model.RandomAccessSource
import app.epubreader.model.asRandomAccess
import app.settings.DeviceIdUtil
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.episode.dialog.BuyDialogFragment
import com.naver.linewebtoon.cn.episode.model.TradeInfo
import com.naver.linewebtoon.databinding.ActivityNovelBinding
import com.naver.linewebtoon.drm.client.DrmAgentApplication
import com.naver.linewebtoon.novel.extension.buildEpubViewStyle
import com.naver.linewebtoon.novel.fragment.NovelOverLayFragment
import com.naver.linewebtoon.novel.repository.api.bean.NovelEpisodeInfo
import com.naver.linewebtoon.novel.viewmodel.EpubViewStyleViewModel
import com.naver.linewebtoon.novel.viewmodel.NovelViewerViewModel
import epubreader.EPubReaderLoad
import java.io.File
import java.io.RandomAccessFile
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads one episode of a web novel: NovelViewerViewModel loads the episode and tells whether it
 * must be bought or borrowed first (then the buy dialog of the episode page opens over the reader,
 * and a done trade loads the episode again). An episode that may be read is downloaded and shown in
 * the EPUB reader view (novelReader); a protected one (with a contents id) opens only through the
 * DRM client's licence and decryption, and the reader says so when it is refused.
 */
class NovelViewerActivity : Hilt_NovelViewerActivity<ActivityNovelBinding>() {

    /**
     * These start from the intent and are replaced by the loaded episode, so the reload after a
     * purchase asks for the episode on screen; an intent episodeNo of 0 becomes the number the
     * server returned.
     */
    var novelId: Int = 0
        private set
    var episodeNo: Int = 0
        private set

    override fun getLayoutId(): Int = R.layout.activity_novel

    override fun parseIntent() {
        novelId = intent.getIntExtra(EXTRA_NOVEL_ID, 0)
        episodeNo = intent.getIntExtra(EXTRA_EPISODE_NO, 0)
    }

    /**
     * Public so the overlay fragment can load neighbouring episodes and read episodeInfo.
     */
    lateinit var viewModel: NovelViewerViewModel
        private set

    override fun initView() {
        viewModel = ViewModelProvider(this).get(NovelViewerViewModel::class.java)
        // On recreation the fragment manager restores the overlay, so it is added only when
        // absent.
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
        // Reads episodeInfo at the moment locked changes; if no episode has loaded yet, nothing
        // happens.
        viewModel.locked.observe(this) { locked ->
            viewModel.episodeInfo.value?.let { if (locked) showBuyDialog(it) else openEpisode(it) }
        }
        // The buy dialog reports a finished trade under this key; the reload brings a new locked
        // value, which opens the episode if it may now be read.
        supportFragmentManager.setFragmentResultListener(BuyDialogFragment.NOVEL_PAID, this) { _, _ ->
            viewModel.loadEpisode(novelId, episodeNo)
        }
        viewModel.loadEpisode(novelId, episodeNo)
        // The style saved by the settings panel: each chapter loads with it, and a change applies at once.
        val styleViewModel = ViewModelProvider(this).get(EpubViewStyleViewModel::class.java)
        styleViewModel.viewStyle.observe(this) {
            mActivityBinding.novelReader.contentSettingDelegate.configureStyle(it.buildEpubViewStyle(ContextThemeWrapper(this, it.theme)))
        }
        styleViewModel.loadViewStyle()
    }

    private fun showBuyDialog(info: NovelEpisodeInfo) {
        // A dialog already in the container is left alone, so repeated locked values don't stack
        // dialogs.
        if (supportFragmentManager.findFragmentById(R.id.buy_dialog_fragment_container) != null) return
        // commitAllowingStateLoss lets the dialog be added even after the state is saved, at the
        // cost of it not being restored with the activity.
        supportFragmentManager.beginTransaction()
            .add(R.id.buy_dialog_fragment_container, BuyDialogFragment.newInstance(TradeInfo.createTradeInfo(info)))
            .commitAllowingStateLoss()
    }

    private fun openEpisode(info: NovelEpisodeInfo) {
        // The job is cancelled if the activity is destroyed, and the steps after withContext run
        // back on the main thread.
        lifecycleScope.launch {
            val source = try {
                withContext(Dispatchers.IO) { episodeSource(info) }
            } catch (e: Exception) {
                // Any failure, whether network or DRM, ends as null, just like a refused licence.
                null
            }
            if (source == null) {
                // Only a protected episode reports the failure; a plain one that fails to download
                // leaves the reader as it was.
                if (!info.contentsId.isNullOrEmpty()) {
                    Toast.makeText(this@NovelViewerActivity, R.string.novel_drm_refused, Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            mActivityBinding.novelReader.contentSettingDelegate.setStateEventListener {
                // The reader gets the source through its state event listener, which returns a
                // load built on it with every other parameter null.
                EPubReaderLoad(source, null, null, null, null, null, null, null)
            }
        }
    }

    /** null when a protected episode gets no licence. */
    private suspend fun episodeSource(info: NovelEpisodeInfo): RandomAccessSource? {
        // Every open downloads again into cacheDir/novel, overwriting the file named by novel and
        // episode, for example 12_3.epub or 12_3.enc.
        val dir = File(cacheDir, "novel").apply { mkdirs() }
        if (!info.contentsId.isNullOrEmpty()) {
            val encrypted = download(info.novelEpisodeEncryptedUrl, File(dir, "${info.novelId}_${info.novelEpisodeNo}.enc"))
            // The decrypted result comes back through this shared static field, so it is cleared
            // first to keep an earlier episode's bytes from being read as this one's.
            DrmAgentApplication.byteArray = null
            DrmAgentApplication.prepare()
            // A token for this novel and episode is issued before decryption, which then takes the
            // contents id and the device id.
            DrmAgentApplication.issueAndSaveAuthToken(info.novelId, info.novelEpisodeNo)
            DrmAgentApplication.decryptContentFile(encrypted, info.contentsId, DeviceIdUtil.getDeviceId(this),
                info.novelId, info.novelEpisodeNo)
            val bytes = DrmAgentApplication.byteArray ?: return null
            // Cleared again after reading so the static field doesn't keep holding the bytes.
            DrmAgentApplication.byteArray = null
            return bytes.asRandomAccess()
        }
        val file = download(info.novelEpisodeUrl, File(dir, "${info.novelId}_${info.novelEpisodeNo}.epub"))
        // Opened read-only; the reader reads the file in place rather than loading it into memory.
        return RandomAccessFile(file, "r").asRandomAccess()
    }

    private fun download(url: String, file: File): File {
        // This call blocks, so it runs only inside withContext(Dispatchers.IO); use closes both
        // streams even when the copy throws.
        URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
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
            // A context that isn't an activity needs the new-task flag to start one.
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
