/*
 * Wraps a downstream collector and forwards only recent-refresh events, discarding any other
 * upstream value.
 */
package com.obnevik.kakaowebtoon.app.mypage.recent

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

internal class RecentRefreshCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Non-matching values return at once without reaching the downstream collector.
        if (value is KWEvent.MyPageRecentRefresh) {
            collector.emit(value)
        }
    }
}
