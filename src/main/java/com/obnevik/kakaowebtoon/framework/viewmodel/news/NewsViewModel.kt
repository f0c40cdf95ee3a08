/*
 * Turns news intents into state streams: getBadgeStatus sends a forced red-dot load, and
 * processUseCase hands it to the injected use case, whose Flowable of NewsViewState becomes the
 * result.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.news

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.news.NewsViewData
import com.obnevik.kakaowebtoon.framework.usecase.news.NewsUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel

import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class NewsViewModel : BaseViewModel() {
    private val useCase: NewsUseCase by KoinHelper.inject(NewsUseCase::class.java)

    /**
     * Casts the generic intent down to NewsIntent, so any other ViewIntent type throws
     * ClassCastException.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as NewsIntent)
    protected fun processUseCase(intent: NewsIntent): Flowable<NewsViewState> {
        return when (intent) {
            is NewsIntent.LoadRedDotData -> {
                useCase.loadRedDotDataList(intent.forceLoad)
            }
        }
    }

    // 뱃지상태 확인에 이용되는 함수
    fun getBadgeStatus() {
        sendIntent(NewsIntent.LoadRedDotData())
    }
}
