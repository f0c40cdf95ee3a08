/*
 * Filters an untyped upstream flow down to KWEvent.HomeEpisodeListRefresh events, collecting the
 * upstream anew on each collect call and passing matches on in order.
 */
package com.obnevik.kakaowebtoon.app.home.webtoon

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the HomeEpisodeListRefresh events of the upstream flow. */
class HomeEpisodeListRefreshEventFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { event ->
            if (event is KWEvent.HomeEpisodeListRefresh) {
                // Non-matching values, null included, are skipped without emitting anything.
                collector.emit(event)
            }
        }
    }
}
