/*
 * Turns repository calls for one content's temporarily saved episode list into
 * MyTempDetailViewState streams. Each method first builds a repository key from the contentId's
 * decimal string, then maps the repository's result into a state tagged with a UiState. Only the
 * load path emits a loading state first and turns errors into a failure state; the other methods
 * let errors reach the subscriber. Deletion removes the selected items, asks EpisodeFileHelper to
 * delete each one's files, then reads the list again.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import android.os.SystemClock
import com.obnevik.kakaowebtoon.framework.download.EpisodeFileHelper
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageAliveViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.temp.MyTempDetailRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.temp.MyTempDetailViewState
import io.reactivex.Flowable

class MyTempDetailUseCase(private val repo: MyTempDetailRepository) :
    BaseUseCase() {

    fun loadMyTempDetailList(
        contentId: Long,
        refresh: Boolean,
        isSelectMode: Boolean
    ): Flowable<MyTempDetailViewState> {

        // 임시작 목록 새로고침
        if (refresh) {
            // The refresh and the cache clear both run before getLocalData is built, so the read
            // that follows uses the reset data.
            repo.refreshData()
            repo.clearCacheData()
        }

        val key = repo.getRepoKey(contentId.toString())

        // A subscriber sees UI_DATA_LOADING first, then either UI_DATA_CHANGED with the items or
        // UI_DATA_LOAD_FAILURE. Any error becomes a failure state with code 400 and the error's
        // message, or "error" when the message is null, so the stream does not end with onError.
        return repo.getLocalData(key, contentId, isSelectMode = isSelectMode)
            .map { items ->
                MyTempDetailViewState(
                    MyTempDetailViewState.UiState.UI_DATA_CHANGED,
                    listData = items
                )
            }
            .onErrorReturn { e ->
                MyTempDetailViewState(
                    MyTempDetailViewState.UiState.UI_DATA_LOAD_FAILURE,
                    errorInfo = MyTempDetailViewState.ErrorInfo(
                        400,
                        e.message ?: "error"
                    )
                )
            }
            .toFlowable()
            .startWith(
                (MyTempDetailViewState(MyTempDetailViewState.UiState.UI_DATA_LOADING))
            )
    }

    /**
     * 전체 선택
     */
    fun selectAll(checkAllItem: Boolean, contentId: Long): Flowable<MyTempDetailViewState> {
        val key = repo.getRepoKey(contentId.toString())
        // The repository applies or clears the select-all flag and returns the updated list. The
        // state carries no selectedCount here, unlike select.
        return repo.selectAll(key, contentId, isSelectAll = checkAllItem)
            .map { items ->
                MyTempDetailViewState(
                    MyTempDetailViewState.UiState.UI_DATA_SELECTED,
                    listData = items,
                )
            }.toFlowable()
    }

    fun select(data: MyPageListViewData, contentId: Long): Flowable<MyTempDetailViewState> {
        val key = repo.getRepoKey(contentId.toString())
        return repo.select(key, contentId, data)
            .map { list ->
                // 남은 항목이 없으면 선택 개수는 0
                val selectCount = if (list.isEmpty()) {
                    0
                } else {
                    // Only episode and alive items with isSelected true are counted, and any other
                    // item type counts as zero. For example, a selected episode, an unselected
                    // alive item and a header item give a count of 1.
                    list.count {
                        (it as? MyPageEpisodeViewData)?.isSelected ?: false || (it as? MyPageAliveViewData)?.isSelected ?: false
                    }
                }

                MyTempDetailViewState(
                    MyTempDetailViewState.UiState.UI_DATA_SELECTED,
                    listData = list,
                    selectedCount = selectCount
                )
            }.toFlowable()
    }

    fun getSelectCount(contentId: Long): Flowable<MyTempDetailViewState> {
        val key = repo.getRepoKey(contentId.toString())

        // The repository's count goes into a UI_SHOW_DELETE_POPUP state. The state is stamped with
        // SystemClock.elapsedRealtime, the milliseconds since boot.
        return repo.getSelectCount(key)
            .map { count ->
                MyTempDetailViewState(
                    MyTempDetailViewState.UiState.UI_SHOW_DELETE_POPUP,
                    selectedCount = count,
                    refreshTime = SystemClock.elapsedRealtime()
                )
            }
            .toFlowable()
    }

    fun deleteSelectedItems(contentId: Long): Flowable<MyTempDetailViewState> {
        val key = repo.getRepoKey(contentId.toString())

        // File deletion is requested once for each item the repository reports as deleted, keyed
        // by episodeId or aliveId. Items of other types are skipped.
        return repo.deleteSelectedItems(key, contentId)
            .flatMap { items ->
                // 에피소드 파일 삭제
                items.forEach {
                    when (it) {
                        is MyPageEpisodeViewData -> {
                            EpisodeFileHelper.deleteEpisodeAsync(contentId, it.episodeId)
                        }

                        is MyPageAliveViewData -> {
                            EpisodeFileHelper.deleteEpisodeAsync(contentId, it.aliveId)
                        }

                        else -> {
                            // NOP
                        }
                    }
                }

                // isSelectMode is not passed here, so getLocalData's default applies. An empty
                // result yields UI_DATA_DELETED_EMPTY_EPISODE instead of UI_DATA_DELETED.
                repo.getLocalData(key, contentId).map {
                    // 남은 항목이 없으면 UI_DATA_DELETED_EMPTY_EPISODE 상태를 보냄
                    if (it.isEmpty()) {
                        MyTempDetailViewState(
                            MyTempDetailViewState.UiState.UI_DATA_DELETED_EMPTY_EPISODE,
                            listData = it,
                        )
                    } else {
                        MyTempDetailViewState(
                            MyTempDetailViewState.UiState.UI_DATA_DELETED,
                            listData = it,
                        )
                    }
                }
            }.toFlowable()
    }
}
