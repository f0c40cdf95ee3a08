/*
 * Wraps an untyped flow so collecting it yields quiz view states; each collection passes a new
 * QuizMapCollector bound to the fixed reward name.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 퀴즈 매핑 Flow
 */
class QuizMappedFlow(
    private val flow: Flow<Any?>,
    private val rewardName: String
) : Flow<EventViewState> {
    override suspend fun collect(collector: FlowCollector<EventViewState>) {
        flow.collect(QuizMapCollector(collector, rewardName))
    }
}
