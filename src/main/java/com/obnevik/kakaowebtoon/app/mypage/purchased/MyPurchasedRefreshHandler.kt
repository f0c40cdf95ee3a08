/*
 * Answers a purchased-list refresh event by launching the fragment's refresh in the fragment's
 * lifecycle scope.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased

import androidx.lifecycle.lifecycleScope

import com.obnevik.kakaowebtoon.framework.event.KWEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class MyPurchasedRefreshHandler(
    private val ioDispatcher: CoroutineDispatcher? = null,
    private val fragment: MyPurchasedFragment
) : suspend (Any?) -> Unit {
    override suspend fun invoke(data: Any?) {
        if (ioDispatcher == null) {
            // The cast only checks the type, and throws ClassCastException for any other value.
            data as KWEvent.MyPurchasedRefresh
            // launch returns at once, so this handler does not wait for refresh to finish, even
            // inside withContext.
            fragment.lifecycleScope.launch { fragment.refresh() }
            return
        }
        // Handles the event on the given dispatcher when one is set
        withContext(ioDispatcher) {
            data as KWEvent.MyPurchasedRefresh
            fragment.lifecycleScope.launch { fragment.refresh() }
        }
    }
}
