/*
 * Turns schedule-tab repository results into flows of view states for the screen: one flow loads
 * the list and one toggles a like. Both methods read the repository key first and pass it to every
 * repository call they make. Loading emits a loading state, then either the data or a failure
 * state. Liking may first check adult-content verification and stop early; otherwise it posts a
 * favorites-refresh event for each successful result.
 */
package com.obnevik.kakaowebtoon.framework.usecase.main

import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleNewRepository
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleNewViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleNewViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.util.exception.getErrorCode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * 새로워진 연재 탭
 */
class MainScheduleNewUseCase(
    private val repo: MainScheduleNewRepository
) : BaseUseCase() {


    fun loadMainScheduleNewList(refresh: Boolean): Flow<MainScheduleNewViewState> {
        val key = repo.getRepoKey()
        if (refresh) {
            // On refresh the cached data for this key is cleared before fetching, and the same
            // flag is also passed to getScheduleList.
            repo.clearCacheData(key)
        }
        // Any upstream error becomes a LOAD_FAILURE state carrying the error code and message,
        // with "Error" used when the message is null.
        return repo.getScheduleList(key, refresh).toFlow().map {
            // itemCount counts only ScheduleNewData entries; for example, a list with 2 such
            // entries and 3 other items gives 2.
            val newEpisodeCount = it.filterIsInstance<MainScheduleNewViewData.ScheduleNewData>().size
            MainScheduleNewViewState(
                MainScheduleNewViewState.UiState.UI_DATA_CHANGED,
                data = it,
                itemCount = newEpisodeCount
            )
        }.catch { cause ->
            emit(
                MainScheduleNewViewState(
                    MainScheduleNewViewState.UiState.UI_DATA_LOAD_FAILURE, errorInfo = MainScheduleNewViewState.ErrorInfo(
                        cause.getErrorCode(),
                        cause.message ?: "Error"
                    )
                )
            )
        }.onStart {
            // The loading state is emitted before collection starts, so collectors always see
            // LOADING first, then DATA_CHANGED or LOAD_FAILURE.
            emit(MainScheduleNewViewState(MainScheduleNewViewState.UiState.UI_DATA_LOADING))
        }
    }

    fun updateLikeStatus(
        webtoonId: Long = 0L,
        checkAdult: Boolean = false,
        isSelected: Boolean
    ): Flow<MainScheduleNewViewState> {
        val key = repo.getRepoKey()
        // The adult check runs only when checkAdult is true; any result other than the three
        // handled below falls through to the repository update.
        if (checkAdult) {
            when (LoginManager.getInstance().verifyAdultContentGlobalPass()) {
                LoginManager.IdentityResultType.NO_ADULT -> {
                    // Each failure branch emits UI_CLEAR_PREV_STATE first and then its failure
                    // state, without calling the repository.
                    return flowOf(MainScheduleNewViewState(MainScheduleNewViewState.UiState.UI_DATA_FAILURE_NO_ADULT)).onStart {
                        emit(MainScheduleNewViewState(MainScheduleNewViewState.UiState.UI_CLEAR_PREV_STATE))
                    }
                }

                LoginManager.IdentityResultType.NEED_VERIFICATION -> {
                    // This branch carries webtoonId and isSelected so the screen keeps what the
                    // like request was for.
                    return flowOf(
                        MainScheduleNewViewState(
                            MainScheduleNewViewState.UiState.UI_DATA_FAILURE_NEED_VERIFY_ADULT,
                            contentId = webtoonId,
                            isLikeSelected = isSelected
                        )
                    ).onStart {
                        emit(MainScheduleNewViewState(MainScheduleNewViewState.UiState.UI_CLEAR_PREV_STATE))
                    }
                }

                LoginManager.IdentityResultType.NEED_LOGIN -> {
                    return flowOf(MainScheduleNewViewState(MainScheduleNewViewState.UiState.UI_DATA_FAILURE_NEED_LOGIN)).onStart {
                        emit(MainScheduleNewViewState(MainScheduleNewViewState.UiState.UI_CLEAR_PREV_STATE))
                    }
                }

                else -> {
                }
            }
        }
        // The refresh event is posted inside map, once per emitted list, before the state is
        // built.
        return repo.updateLikeStatus(key, webtoonId, isSelected).toFlow().map { list ->
            EventBus.post(KWEvent.MyFavoriteRefresh())
            MainScheduleNewViewState(
                MainScheduleNewViewState.UiState.UI_DATA_CHANGED_LIKE_STATUS, data = list, isLikeSelected = isSelected
            )
        }.catch {
            // Failures here carry no error info, unlike the load path.
            emit(MainScheduleNewViewState(MainScheduleNewViewState.UiState.UI_DATA_CHANGED_LIKE_FAILURE))
        }
    }

}
