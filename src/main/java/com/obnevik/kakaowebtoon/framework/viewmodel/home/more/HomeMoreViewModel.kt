/*
 * Maps each more-screen intent to a use-case stream of view states, then folds the stream so the
 * last data list survives states that carry none.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.more

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.home.more.HomeMoreUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

import io.reactivex.Flowable

class HomeMoreViewModel : BaseViewModel() {

    private val useCase: HomeMoreUseCase by KoinHelper.inject(HomeMoreUseCase::class.java)

    override fun processUseCase(intent: ViewIntent): Flowable<HomeMoreViewState> {
        // Any other intent type fails this cast with ClassCastException.
        return processUseCase(intent = intent as HomeMoreIntent)
    }

    protected open fun processUseCase(
        intent: HomeMoreIntent
    ): Flowable<HomeMoreViewState> {
        // Unseeded scan: the first state passes through; each later one takes uiState, errorInfo
        // and timeStamp from the new state but keeps the previous data when the new data is null,
        // so a failure after a load still holds the loaded list.
        return when (intent) {
            is HomeMoreIntent.LoadData -> {
                useCase.loadData(
                    isHistoryData = intent.forceLoad,
                    contentId = intent.webtoonId
                )
            }
            is HomeMoreIntent.DeleteAllReadHistory -> {
                useCase.deleteAllReadHistory(
                    contentId = intent.webtoonId
                )
            }
            is HomeMoreIntent.CheckLogin -> {
                useCase.checkLogin()
            }
        }.scan { last: HomeMoreViewState, now: HomeMoreViewState ->
            last.copy(
                uiState = now.uiState,
                errorInfo = now.errorInfo,
                data = now.data ?: last.data,
                timeStamp = now.timeStamp
            )
        }
    }
}
