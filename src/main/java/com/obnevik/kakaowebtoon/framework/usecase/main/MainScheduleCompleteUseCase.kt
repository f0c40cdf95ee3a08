/*
 * Turns repository results for the completed-series schedule into streams of
 * MainScheduleCompleteViewState, one for genre choices and one for the list itself. Each
 * repository result is wrapped by toFlow and mapped to a view state tagged with a uiState.
 * Upstream exceptions are caught and emitted as a failure state, so collectors get a state instead
 * of an error. The list stream also starts with a loading state and can clear the cache first.
 */
package com.obnevik.kakaowebtoon.framework.usecase.main

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleCompleteRepository
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleCompleteViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.CompleteApiExtra
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleCompleteViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleCompleteViewState.ErrorInfo
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleCompleteViewState.UiState.UI_DATA_CHANGED
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleCompleteViewState.UiState.UI_DATA_LOADING
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleCompleteViewState.UiState.UI_DATA_LOAD_FAILURE
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleCompleteViewState.UiState.UI_GENRE_DATA_LOADED
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleCompleteViewState.UiState.UI_GENRE_DATA_LOAD_FAILURE
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class MainScheduleCompleteUseCase(private val repo: MainScheduleCompleteRepository) : BaseUseCase() {

    /**
     * 완결 데이터를 고르기 위한 장르 정보 로드
     */
    fun loadMainScheduleCompleteGenre(): Flow<MainScheduleCompleteViewState> =
        toFlow(repo.getMainScheduleCompleteGenre()).map {
            MainScheduleCompleteViewState(
                uiState = UI_GENRE_DATA_LOADED,
                genre = it
            )
        }.catch {
            // Genre failure carries no errorInfo, unlike the list failure below.
            emit(MainScheduleCompleteViewState(
                uiState = UI_GENRE_DATA_LOAD_FAILURE
            ))
        }

    /**
     * 완결 데이터 로드
     *
     * @param extras API 호출을 위한 Extra 정보 (지면, 스팬)
     * @param forceRefresh 새로고침 여부 (캐시를 비우고 API 재호출)
     */
    fun loadMainScheduleCompleteList(extras: CompleteApiExtra, forceRefresh: Boolean): Flow<MainScheduleCompleteViewState> {
        // The same key is used both to clear the cache and to fetch, so a refresh targets the
        // entry being reloaded.
        val key = repo.getRepoKey()

        if (forceRefresh) {
            // This runs when the method is called, not when the flow is collected, so the cache is
            // cleared even if the returned flow is never collected.
            repo.clearCacheData(key)
        }

        // Collectors see the onStart loading state before any data or failure state.
        return toFlow(repo.getScheduleList(key, forceRefresh, extras.placement, extras.spanCount)).map {
            // itemCount counts only ScheduleCompleteData entries, so a list of two other entries
            // and five of these gives 5.
            MainScheduleCompleteViewState(
                uiState = UI_DATA_CHANGED,
                data = it,
                itemCount = it.filterIsInstance<MainScheduleCompleteViewData.ScheduleCompleteData>().size
            )
        }.catch {
            // Only exceptions from upstream of catch arrive here; a null message becomes "Error".
            emit(MainScheduleCompleteViewState(
                uiState = UI_DATA_LOAD_FAILURE,
                errorInfo = ErrorInfo(it.getErrorCode(), it.message ?: "Error")
            ))
        }.onStart { emit(MainScheduleCompleteViewState(
            uiState = UI_DATA_LOADING
        )) }
    }
}
