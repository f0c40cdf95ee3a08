/*
 * Passes downstream only the GiftTicketReceiveEvent items of the wrapped flow and drops all
 * others; upstream collection starts only when this flow is collected.
 */
package com.obnevik.kakaowebtoon.app.home.webtoon

import com.obnevik.kakaowebtoon.framework.event.KWEvent.GiftTicketReceiveEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GiftTicketReceiveFlowFilter(private val upstream: Flow<Any>) : Flow<Any> {
  override suspend fun collect(collector: FlowCollector<Any>) {
    upstream.collect{
      if(it is GiftTicketReceiveEvent) {
        collector.emit(it)
      }
    }
  }
}
