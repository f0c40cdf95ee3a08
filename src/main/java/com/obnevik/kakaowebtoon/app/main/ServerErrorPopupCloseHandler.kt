/*
 * Handles a server-error popup close. With no dispatcher it casts the event and calls removeSplash
 * directly; otherwise it switches to the dispatcher and hands the event to
 * serverErrorPopupCloseBody.
 */
package com.obnevik.kakaowebtoon.app.main

import com.obnevik.kakaowebtoon.framework.event.KWEvent.ServerErrorPopupClose
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal suspend fun MainContentFragment.handleServerErrorPopupClose(event: Any?, dispatcher: CoroutineDispatcher?) {
    if (dispatcher == null) {
        event as ServerErrorPopupClose
        removeSplash()
    } else withContext(dispatcher) {
        serverErrorPopupCloseBody(event, this@handleServerErrorPopupClose)
    }
}
