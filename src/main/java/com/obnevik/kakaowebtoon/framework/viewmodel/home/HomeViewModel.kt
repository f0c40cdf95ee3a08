/*
 * Maps home intents to a stream of HomeViewState by calling the injected HomeUseCase and folding
 * the states it emits with scan.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.home.HomeUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class HomeViewModel: BaseViewModel() {

    private val useCase: HomeUseCase by KoinHelper.inject(HomeUseCase::class.java)

    /**
     * Casts the generic intent to HomeIntent, so any other ViewIntent type throws
     * ClassCastException before reaching the when.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as HomeIntent)
    protected fun processUseCase(intent: HomeIntent): Flowable<HomeViewState> {
        // scan emits the first loadAD state unchanged, then merges each later one onto the running
        // state.
        return when(intent) {
            is HomeIntent.LoadAD -> {

                // Each emitted state fully replaces the previous one's fields
                useCase.loadAD(intent.webtoonId)
                        .scan { t1, t2 ->
                            t1.copy(uiState = t2.uiState, contentId = t2.contentId, advertisement = t2.advertisement, errorInfo = t2.errorInfo)
                        }
            }
        }
    }

}
