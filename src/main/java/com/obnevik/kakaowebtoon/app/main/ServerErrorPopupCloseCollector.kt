/*
 * Passes on to the wrapped collector only the server-error close events; ServerErrorPopupCloseFlow
 * wraps each downstream collector in one.
 */
package com.obnevik.kakaowebtoon.app.main

import com.obnevik.kakaowebtoon.framework.event.KWEvent.ServerErrorPopupClose
import kotlinx.coroutines.flow.FlowCollector

class ServerErrorPopupCloseCollector : FlowCollector<Any?> {
    val collector : FlowCollector<Any?>

    constructor(collector : FlowCollector<Any?>) {
        this.collector = collector
    }

    override suspend fun emit(value: Any?) {
        // Null and other event types fail this check and are dropped without reaching the
        // downstream collector.
        if (value is ServerErrorPopupClose) {
            collector.emit(value)
        }
    }
}
