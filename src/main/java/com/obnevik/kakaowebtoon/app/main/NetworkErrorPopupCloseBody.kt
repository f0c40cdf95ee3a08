/*
 * Casts the value to the network-error close event, so null or any other type throws, then removes
 * the fragment's splash.
 */
package com.obnevik.kakaowebtoon.app.main

import com.obnevik.kakaowebtoon.framework.event.KWEvent.NetworkErrorPopupClose

internal suspend fun networkErrorPopupCloseBody(it: Any?, fragment: MainContentFragment) {
    val event = (it as NetworkErrorPopupClose)
    fragment.removeSplash()
}
