package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

/** Forwards only episode download events to the downstream collector. */
public class EpisodeDownloadFilter(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        // Other values, null included, are skipped without error, and emit returns normally for
        // them.
        if (value is KWEvent.EpisodeDownloadEvent) {
            downstream.emit(value)
        }
    }
}
