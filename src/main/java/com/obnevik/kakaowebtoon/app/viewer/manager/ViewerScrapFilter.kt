package com.obnevik.kakaowebtoon.app.viewer.manager

import com.obnevik.kakaowebtoon.framework.event.KWEvent

import kotlinx.coroutines.flow.FlowCollector

// Passes on only viewer scrap events to the wrapped collector.
class ViewerScrapFilter(private val collector: FlowCollector<Any?>)
    : FlowCollector<Any?> by collector {
    override suspend fun emit(value: Any?) {
        // Any other value, including null, is dropped without reaching the wrapped collector.
        if(value is KWEvent.ViewerScrapEvent) {
            collector.emit(value)
        }
    }
}
