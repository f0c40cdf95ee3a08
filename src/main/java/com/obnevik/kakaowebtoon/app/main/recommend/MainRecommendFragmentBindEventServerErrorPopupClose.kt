/*
 * Reacts to a server-error-popup-close event by calling removeSplash, either in the caller's
 * context or on a supplied dispatcher.
 */
package com.obnevik.kakaowebtoon.app.main.recommend

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

private suspend fun MainRecommendFragment.onServerErrorPopupCloseEvent(
    it: Any,
    threadMode: CoroutineDispatcher?
) = if (threadMode == null) {
    run {
        // Throws ClassCastException if the value is of another type.
        val event = it as KWEvent.ServerErrorPopupClose
        removeSplash()
    }
} else withContext(threadMode) {
    val event = it as KWEvent.ServerErrorPopupClose
    removeSplash()
}
