package com.obnevik.kakaowebtoon.app.viewer.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only LoginResultEvent values reach the downstream collector; others are dropped.
 */
class BindEventReceive5(private val flow: Flow<Any?>): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(BindEventReceive5Collector(collector))
}
