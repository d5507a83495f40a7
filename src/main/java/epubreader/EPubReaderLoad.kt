package epubreader

import androidx.annotation.DrawableRes
import app.epubreader.model.RandomAccessSource
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderStyle

/**
 * @param loadFile                   阅读器文件。
 * @param fontSizesConfiguration     文字大小控制条的配置。
 * @param lineHeightsConfiguration   行距控制条的配置。
 * @param bookmarkImageResId         书签图片的资源id。
 * @param style                      阅读器样式。
 * @param cfi                        起始位置。
 *
 * @param onSuccess                  电子书加载成功时的回调。
 * @param onFail                     电子书加载失败时的回调。
 */
data class EPubReaderLoad(
    val loadFile: RandomAccessSource,
    val fontSizesConfiguration: FontSizesConfiguration?,
    val lineHeightsConfiguration: LineHeightsConfiguration?,
    @DrawableRes val bookmarkImageResId: Int?,
    val cfi: String?,
    val style: EPubReaderStyle?,
    val onSuccess: (() -> Unit)?,
    val onFail: ((String?) -> Unit)?
)
