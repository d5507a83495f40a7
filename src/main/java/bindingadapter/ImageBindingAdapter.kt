/*
 * Every entry point first passes the path through withCdnDomain and then hands it to the loadImage
 * extension. Only imageUrl is exposed as a data-binding attribute; the other two methods are for
 * direct calls from code.
 */
package bindingadapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.naver.linewebtoon.mvvmbase.extension.loadImage
import com.naver.linewebtoon.mvvmbase.extension.withCdnDomain

/**
 * The bindings' image adapters: an image path from the server, loaded from the image server into
 * the view.
 */
object ImageBindingAdapter {

    @JvmStatic
    @BindingAdapter("imageUrl")
    fun setImageUrl(view: ImageView, url: String?) {
        view.loadImage(url.withCdnDomain())
    }

    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        view.loadImage(url.withCdnDomain())
    }

    /** With corners rounded by [radius] dp and [defaultRes] shown until the image is there. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, radius: Int, defaultRes: Int) {
        view.loadImage(url.withCdnDomain(), radius, defaultRes)
    }
}
