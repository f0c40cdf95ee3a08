package com.obnevik.kakaowebtoon.app.viewer.manager

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

internal class AliveDownloadEventCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {
    /**
     * Values of any other type are dropped without error, so downstream receives only
     * AliveDownloadEvent instances.
     */
    override suspend fun emit(value: Any) {
        if (value is KWEvent.AliveDownloadEvent) {
            downstream.emit(value)
        }
    }
}
