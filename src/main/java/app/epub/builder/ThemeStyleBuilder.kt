package app.epub.builder

import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderStyle

/**
 * Colours are kept as strings and passed through without any format check.
 */
class ThemeStyleBuilder {
    private var backgroundColor: String = "#ffffff"
    private var textColor: String = "#212121"
    /**
     * Dark mode defaults to true even though the default colours are light.
     */
    private var darkMode: Boolean = true

    fun setBackgroundColor(backgroundColor: () -> String) {
        this.backgroundColor = backgroundColor.invoke()
    }

    fun setDarkMode(color: () -> Boolean) {
        darkMode = color.invoke()
    }

    fun setTextColor(textColor: () -> String) {
        this.textColor = textColor.invoke()
    }

    /**
     * Named arguments keep the fields matched regardless of the constructor's parameter order.
     */
    fun build(): EPubReaderStyle.Theme {
        return EPubReaderStyle.Theme(
            backgroundColor = backgroundColor,
            darkMode = darkMode,
            textColor = textColor
        )
    }

    companion object
}
