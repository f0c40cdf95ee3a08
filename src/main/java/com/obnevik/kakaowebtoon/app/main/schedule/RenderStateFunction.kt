/*
 * Adapts the fragment's render method into a one-argument function, so each emitted view state
 * goes straight to the fragment.
 */
package com.obnevik.kakaowebtoon.app.main.schedule

import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleCompleteViewState

/**
 * ViewState 렌더링 함수
 * - 상태 변경 시 fragment.render 호출
 */
internal class RenderStateFunction(private val fragment: MainScheduleCompleteFragment) : Function1<MainScheduleCompleteViewState, Unit> {
    override fun invoke(state: MainScheduleCompleteViewState) {
        fragment.render(state)
    }
}
