/*
 * Casts the value to the server-error close event, so null or any other type throws, then removes
 * the fragment's splash.
 */
package com.obnevik.kakaowebtoon.app.main

import com.obnevik.kakaowebtoon.framework.event.KWEvent.ServerErrorPopupClose

internal suspend fun serverErrorPopupCloseBody(it: Any?, fragment: MainContentFragment) {
    val event = (it as ServerErrorPopupClose)
    fragment.removeSplash()
}
