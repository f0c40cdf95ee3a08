/*
 * Loads an advertisement for one content id and exposes it as view states: a loading state, then
 * either the loaded ad tagged with that content id or a failure holding only the error message.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeViewState.ErrorInfo
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeViewState.UiState

import io.reactivex.Flowable

class HomeUseCase(
    private val repo: HomeWebtoonRepository,
    private val myFavoriteRepo: MyFavoriteRepository
) : BaseUseCase() {

    /**
     * Errors end as a failure state rather than as a stream error. Its ErrorInfo holds just the
     * exception message, which can be null here because no fallback is applied.
     */
    fun loadAD(contentId: String): Flowable<HomeViewState> {
        return repo.getAdvertisement(contentId)
            .map { HomeViewState(UiState.UI_AD_LOADED, contentId, it) }
            .onErrorReturn { HomeViewState(UiState.UI_AD_LOAD_FAILURE, errorInfo = ErrorInfo(errorMessage = it.message)) }
            .toFlowable()
            .startWith(HomeViewState(UiState.UI_DATA_AD_LOADING))
    }
}
