/*
 * Narrows an upstream flow to red-dot update events by handing the upstream a new
 * RedDotUpdateCollector on each collection.
 */
package com.obnevik.kakaowebtoon.app.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RedDotUpdateFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(RedDotUpdateCollector(collector))
}
