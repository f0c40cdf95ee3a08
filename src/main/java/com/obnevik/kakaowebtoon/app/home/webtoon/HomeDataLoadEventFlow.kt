/*
 * Filters an untyped upstream flow down to KWEvent.HomeDataLoad events, collecting the upstream
 * anew on each collect call and emitting matches in their original order.
 */
package com.obnevik.kakaowebtoon.app.home.webtoon

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the HomeDataLoad events of the upstream flow. */
class HomeDataLoadEventFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { event ->
            if (event is KWEvent.HomeDataLoad) {
                // Any other value, null included, is dropped; emit suspends, so upstream waits for
                // the collector.
                collector.emit(event)
            }
        }
    }
}
