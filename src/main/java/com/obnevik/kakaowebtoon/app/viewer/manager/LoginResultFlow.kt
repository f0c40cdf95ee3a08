/*
 * Wraps an upstream flow so that each collection sees only login result events, filtered through
 * LoginResultFilter.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginResultFlow(private val flow: Flow<Any?>): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(LoginResultFilter(collector))
}
