/*
 * Wraps a typed collector so that, from a stream of any values, only LoginResultEvent instances
 * are passed on and all other values are dropped without error.
 */
package com.obnevik.kakaowebtoon.app.event

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.event.KWEvent.LoginResultEvent
import kotlinx.coroutines.flow.FlowCollector

class LoginResultEventCollector(private val collector: FlowCollector<LoginResultEvent>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if(value is KWEvent.LoginResultEvent) {
            collector.emit(value)
        }
    }
}
