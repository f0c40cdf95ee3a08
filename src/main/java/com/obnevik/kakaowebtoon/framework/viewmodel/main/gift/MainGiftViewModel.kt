/*
 * Turns gift-screen intents into a stream of view states: the ViewIntent override casts the intent
 * and delegates to the typed overload, which picks one MainGiftUseCase call and merges its
 * emissions; the use case is resolved lazily through KoinHelper.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.gift

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.main.MainGiftUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import io.reactivex.Flowable

class MainGiftViewModel : BaseViewModel() {
    private val useCase by KoinHelper.inject(MainGiftUseCase::class.java)

    protected fun processUseCase(intent: MainGiftIntent): Flowable<MainGiftViewState> {
        // scan has no seed, so the first state passes through unchanged; after that, a null data
        // or clickedData keeps the previous value (last data [a, b], new null gives [a, b]), while
        // uiState, errorInfo, noAnimation and clickPosition always come from the new state, so an
        // omitted clickPosition becomes 0.
        return when (intent) {
            is MainGiftIntent.LoadData -> {
                useCase.loadMainGiftList(intent.forceLoad, intent.noAnimation, intent.giftSubTabType)
            }

            is MainGiftIntent.LoadDataForEvent -> {
                useCase.loadMainGiftListForEvent(intent.giftSubTabType)
            }

            is MainGiftIntent.LoadDataByDimFlag -> {
                useCase.loadListByDimFlag(intent.data, intent.giftSubTabType)
            }
        }
            .scan { lastState, newState ->
                lastState.copy(
                    uiState = newState.uiState,
                    errorInfo = newState.errorInfo,
                    clickedData = newState.clickedData ?: lastState.clickedData,
                    data = newState.data ?: lastState.data,
                    noAnimation = newState.noAnimation,
                    clickPosition = newState.clickPosition
                )
            }
    }

    override fun processUseCase(intent: ViewIntent): Flowable<MainGiftViewState> {
        // The cast throws ClassCastException for any intent that is not a MainGiftIntent.
        return processUseCase(intent as MainGiftIntent)
    }

}
