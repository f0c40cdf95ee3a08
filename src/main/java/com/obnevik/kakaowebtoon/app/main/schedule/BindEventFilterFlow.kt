/*
 * Wraps a source flow so that its collectors receive only schedule refresh events and every other
 * value is dropped.
 */
package com.obnevik.kakaowebtoon.app.main.schedule

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BindEventFilterFlow(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(BindEventFilterCollector(collector))
    }
}
