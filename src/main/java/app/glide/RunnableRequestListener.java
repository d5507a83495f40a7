package app.glide;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

/**
 * Runs an optional callback when a load succeeds or fails. failureCallback is never set here, so
 * failures do nothing unless a subclass assigns it.
 */
public class RunnableRequestListener<R> implements RequestListener<R> {
  protected Runnable successCallback;
  protected Runnable failureCallback;

  public RunnableRequestListener(Runnable successCallback) {
    this.successCallback = successCallback;
  }

  @Override
  public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target, boolean isFirstResource) {
    if (failureCallback != null) {
      failureCallback.run();
    }
    // Returning false lets Glide go on to its normal failure handling for the target.
    return false;
  }

  @Override
  public boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
    if (successCallback != null) {
      successCallback.run();
    }
    // Returning false lets Glide still deliver the resource to the target.
    return false;
  }
}
