/*
 * Turns special-bridge intents into a stream of view states by calling the injected use case and
 * folding what it emits. The generic processUseCase override casts the intent and delegates to the
 * typed overload. That overload's scan takes uiState and errorInfo from each new emission, but
 * keeps the previous contentId, data and lastPage whenever the new emission leaves them null.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.bridge

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.main.MainSpecialBridgeUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

import io.reactivex.Flowable

class MainSpecialBridgeViewModel : BaseViewModel() {

    /**
     * The use case is resolved through the KoinHelper delegate, not passed in by the constructor.
     */
    private val useCase: MainSpecialBridgeUseCase by KoinHelper.inject(MainSpecialBridgeUseCase::class.java)

    /**
     * Only MainSpecialBridgeIntent values are accepted here; any other ViewIntent fails the cast
     * with a ClassCastException.
     */
    override fun processUseCase(intent: ViewIntent): Flowable<out ViewState> {
        return processUseCase(intent as MainSpecialBridgeIntent)
    }

    protected fun processUseCase(intent: MainSpecialBridgeIntent): Flowable<MainSpecialBridgeViewState> {
        // The first state from the use case passes through scan unchanged. For example, loading,
        // then data, then a failure with data null yields a failure state that still holds the
        // earlier list. A null errorInfo in a later state clears the previous error.
        return when (intent) {
            is MainSpecialBridgeIntent.LoadData ->
                useCase.loadMainSpecialBridgeList(
                        intent.forceLoad,
                        intent.pagesId
                ).scan { prev: MainSpecialBridgeViewState, curr: MainSpecialBridgeViewState ->
                    prev.copy(
                            uiState = curr.uiState,
                            errorInfo = curr.errorInfo,
                            contentId = curr.contentId ?: prev.contentId,
                            data = curr.data ?: prev.data,
                            lastPage = curr.lastPage ?: prev.lastPage
                    )
                }
        }
    }
}
