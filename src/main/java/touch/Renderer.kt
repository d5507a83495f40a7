package touch

import android.view.View
import page.PageSettings

/**
 * start and stop bracket rendering. The views to drive come through attachViews.
 */
interface Renderer {
    fun start()
    fun stop()
    fun setListener(listener: PageSettings?)
    fun attachViews(vararg views: View)

    interface ProgressListener {
        fun onChanged(values: List<Float>)
    }
}
