/*
 * Narrows an upstream flow to HomeShowFirstPreview events by handing it a
 * ShowFirstPreviewCollector around each downstream collector.
 */
package com.obnevik.kakaowebtoon.app.home.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowFirstPreviewFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) { flow.collect(ShowFirstPreviewCollector(collector)) }
}
