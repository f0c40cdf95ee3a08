/*
 * Filters an untyped event flow down to comment refresh events, passing each one to the collector
 * in order and dropping every other value, null included.
 */
package com.obnevik.kakaowebtoon.app.comment.list

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 评论刷新事件
class CommentRefreshEventFlow<T>(private val flow: Flow<Any?>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect { value ->
            if (value is KWEvent.RefreshCommentEvent) {
                // emit suspends until the downstream collector has handled the event.
                collector.emit(value as T)
            }
        }

    }
}
