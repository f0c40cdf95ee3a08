/*
 * Yields only ShowPopup events from the upstream flow by collecting it through a new
 * ShowPopupCollector each time.
 */
package com.obnevik.kakaowebtoon.app.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ShowPopupFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(ShowPopupCollector(collector))
}
