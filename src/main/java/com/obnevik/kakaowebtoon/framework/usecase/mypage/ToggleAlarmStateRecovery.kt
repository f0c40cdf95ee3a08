/*
 * Handles a failed toggle by replaying the alarm change stream given at construction into the
 * collector, forwarding every state that stream produces.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ToggleAlarmStateRecovery(private val alarmChangeStream: Flow<MyFavoriteViewState>) {
    suspend operator fun invoke(collector: FlowCollector<MyFavoriteViewState>, e: Throwable) {
        alarmChangeStream.let {
            // emitAll suspends until the stream completes.
            collector.emitAll(it)
        }
    }
}
