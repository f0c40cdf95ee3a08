/*
 * Handles a network error popup close event by removing the fragment's splash, either in the
 * caller's context when no dispatcher is given or on the given dispatcher.
 */
package com.obnevik.kakaowebtoon.app.main.recommend

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class NetworkErrorPopupCloseReceiver(private val dispatcher: CoroutineDispatcher?, private val fragment: MainRecommendFragment) {
    suspend operator fun invoke(event: Any?) {
        if (dispatcher == null) {
            // A null or non-matching event makes this cast throw, so callers must pass only
            // NetworkErrorPopupClose events.
            val event = event as KWEvent.NetworkErrorPopupClose
            fragment.removeSplash()
        } else {
            withContext(dispatcher) {
                val event = event as KWEvent.NetworkErrorPopupClose
                fragment.removeSplash()
            }
        }
    }
}
