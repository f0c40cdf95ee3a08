package com.obnevik.kakaowebtoon.app.mypage.recent

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes on only ListAddAnimationEnd events to the downstream collector.
class ListAddAnimationEndCollector(private val collector : FlowCollector<Any?>) : FlowCollector<Any?>
{
    override suspend fun emit(value: Any?) {
        // Any other value is dropped without being emitted and without an error.
        if(value is KWEvent.ListAddAnimationEnd)
        {
            collector.emit(value)
        }
    }

}
