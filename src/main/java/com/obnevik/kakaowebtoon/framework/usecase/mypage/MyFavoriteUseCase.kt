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
 * Each method turns one repository call into a flow of MyFavoriteViewState. Every flow starts with
 * a loading state, and most map errors to a failure state. The repo key is read when each flow is
 * built.
 */
class MyFavoriteUseCase(private val repo: MyFavoriteRepository) : BaseUseCase() {
    /** 마이페이지 관심작품 정렬 변경 */
    fun changeSortTypeMyFavoriteList() = repo.changeSortTypeMyFavoriteList(repo.getRepoKey())
        .toFlow().flatMapMerge {
        // Only MyFavoriteContentViewData rows are counted, so other row types in the list do not
        // affect the button layer or the company info type.
        flow {
            var count = 0
            it.forEach {data ->
                if (data is MyFavoriteContentViewData) {
                    count++
                }
            }

            //버튼 레이어 노출 정보 갱신
            val isShowButtonLayer = count != 0
            // The states are emitted in this order: button layer, company info, then the re-sorted
            // list. With zero content rows the button layer is hidden.
            emit(
                MyFavoriteViewState(
                    uiState = MyFavoriteViewState.UiState.UI_DATA_BUTTON_LAYER,
                    isVisibleButtonLayer = isShowButtonLayer,
                    currentSortType = repo.sortType
                )
            )

            emit(
                MyFavoriteViewState(
                    uiState = MyFavoriteViewState.UiState.UI_DATA_SHOW_COMPANY_INFO,
                    showCompanyInfoType = ShowCompanyInfo.getShowCompanyInfoType(count)
                )
            )

            //UI갱신
            val uiState = if (repo.sortType == MyFavoriteSortType.UPDATE)
                // The list state tells UPDATE sorting apart from every other sort type. Anything
                // other than UPDATE is treated as the favorite order.
                MyFavoriteViewState.UiState.UI_DATA_CHANGED_SORT_UPDATE
            else
                MyFavoriteViewState.UiState.UI_DATA_CHANGED_SORT_FAVORITE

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
        emit(
            MyFavoriteViewState(
                uiState = MyFavoriteViewState.UiState.UI_DATA_CLEAR_LOADING
            )
        )
    }

    /** 마이페이지 관심작품 삭제하기 */
    fun deleteSelectedItems() = repo.deleteSelectedData(repo.getRepoKey())
        .toFlow().map {
        // A true result is mapped to the all-selected state and false to the all-unselected state.
        if (it)
            MyFavoriteViewState(uiState = MyFavoriteViewState.UiState.UI_DATA_REG_ALL_SELECT_ITEM)
        else
            MyFavoriteViewState(uiState = MyFavoriteViewState.UiState.UI_DATA_UNREG_ALL_SELECT_ITEM)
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
        emit(
            MyFavoriteViewState(
                uiState = MyFavoriteViewState.UiState.UI_DATA_CLEAR_LOADING
            )
        )
    }

    /** 선택된 카운트 가져오기 */
    fun getSelectCount() = repo.getSelectCount(repo.getRepoKey())
        .toFlow().map {
        // There is no catch here, so a repository error reaches the collector as an exception
        // instead of as a failure state.
        MyFavoriteViewState(
            uiState = MyFavoriteViewState.UiState.UI_DATA_SELECT_COUNT,
            selectedCount = it
        )
    }.onStart {
        emit(
            MyFavoriteViewState(
                uiState = MyFavoriteViewState.UiState.UI_DATA_CLEAR_LOADING
            )
        )
    }

    /** 관심작품 정보 가져오기 */
    fun loadMyFavoriteContentList() = repo.getMyFavoriteContentData(repo.getRepoKey())
        .toFlow().map {
        // There is no catch here, so errors propagate to the collector.
        MyFavoriteViewState(
            uiState = MyFavoriteViewState.UiState.UI_DATA_CONTENT_LIST,
            data = it
        )
    }.onStart {
        emit(
            MyFavoriteViewState(
                uiState = MyFavoriteViewState.UiState.UI_DATA_CLEAR_LOADING
            )
        )
    }

    /** 마이페이지 관심작품 정보 리스트 가져오기 */
    fun loadMyFavoriteList(
        isFirstLoad: Boolean,
        isRefresh: Boolean,
        clearCacheData: Boolean
    ) = if (!LoginManager.getInstance().isLogin()) {
        // When logged out, no repository call is made. Only the login error is emitted, after the
        // loading clear.
        flow {
            emit(
                MyFavoriteViewState(
                    uiState = MyFavoriteViewState.UiState.UI_DATA_ERROR_LOGIN
                )
            )
        }.onStart {
            emit(
                MyFavoriteViewState(
                    uiState = MyFavoriteViewState.UiState.UI_DATA_CLEAR_LOADING
                )
            )
        }
    } else {

        // The schedule repository's cache is cleared before the favorite list is fetched.
        if (clearCacheData) {
            KoinHelper.getObj(MainScheduleNewRepository::class.java).apply {
                this.clearCacheData(getRepoKey())
            }
        }

        repo.getMyFavoriteList(repo.getRepoKey(), isFirstLoad)
            .toFlow().flatMapMerge {
            // Unlike sort changes, the button layer here depends on the list being non-empty, not
            // on the number of content items.
            flow {
                var count = 0
                // canEdit is passed as canLoadMore. For example, a list that ends in a non-content
                // item is treated as having no further page.
                it.let {dataList ->
                    dataList.forEach { data ->
                        if (data is MyFavoriteContentViewData) {
                            count++
                        }
                    }


                    // The sort type is read once so that every state emitted for this page carries
                    // the same value.
                    val sortType = repo.sortType
                    //버튼 레이어 노출 정보 갱신
                    val isShowButtonLayer = dataList.isNotEmpty()

                    //수정가능여부 확인
                    val canEdit = dataList.isNotEmpty()
                            && (dataList.last() is MyFavoriteContentViewData)

                    //새로고침여부 확인
                    val isFastRefresh = dataList.isNullOrEmpty()

                    // Branch summary: a first load with refresh clears the list, resets the
                    // selection count to 0 and adds the data. A first load without refresh updates
                    // the button layer and company info, then loads the data. Any later page is
                    // only appended.
                    when {

                        isFirstLoad && isRefresh -> {
                            emit(
                                MyFavoriteViewState(
                                    uiState = MyFavoriteViewState.UiState.UI_DATA_CLEAR_FIRST
                                )
                            )
                            // The selection count resets to 0 because the refreshed list replaces
                            // the earlier items and their selections.
                            emit(
                                MyFavoriteViewState(
                                    uiState = MyFavoriteViewState.UiState.UI_DATA_SELECT_COUNT,
                                    selectedCount = 0
                                )
                            )
                            emit(
                                MyFavoriteViewState(
                                    uiState = MyFavoriteViewState.UiState.UI_DATA_LIST_ADDED,
                                    data = dataList,
                                    showCompanyInfoType = ShowCompanyInfo.getShowCompanyInfoType(count),
                                    currentSortType = sortType,
                                    canLoadMore = canEdit,
                                    isFastRefresh = isFastRefresh
                                )
                            )
                        }

                        isFirstLoad && !isRefresh -> {
                            emit(
                                MyFavoriteViewState(
                                    uiState = MyFavoriteViewState.UiState.UI_DATA_BUTTON_LAYER,
                                    isVisibleButtonLayer = isShowButtonLayer
                                )
                            )
                            emit(
                                MyFavoriteViewState(
                                    uiState = MyFavoriteViewState.UiState.UI_DATA_SHOW_COMPANY_INFO,
                                    showCompanyInfoType = ShowCompanyInfo.getShowCompanyInfoType(count)
                                )
                            )
                            emit(
                                MyFavoriteViewState(
                                    uiState = MyFavoriteViewState.UiState.UI_DATA_LIST_LOADED,
                                    data = dataList,
                                    showCompanyInfoType = ShowCompanyInfo.getShowCompanyInfoType(count),
                                    currentSortType = sortType,
                                    canLoadMore = canEdit,
                                    isFastRefresh = isFastRefresh
                                )
                            )
                        }

                        else -> {
                            emit(
                                MyFavoriteViewState(
                                    uiState = MyFavoriteViewState.UiState.UI_DATA_LIST_ADDED,
                                    data = dataList,
                                    showCompanyInfoType = ShowCompanyInfo.getShowCompanyInfoType(count),
                                    currentSortType = sortType,
                                    canLoadMore = canEdit,
                                    isFastRefresh = isFastRefresh
                                )
                            )
                        }
                    }
                }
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
            // Only a first load emits loading states. A paging load emits nothing before its data
            // arrives.
            if (isFirstLoad) {
                if (isRefresh) {
                    //새로고침이 아니면 clear first하지 않음
                    emit(MyFavoriteViewState(uiState = MyFavoriteViewState.UiState.UI_DATA_CLEAR_LOADING))
                    emit(MyFavoriteViewState(uiState = MyFavoriteViewState.UiState.UI_DATA_IS_REFRESH_ERROR_LAYER))
                } else {
                    emit(MyFavoriteViewState(uiState = MyFavoriteViewState.UiState.UI_DATA_CLEAR))
                    emit(MyFavoriteViewState(uiState = MyFavoriteViewState.UiState.UI_DATA_LOADING))
                }
            }
        }
    }

    /** 개별선택하기 */
    fun select(contentId: Long) = repo.toggleSelectState(repo.getRepoKey(), contentId)
        .toFlow().map {
        // There is no catch here. True marks the item as selected, false as unselected.
        if (it)
            MyFavoriteViewState(uiState = MyFavoriteViewState.UiState.UI_DATA_REG_SELECT_ITEM)
        else
            MyFavoriteViewState(uiState = MyFavoriteViewState.UiState.UI_DATA_UNREG_SELECT_ITEM)
    }.onStart {
        emit(
            MyFavoriteViewState(
                uiState = MyFavoriteViewState.UiState.UI_DATA_CLEAR_LOADING
            )
        )
    }

    /** 전체선택하기 */
    fun selectAll(isCheck: Boolean) = repo.changeAllSelectState(repo.getRepoKey(), isCheck)
        .toFlow().map {
        // There is no catch here, so errors from changing the selection state propagate to the
        // collector.
        if (it)
            MyFavoriteViewState(uiState = MyFavoriteViewState.UiState.UI_DATA_REG_ALL_SELECT_ITEM)
        else
            MyFavoriteViewState(uiState = MyFavoriteViewState.UiState.UI_DATA_UNREG_ALL_SELECT_ITEM)
    }.onStart {
        emit(
            MyFavoriteViewState(
                uiState = MyFavoriteViewState.UiState.UI_DATA_CLEAR_LOADING
            )
        )
    }

    /** 알람상태 변경 */
    fun toggleAlarmState(contentId: Long): Flow<MyFavoriteViewState> {
        val repoKey = repo.getRepoKey()
        // The global setting is read once, when the flow is built, not when it is collected.
        val state = CommonPref.get().episodeUpdateNotification

        // This stream is cold and does nothing until the catch below collects it. After the toggle
        // result it sends the new alarm state, and its own catch turns a failure of either step
        // into UI_DATA_ALARM_TOGGLE_FAILURE.
        val alarmChangeStream = repo.toggleAlarmState(repoKey, contentId).toFlow().map {
            if (it) {
                MyFavoriteViewState(
                    uiState = MyFavoriteViewState.UiState.UI_DATA_ALARM_ON_SUCCESS,
                    clickedContentId = contentId
                )
            } else {
                MyFavoriteViewState(
                    uiState = MyFavoriteViewState.UiState.UI_DATA_ALARM_OFF_SUCCESS,
                    clickedContentId = contentId
                )
            }
        }.onCompletion {
            //변경된 알림 상태 전송
            emitAll(repo.sendAlarmState(repoKey, contentId).toFlow().map {
                MyFavoriteViewState(
                    uiState = MyFavoriteViewState.UiState.UI_DATA_ALARM_TOGGLE_SUCCESS,
                    clickedContentId = contentId
                )
            })
        }.catch { e ->
            //에러 취급
            emit(
                MyFavoriteViewState(
                    uiState = MyFavoriteViewState.UiState.UI_DATA_ALARM_TOGGLE_FAILURE,
                    errorInfo = MyFavoriteViewState.ErrorInfo(
                        errorCode = e.getErrorCode(),
                        errorType = e.getErrorType(),
                        errorMessage = e.message.toString()
                    )
                )
            )
        }

        // The dialog check runs first. The catch below turns any failure here into the toggle
        // path, including a failure fetching the item itself.
        return repo.getMyFavoritData(repoKey, contentId).toFlow().map {
            // The dialog shows only when the global episode-update setting is off and this item's
            // alarm is off, so the user is about to turn it on while it would still not be
            // delivered.
            if (!state && !it.isAlarmOn) {
                //전체알림설정 off의 경우 화면에 Dialog 노출
                MyFavoriteViewState(
                    uiState = MyFavoriteViewState.UiState.UI_DATA_ALARM_TOGGLE_END,
                    clickedContentId = contentId
                )
            } else {
                // This throw is only a signal. It hands control to the catch below, which then
                // runs the alarm toggle, so removing it would skip the toggle in every case.
                throw IllegalStateException()
            }
        }.catch {
            //그 외에는 알림 상태 변경 진행
            emitAll(alarmChangeStream)
        }.onStart {
            emit(
                MyFavoriteViewState(
                    uiState = MyFavoriteViewState.UiState.UI_DATA_CLEAR_LOADING
                )
            )
        }
    }


    /** 알림설정 완료 후 싱크 */
    fun syncNotification() = KoinHelper.getObj(NotificationPreferenceRepository::class.java).syncNotification()
        .toFlow().map {
        // The sync result value is ignored, and any completed item maps to the same sync state.
        MyFavoriteViewState(uiState = MyFavoriteViewState.UiState.UI_DATA_NOTIFICATION_SYNC)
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
        emit(
            MyFavoriteViewState(
                uiState = MyFavoriteViewState.UiState.UI_DATA_CLEAR_LOADING
            )
        )
    }
}
