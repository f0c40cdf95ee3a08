/*
 * An Expandable that also exposes a reset operation.
 */
package com.kakao.adfit.nativead

internal interface Resettable : Expandable {
    fun reset()
}
