package app.epub.builder

import androidx.annotation.DrawableRes
import app.epubreader.model.RandomAccessSource
import com.cymenix.android.epubreader.external.model.builder.EPubReaderStyleBuilder
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderStyle
import epubreader.EPubReaderLoad

class EPubReaderConfigBuilder {
    private var loadFile: RandomAccessSource? = null
    private var style: EPubReaderStyle? = null
    private var title: String? = null
    private var onError: ((any: String) -> Unit)? = null
    private var onCompleted: (() -> Unit)? = null
    @DrawableRes private var loadingImageRes: Int? = null

    fun setOnCompleted(onCompleted: () -> Unit) {
        this.onCompleted = onCompleted
    }

    fun setOnError(onError: (any: String) -> Unit) {
        this.onError = onError
    }

    /**
     * The supplier runs immediately; a later call replaces the earlier source.
     */
    fun setLoadFile(input: () -> RandomAccessSource) {
        loadFile = input()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun build(): EPubReaderLoad {
        // onError fires before requireNotNull, so a missing file reports first and then still
        // throws IllegalArgumentException.
        if (loadFile == null) {
            onError?.invoke("EPubReaderLoadFile must be not null")
        }

        // Title and loading image stay null unless set here; a missing style falls back to the
        // default builder output.
        return EPubReaderLoad(
            loadFile = requireNotNull(loadFile),
            loadingImageRes = loadingImageRes,
            customTitle = title,
            style = style ?: EPubReaderStyleBuilder().build(),
            onCompleted = onCompleted,
            onError = onError
        )
    }
}
