/*
 * Runs the home pre-check on top of the base flow view model. Each PreCheck intent is passed to
 * the injected HomePreCheckUseCase with its action and clicked data, and the resulting states are
 * merged by scanData.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.home.HomePreCheckUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class HomePreCheckViewModel : BaseFlowViewModel() {

    private val useCase: HomePreCheckUseCase by KoinHelper.inject(HomePreCheckUseCase::class.java)

    /**
     * Casts the generic intent; an intent that is not a HomePreCheckIntent throws
     * ClassCastException.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as HomePreCheckIntent)
    protected suspend fun processUseCase(intent: HomePreCheckIntent) = when (intent) {
        is HomePreCheckIntent.PreCheck -> useCase.preCheck(intent.action, intent.clickedData)
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as HomePreCheckViewState, next as HomePreCheckViewState)
    /**
     * Keeps no history: each new state fully replaces the previous one.
     */
    protected fun scanData(prev: HomePreCheckViewState, next: HomePreCheckViewState) = next
}
