/*
 * Handles a ticket-cancel-success event: if its contentId matches the fragment's current content,
 * it asks the view model to reload ticket info for that content. A null dispatcher keeps the work
 * in the caller's context.
 */
package com.obnevik.kakaowebtoon.app.home.webtoon

import com.obnevik.kakaowebtoon.framework.event.KWEvent.TicketCancelSuccessEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TicketCancelEventReceiver(private val dispatcher: CoroutineDispatcher?, private val fragment: HomeWebtoonFragment){
  suspend fun onEvent(event: Any?){
    if(dispatcher == null){
      fragment.let { fragment ->
        if((event as TicketCancelSuccessEvent).contentId == fragment.contentId){
          fragment.vm.sendIntent(HomeWebtoonIntent.LoadTicketInfo(fragment.contentId))
        }
      }
    } else {
      // Suspends the caller until the check and intent finish on the dispatcher; a
      // non-TicketCancelSuccessEvent throws ClassCastException here too.
      withContext(dispatcher){
        fragment.let { fragment ->
          if ((event as TicketCancelSuccessEvent).contentId == fragment.contentId){
            fragment.vm.sendIntent(HomeWebtoonIntent.LoadTicketInfo(fragment.contentId))
          }
        }
      }
    }
  }
}
