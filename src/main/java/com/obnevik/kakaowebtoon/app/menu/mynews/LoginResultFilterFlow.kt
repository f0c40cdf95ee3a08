/*
 * Wraps an upstream flow so each collector receives only login result events, via
 * LoginResultFilterCollector.
 */
package com.obnevik.kakaowebtoon.app.menu.mynews

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginResultFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(LoginResultFilterCollector(collector))
    }
}
