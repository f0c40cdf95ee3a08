/*
 * Handles a recent-refresh event on the fragment, running on the given dispatcher when one is
 * provided and in the current context otherwise.
 */
package com.obnevik.kakaowebtoon.app.mypage.recent

import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

private suspend fun MyRecentFragment.handleRecentRefresh(value: Any, dispatcher: CoroutineDispatcher?) {
    if (dispatcher == null) {
        applyRecentRefresh(value)
    } else {
        withContext(dispatcher) {
            applyRecentRefresh(value)
        }
    }
}

private fun MyRecentFragment.applyRecentRefresh(value: Any) {
    // The cast throws for any other event type, so callers must pass only refresh events.
    val event = value as KWEvent.MyPageRecentRefresh
    isDirectSetCompanyInfo = true
    EventBus.post(KWEvent.MainContentMenuExpandMenu())
    refresh()
}
