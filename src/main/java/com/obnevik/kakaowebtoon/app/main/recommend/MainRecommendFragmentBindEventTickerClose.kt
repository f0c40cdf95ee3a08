/*
 * Hides the ticker layout on a ticker-close event, running on the given dispatcher or, if it is
 * null, on the current context.
 */
package com.obnevik.kakaowebtoon.app.main.recommend

import android.view.View

import com.obnevik.kakaowebtoon.framework.event.KWEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

private suspend fun MainRecommendFragment.onTickerCloseEvent(
    it: Any,
    dispatcher: CoroutineDispatcher?,
) {
    if (dispatcher == null) {
        hideTickerLayout(it)
    } else {
        withContext(dispatcher) {
            hideTickerLayout(it)
        }
    }
}

/**
 * The cast throws for any other event type, and a null binding leaves the view untouched.
 */
private fun MainRecommendFragment.hideTickerLayout(it: Any) {
    (it as KWEvent.TickerCloseEvent)
    binding?.recommendTickerLayout?.setVisibility(View.GONE)
}
