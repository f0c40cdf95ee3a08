/*
 * Receives the outcome of an image load: either the failure exception or the ready drawable.
 */
package com.obnevik.kakaowebtoon.framework.image;

import android.graphics.drawable.Drawable;

public interface ImageRequestListener {
    void onLoadFailed(Exception e);
    void onResourceReady(Drawable drawable);
}
