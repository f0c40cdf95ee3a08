/*
 * Wraps an upstream Flow<Any> and re-emits only KWEvent.CommentDisLikeEvent items, dropping every
 * other item without ending the stream.
 */
package com.obnevik.kakaowebtoon.app.comment.list

import com.obnevik.kakaowebtoon.framework.event.KWEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [CommentListFragment]
 * 싫어요 이벤트만 잡아 올립니다.
 */
class CommentDisLikeEventFilter(private val upstream: Flow<Any>) :
    Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect {

            // Matching items pass through unchanged and in upstream order.
            if (it is KWEvent.CommentDisLikeEvent) {

                collector.emit(it)
            }
        }
    }

}
