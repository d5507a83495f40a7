package app.calrodor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.model.ImageInfo;
import com.naver.linewebtoon.episode.viewer.vertical.ToonImageViewHolder;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import org.jetbrains.annotations.NotNull;

import logging.Logger;
import com.bumptech.glide.request.target.Target;

/**
 * 漫画渲染逻辑
 *
 */
public class ToonImageAdapter implements ViewHolderBinder<ToonImageViewHolder> {

    protected final EpisodeViewerData viewerData;
    protected LayoutInflater inflater;
    protected RequestManager glideManager;
    private ToonImageListener listener;

    /**
     * Glide requests are tied to the fragment's lifecycle here, and to the context's in the other
     * constructor; titleType is accepted but not stored.
     */
    public ToonImageAdapter(Fragment fragment, Context context, TitleType titleType, EpisodeViewerData viewerData,
                            ToonImageListener listener) {
        this.viewerData = viewerData;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.glideManager = Glide.with(fragment);
    }

    public ToonImageAdapter(Context context, TitleType titleType, EpisodeViewerData viewerData,
                            ToonImageListener listener) {
        this.viewerData = viewerData;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.glideManager = Glide.with(context);
    }


    /**
     * Only acts when the retry view's current drawable is an AnimationDrawable; any other drawable
     * is left untouched.
     */
    private void toggleAnimation(ToonImageViewHolder holder, boolean animate) {
        Drawable drawable = holder.retryView.getDrawable().getCurrent();
        if (drawable instanceof AnimationDrawable) {
            if (animate) {
                ((AnimationDrawable) drawable).start();
            } else {
                ((AnimationDrawable) drawable).stop();
            }
        }
    }

    /**
     * Marks the image as failed so the next loadImage call shows the retry view as a busy spinner,
     * then re-enables the view so the user can tap to retry.
     */
    private void showError(ImageInfo imageInfo, ToonImageViewHolder holder) {
        imageInfo.setExceptionOccured(true);
        holder.retryView.setVisibility(View.VISIBLE);
        toggleAnimation(holder, false);
        holder.retryView.setEnabled(true);
    }

    private void onLoadComplete(ToonImageViewHolder holder) {
        toggleAnimation(holder, false);
        holder.retryView.setVisibility(View.GONE);
        if (listener != null) {
            listener.onImageLoaded();
        }
    }

    /**
     * A previously failed image shows the retry view disabled and animating, so repeated taps
     * cannot stack requests while the reload runs.
     */
    private void loadImage(ToonImageViewHolder holder, ImageInfo info) {
        if (info.isExceptionOccured()) {
            holder.retryView.setVisibility(View.VISIBLE);
            holder.retryView.setEnabled(false);
            toggleAnimation(holder, true);
        }
        try {
            // A URL containing ".gif" anywhere, not only as the extension, takes the GIF path; it
            // loads through the view's own Glide instance rather than glideManager.
            if (info.getUrl().contains(".gif")) {
                Glide.with(holder.imageView)
                        .asGif()
                        .load(info)
                        .centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .override(info.getWidth(), info.getHeight())
                        .listener(new GifLoadListener(this, holder))
                        .into(holder.imageView);
            } else {
                // Both paths pass ImageInfo itself as the model, so the listeners can cast the
                // model back to ImageInfo on failure.
                glideManager
                        .load(info)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .listener(new DrawableLoadListener(this, holder))
                        .override(info.getWidth(), info.getHeight())
                        .into(holder.imageView);
            }
        } catch (Exception e) {
            Logger.warn(e, "glide error");
        }
    }

    /**
     * Each holder keeps a reference back to this adapter.
     */
    public ToonImageViewHolder createViewHolder(ViewGroup parent) {
        ToonImageViewHolder current = new ToonImageViewHolder(
                inflater.inflate(R.layout.viewer_toon_image, parent, false));
        current.setImageAdapter(this);
        return current;
    }

    /**
     * Dropping the listener stops onImageLoaded from firing for loads that finish after release;
     * errors from tearing down Glide are ignored.
     */
    public void release() {
        listener = null;
        try {
            glideManager.onDestroy();
        } catch (Exception ignore) {
        }
    }

    /**
     * Holds the adapter and holder weakly so a pending request does not keep them alive; if either
     * is gone, the callback does nothing.
     */
    private static class DrawableLoadListener implements RequestListener<Drawable> {

        private WeakReference<ToonImageAdapter> adapterRef;
        private WeakReference<ToonImageViewHolder> holderRef;

        public DrawableLoadListener(ToonImageAdapter adapter, ToonImageViewHolder holder) {
            adapterRef = new WeakReference<>(adapter);
            holderRef = new WeakReference<>(holder);
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                    boolean isFirstResource) {
            if (adapterRef.get() != null && holderRef.get() != null && model instanceof ImageInfo) {
                adapterRef.get().showError((ImageInfo) model, holderRef.get());
            }
            // Returning false lets Glide carry on with its default target handling.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                       DataSource dataSource, boolean isFirstResource) {
            if (adapterRef.get() == null || holderRef.get() == null) {
                return false;
            }
            adapterRef.get().onLoadComplete(holderRef.get());
            return false;
        }
    }

    /**
     * Same as DrawableLoadListener, typed for GifDrawable results.
     */
    private static class GifLoadListener implements RequestListener<GifDrawable> {
        private final WeakReference<ToonImageAdapter> adapterRef;
        private final WeakReference<ToonImageViewHolder> holderRef;

        public GifLoadListener(ToonImageAdapter adapter, ToonImageViewHolder holder) {
            this.adapterRef = new WeakReference<>(adapter);
            this.holderRef = new WeakReference<>(holder);
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target,
                                    boolean isFirstResource) {
            if (adapterRef.get() != null && holderRef.get() != null && model instanceof ImageInfo) {
                adapterRef.get().showError((ImageInfo) model, holderRef.get());
            }
            return false;
        }

        @Override
        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                       DataSource dataSource, boolean isFirstResource) {
            if (adapterRef.get() == null || holderRef.get() == null) {
                return false;
            }
            adapterRef.get().onLoadComplete(holderRef.get());
            return false;
        }
    }

    /**
     * Scales the source so its width fills outWidth, keeping aspect ratio; the result's height may
     * differ from outHeight.
     */
    public static class ImageTransformation extends BitmapTransformation {

        private static final byte[] idBytes = "ViewerToonImageTransformation.com.bumptech.glide.load.resource.bitmap"
                .getBytes(Charset.forName("UTF-8"));
        private static Paint paint = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
        private static Matrix matrix = new Matrix();

        @Override
        protected Bitmap transform(@NotNull BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // An exact size match returns the input unchanged, which Glide treats as no new bitmap
            // being made.
            if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
                return toTransform;
            }

            float ratioX = (float) outWidth / toTransform.getWidth();
            float ratioY = (float) outHeight / toTransform.getHeight();
            float ratio = Math.min(ratioX, ratioY);

            // Min ratio fits inside the box; if that leaves the width short, the width ratio is
            // used instead. For 1000x2000 into 500x500, min is 0.25 and gives width 250, so the
            // ratio becomes 0.5 and the output is 500x1000.
            if (toTransform.getWidth() * ratio < outWidth) {
                ratio = ratioX;
            }

            // The cast truncates, so the scaled size can fall one pixel below the exact product.
            int scaledWidth = (int) (toTransform.getWidth() * ratio);
            int scaledHeight = (int) (toTransform.getHeight() * ratio);

            if (toTransform.getWidth() == scaledWidth && toTransform.getHeight() == scaledHeight) {
                return toTransform;
            }

            // getConfig() can be null for some bitmaps; ARGB_8888 is used then.
            Bitmap.Config config = safeConfig(toTransform);
            Bitmap result = pool.get(scaledWidth, scaledHeight, config);
            if (result == null) {
                result = Bitmap.createBitmap(scaledWidth, scaledHeight, config);
            }
            // Copies the source's alpha setting before drawing, so transparency carries over.
            TransformationUtils.setAlpha(toTransform, result);
            Canvas canvas = new Canvas(result);
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratio, ratio);
            canvas.drawBitmap(toTransform, scaleMatrix, new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG));
            return result;
        }

        private static Bitmap.Config safeConfig(Bitmap bitmap) {
            return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        }

        /**
         * The key bytes identify this transformation in Glide's disk cache; changing them
         * invalidates cached results.
         */
        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(idBytes);
        }

        /**
         * All instances count as equal because the transformation holds no per-instance state;
         * hashCode must stay constant to agree.
         */
        @Override
        public boolean equals(@Nullable Object o) {
            return o instanceof ImageTransformation;
        }

        @Override
        public int hashCode() {
            return -2040339473;
        }
    }

    @Override
    public void bind(ToonImageViewHolder holder) {
        final int position = holder.getAdapterPosition();
        if (position >= viewerData.getImageInfoList().size()) {
            return;
        }
        if (holder.intervalView != null) {
            // Every fifth image (positions 4, 9, 14, ...) shows the interval view below it.
            if (((position + 1) % 5) == 0) {
                holder.intervalView.setVisibility(View.VISIBLE);
            } else {
                holder.intervalView.setVisibility(View.GONE);
            }
        }

        final ImageInfo info = viewerData.getImageInfoList().get(position);
        holder.imageView.setImageSize(info.getWidth(), info.getHeight());
        // Retry reloads the same ImageInfo captured at bind time.
        holder.retryView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadImage(holder, info);
            }
        });
        loadImage(holder, info);
    }

    /**
     * The bounds check uses the holder's adapter position but the image is read at the passed
     * position, so both must be in range.
     */
    public void bindPosition(ToonImageViewHolder holder, int position) {
        final int positionn = holder.getAdapterPosition();
        if (positionn >= viewerData.getImageInfoList().size()) {
            return;
        }
        if (holder.intervalView != null) {
            if (((positionn + 1) % 5) == 0) {
                holder.intervalView.setVisibility(View.VISIBLE);
            } else {
                holder.intervalView.setVisibility(View.GONE);
            }
        }

        final ImageInfo info = viewerData.getImageInfoList().get(position);
        holder.imageView.setImageSize(info.getWidth(), info.getHeight());
        holder.retryView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadImage(holder, info);
            }
        });
        loadImage(holder, info);
    }
}
