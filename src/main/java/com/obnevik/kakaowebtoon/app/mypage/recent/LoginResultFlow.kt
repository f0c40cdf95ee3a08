/*
 * Filters an untyped upstream flow down to login result events by collecting it through
 * LoginResultCollector.
 */
package com.obnevik.kakaowebtoon.app.mypage.recent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class LoginResultFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(LoginResultCollector(collector))
    }
}
