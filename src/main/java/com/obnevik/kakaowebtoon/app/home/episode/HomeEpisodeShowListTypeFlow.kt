/*
 * Presents an untyped event flow as a flow of show-list-type events: each collect starts a
 * collection of upstream through a HomeEpisodeShowListTypeFilter around the caller's collector.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.framework.event.KWEvent.HomeEpisodeShowListType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class HomeEpisodeShowListTypeFlow(private val upstream: Flow<Any>) : Flow<HomeEpisodeShowListType> {
    override suspend fun collect(collector: FlowCollector<HomeEpisodeShowListType>) {
        upstream.collect(HomeEpisodeShowListTypeFilter<Any>(collector))
    }
}
