/*
 * Filters a source flow down to login result events, collecting it through LoginResultCollector on
 * each collect call.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoginResultFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) { source.collect(LoginResultCollector(collector)) }
}
