/*
 * Narrows a collector of any type T onto a show-list-type collector; the is check smart-casts each
 * kept value, and emit suspends while downstream handles it.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.framework.event.KWEvent.HomeEpisodeShowListType
import kotlinx.coroutines.flow.FlowCollector

public class HomeEpisodeShowListTypeFilter<T>(private val downstream: FlowCollector<HomeEpisodeShowListType>) : FlowCollector<T> {
    // Passes on only show-list-type events
    override suspend fun emit(value : T) {
        if (value is HomeEpisodeShowListType) {
            downstream.emit(value)
        }
    }
}
