/*
 * Holds one mutable Long time value, starting at 0.
 */
package com.kakao.adfit.nativead

internal class TimeHolder {
    var time: Long = 0L

    companion object
}
