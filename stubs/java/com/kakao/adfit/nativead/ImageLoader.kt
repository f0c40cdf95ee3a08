// Stand-in for the ad SDK's image loader (com.kakao.adfit.nativead.ImageLoader), with only the
// CarouselEvents callbacks that NativeAdLoader implements. The real SDK comes from the app's maker and
// is not fetched.
package com.kakao.adfit.nativead

import com.kakao.adfit.util.Disposer

internal class ImageLoader private constructor() {

    interface CarouselEvents {
        fun cancel()

        fun addPreparingDisposer(disposer: Disposer)

        fun onImagePrepared()

        fun onImagePrepareFailed()
    }
}
