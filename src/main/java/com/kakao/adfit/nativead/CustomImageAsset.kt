/*
 * Holds a custom image set's bitmaps, passing its text image and bitmap to the base asset.
 */
package com.kakao.adfit.nativead

import android.graphics.Bitmap

internal class CustomImageAsset(
    val custom: NativeAd2.ImageSet,
    val backgroundImageBitmap: Bitmap,
    val textImageBitmap: Bitmap,
    val objectImageBitmap: Bitmap?
) : NativeImageAsset(
    custom.textImage, textImageBitmap
)
