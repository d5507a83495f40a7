package bindingadapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** The image binding of the data-bound layouts: loads an image URL into its view. */
public final class ImageBindingAdapter {

    private ImageBindingAdapter() {
    }

    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
