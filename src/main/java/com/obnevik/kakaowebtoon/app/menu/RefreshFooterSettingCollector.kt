/*
 * Forwards only RefreshMenuFooterSetting events from an untyped flow to the wrapped collector.
 */
package com.obnevik.kakaowebtoon.app.menu

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

class RefreshFooterSettingCollector (val collector: FlowCollector<Any>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and any other value are dropped without emitting.
        if(value is KWEvent.RefreshMenuFooterSetting)
            collector.emit(value)
    }
}
