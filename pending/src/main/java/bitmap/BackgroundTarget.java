package bitmap;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import q1.c_2;

import r1.b_2;

public class BackgroundTarget extends c_2<Bitmap> {
    private int[] samplePoint;

    protected final WeakReference<View> viewRef;
    protected final WeakReference<View> backgroundViewRef;

    public BackgroundTarget(View view, View backgroundView) {
        this.viewRef = new WeakReference<>(view);
        this.backgroundViewRef = new WeakReference<>(backgroundView);
    }

    @Override
    public void d(@Nullable Drawable drawable) {

    }

    @Override
    public void c(@NonNull Bitmap resource, @Nullable b_2<? super Bitmap> transition) {
        if (samplePoint == null) {
            samplePoint = new int[]{0, resource.getHeight() - 1};
        }

        View view = viewRef.get();
        View backgroundView = backgroundViewRef.get();

        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(resource);
        } else if (view != null) {
            view.setBackground(new BitmapDrawable(resource));
        }

        if (backgroundView != null) {
            int referenceColor = adjustColor(resource.getPixel(samplePoint[0], samplePoint[1]));
            backgroundView.setBackgroundColor(referenceColor);
        }
    }

    protected int adjustColor(int color) {
        return color;
    }
}
