/*
 * Wraps a flow so that its collectors receive only login result events, since each value passes
 * through a LoginResultEventCollector.
 */
package com.obnevik.kakaowebtoon.app.menu.setting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoginResultEventFlow(
    private val flow: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(LoginResultEventCollector(collector))
    }
}
