/*
 * Wraps an upstream flow so its collectors receive only the login result events, which
 * LoginResultEventCollector filters out.
 */
package com.obnevik.kakaowebtoon.app.home.ticket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginResultEventFlow(
    private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(LoginResultEventCollector(collector))
    }
}
