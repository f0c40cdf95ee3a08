/*
 * Filters an untyped upstream flow down to recent-refresh events by collecting it through
 * RecentRefreshCollector.
 */
package com.obnevik.kakaowebtoon.app.mypage.recent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class RecentRefreshFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(RecentRefreshCollector(collector))
    }
}
