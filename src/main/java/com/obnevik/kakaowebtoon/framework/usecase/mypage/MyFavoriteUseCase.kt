/*
 * Turns my-page favorite repository calls into flows of MyFavoriteViewState for the view model.
 * Each public method passes repo.getRepoKey() to a repository call, converts the result with
 * toFlow, and maps it into view states inline or through a helper flow. Most methods put a leading
 * state first with onStart and turn upstream errors into a state with catch.
 * changeSortTypeMyFavoriteList reads the repository's sortType after the sort change.
 * loadMyFavoriteList checks login first, and toggleAlarmState chains a settings check, a cached
 * toggle and a send.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.constants.MyFavoriteSortType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleNewRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.ShowCompanyInfo
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Holds only the favorite repository; every method reads its key from repo.getRepoKey() at call
 * time instead of caching it in a field.
 */
class MyFavoriteUseCase(internal val repo: MyFavoriteRepository) : BaseUseCase() {
    /** 마이페이지 관심작품 정렬 변경 */
    fun changeSortTypeMyFavoriteList() = repo.changeSortTypeMyFavoriteList(repo.getRepoKey())
        .toFlow().flatMapMerge {
        // flatMapMerge builds one inner flow per list the repository emits, and each list yields
        // three states in a fixed order.
        flow {
            // Counts only MyFavoriteContentViewData entries, so other item types in the same list
            // are ignored; a list of two content entries and one other entry gives count 2.
            var count = 0
            it.forEach {data ->
                if (data is MyFavoriteContentViewData) {
                    count++
                }
            }

            //버튼 레이어 노출 정보 갱신
            val isShowButtonLayer = count != 0
            // The button layer is visible only when count is nonzero, so an empty favorite list
            // hides it; the sort type is read from repo after the change.
            emit(
                MyFavoriteViewState(
                    uiState = MyFavoriteViewState.UiState.UI_DATA_BUTTON_LAYER,
                    isVisibleButtonLayer = isShowButtonLayer,
                    currentSortType = repo.sortType
                )
            )

            // The company info type comes from the same count, so it always agrees with the button
            // layer visibility emitted just before it.
            emit(
                MyFavoriteViewState(
                    uiState = MyFavoriteViewState.UiState.UI_DATA_SHOW_COMPANY_INFO,
                    showCompanyInfoType = ShowCompanyInfo.getShowCompanyInfoType(count)
                )
            )

            //UI갱신
            val uiState = if (repo.sortType == MyFavoriteSortType.UPDATE)
                // Only MyFavoriteSortType.UPDATE selects the update state; any other sort type
                // falls through to the favorite-order state.
                MyFavoriteViewState.UiState.UI_DATA_CHANGED_SORT_UPDATE
            else
                MyFavoriteViewState.UiState.UI_DATA_CHANGED_SORT_FAVORITE

            // The full list goes out last, so collectors already have the button layer and company
            // info states when the reordered data arrives.
            emit(
                MyFavoriteViewState(
                    uiState = uiState,
                    data = it,
                    currentSortType = repo.sortType
                )
            )
        }
    }.catch {e ->
        emit(
            MyFavoriteViewState(
                uiState = MyFavoriteViewState.UiState.UI_DATA_LOAD_FAILURE,
                errorInfo = MyFavoriteViewState.ErrorInfo(
                    errorCode = e.getErrorCode(),
                    errorType = e.getErrorType(),
                    errorMessage = e.message.toString()
                )
            )
        )

    }.onStart {
        // The clear-loading state goes out before any repository result. Upstream errors become
        // one UI_DATA_LOAD_FAILURE state; its message is e.message.toString(), so a null message
        // becomes the text "null".
        emit(
            MyFavoriteViewState(
                uiState = MyFavoriteViewState.UiState.UI_DATA_CLEAR_LOADING
            )
        )
    }

    /** 마이페이지 관심작품 삭제하기 */
    fun deleteSelectedItems(): Flow<MyFavoriteViewState> = DeleteSelectedItemsMapFlow(repo.deleteSelectedData(repo.getRepoKey()).toFlow())
        .catch { DeleteSelectedItemsErrorHandler()(this, it) }
        .onStart { DeleteSelectedItemsStartHandler()(this) }

    /** 선택된 카운트 가져오기 */
    fun getSelectCount(): Flow<MyFavoriteViewState> = GetSelectCountMapFlow(repo.getSelectCount(repo.getRepoKey()).toFlow())
        .onStart { GetSelectCountEmptyHandler()(this) }

    /** 관심작품 정보 가져오기 */
    fun loadMyFavoriteContentList(): Flow<MyFavoriteViewState> = LoadMyFavoriteContentListMapFlow(repo.getMyFavoriteContentData(repo.getRepoKey()).toFlow())
        .onStart { emitContentListLoading() }

    /** 마이페이지 관심작품 정보 리스트 가져오기 */
    fun loadMyFavoriteList(
        forceLoad: Boolean,
        showLoadingView: Boolean,
        clearCacheData: Boolean
    ): Flow<MyFavoriteViewState> = if (!LoginManager.getInstance().isLogin()) {
        // When logged out, no repository call is made.
        flow<MyFavoriteViewState> { emitNeedLogin() }.onStart { emitListLoading() }
    } else {
        // Clearing runs eagerly when the method is called, before the returned flow is collected.
        // It clears the schedule repository's cache, not the favorite repository's.
        if (clearCacheData) {
            // The schedule repository is fetched from Koin, so this class needs no reference to
            // it.
            KoinHelper.getObj(MainScheduleNewRepository::class.java).apply {
                this.clearCacheData(getRepoKey())
            }
        }
        // forceLoad reaches both the repository call and the loading state. Each emitted list is
        // turned into states by emitListChanged, which gets this use case as a reference.
        repo.getMyFavoriteList(repo.getRepoKey(), forceLoad)
            .toFlow()
            .flatMapMerge { flow { emitListChanged(it, this@MyFavoriteUseCase) } }
            .catch { emitLoadFailure(it) }
            .onStart { emitLoading(forceLoad, showLoadingView) }
    }

    /** 개별선택하기 */
    fun select(contentId: Long): Flow<MyFavoriteViewState> = SelectedListFlow(repo.toggleSelectState(repo.getRepoKey(), contentId).toFlow())
        .onStart { selectEmptyState() }

    /** 전체선택하기 */
    fun selectAll(isCheck: Boolean): Flow<MyFavoriteViewState> = SelectAllMapFlow(repo.changeAllSelectState(repo.getRepoKey(), isCheck).toFlow())
        .onStart { selectAllEmptyState() }

    /** 알람상태 변경 */
    fun toggleAlarmState(contentId: Long): Flow<MyFavoriteViewState> {
        // Reading the key once means the favorite lookup, the cached toggle and the send all act
        // on the same repository key.
        val repoKey = repo.getRepoKey()
        // Toggles the cached alarm, then sends the new state; a failed send toggles it back.
        val alarmChangeStream = ToggleAlarmStateMapFlow(repo.toggleAlarmState(repoKey, contentId).toFlow())
            .onCompletion { emitAll(AlarmChangeFlow(repo.sendAlarmState(repoKey, contentId).toFlow())) }
            .catch { ToggleAlarmFailureHandler()(this, it) }

        // Turning an alarm on first checks the device and app notification settings; the check
        // throws when the toggle may go ahead (alarm already on, or the app setting is on).
        return AlarmToggleFlow(repo.getMyFavoritData(repoKey, contentId).toFlow(), CommonPref.get().episodeUpdateNotification)
            .catch { ToggleAlarmStateRecovery(alarmChangeStream)(this, it) }
            .onStart { ToggleAlarmStateIdle()(this) }
    }

    /** 알림설정 완료 후 싱크 */
    fun syncNotification(): Flow<MyFavoriteViewState> = SyncNotificationMapFlow(
        KoinHelper.getObj(NotificationPreferenceRepository::class.java).syncNotification().toFlow()
    ).catch { syncNotificationErrorState(it) }
        .onStart { syncNotificationEmptyState() }
}
