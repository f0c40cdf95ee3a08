/*
 * Turns an untyped Flow into a Flow of LoginResultEvent: each collect subscribes upstream through
 * LoginResultEventCollector, which drops every value that is not a login result.
 */
package com.obnevik.kakaowebtoon.app.event

import com.obnevik.kakaowebtoon.framework.event.KWEvent.LoginResultEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginResultEventFlow(private val upstream: Flow<Any>) : Flow<LoginResultEvent> {
    override suspend fun collect(collector: FlowCollector<LoginResultEvent>) {
        upstream.collect(LoginResultEventCollector(collector))
    }
}
