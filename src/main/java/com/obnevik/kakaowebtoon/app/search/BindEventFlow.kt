/*
 * Wraps an upstream flow so that collectors receive only its KWEvent.KeyboardHide values, filtered
 * through KeyboardHideCollector.
 */
package com.obnevik.kakaowebtoon.app.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindEventFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(KeyboardHideCollector(collector))
    }
}
