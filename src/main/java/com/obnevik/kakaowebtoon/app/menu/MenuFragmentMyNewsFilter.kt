package com.obnevik.kakaowebtoon.app.menu

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes on only RefreshMenuMyNews events to the downstream collector
class MenuFragmentMyNewsFilter(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Other values, including null, are dropped, so downstream never sees them.
        if (value is KWEvent.RefreshMenuMyNews) collector.emit(value)
    }
}
