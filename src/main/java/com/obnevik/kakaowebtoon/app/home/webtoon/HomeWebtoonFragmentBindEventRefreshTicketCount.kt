/*
 * Forwards a ticket count refresh event to the view model as a webtoon info refresh, either inline
 * or on the given dispatcher, but only for the fragment showing that content.
 */
package com.obnevik.kakaowebtoon.app.home.webtoon

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Runs the handler in place when no dispatcher is given, otherwise on that dispatcher.
internal suspend fun HomeWebtoonFragment.bindEventTicketTicketCount(event : KWEvent.RefreshTicketCountEvent, dispatcher : CoroutineDispatcher?) {
    if(dispatcher == null) {
        handleRefreshTicketCount(event)
    } else {
        withContext(dispatcher) {
            handleRefreshTicketCount(event)
        }
    }
}

private fun HomeWebtoonFragment.handleRefreshTicketCount(event : KWEvent.RefreshTicketCountEvent) {
    // Events for other content are dropped, and because the ids match here, passing
    // event.contentId is the same as passing this fragment's contentId.
    if(event.contentId == contentId)  {
        vm.sendIntent(HomeWebtoonIntent.RefreshWebtoonInfoData(contentId = event.contentId))
    }
}
