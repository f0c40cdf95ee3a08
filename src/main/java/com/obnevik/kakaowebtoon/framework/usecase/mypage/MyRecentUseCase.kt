/*
 * Turns repository results for the recent-items list into a sequence of MyRecentViewState values
 * for the UI. Both methods follow the same path: they read a repository key, convert the
 * repository call with toFlow, and expand each received list into several view states. Any thrown
 * error becomes a failure state, and a loading state is emitted first. The sort type is read from
 * repo.sortTypeInfo each time a state is built, so it shows what the repository holds at that
 * moment.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.ShowCompanyInfo
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent.MyRecentViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.util.exception.errorCode
import com.obnevik.kakaowebtoon.util.exception.errorType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class MyRecentUseCase(private val repo: MyRecentRepository) : BaseUseCase() {

    /**
     * Re-sorts the list. Each received list yields a button-layer state, then the sorted data;
     * both carry the current sort type, or null when sortTypeInfo is null.
     */
    fun changeSortTypeMyRecentList(): Flow<MyRecentViewState> {
        val repoKey = repo.getRepoKey()
        return repo.changeSortTypeMyRecentList(repoKey).toFlow().flatMapMerge { contents ->
            flow {
                // The button layer is visible only when the list has items, so an empty list hides
                // it.
                emit(
                    MyRecentViewState(
                        uiState = MyRecentViewState.UiState.UI_DATA_BUTTON_LAYER,
                        isVisibleButtonLayer = contents.isNotEmpty(),
                        currentSortType = repo.sortTypeInfo?.currentSortType
                    )
                )
                emit(
                    MyRecentViewState(
                        uiState = MyRecentViewState.UiState.UI_DATA_CHANGED_SORT_UPDATE,
                        data = contents,
                        currentSortType = repo.sortTypeInfo?.currentSortType
                    )
                )
            }
        }.catch {
            // An exception from the repository flow or from these inner emissions ends the stream
            // with this single failure state. A null message becomes the text "null" through
            // toString.
            emit(
                MyRecentViewState(
                    uiState = MyRecentViewState.UiState.UI_DATA_LOAD_FAILURE,
                    errorInfo = MyRecentViewState.ErrorInfo(
                        it.errorCode,
                        it.errorType,
                        it.message.toString()
                    )
                )
            )
        }.onStart {
            // onStart emits this before the repository flow is collected, so the UI clears and
            // shows loading before any data arrives.
            emit(MyRecentViewState(uiState = MyRecentViewState.UiState.UI_DATA_CLEAR_LOADING))
        }
    }

    /**
     * Loads the list and passes isInit through to the repository. Each received list yields three
     * states in order: data, then button layer, then company info.
     */
    fun loadMyRecentList(isInit: Boolean, showLoadingView: Boolean): Flow<MyRecentViewState> {
        val repoKey = repo.getRepoKey()
        return repo.getMyRecentContentList(repoKey, isInit).toFlow().flatMapMerge { contents ->
            flow {
                // The size is captured once here and used only to choose the company-info type.
                val size = contents.size
                emit(
                    MyRecentViewState(
                        uiState = MyRecentViewState.UiState.UI_DATA_CHANGED,
                        data = contents,
                        currentSortType = repo.sortTypeInfo?.currentSortType
                    )
                )
                emit(
                    MyRecentViewState(
                        uiState = MyRecentViewState.UiState.UI_DATA_BUTTON_LAYER,
                        isVisibleButtonLayer = contents.isNotEmpty(),
                        currentSortType = repo.sortTypeInfo?.currentSortType
                    )
                )
                emit(
                    MyRecentViewState(
                        uiState = MyRecentViewState.UiState.UI_DATA_SHOW_COMPANY_INFO,
                        showCompanyInfoType = ShowCompanyInfo.getShowCompanyInfoType(size)
                    )
                )
            }
        }.catch {
            emit(
                MyRecentViewState(
                    uiState = MyRecentViewState.UiState.UI_DATA_LOAD_FAILURE,
                    errorInfo = MyRecentViewState.ErrorInfo(
                        it.errorCode,
                        it.errorType,
                        it.message.toString()
                    )
                )
            )
        }.onStart {
            // showLoadingView is forwarded unchanged, so the caller decides whether this loading
            // state shows a visible loading view.
            emit(
                MyRecentViewState(
                    uiState = MyRecentViewState.UiState.UI_DATA_LOADING,
                    showLoadingView = showLoadingView
                )
            )
        }
    }
}
