/*
 * Narrows an upstream flow so a collector sees only login result events, in upstream order, and
 * drops all other values.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the login result events of the upstream flow. */
public class HomeEpisodeLoginResultFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    /**
     * Each call collects upstream anew, and this collection ends when upstream completes or fails.
     */
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(object : FlowCollector<Any?> {
            public override suspend fun emit(value: Any?) {
                if (value is KWEvent.LoginResultEvent) {
                    // Upstream is suspended until the collector has handled the event, so no
                    // values are buffered.
                    collector.emit(value)
                }
            }
        })
    }
}
