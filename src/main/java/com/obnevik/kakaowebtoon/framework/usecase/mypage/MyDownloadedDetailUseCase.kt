/*
 * Turns repository calls for one content's downloaded episodes into flows of view states for the
 * detail screen. Each method builds the repository key from the content id's string form, converts
 * the repository result with toFlow, and maps it to a MyDownloadedDetailViewState. A loading or
 * checking state is emitted first via onStart, so collectors always see it before any result. Some
 * methods turn errors into a failure state. Deletion also removes the content's files when no
 * episodes remain, and it posts a refresh event.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.download.EpisodeFileHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedAliveViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedDetailRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedEpisodeViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedDetailViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class MyDownloadedDetailUseCase(private val repo: MyDownloadedDetailRepository) : BaseUseCase() {

    /**
     * Looks up alive data for one episode and emits GO_VIEWER_ALIVE carrying it. If the lookup
     * throws, it emits LOAD_FAILURE without error info instead.
     */
    fun checkForAlive(contentId: Long, episodeId: Long) =
        repo.getAliveData(repo.getRepoKey(contentId.toString()), contentId, episodeId)
            .toFlow()
            .map { MyDownloadedDetailViewState(MyDownloadedDetailViewState.UiState.UI_DATA_GO_VIEWER_ALIVE, clickedAliveData = it) }
            .catch { emit(MyDownloadedDetailViewState(MyDownloadedDetailViewState.UiState.UI_DATA_LOAD_FAILURE)) }
            .onStart { emit(MyDownloadedDetailViewState(MyDownloadedDetailViewState.UiState.UI_DATA_CHECKING)) }

    /**
     * Deletes the selected episodes and receives the remaining list. That list decides whether the
     * whole content's files are also removed.
     */
    fun deleteSelectedItems(contentId: Long) =
        repo.deleteSelectedItems(repo.getRepoKey(contentId.toString()), contentId)
            .toFlow()
            .flatMapMerge {
                // No episodes left: remove the whole downloaded content
                if (it.isEmpty()) {
                    // The result of the file deletion is discarded. The map puts the empty list
                    // back, so the next stage gets the same list on either branch.
                    EpisodeFileHelper.deleteContent(
                        contentId,
                        LoginManager.getInstance().userId
                    ).toFlow().map { _ -> it }
                } else
                    flowOf(it)
            }
            .map {
                // An empty remainder gives DELETED_EMPTY_EPISODE. Any other list gives DELETED
                // with the remaining rows.
                if (it.isEmpty()) {
                    MyDownloadedDetailViewState(MyDownloadedDetailViewState.UiState.UI_DATA_DELETED_EMPTY_EPISODE, data = it)
                } else {
                    MyDownloadedDetailViewState(MyDownloadedDetailViewState.UiState.UI_DATA_DELETED, data = it)
                }.also {
                    // Posted inside map, once for each state built, so other screens refresh after
                    // every completed deletion.
                    EventBus.post(KWEvent.MyDownloadedRefresh())
                }
            }
            .onStart { emit(MyDownloadedDetailViewState(MyDownloadedDetailViewState.UiState.UI_DATA_LOADING)) }

    /**
     * Always clears every selection by passing false, whether edit mode is turned on or off. For
     * example, editModeOnOff(id, true) returns EDIT_MODE_ON with the list after clearing. Failures
     * emit LOAD_FAILURE with code 400 and the exception message, or "error" when the message is
     * null.
     */
    fun editModeOnOff(contentId: Long, isEditMode: Boolean) =
        repo.changeAllSelectState(repo.getRepoKey(contentId.toString()), contentId, false)
            .toFlow()
            .map {
                if (isEditMode) {
                    MyDownloadedDetailViewState(MyDownloadedDetailViewState.UiState.UI_DATA_EDIT_MODE_ON, data = it)
                } else {
                    MyDownloadedDetailViewState(MyDownloadedDetailViewState.UiState.UI_DATA_EDIT_MODE_OFF, data = it)
                }
            }
            .catch { emit(MyDownloadedDetailViewState(MyDownloadedDetailViewState.UiState.UI_DATA_LOAD_FAILURE, errorInfo = MyDownloadedDetailViewState.ErrorInfo(400, it.message ?: "error"))) }
            .onStart { emit(MyDownloadedDetailViewState(MyDownloadedDetailViewState.UiState.UI_DATA_LOADING)) }

    /**
     * Fetches how many rows are selected and emits SHOW_DELETE_POPUP with that count.
     */
    fun getSelectCount(contentId: Long) =
        repo.getSelectCount(repo.getRepoKey(contentId.toString()), contentId)
            .toFlow()
            .map { MyDownloadedDetailViewState(MyDownloadedDetailViewState.UiState.UI_SHOW_DELETE_POPUP, selectedCount = it) }
            .onStart { emit(MyDownloadedDetailViewState(MyDownloadedDetailViewState.UiState.UI_DATA_LOADING)) }

    /**
     * Passes forceRefresh through to the repository and emits DATA_CHANGED with the episode list.
     */
    fun loadMyDownloadedDetailList(contentId: Long, forceRefresh: Boolean) =
        repo.getDownloadedEpisodeList(repo.getRepoKey(contentId.toString()), contentId, forceRefresh)
            .toFlow()
            .map {
                MyDownloadedDetailViewState(MyDownloadedDetailViewState.UiState.UI_DATA_CHANGED, data = it)
            }
            .catch { emit(MyDownloadedDetailViewState(MyDownloadedDetailViewState.UiState.UI_DATA_LOAD_FAILURE, errorInfo = MyDownloadedDetailViewState.ErrorInfo(400, it.message ?: "error"))) }
            .onStart { emit(MyDownloadedDetailViewState(MyDownloadedDetailViewState.UiState.UI_DATA_LOADING)) }


    /**
     * Toggles one episode's selection and emits SELECTED with the updated list and its selected
     * count.
     */
    fun select(contentId: Long, episodeId: Long) =
        repo.toggleSelectState(repo.getRepoKey(contentId.toString()), contentId, episodeId)
            .toFlow()
            .map { it ->
                val cnt =
                    it.count { (it is MyDownloadedEpisodeViewData && it.isSelected) || (it is MyDownloadedAliveViewData && it.isSelected) }
                MyDownloadedDetailViewState(
                    MyDownloadedDetailViewState.UiState.UI_DATA_SELECTED,
                    data = it,
                    selectedCount = cnt
                )
            }
            .onStart { emit(MyDownloadedDetailViewState(MyDownloadedDetailViewState.UiState.UI_DATA_LOADING)) }


    /**
     * Sets every row's selection to isSelected and then recounts the same way as select. The count
     * comes from the returned list rather than from the flag.
     */
    fun selectAll(isSelected: Boolean, contentId: Long) =
        repo.changeAllSelectState(repo.getRepoKey(contentId.toString()), contentId, isSelected)
            .toFlow()
            .map {
                val cnt =
                    it.count { (it is MyDownloadedEpisodeViewData && it.isSelected) || (it is MyDownloadedAliveViewData && it.isSelected) }
                MyDownloadedDetailViewState(
                    MyDownloadedDetailViewState.UiState.UI_DATA_SELECTED,
                    data = it,
                    selectedCount = cnt
                )
            }
            .onStart { emit(MyDownloadedDetailViewState(MyDownloadedDetailViewState.UiState.UI_DATA_LOADING)) }

}
