/*
 * Filters an untyped event stream, passing only ListAddAnimationEnd events on to the wrapped
 * collector.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

class RxBusEventCollector(private val collector: FlowCollector<Any>): FlowCollector<Any>{
    override suspend fun emit(kwEvent: Any) {

        // Any other value is dropped.
        if(kwEvent is KWEvent.ListAddAnimationEnd){
            collector.emit(kwEvent)
        }
    }

}
