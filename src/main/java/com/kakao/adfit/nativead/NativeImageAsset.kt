/*
 * Sealed base that pairs a native ad's image asset with its Bitmap.
 */
package com.kakao.adfit.nativead

import android.graphics.Bitmap

internal sealed class NativeImageAsset(
    val image: NativeAd.ImageAsset,
    val bitmap: Bitmap
)
