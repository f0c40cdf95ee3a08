/*
 * Maps an upstream flow so each value reaches the collector as a reset-success view state,
 * wrapping the collector anew for each collection.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ResetContentSortTypeMappedFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ResetContentSortTypeMapCollector(collector))
    }
}
