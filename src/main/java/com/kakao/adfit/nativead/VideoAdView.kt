/*
 * Clears a video ad view by recycling it first and then resetting it.
 */
package com.kakao.adfit.nativead

internal interface VideoAdView : Resettable, Recyclable {
	object AdCacheHelper {
		@JvmStatic
		fun clear(view: VideoAdView) {
			view.recycle()
			view.reset()
		}
	}
}
