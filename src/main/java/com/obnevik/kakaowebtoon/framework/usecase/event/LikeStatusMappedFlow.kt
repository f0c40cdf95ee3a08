/*
 * Wraps an untyped flow so collecting it yields like-status view states; each collection
 * re-collects the source through a fresh LikeStatusMapCollector with isSelected fixed at
 * construction.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 좋아요 매핑 Flow
 */
class LikeStatusMappedFlow(
    private val flow: Flow<Any?>,
    private val isSelected: Boolean
) : Flow<EventViewState> {
    override suspend fun collect(collector: FlowCollector<EventViewState>) {
        flow.collect(LikeStatusMapCollector(collector, isSelected))
    }
}
