/*
 * Turns a video-tracking call to the cash friends repository into a stream of view states for the
 * cash friends video screen. A returned cash amount becomes a tracking-data state, and any error
 * becomes one of two failure states.
 */
package com.obnevik.kakaowebtoon.framework.usecase.cash

import com.obnevik.kakaowebtoon.framework.repository.cash.CashFriendsRepository
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.cash.CashFriendsVideoViewState
import com.obnevik.kakaowebtoon.log.Logger

import io.reactivex.Flowable

class CashFriendsVideoUseCase(
    private val repo: CashFriendsRepository,
): BaseUseCase() {

    init {
        // Reads the MVI log flag on construction; the value is not kept
        Logger.LOG_ENABLE_MVI
    }

    fun sendVideoTracking(ask: String = "", actType: String = "", env: String = ""): Flowable<CashFriendsVideoViewState> {
        return repo.sendVideoTracking(ask, actType, env)
            .map {
                // Copies the caller's actType into the success state next to the returned amount.
                CashFriendsVideoViewState(
                    uiState = CashFriendsVideoViewState.UiState.UI_DATA_VIDEO_TRACKING,
                    actType = actType,
                    cashAmount = it,
                )
            }
            .onErrorReturn {
                if (actType == "v_complete" ) {
                    CashFriendsVideoViewState(uiState = CashFriendsVideoViewState.UiState.UI_DATA_VIDEO_TRACKING_COMPLETE_FAILURE)
                } else {
                    CashFriendsVideoViewState(uiState = CashFriendsVideoViewState.UiState.UI_DATA_VIDEO_TRACKING_FAILURE)
                }
            }
            .toFlowable()
    }

}
