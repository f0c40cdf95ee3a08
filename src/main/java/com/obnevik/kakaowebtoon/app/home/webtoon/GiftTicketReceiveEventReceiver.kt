/*
 * Reacts to a gift-ticket-received event for the fragment's current content: when the event's
 * contentId matches, it asks the view model to refresh the webtoon info and clears the gift-ticket
 * tab dot. With no dispatcher the steps run in the caller's context, otherwise on the given
 * dispatcher.
 */
package com.obnevik.kakaowebtoon.app.home.webtoon

import com.obnevik.kakaowebtoon.framework.event.KWEvent.GiftTicketReceiveEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GiftTicketReceiveEventReceiver(private val dispatcher: CoroutineDispatcher?, private val fragment: HomeWebtoonFragment){
    suspend fun onEvent(event: Any?) {
        if (dispatcher == null) {
            // The cast throws ClassCastException for a null event or any other event type.
            val giftTicketReceiveEvent = event as GiftTicketReceiveEvent
            if(giftTicketReceiveEvent.contentId == fragment.contentId){
                fragment.vm.sendIntent(HomeWebtoonIntent.RefreshWebtoonInfoData(
                    contentId = giftTicketReceiveEvent.contentId))
                fragment.updateGiftTicketTabDotFlag(false, false)
            }
        } else {
            // Same steps as above; withContext only changes where they run and suspends the caller
            // until they finish.
            withContext(dispatcher) {
                val giftTicketReceiveEvent = event as GiftTicketReceiveEvent
                if(giftTicketReceiveEvent.contentId == fragment.contentId){
                    fragment.vm.sendIntent(HomeWebtoonIntent.RefreshWebtoonInfoData(
                        contentId = giftTicketReceiveEvent.contentId))
                    fragment.updateGiftTicketTabDotFlag(false, false)
                }
            }
        }
    }
}
