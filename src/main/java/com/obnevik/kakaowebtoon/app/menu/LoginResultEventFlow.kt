/*
 * Wraps an upstream flow so that collecting it yields only login result events, sending each
 * upstream item through a LoginResultEventCollector.
 */
package com.obnevik.kakaowebtoon.app.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 로그인 결과값을 수신할때
 */
class LoginResultEventFlow constructor(private val flow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect {
            LoginResultEventCollector(collector).emit(it)
        }
    }
}
