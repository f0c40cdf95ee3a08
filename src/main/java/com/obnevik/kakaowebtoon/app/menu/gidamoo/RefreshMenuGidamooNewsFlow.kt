/*
 * Wraps an upstream flow so its collectors receive only news refresh events; other values are
 * dropped.
 */
package com.obnevik.kakaowebtoon.app.menu.gidamoo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshMenuGidamooNewsFlow(private val upstream: Flow<Any?>): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(RefreshMenuGidamooNewsCollector(collector))
    }
}
