/*
 * Completes a request for a Target. b passes a non-null bitmap to the target, and c passes the
 * failure along with an error drawable.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class s extends a<Target> {
  public s(Picasso picasso, Object target, Request data, int memoryPolicy, int networkPolicy,
      int errorResId, Drawable errorDrawable, String key, Object tag, boolean skipCache) {
    super(picasso, target, data, memoryPolicy, networkPolicy, errorResId, errorDrawable, key, tag,
        skipCache);
  }

  @Override public final void b(Bitmap result, Picasso.LoadedFrom from) {
    // A null bitmap is treated as a broken call and never reaches the target.
    if (result == null) {
      throw new AssertionError(
          String.format("Attempted to complete action with no result!\n%s", this));
    }
    Target target = d();
    // A null target is skipped silently for both success and failure.
    if (target != null) {
      target.onBitmapLoaded(result, from);
      // The check runs after the callback returns, so recycling inside onBitmapLoaded is caught at
      // once.
      if (result.isRecycled()) {
        throw new IllegalStateException("Target callback must not recycle bitmap!");
      }
    }
  }

  @Override public final void c(Exception e) {
    Target target = d();
    if (target != null) {
      // A nonzero g is read as a resource id and resolved through a.e. When g is zero, h is passed
      // as it is.
      if (g != 0) {
        target.onBitmapFailed(e, a.e.getResources().getDrawable(g));
      } else {
        target.onBitmapFailed(e, h);
      }
    }
  }
}
