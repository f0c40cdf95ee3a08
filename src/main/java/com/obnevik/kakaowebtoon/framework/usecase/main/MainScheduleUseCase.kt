/*
 * Turns a schedule request into a Flow of view states. It builds a cache key from day and sort
 * type, optionally clears that cache, fetches the list from the repository and maps it to a state.
 * Collectors always see a loading state first, then a no-data, data-changed or failure state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.main

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class MainScheduleUseCase(
    private val repo: MainScheduleRepository
) : BaseUseCase() {

    fun loadMainScheduleList(
        day: Int,
        sortType: String,
        spanCount: Int,
        refresh: Boolean
    ): Flow<MainScheduleViewState> {
        // getRepoKey receives the day followed directly by the sort type, e.g. day 3 with "new"
        // gives "3new".
        val repoKey = repo.getRepoKey("$day$sortType")
        if (refresh) {
            // Clearing runs before getScheduleList is called, so the fetch below starts with this
            // key's cache already emptied.
            repo.clearCacheData(repoKey)
        }
        // An empty list maps to UI_NO_DATA. Any upstream error, including one thrown in map,
        // becomes a single UI_DATA_LOAD_FAILURE state with the message or "error", and the flow
        // then completes.
        return repo.getScheduleList(repoKey, refresh, day, sortType, spanCount).toFlow()
            .map { items ->
                if (items.isEmpty()) MainScheduleViewState(MainScheduleViewState.UiState.UI_NO_DATA)
                else MainScheduleViewState(
                    MainScheduleViewState.UiState.UI_DATA_CHANGED,
                    data = items,
                    spanCount = spanCount
                )
            }
            .catch { e: Throwable ->
                emit(
                    MainScheduleViewState(
                        MainScheduleViewState.UiState.UI_DATA_LOAD_FAILURE,
                        MainScheduleViewState.ErrorInfo(errorMessage = e.message ?: "error")
                    )
                )
            }
            .onStart {
                // onStart sits after catch, so the loading state is emitted before the repository
                // flow is collected and never passes through map or catch.
                emit(MainScheduleViewState(MainScheduleViewState.UiState.UI_DATA_LOADING))
            }
    }
}
