/*
 * Declares a read-only expanded state for implementing types.
 */
package com.kakao.adfit.nativead

interface Expandable {

    val expanded: Boolean
}
