/*
 * Wraps an upstream Flow<Any> and re-emits only KWEvent.LoginResultEvent items, silently skipping
 * everything else.
 */
package com.obnevik.kakaowebtoon.app.comment.list

import com.obnevik.kakaowebtoon.framework.event.KWEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [CommentListFragment]
 * 로그인 결과 이벤트만 올려 보낸다.
 */
class LoginResultEventFilter(private val upstream: Flow<Any>) :
    Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {

        // Each call to collect starts its own collection of upstream.
        upstream.collect {

            if (it is KWEvent.LoginResultEvent) {
                collector.emit(it)
            }
        }
    }
}
