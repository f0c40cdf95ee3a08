/*
 * Exposes an upstream event flow narrowed down to login result events only.
 */
package com.obnevik.kakaowebtoon.app.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginResultFlow(
    private val upstream: Flow<@JvmSuppressWildcards Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call re-collects upstream through a fresh filtering collector.
        upstream.collect(LoginResultFlowCollector(collector))
    }
}
