/*
 * Turns a ranking load from the repository into a flow of view states for the ranking screen.
 * Collectors see a loading state first, then one data-changed state for each repository result, or
 * a failure state if the upstream chain throws.
 */
package com.obnevik.kakaowebtoon.framework.usecase.main

import com.obnevik.kakaowebtoon.framework.repository.main.ranking.MainRankingRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.main.ranking.MainRankingViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.main.ranking.MainRankingViewState.UiState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class MainRankingUseCase(private val repo: MainRankingRepository) : BaseUseCase() {
    fun loadMainRankingList(
        isDayLoad: Boolean,
        day: Int,
        placement: String
    ): Flow<MainRankingViewState> {
        // The key comes from placement and is passed along with that same placement to the load
        // call.
        val repoKey = repo.getRepoKey(placement)
        return repo
            .loadMainRankingListWithOptimized(repoKey, isDayLoad, day, placement).toFlow()
            .map {
                // Each repository result is wrapped unchanged as the state's data.
                MainRankingViewState(
                    UiState.UI_DATA_CHANGED,
                    data = it
                )
            }
            .catch {
                // 에러 발생 메시지 핸들링
                this.emit(MainRankingViewState(UiState.UI_DATA_LOAD_FAILURE))
            }
            .onStart {
                // Emitted before the repository flow is collected, so a failure state always
                // follows a loading state.
                this.emit(MainRankingViewState(UiState.UI_DATA_LOADING))
            }
    }
}
