/*
 * Loads the thumbnail as a bitmap on a new background thread and inserts it into the media store,
 * titled with the work's name. It then posts a toast to the main thread saying whether the save
 * worked.
 */
package com.naver.linewebtoon.sns.sender

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.Toast
import com.bumptech.glide.Glide
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.sns.model.message.BaseShareMessage

/** Saves the share image (the content's thumbnail) to the gallery. */
class DownLoadSender(private val context: Context, private val shareMessage: BaseShareMessage) : ShareSender {

    override fun send() {
        // Uses the application context because the thread may outlive the screen that created the
        // sender.
        val appContext = context.applicationContext
        Thread {
            val saved = try {
                // submit().get() blocks, which is why this runs off the main thread. Any load or
                // insert failure is caught and counted as not saved.
                val bitmap: Bitmap = Glide.with(appContext).asBitmap().load(shareMessage.getThumbnail()).submit().get()
                MediaStore.Images.Media.insertImage(appContext.contentResolver, bitmap, shareMessage.getTitleName(), null) != null
            } catch (e: Exception) {
                false
            }
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(appContext, if (saved) R.string.share_image_saved else R.string.share_image_save_failed,
                        Toast.LENGTH_SHORT).show()
            }
        }.start()
    }
}
