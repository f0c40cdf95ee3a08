/*
 * Wraps a flow so that each collector receives only the viewer scrap events it emits.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewerScrapFlow(private val flow: Flow<Any?>) : Flow<Any?> by flow {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(ViewerScrapFilter(collector))
    }
}
