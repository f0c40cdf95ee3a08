/*
 * Turns each (success flag, favorite list, alarm flag) triple into exactly one view state and
 * passes it straight to the wrapped downstream collector, so there is one emit per triple.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import kotlinx.coroutines.flow.FlowCollector

internal class AlarmChangeMapCollector(private val collector: FlowCollector<MyFavoriteViewState>) :
    FlowCollector<Triple<Boolean, List<MyFavoriteViewData>, Boolean>> {
    override suspend fun emit(value: Triple<Boolean, List<MyFavoriteViewData>, Boolean>) {
        collector.emit(value.run {
            // A true first element means the alarm change was applied, so the third element is
            // carried as alarmOn; for example (true, list, false) yields an applied state with
            // alarmOn = false.
            if (first) {
                MyFavoriteViewState(
                    uiState = MyFavoriteViewState.UiState.UI_DATA_ALARM_STATE_APPLIED,
                    data = second,
                    alarmOn = third
                )
            } else {
                // On failure the list is still passed through, but the third element is dropped,
                // so alarmOn is not taken from the triple.
                MyFavoriteViewState(
                    uiState = MyFavoriteViewState.UiState.UI_DATA_ALARM_STATE_APPLY_FAILED,
                    data = second
                )
            }
        })
    }
}
