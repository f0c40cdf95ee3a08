/*
 * Pairs a drawable with the width and height it should be shown at.
 */
package com.kakao.adfit.nativead

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

internal class DrawableImage(
    val drawable: Drawable,
    val width: Int,
    val height: Int,
) {
    /**
     * Wraps the bitmap using the context's resources, but takes width and height from the asset
     * rather than from the bitmap.
     */
    constructor(context: Context, bitmap: Bitmap, image: NativeAd2.ImageAsset) : this(
        BitmapDrawable(context.resources, bitmap),
        image.width,
        image.height
    )
}
