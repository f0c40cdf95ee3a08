/*
 * Filters an untyped event flow down to comment deletion events and re-emits each one to the
 * collector in arrival order; every other value, null included, is dropped.
 */
package com.obnevik.kakaowebtoon.app.comment.list

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 每条评论删除事件
class CommentDeleteEventFlow<T>(private val flow: Flow<Any?>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // The upstream flow is collected only when this flow is collected.
        flow.collect { value ->
            if (value is KWEvent.CommentDeleteEvent) {
                collector.emit(value as T)
            }
        }

    }
}
