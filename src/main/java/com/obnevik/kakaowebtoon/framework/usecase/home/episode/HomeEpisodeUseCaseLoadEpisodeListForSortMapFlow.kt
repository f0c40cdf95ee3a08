/*
 * Acts as a map operator: collecting this flow collects upstream through the sort collector, so
 * each value is relabeled on its way down.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeEpisodeUseCaseLoadEpisodeListForSortMapFlow<T>(private val upstream: Flow<T>, val isClickSortButton: Boolean): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(HomeEpisodeUseCaseLoadEpisodeListForSortMapCollector(collector, isClickSortButton))
    }
}
