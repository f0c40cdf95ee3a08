/*
 * Wraps an untyped upstream flow so its collectors receive only SuccessSyncNotification events.
 */
package com.obnevik.kakaowebtoon.app.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessSyncNotificationFlow(val upstream: Flow<Any?>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect call starts a fresh collection of upstream.
        return upstream.collect(SuccessSyncNotificationCollector(collector))
    }
}
