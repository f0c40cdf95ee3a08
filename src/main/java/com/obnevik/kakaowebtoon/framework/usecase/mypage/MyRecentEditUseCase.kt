/*
 * Turns repository calls for the recent-content edit screen into flows of MyRecentEditViewState.
 * Each public method reads the repository key, passes it to one repository call, converts the
 * result with toFlow and maps each value into a state tagged with a UiState. Every flow first
 * emits a state from onStart: loading for load and delete, NOTING for selection and count calls.
 * Only loading and deleting turn errors into failure states.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent.MyRecentEditViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent.MyRecentEditViewState.ErrorInfo
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent.MyRecentEditViewState.UiState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class MyRecentEditUseCase(private val repo: MyRecentRepository) : BaseUseCase() {

    /**
     * Emitted first by the load and delete flows.
     */
    private fun initLoading() = MyRecentEditViewState(
        UiState.UI_DATA_LOADING
    )

    /**
     * Neutral state emitted first by select, selectAll and getSelectCount.
     */
    private fun init() = MyRecentEditViewState(
        UiState.UI_DATA_NOTING
    )

    fun loadMyRecentEditList(refresh: Boolean): Flow<MyRecentEditViewState> {
        return repo.getMyRecentContentList(repo.getRepoKey(), refresh).toFlow()
            .map {
                MyRecentEditViewState(
                    UiState.UI_DATA_CHANGED, data = it
                )
            }.catch {
                emit(
                    MyRecentEditViewState(
                        UiState.UI_DATA_LOAD_FAILURE, errorInfo = ErrorInfo(
                            errorCode = it.getErrorCode(),
                            errorMessage = "${it.message}/${it.getErrorType()}"
                        )
                    )
                )
            }.onStart { emit(initLoading()) }
    }

    fun select(contentId: Long): Flow<MyRecentEditViewState> =
        repo.toggleSelectState(repo.getRepoKey(), contentId).toFlow().map {
            MyRecentEditViewState(
                UiState.UI_DATA_SELECTED,
                selectedCount = it.count { item -> item.isSelected },
                data = it
            )
        }.onStart { emit(init()) }

    fun selectAll(selected: Boolean): Flow<MyRecentEditViewState> =
        repo.changeAllSelectState(repo.getRepoKey(), false, selected)
            .toFlow().map {
                // Unlike select, this state leaves selectedCount at its default.
                MyRecentEditViewState(
                    UiState.UI_DATA_SELECTED, data = it
                )
            }.onStart {
                emit(init())
            }

    fun getSelectCount(): Flow<MyRecentEditViewState> =
        repo.getSelectedCount(repo.getRepoKey()).toFlow().map {
            // The repository count is passed unchanged to the delete popup state.
            MyRecentEditViewState(
                UiState.UI_SHOW_DELETE_POPUP, selectedCount = it
            )
        }.onStart { emit(init()) }

    fun deleteSelectedItems(): Flow<MyRecentEditViewState> =
        repo.deleteSelectedData(repo.getRepoKey()).toFlow().map {
            MyRecentEditViewState(
                UiState.UI_DATA_DELETED, data = it
            )
        }.catch {
            emit(
                MyRecentEditViewState(
                    UiState.UI_DATA_DELETED_FAILURE, errorInfo = ErrorInfo(
                        errorCode = it.getErrorCode(), errorMessage = "${it.message}/${it.getErrorType()}"
                    )
                )
            )
        }.onStart {
            emit(initLoading())
        }
}
