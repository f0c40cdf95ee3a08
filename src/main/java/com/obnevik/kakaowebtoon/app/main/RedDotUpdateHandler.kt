/*
 * Handles a red-dot update in the caller's context or on a supplied dispatcher. Either way, the
 * event is cast and red-dot data is requested from the view model.
 */
package com.obnevik.kakaowebtoon.app.main

import com.obnevik.kakaowebtoon.framework.event.KWEvent.MainRedDotUpdate
import com.obnevik.kakaowebtoon.framework.viewmodel.main.MainContentIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal suspend fun MainContentFragment.handleRedDotUpdate(event: Any?, dispatcher: CoroutineDispatcher?) {
    if (dispatcher == null) {
        event as MainRedDotUpdate
        vm.sendIntent(MainContentIntent.LoadRedDotData)
    } else withContext(dispatcher) {
        redDotUpdateBody(event, this@handleRedDotUpdate)
    }
}
