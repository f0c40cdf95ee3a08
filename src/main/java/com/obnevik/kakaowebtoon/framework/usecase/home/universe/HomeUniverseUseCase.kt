/*
 * Turns the repository's universe results into a stream of HomeUniverseViewState values. Each
 * stream starts with a loading state, then emits one state per repository result, and turns an
 * upstream error into a failure state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.universe

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.repository.home.universe.HomeUniverseRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.home.universe.HomeUniverseViewState

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class HomeUniverseUseCase(private val repo: HomeUniverseRepository) : BaseUseCase() {
    fun loadUniverseData(contentId: String, universeId: String, enterContentId: String): Flowable<HomeUniverseViewState> {
        return repo.getUniverseList(contentId, universeId, enterContentId)
            .toObservable()
            .map {
                // Impression id and torosHashKey come from the same item: the first whose
                // impressionId is neither null nor empty. For example, ids [null, "", "a"] pick
                // the third item, and a list with no such id leaves both fields null.
                val firstLogged = it.firstOrNull { info ->
                    val logId = info.impressionId
                    !logId.isNullOrEmpty()
                }
                HomeUniverseViewState(
                    HomeUniverseViewState.UiState.UI_DATA_CHANGED_UNIVERSE_DATA,
                    universeUiData = it,
                    firstLoggedImpressionId = firstLogged?.impressionId,
                    firstLoggedTorosHashKey = firstLogged?.torosHashKey
                )
            }
            .onErrorReturn { HomeUniverseViewState(HomeUniverseViewState.UiState.UI_DATA_LOAD_FAILURE, errorInfo = HomeUniverseViewState.ErrorInfo(0, it.message)) }
            .toFlowable(BackpressureStrategy.BUFFER)
            .startWith(HomeUniverseViewState(HomeUniverseViewState.UiState.UI_DATA_LOADING))
    }

    fun changeUniverseList(contentId: String, universeId: String, enterContentId: String): Flowable<HomeUniverseViewState> {
        // Same order as loadUniverseData: the result becomes currentUniverse, and an error becomes
        // a failure state with code 0 and the throwable's message. startWith comes after the
        // Flowable conversion, so the loading state comes before even that failure state.
        return repo.changeCurrentUniverse(universeId, enterContentId)
            .toObservable()
            .map { HomeUniverseViewState(HomeUniverseViewState.UiState.UI_DATA_CHANGED_CURRENT_UNIVERSE, currentUniverse = it) }
            .onErrorReturn { HomeUniverseViewState(HomeUniverseViewState.UiState.UI_DATA_LOAD_FAILURE, errorInfo = HomeUniverseViewState.ErrorInfo(0, it.message)) }
            .toFlowable(BackpressureStrategy.BUFFER)
            .startWith(HomeUniverseViewState(HomeUniverseViewState.UiState.UI_DATA_LOADING))
    }
}
