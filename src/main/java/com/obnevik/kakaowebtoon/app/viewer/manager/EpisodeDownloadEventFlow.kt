/*
 * Wraps an upstream flow so that collecting it yields only episode download events, filtered by
 * EpisodeDownloadEventCollector around the caller's collector.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EpisodeDownloadEventFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(EpisodeDownloadEventCollector(collector))
    }
}
