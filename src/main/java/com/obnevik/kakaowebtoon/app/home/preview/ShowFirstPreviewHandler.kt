/*
 * Clears the fragment's isDataLoaded flag when a HomeShowFirstPreview event names the fragment's
 * contentId. The check runs on the supplied dispatcher or, when that is null, directly in the
 * caller's context.
 */
package com.obnevik.kakaowebtoon.app.home.preview

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ShowFirstPreviewHandler(
    private val dispatcher: CoroutineDispatcher?,
    private val fragment: HomeFirstPreviewFragment
) {
    suspend fun handle(value: Any?) {
        if (dispatcher == null) {
            // The cast throws for any value other than HomeShowFirstPreview.
            if (fragment.contentId == (value as KWEvent.HomeShowFirstPreview).contentId) {
                fragment.isDataLoaded = false
            }
        } else {
            withContext(dispatcher) {
                if (fragment.contentId == (value as KWEvent.HomeShowFirstPreview).contentId) {
                    fragment.isDataLoaded = false
                }
            }
        }
    }
}
