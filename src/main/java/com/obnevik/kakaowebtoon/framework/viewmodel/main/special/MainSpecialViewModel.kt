/*
 * Turns special-screen intents into a stream of MainSpecialViewState: each intent maps to one
 * use-case call, and the emitted states are folded together so a later state without list data
 * keeps the earlier list.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.special

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.main.MainSpecialUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

import io.reactivex.Flowable

class MainSpecialViewModel : BaseViewModel() {
    private val useCase by KoinHelper.inject(MainSpecialUseCase::class.java)
    override fun processUseCase(intent: ViewIntent): Flowable<out ViewState> {
        // The cast throws ClassCastException if any other intent type reaches this view model.
        return processUseCase(intent as MainSpecialIntent)
    }

    protected fun processUseCase(intent: MainSpecialIntent): Flowable<MainSpecialViewState> {
        // scan passes the first state through unchanged; later ones take uiState, errorInfo and
        // ticker from the new state, so a ticker result with null data still shows the prior list.
        val observable = when (intent) {
            is MainSpecialIntent.LoadData -> {
                useCase.loadMainSpecialList(intent.forceLoad)
            }
            is MainSpecialIntent.TickerDataLoad -> {
                useCase.loadTickerData(intent.isNew)
            }
        }
        // keep the previous list when the new state carries none
        return observable.scan { prev, next ->
            prev.copy(
                uiState = next.uiState,
                errorInfo = next.errorInfo,
                data = next.data ?: prev.data,
                ticker = next.ticker
            )
        }
    }
}
