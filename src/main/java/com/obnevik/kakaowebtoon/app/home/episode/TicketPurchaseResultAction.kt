/*
 * Handles a ticket purchase result for the episode screen: only a TICKET_PURCHASE_SUCCESS result
 * can make the view model reload the sorted episode list.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.framework.constants.TicketPurchaseResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.EnterType

internal class TicketPurchaseResultAction(
    private val event: KWEvent.TicketPurchaseResultEvent,
    private val fragment: HomeEpisodeFragment,
) {
    fun run() {
        // Every other result type is ignored, and so is a success for another contentId or one
        // with EnterType.HOME_DOWNLOAD, so no intent is sent.
        when (event.ticketPurchaseResultEvent) {
            TicketPurchaseResultEventType.TICKET_PURCHASE_SUCCESS -> {
                // Reload the episode list after a purchase for this content, except from the download screen
                if (event.contentId == fragment.contentId && event.enterType != EnterType.HOME_DOWNLOAD) {
                    // fragment.contentId equals event.contentId here, so the reload targets the
                    // content that was just purchased.
                    fragment.vm.sendIntent(
                        HomeEpisodeIntent.LoadEpisodeListDataForSort(
                            true,
                            fragment.contentId,
                        ),
                    )
                }
            }
            else -> Unit
        }
    }
}
