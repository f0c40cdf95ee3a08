/*
 * Exposes an untyped event flow as a flow of download events: each collect runs a collection of
 * upstream through an EpisodeDownloadFilter wrapped around the caller's collector.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.framework.event.KWEvent.EpisodeDownloadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class EpisodeDownloadFlow(private val upstream: Flow<Any>) : Flow<EpisodeDownloadEvent> {
    override suspend fun collect(collector: FlowCollector<EpisodeDownloadEvent>) {
        // the collector passes on download events only
        @Suppress("UNCHECKED_CAST")
        upstream.collect(EpisodeDownloadFilter(collector as FlowCollector<Any?>))
    }
}
