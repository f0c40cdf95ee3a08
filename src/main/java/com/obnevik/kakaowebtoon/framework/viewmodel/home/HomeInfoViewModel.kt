/*
 * Turns home info intents into a stream of HomeInfoViewState by sending each one to the matching
 * HomeInfoUseCase call, which is obtained through KoinHelper.inject. Each new emission is then
 * folded into one running state.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoViewData
import com.obnevik.kakaowebtoon.framework.usecase.home.HomeInfoUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel

import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class HomeInfoViewModel : BaseViewModel() {

    private val useCase: HomeInfoUseCase by KoinHelper.inject(HomeInfoUseCase::class.java)

    /**
     * Any intent that is not a HomeInfoIntent throws ClassCastException here.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as HomeInfoIntent)
    protected fun processUseCase(intent: HomeInfoIntent): Flowable<HomeInfoViewState> {
        // The when is exhaustive over the sealed class, so adding an intent subclass forces a new
        // branch here.
        return when (intent) {
            is HomeInfoIntent.LoadData -> useCase.loadHomeInfoTab(intent.forceLoad,intent.webtoonId)
            is HomeInfoIntent.LoadDataByShowFlag -> useCase.loadDataByShowFlag(intent.showFlag,intent.webtoonId)
            is HomeInfoIntent.GoHome -> useCase.checkGoHome(intent.contentId,intent.adult,intent.position,intent.backgroundColor,intent.backgroundImageUrl)
        }.scan { t1, t2 ->
            t1.copy(uiState = t2.uiState, errorInfo = t2.errorInfo, data = t2.data ?: t1.data, torosHashKey = t2.torosHashKey
                    ?: t1.torosHashKey, impressionId = t2.impressionId ?: t1.impressionId,
                    position = t2.position, isAdult = t2.isAdult, backgroundColor = t2.backgroundColor, contentId = t2.contentId,backgroundImageUrl = t2.backgroundImageUrl)
        }
    }


}
