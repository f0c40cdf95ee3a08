package com.obnevik.kakaowebtoon.app.menu.gidamoo

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes on only news refresh events to the downstream collector
class RefreshMenuGidamooNewsCollector(private val collector: FlowCollector<Any?>): FlowCollector<Any?> {
    /**
     * Every other value, null included, is dropped without reaching the downstream collector.
     */
    override suspend fun emit(value: Any?) {
        if( value is KWEvent.RefreshMenuGidamooNews ) collector.emit(value)
    }
}
