/*
 * Passes on to the wrapped collector only the network-error close events;
 * NetworkErrorPopupCloseFlow wraps each downstream collector in one.
 */
package com.obnevik.kakaowebtoon.app.main

import com.obnevik.kakaowebtoon.framework.event.KWEvent.NetworkErrorPopupClose
import kotlinx.coroutines.flow.FlowCollector

class NetworkErrorPopupCloseCollector : FlowCollector<Any?> {
    val collector : FlowCollector<Any?>

    constructor(collector : FlowCollector<Any?>) {
        this.collector = collector
    }

    override suspend fun emit(value: Any?) {
        // Null and other event types fail this check and are dropped without reaching the
        // downstream collector.
        if (value is NetworkErrorPopupClose) {
            collector.emit(value)
        }
    }
}
