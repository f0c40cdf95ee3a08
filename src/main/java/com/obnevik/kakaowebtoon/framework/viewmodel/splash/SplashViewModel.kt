/*
 * Answers a splash intent with a one-item stream holding the loading state; the when has only an
 * else branch, so every intent gives the same result.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.splash

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.main.MainContentUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import io.reactivex.Flowable

class SplashViewModel: BaseViewModel() {

    private val useCase: MainContentUseCase by KoinHelper.inject(MainContentUseCase::class.java)

    override fun processUseCase(intent: ViewIntent): Flowable<SplashViewState> {
        // Throws ClassCastException for any intent that is not a SplashViewIntent.
        intent as SplashViewIntent
        return when (intent) {
            else -> {
                return Flowable.just(SplashViewState(SplashViewState.UiState.UI_DATA_LOADING))
            }
        }
    }
}
