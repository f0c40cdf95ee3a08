package com.obnevik.kakaowebtoon.framework.viewmodel.menu.nickname

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.menu.NickNameUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * 나의 정보 닉네임 변경 ViewModel
 */
class NickNameViewModel : BaseFlowViewModel() {

    // 포인트
    private var point : Int = 0

    private val useCase : NickNameUseCase by KoinHelper.inject(NickNameUseCase::class.java)

    /**
     * 사용자 요청 처리
     * @param[intent] 사용자 요청
     * @return 사용자 요청 처리 결과
     */
    override suspend fun processUseCase(intent: ViewIntent): Any? {
        // The cast throws ClassCastException if an intent of another type reaches this view model.
        return processUseCase(intent as NickNameIntent)
    }

    /**
     * 사용자 요청 처리 (세부)
     * @param[intent] 사용자 요청
     * @return 사용자 요청 처리 결과
     */
    protected suspend fun processUseCase(intent: NickNameIntent): Any? {
        // This when is exhaustive over the sealed intent, so a new intent without a branch fails
        // to compile.
        return when (intent) {
            is NickNameIntent.ModifyNickName -> useCase.modifyNickName(intent.nickName)
            is NickNameIntent.LoadUserData-> useCase.loadUserData()
        }
    }

    /**
     * 결과 data 의 상태를 조회
     * @param[viewState] 이전 데이터
     * @param[data] 변경된 데이터
     * @return 최신 데이터
     */
    override fun scanData(viewState: ViewState, data: ViewState): ViewState {
        return scanData(viewState as NickNameViewState,data as NickNameViewState)
    }

    /**
     * 결과 data 의 상태를 조회
     * @param[prevViewState] 이전 데이터
     * @param[viewState] 변경된 데이터
     * @return 최신 데이터
     */
    protected fun scanData(prevViewState: NickNameViewState, viewState: NickNameViewState) : NickNameViewState {
        // uiState, errorInfo and modifiedNickName are always replaced, so a null there clears the
        // old value. data keeps the previous value when the new state has none, so a modify result
        // with null data leaves loaded user data in place.
        return prevViewState.copy(
            uiState = viewState.uiState,
            errorInfo = viewState.errorInfo,
            data = viewState.data ?: prevViewState.data,
            modifiedNickName = viewState.modifiedNickName
        )
    }

    /**
     * point is kept outside the view state, so scanData never changes or resets it.
     */
    fun getPoint(): Int {
        return point
    }

    fun setPoint(point: Int) {
        this.point = point
    }

}
