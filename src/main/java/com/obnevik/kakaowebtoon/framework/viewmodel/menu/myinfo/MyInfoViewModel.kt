/*
 * Routes my-info intents to MyInfoUseCase and merges each returned MyInfoViewState onto the
 * previous one.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.myinfo

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.menu.MyInfoUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class MyInfoViewModel : BaseFlowViewModel() {

    private val useCase by KoinHelper.inject(MyInfoUseCase::class.java)

    /**
     * The cast throws ClassCastException for any intent that isn't a MyInfoIntent.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as MyInfoIntent)
    protected suspend fun processUseCase(intent: MyInfoIntent) = when (intent) {
        is MyInfoIntent.LoadData -> useCase.loadMyInfoData()
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as MyInfoViewState, next as MyInfoViewState)
    /**
     * uiState and errorInfo always come from next, so a next state without an error clears it,
     * while a null data keeps the last MyInfoViewData.
     */
    protected fun scanData(prev: MyInfoViewState, next: MyInfoViewState) =
        prev.copy(uiState = next.uiState, errorInfo = next.errorInfo, data = next.data ?: prev.data)
}
