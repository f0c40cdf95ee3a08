/*
 * Cold flow wrapper: each collect re-collects the upstream through the refresh filter, so only
 * refresh events reach the collector.
 */
package com.obnevik.kakaowebtoon.app.home.comment.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeCommentListFragmentBindEventRefreshFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(HomeCommentListFragmentBindEventRefreshFlowCollector(collector))
    }
}
