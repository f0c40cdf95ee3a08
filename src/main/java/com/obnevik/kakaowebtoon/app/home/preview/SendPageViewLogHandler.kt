/*
 * Calls the fragment's pageViewEvent when a page-view log event carries the fragment's contentId.
 * The check runs on the given dispatcher or, if that is null, in the caller's context.
 */
package com.obnevik.kakaowebtoon.app.home.preview

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SendPageViewLogHandler(
    private val dispatcher: CoroutineDispatcher?,
    private val fragment: HomeFirstPreviewFragment
) {
    suspend fun handle(value: Any?) {
        if (dispatcher == null) {
            // This unchecked cast expects values already filtered by SendPageViewLogFlow; any
            // other type throws ClassCastException.
            if ((value as KWEvent.SendHomePreviewPageViewLog).contentId == fragment.contentId) {
                fragment.pageViewEvent()
            }
        } else {
            withContext(dispatcher) {
                if ((value as KWEvent.SendHomePreviewPageViewLog).contentId == fragment.contentId) {
                    fragment.pageViewEvent()
                }
            }
        }
    }
}
