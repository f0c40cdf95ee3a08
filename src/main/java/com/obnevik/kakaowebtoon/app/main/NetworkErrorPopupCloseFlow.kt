/*
 * Filters an upstream flow down to network-error close events by routing it through a
 * NetworkErrorPopupCloseCollector.
 */
package com.obnevik.kakaowebtoon.app.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NetworkErrorPopupCloseFlow : Flow<Any?> {
    val flow:Flow<Any?>
    constructor(flow:Flow<Any?>) {
        this.flow = flow
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call wraps the given collector anew and collects the upstream again.
        flow.collect(NetworkErrorPopupCloseCollector(collector))
    }
}
