/*
 * Passes downstream only the LoginResultEvent items of the wrapped flow; other items are dropped,
 * and the filtering runs in the collector's coroutine.
 */
package com.obnevik.kakaowebtoon.app.home.webtoon

import com.obnevik.kakaowebtoon.framework.event.KWEvent.LoginResultEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginResultFlowFilter(private val upstream:Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect{
            if(it is LoginResultEvent) {
                collector.emit(it)
            }
        }
    }

}
