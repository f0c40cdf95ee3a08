/*
 * An Expandable that also tracks a current item position and the position where dragging began,
 * and that can be released.
 */
package com.kakao.adfit.nativead

internal interface CarouselView : Expandable {
    var currentItemPosition: Int

    fun getPositionOf(position: Int): Int

    val draggingStartPosition: Int

    fun release()
}
