/*
 * Wraps an upstream flow so that each collection sends its values through an
 * AliveDownloadEventCollector around the caller's collector.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AliveDownloadEventFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(AliveDownloadEventCollector(collector))
    }
}
