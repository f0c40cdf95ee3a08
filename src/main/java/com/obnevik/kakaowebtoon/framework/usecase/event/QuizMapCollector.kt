/*
 * Maps each untyped upstream value into a quiz view state, casting it to the event data list and
 * attaching the reward name given at construction.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState

import kotlinx.coroutines.flow.FlowCollector

/**
 * 퀴즈 매핑 컬렉터
 */
class QuizMapCollector(
    private val collector: FlowCollector<EventViewState>,
    private val rewardName: String
) : FlowCollector<Any?> {
    /**
     * Unlike the like collector, no bus event is posted here.
     */
    override suspend fun emit(value: Any?) {
          collector.emit(
              EventViewState(
                  uiState = EventViewState.UiState.UI_DATA_CHANGED_QUIZ,
                  data = value as List<EventViewData>,
                  rewardName = rewardName
              )
          )
    }
}
