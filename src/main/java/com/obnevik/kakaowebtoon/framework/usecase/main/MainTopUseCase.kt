/*
 * Wraps the top-screen repository load for a tag and index in a coroutine Flow of view states: a
 * loading state first, then a data state, or a failure state if anything upstream throws.
 */
package com.obnevik.kakaowebtoon.framework.usecase.main

import com.obnevik.kakaowebtoon.framework.repository.main.top.MainTopRepository
import com.obnevik.kakaowebtoon.framework.repository.main.top.MainTopViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.main.top.MainTopViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class MainTopUseCase(private val repo: MainTopRepository) : BaseUseCase() {

    fun loadTopDatas(refresh: Boolean, tag: String, index: Int): Flow<MainTopViewState> =
            repo.getRepoKey(tag).let {
                repo.getTopDataListWithOptimized(it, refresh, tag, index)
                        .toFlow()
                        .map {
                            MainTopViewState(
                                    MainTopViewState.UiState.UI_DATA_CHANGED,
                                    data = it,
                                    itemCount = it.count {
                                        it is MainTopViewData.TopLongWide || it is MainTopViewData.TopNormal
                                    })
                        }
                        .catch {
                            // catch only sees exceptions from the repository, conversion and map
                            // steps above it, and this failure state carries no error info.
                            emit(MainTopViewState(MainTopViewState.UiState.UI_DATA_LOAD_FAILURE))
                        }.onStart { emit(MainTopViewState(MainTopViewState.UiState.UI_DATA_LOADING)) }
            }
}
