/*
 * Filters an upstream event flow lazily: nothing runs until collect is called, then each upstream
 * value passes through the delete filter collector.
 */
package com.obnevik.kakaowebtoon.app.home.comment.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeCommentListFragmentBindEventDeleteFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(HomeCommentListFragmentBindEventDeleteFlowCollector(collector))
    }
}
