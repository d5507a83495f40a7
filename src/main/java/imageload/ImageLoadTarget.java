/*
 * Glide hands the loaded resource to onResourceReady, which drops the transition and passes the
 * resource to the subclass's onResourceLoaded. onLoadCleared does nothing, and this class never
 * touches imageView itself, so the subclass alone decides what the view shows.
 */
package imageload;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target for an image that its caller puts into the given view itself once it has
 * loaded (e.g. with an overlay shown only then).
 */
public abstract class ImageLoadTarget<T> extends CustomTarget<T> {

    protected final ImageView imageView;

    public ImageLoadTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    public abstract void onResourceLoaded(T resource);

    @Override
    public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        onResourceLoaded(resource);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
