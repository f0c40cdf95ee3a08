package com.obnevik.kakaowebtoon.framework.viewmodel.home

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.home.HomePreCheckUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel

class HomePreCheckViewModel : BaseFlowViewModel<HomePreCheckViewState, HomePreCheckIntent>() {

    private val useCase: HomePreCheckUseCase by KoinHelper.inject(HomePreCheckUseCase::class.java)

    /**
     * Hands the action and the clicked item to the use case unchanged.
     */
    override suspend fun processUseCase(intent: HomePreCheckIntent) = when (intent) {
        is HomePreCheckIntent.PreCheck -> useCase.preCheck(intent.action, intent.clickedData)
    }

    /**
     * Each new state fully replaces the previous one, so nothing from an earlier check carries
     * over.
     */
    override fun scanData(prev: HomePreCheckViewState, next: HomePreCheckViewState) = next
}
