/*
 * Turns the fragment's render method into a function value that hands each view state to it
 * unchanged.
 */
package com.obnevik.kakaowebtoon.app.main.schedule

import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleViewState

internal class MainScheduleRenderFunction(
    private val fragment: MainScheduleFragment
) : (MainScheduleViewState) -> Unit {
    override fun invoke(state: MainScheduleViewState) {
        fragment.render(state)
    }
}
