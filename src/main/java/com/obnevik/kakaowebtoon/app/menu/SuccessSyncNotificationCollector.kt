/*
 * Forwards only SuccessSyncNotification events from an untyped flow to the wrapped collector.
 */
package com.obnevik.kakaowebtoon.app.menu

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

class SuccessSyncNotificationCollector (private val collector: FlowCollector<Any>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and any other value are dropped without emitting.
        if(value is KWEvent.SuccessSyncNotification)
            collector.emit(value)
    }
}
