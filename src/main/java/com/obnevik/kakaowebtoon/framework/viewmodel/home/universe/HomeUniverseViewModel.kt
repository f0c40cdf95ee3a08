/*
 * Maps universe-screen intents to streams of view states from the use case. A load and a list
 * change call different use case methods. Both streams pass through the same fold.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.universe

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.usecase.home.universe.HomeUniverseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class HomeUniverseViewModel : BaseViewModel(){

    private val useCase : HomeUniverseUseCase by KoinHelper.inject(HomeUniverseUseCase::class.java)

    /**
     * Any intent that is not a HomeUniverseIntent makes this cast throw.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as HomeUniverseIntent)
    protected fun processUseCase(intent: HomeUniverseIntent): Flowable<HomeUniverseViewState> {
        return when(intent){
            is HomeUniverseIntent.LoadUniverseData -> {
                useCase.loadUniverseData(intent.contentId, intent.universeId, intent.enterContentId)
            }
            is HomeUniverseIntent.ChangeUniverseList -> {
                useCase.changeUniverseList(intent.contentId, intent.universeId, intent.enterContentId)
            }
        }.scan { t1, t2 ->
            t1.copy(uiState = t2.uiState,
                    errorInfo = t2.errorInfo,
                    universeList = t2.universeList ?: t1.universeList,
                    currentUniverse = t2.currentUniverse ?: t1.currentUniverse,
                    torosHashKey = t2.torosHashKey ?: t1.torosHashKey,
                    impressionId = t2.impressionId ?: t1.impressionId)
        }
    }
}
