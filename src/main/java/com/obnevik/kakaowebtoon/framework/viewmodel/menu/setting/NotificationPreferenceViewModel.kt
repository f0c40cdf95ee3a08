package com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.menu.setting.NotificationPreferenceUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * 알림 설정 ViewModel
 */
class NotificationPreferenceViewModel : BaseFlowViewModel() {

    private val useCase : NotificationPreferenceUseCase by KoinHelper.inject(NotificationPreferenceUseCase::class.java)

    /**
     * 사용자 요청 처리
     * @param[intent] 사용자 요청
     * @return 사용자 요청 처리 결과
     */
    override suspend fun processUseCase(intent: ViewIntent): Any? {
        // The cast throws ClassCastException if an intent of another type is passed.
        return processUseCase(intent as NotificationPreferenceIntent)
    }

    /**
     * 사용자 요청 처리 (세부)
     * @param[intent] 사용자 요청
     * @return 사용자 요청 처리 결과
     */
    protected suspend fun processUseCase(intent: NotificationPreferenceIntent): Any? {
        // This when is exhaustive over the sealed intent, so adding an intent without a branch
        // fails to compile.
        return when (intent) {
            is NotificationPreferenceIntent.LoadData -> useCase.loadNotificationData(intent.forceLoad, intent.deviceId)
            is NotificationPreferenceIntent.PutNotification -> useCase.putNotification(intent.requestViewData)
            is NotificationPreferenceIntent.PutSleepMode -> useCase.putSleep(intent.requestViewData)
        }
    }

    /**
     * 결과 data 의 상태를 조회
     * @param[viewState] 이전 데이터
     * @param[data] 변경된 데이터
     * @return 최신 데이터
     */
    override fun scanData(viewState: ViewState, data: ViewState): ViewState {
        return scanData(viewState as NotificationPreferenceViewState, data as NotificationPreferenceViewState)
    }

    /**
     * 결과 data 의 상태를 조회
     * @param[prevViewState] 이전 데이터
     * @param[viewState] 변경된 데이터
     * @return 최신 데이터
     */
    protected fun scanData(prevViewState: NotificationPreferenceViewState, viewState: NotificationPreferenceViewState) : NotificationPreferenceViewState {
        // uiState and errorInfo always come from the new state, so a null errorInfo clears an
        // earlier error. data keeps the previous value when the new state has none, so a put
        // result without data leaves the last loaded settings in the state.
        return prevViewState.copy(
            uiState = viewState.uiState,
            errorInfo = viewState.errorInfo,
            data = viewState.data ?: prevViewState.data
        )
    }
}
