/*
 * Reacts to a gift-refresh event by calling the fragment's loadDataForEvent. It runs in the
 * caller's coroutine context, or on the given dispatcher when one is supplied.
 */
package com.obnevik.kakaowebtoon.app.main.gift

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.withContext

internal class MainGiftFragmentGiftRefreshHandler(
    private val dispatcher: kotlinx.coroutines.CoroutineDispatcher?,
    private val fragment: MainGiftFragment
) : suspend (Any?) -> Unit {

    override suspend operator fun invoke(event: Any?) {
        if (dispatcher == null) {
            // The cast throws ClassCastException unless the event is a KWEvent.GiftRefresh.
            val giftGiftRefresh = event as KWEvent.GiftRefresh
            fragment.loadDataForEvent()
        } else {
            withContext(dispatcher) {
                val giftGiftRefresh = event as KWEvent.GiftRefresh
                fragment.loadDataForEvent()
            }
        }
    }

}
