/*
 * Exposes an image asset's size and a drawable to an ImageAdContainer, asking the view to redraw
 * only when a different drawable is set.
 */
package com.kakao.adfit.nativead

import android.graphics.drawable.Drawable

class ImageAdBinder constructor(
    private val view: ImageAdContainer,
    image: AdAssets.ImageAsset
) : ImageAdRenderable {

    override var drawable: Drawable? = null
        set(value) {
            if (field != value) {
                field = value
                view.updateImageAdImage()
            }
        }

    override val width = image.width

    override val height = image.height
}
