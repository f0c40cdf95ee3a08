/*
 * Wraps an upstream event flow and passes on only KWEvent.HomeEpisodeListRefresh values, dropping
 * every other value, nulls included.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HomeEpisodeListRefreshFlow(private val upstream: Flow<Any?>): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect {
            // Each value is checked as it arrives, and emit suspends the upstream until the
            // collector takes it.
            if(it is KWEvent.HomeEpisodeListRefresh) {
                collector.emit(it)
            }
        }
    }
}
