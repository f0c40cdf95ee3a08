/*
 * Defers to the upstream flow, sending each of its values through PutNotificationMapCollector into
 * the caller's collector on every collect.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PutNotificationMapFlow(private val flow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(PutNotificationMapCollector(collector))
    }
}
