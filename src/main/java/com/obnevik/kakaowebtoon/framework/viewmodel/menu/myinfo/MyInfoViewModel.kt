package com.obnevik.kakaowebtoon.framework.viewmodel.menu.myinfo

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.menu.MyInfoUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel

class MyInfoViewModel : BaseFlowViewModel<MyInfoIntent, MyInfoViewState>() {

    private val useCase by KoinHelper.inject(MyInfoUseCase::class.java)

    override suspend fun processUseCase(intent: MyInfoIntent) = when (intent) {
        is MyInfoIntent.LoadData -> useCase.loadMyInfoData()
    }

    /**
     * uiState and errorInfo are replaced on every state, while a null data keeps the last loaded
     * MyInfoViewData.
     */
    override fun scanData(prev: MyInfoViewState, next: MyInfoViewState) =
        prev.copy(uiState = next.uiState, errorInfo = next.errorInfo, data = next.data ?: prev.data)
}
