/*
 * Turns recommendation-screen intents into a stream of view states. Each intent selects one
 * use-case call that returns a Flowable, and that stream is folded with scan so that later
 * emissions build on earlier ones instead of replacing them. The use case is obtained through
 * KoinHelper injection.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.recommend

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.main.MainRecommendUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import io.reactivex.Flowable

class MainRecommendViewModel : BaseViewModel() {

    private val useCase: MainRecommendUseCase by KoinHelper.inject(MainRecommendUseCase::class.java)

    /**
     * Entry point from the base class; any ViewIntent that is not a MainRecommendIntent makes this
     * cast throw ClassCastException.
     */
    override fun processUseCase(intent: ViewIntent): Flowable<MainRecommendViewState> {
        return processUseCase(intent as MainRecommendIntent)
    }

    protected fun processUseCase(intent: MainRecommendIntent): Flowable<MainRecommendViewState> {
        // The when is used as an expression over a sealed class, so adding an intent subclass
        // forces a new branch here.
        val flowable: Flowable<MainRecommendViewState> = when (intent) {

            is MainRecommendIntent.LoadPreData -> useCase.loadPreData()

            is MainRecommendIntent.LoadData -> useCase.loadMainRecommendList(intent.forceLoad, intent.useMemCache)

            is MainRecommendIntent.ReLoadData -> useCase.loadMainRecommendList(true, false, true)

            is MainRecommendIntent.TickerDataLoad -> useCase.loadTickerData(intent.isNew)

            is MainRecommendIntent.GoHome -> useCase.checkGoHome(intent.position, intent.clickData)

        }

        // Scan emits the first state unchanged, then merges each later one into the running state,
        // only within this one intent's stream. Nullable payloads keep their previous value when
        // the new state leaves them null, while uiState, errorInfo, clickPosition and clickData
        // always come from the new state. Example: a later state with data null keeps the list
        // emitted earlier, but clickPosition drops back to 0 unless that state sets it.
        return flowable.scan { prevState, newState ->
            prevState.copy(
                uiState = newState.uiState,
                errorInfo = newState.errorInfo,
                data = newState.data ?: prevState.data,
                preLoadData = newState.preLoadData ?: prevState.preLoadData,
                ticker = newState.ticker ?: prevState.ticker,
                clickPosition = newState.clickPosition,
                clickData = newState.clickData,
                torosHashKey = newState.torosHashKey ?: prevState.torosHashKey,
                impressionId = newState.impressionId ?: prevState.impressionId,
                experimentKey = newState.experimentKey ?: prevState.experimentKey,
                variationKey = newState.variationKey ?: prevState.variationKey,
                idType = newState.idType ?: prevState.idType
            )
        }
    }

}
