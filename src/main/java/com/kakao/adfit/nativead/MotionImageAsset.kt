/*
 * Bundles a motion ad spec with its decoded bitmaps; the text image goes to the base asset.
 */
package com.kakao.adfit.nativead

import android.graphics.Bitmap

internal class MotionImageAsset(
    val motion: NativeAd2.Motion,
    val videoImageBitmap: Bitmap,
    val backgroundImageBitmap: Bitmap,
    val textImageBitmap: Bitmap,
    val objectImageBitmaps: List<Bitmap>
) : NativeImageAsset(
    motion.textImage, textImageBitmap
)
