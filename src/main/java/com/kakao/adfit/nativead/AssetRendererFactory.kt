/*
 * Picks a renderer by the image asset's runtime type: a motion or custom controller, or null for
 * any other asset.
 */
package com.kakao.adfit.nativead

import android.content.Context

internal object AssetRendererFactory {
	fun create(context: Context, image: NativeImageAsset): AssetRenderer? {
		return when {
			image is MotionImageAsset -> MotionAdController(context, image)
			image is CustomImageAsset -> CustomAdController(context, image)
			else -> null
		}
	}
}
