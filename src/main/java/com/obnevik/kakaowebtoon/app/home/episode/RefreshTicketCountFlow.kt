/*
 * Flow that yields only RefreshTicketCountEvent values from source, by collecting source through a
 * RefreshTicketCountFilter around the caller's collector.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshTicketCountFlow(
    private val source: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(RefreshTicketCountFilter(collector))
    }
}
