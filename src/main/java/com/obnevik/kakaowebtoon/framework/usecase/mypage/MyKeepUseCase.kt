/*
 * Turns calls on the keep repository into streams of MyKeepViewState for the keep screen: paged
 * list loading, the sort toggle, selection, deletion, alarm toggling and opening a title. Loading
 * calls emit a loading state first, then either data or a failure state holding the error code,
 * type and message, so errors arrive as states and do not end the stream. The use case keeps state
 * between calls: the current page, the sort order, and a pending alarm target with an app-alarm
 * popup flag. Every repository call gets the repo key and the current sort order wrapped in
 * MyPageExtras.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import android.content.Context
import android.os.SystemClock

import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.constants.MyPageSortType
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageExtras
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.keep.MyKeepRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.util.DeviceInfoUtil
import com.obnevik.kakaowebtoon.framework.utils.KoinUtils
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.keep.MyKeepViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType

import io.reactivex.Flowable
import io.reactivex.Single

import org.koin.java.KoinJavaComponent

class MyKeepUseCase(private val repo: MyKeepRepository) : BaseUseCase() {

    /**
     * 페에징 처리 변수
     */
    private val pagingSize: Int = 48
    /**
     * Starts at -1 so the first request in loadMyKeepList asks for page 0; a refresh resets
     * it to -1 for the same reason.
     */
    private var currentPage: Int = -1

    /**
     * 웹툰 알림설정값 체크용
     */
    private var alarmAppSettingChecked: Boolean = false
    /**
     * Item whose alarm change waits on a settings popup; clickAlarm with null data resumes with
     * it, and it is cleared once the change is sent or dropped.
     */
    private var alarmData: MyPageListViewData? = null

    /**
     * 보유 정렬 타입, 업데이트:최신순, 보유:등록순
     */
    private var sortOrder: MyPageSortType = MyPageSortType.UPDATE

    /**
     * MyKeep 리스트 로딩
     */
    fun loadMyKeepList(isRefresh: Boolean, checkMore: Boolean): Flowable<MyKeepViewState> {
        // Repository and cache are reset before the login check, so a logged-out refresh still
        // drops cached data.
        if(isRefresh) {
            repo.refreshData()
            repo.clearCacheData()
            currentPage = -1
        }

        if(!LoginManager.getInstance().isLogin()) {
            // The elapsed-time stamp makes consecutive need-login states unequal, so repeated
            // emissions are not treated as duplicates.
            return Flowable.just(MyKeepViewState(uiState = MyKeepViewState.UiState.UI_NEED_LOGIN, timeStamp = SystemClock.elapsedRealtime()))
        }

        var repoKey = repo.getRepoKey()
        val extras = MyPageExtras(sortOrder = sortOrder)
        // The page number advances only when the page loads successfully, so a failed or skipped
        // page is requested again by the next call.
        val nextPage = currentPage + 1
        // Size counts only MyPageContentViewData rows, so a page of 48 content items plus one
        // other row reports 48.
        val listOb = repo.getListData(repoKey, paging = nextPage, pagingSize = pagingSize, extras).map {
            currentPage = nextPage
            MyKeepViewState(uiState = MyKeepViewState.UiState.UI_DATA_CHANGED, data = it, size = it.filterIsInstance<MyPageContentViewData>().size)
        }

        // With checkMore, hasMoreData decides first: true refreshes the repository and loads the
        // next page, and false emits UI_DATA_UNCHANGED and leaves currentPage as it is.
        val loadData = if (checkMore) {
            repo.hasMoreData(repoKey, extras).flatMap { hasMore ->
                if (hasMore) {
                    repo.refreshData()
                    listOb
                } else {
                    Single.just(MyKeepViewState(uiState = MyKeepViewState.UiState.UI_DATA_UNCHANGED))
                }
            }
        } else {
            listOb
        }

        // This onErrorReturn covers failures from both hasMoreData and getListData. A refresh
        // starts with UI_DATA_CLEAR_LOADING and a plain load with UI_DATA_LOADING.
        return loadData.onErrorReturn {
            MyKeepViewState(uiState = MyKeepViewState.UiState.UI_DATA_LOAD_FAILURE, errorInfo = MyKeepViewState.ErrorInfo(getErrorCode(it), getErrorType(it), it.message.toString()))
        }.toFlowable().startWith( MyKeepViewState( uiState = if(isRefresh) MyKeepViewState.UiState.UI_DATA_CLEAR_LOADING else MyKeepViewState.UiState.UI_DATA_LOADING))
    }

    /**
     * 보유 업데이트/등록 정렬 타입을 변경하고 피드 불러오기
     */
    fun loadMyKeepSortList(): Flowable<MyKeepViewState> {
        // The key is read before the sort order flips.
        var repoKey = repo.getRepoKey()
        // Toggles between the two types: UPDATE becomes KEEP and KEEP becomes UPDATE.
        sortOrder = if (sortOrder == MyPageSortType.UPDATE) MyPageSortType.KEEP else MyPageSortType.UPDATE
        repo.refreshData()
        repo.clearCacheData()
        // Page 0 is fetched directly below, so the next loadMyKeepList call requests page 1.
        currentPage = 0

        return repo.getListData(repoKey = repoKey, paging = 0, pagingSize = pagingSize, extras = MyPageExtras(sortOrder = sortOrder)).map {
            // The result state names the sort that is now active, so the screen can tell which
            // order was loaded.
            MyKeepViewState(uiState = if (sortOrder == MyPageSortType.UPDATE) MyKeepViewState.UiState.UI_DATA_CHANGED_SORT_UPDATE else MyKeepViewState.UiState.UI_DATA_CHANGED_SORT_KEEP, data = it, size = it.filterIsInstance<MyPageContentViewData>().size)
        }.onErrorReturn {
            MyKeepViewState(uiState = MyKeepViewState.UiState.UI_DATA_LOAD_FAILURE, errorInfo = MyKeepViewState.ErrorInfo(getErrorCode(it), getErrorType(it), it.message.toString()))
        }.toFlowable().startWith(MyKeepViewState( uiState = MyKeepViewState.UiState.UI_DATA_CLEAR_LOADING))

    }

    /**
     * 기존 로컬 데이터를 불러옴
     */
    fun loadContentLocalList(): Flowable<MyKeepViewState> {
        // Reads existing local data with the current sort order. There is no loading state or
        // onErrorReturn here, so a failure reaches the subscriber as onError.
        return repo.getLocalData(repo.getRepoKey(), MyPageExtras(sortOrder = sortOrder)).map {
            MyKeepViewState(uiState = MyKeepViewState.UiState.UI_DATA_CHANGED, data = it, size = it.filterIsInstance<MyPageContentViewData>().size)
        }.toFlowable()
    }

    fun selectAll(isSelected: Boolean): Flowable<MyKeepViewState> {
        // Unlike select, this leaves selectedCount unset.
        return repo.selectAll(repo.getRepoKey(), isSelected, MyPageExtras(sortOrder = sortOrder))
            .map { MyKeepViewState(uiState = MyKeepViewState.UiState.UI_DATA_SELECTED, data = it) }
            .toFlowable()
    }

    fun select(data: MyPageListViewData): Flowable<MyKeepViewState> {
        return repo.select(repo.getRepoKey(), data, MyPageExtras(sortOrder = sortOrder))
            .map { MyKeepViewState(uiState = MyKeepViewState.UiState.UI_DATA_SELECTED, data = it, selectedCount = it.count { item -> item.isSelected }) }
            .toFlowable()
    }

    fun getSelectCount(): Flowable<MyKeepViewState> {
        // The count feeds the delete confirmation popup, and the timestamp lets the same count
        // show the popup again.
        return repo.getSelectCount(repo.getRepoKey())
            .map { MyKeepViewState(uiState = MyKeepViewState.UiState.UI_SHOW_DELETE_POPUP, selectedCount = it, timeStamp = SystemClock.elapsedRealtime()) }
            .toFlowable()
    }

    /**
     * 웹툰 알림설정
     */
    fun clickAlarm(data: MyPageListViewData?, skipPopup: Boolean): Flowable<MyKeepViewState> {
        var repoKey = repo.getRepoKey()
        // A non-null item starts a new alarm click; null resumes with the stored alarmData after a
        // settings popup.
        val fromPopup = data != null
        val alarmTarget = data ?: alarmData

        var viewUiState: MyKeepViewState.UiState = MyKeepViewState.UiState.UI_DATA_ALARM_CHANGED
        alarmTarget?.let { target ->
            if(fromPopup) {
                // A new click clears the app-popup flag so its popup can show again.
                alarmAppSettingChecked = false
            }

            // Only turning an alarm on is gated by settings checks; turning one off goes straight
            // to UI_DATA_ALARM_CHANGED.
            if(target is MyPageContentViewData && !target.alarmOn) {
                // Device notifications off: a new click stores the target and asks to open device
                // settings, while a resumed click drops the target.
                if (!DeviceInfoUtil.isDeviceNotificationOn(KoinJavaComponent.get(Context::class.java))) {
                    viewUiState = if(fromPopup) {
                        alarmData = target
                        MyKeepViewState.UiState.UI_OPEN_DEVICE_ALARM_SETTING
                    }
                    else {
                        alarmData = null
                        MyKeepViewState.UiState.UI_DATA_UNCHANGED
                    }
                }
                // When popups are allowed this overrides the device result. A new click shows the
                // app alarm popup and sets the flag. A resumed click after the popup was shown is
                // dropped as UI_DATA_UNCHANGED.
                if(!skipPopup) {
                    viewUiState = if (!fromPopup && alarmAppSettingChecked) {
                        alarmData = null
                        MyKeepViewState.UiState.UI_DATA_UNCHANGED
                    }
                    else {
                        alarmData = target
                        alarmAppSettingChecked = true
                        MyKeepViewState.UiState.UI_POPUP_APP_ALARM_SETTING
                    }
                }
            }

            // Only UI_DATA_ALARM_CHANGED reaches the repository. For example, a resumed call with
            // skipPopup true and device notifications on lands here with the flag set.
            if(viewUiState == MyKeepViewState.UiState.UI_DATA_ALARM_CHANGED) {
                if (alarmAppSettingChecked) {
                    // Notification preferences are synced without waiting for the result, only
                    // when the app alarm popup was shown in this flow.
                    KoinUtils.getObj(NotificationPreferenceRepository::class.java).syncNotification().subscribe()
                }

                // The pending target is cleared before the request, so a later null call finds
                // nothing to resume.
                alarmData = null
                return repo.clickAlarm(repoKey, target, MyPageExtras(sortOrder = sortOrder)).map {
                    MyKeepViewState(uiState = viewUiState, data = it)
                }.toFlowable().onErrorReturn {
                    MyKeepViewState(MyKeepViewState.UiState.UI_DATA_ALARM_FAILURE, errorInfo = MyKeepViewState.ErrorInfo(getErrorCode(it), getErrorType(it), it.message.toString()))
                }.startWith(MyKeepViewState( uiState = MyKeepViewState.UiState.UI_DATA_NOTING))
            }
        } ?: run {
            // No item was passed and none is pending, so nothing changes.
            viewUiState = MyKeepViewState.UiState.UI_DATA_UNCHANGED
        }

        // Every non-changing outcome, such as a popup, the settings screen or unchanged, is
        // emitted as one state with no repository call.
        return Single.just(MyKeepViewState(viewUiState)).toFlowable()
    }

    fun deleteSelectedItems(): Flowable<MyKeepViewState> {
        return repo.deleteSelectData(repo.getRepoKey())
            .map { MyKeepViewState(uiState = MyKeepViewState.UiState.UI_DATA_DELETED, data = it.filterIsInstance<MyPageContentViewData>()) }
            .toFlowable()
            .onErrorReturn {
                MyKeepViewState(uiState = MyKeepViewState.UiState.UI_DATA_DELETED_FAILURE, errorInfo = MyKeepViewState.ErrorInfo(getErrorCode(it), getErrorType(it), it.message.toString()))
            }
            .startWith(MyKeepViewState( uiState = MyKeepViewState.UiState.UI_DATA_LOADING))
    }

    fun homeStart(data: MyPageListViewData, position: Int): Flowable<MyKeepViewState> {
        return Single.just(data).map { target ->
            var list: List<MyPageListViewData>? = null
            // Only content rows produce a list. Any other row gives UI_DATA_NOTING with null data.
            val uiState = if (target is MyPageContentViewData) {
                // A title in another language gets UI_DATA_OTHER_LANGUAGE instead of starting the
                // home screen.
                if (KWRegion.isSameLanguage(target.language)) {
                    list = listOf(target)
                    MyKeepViewState.UiState.UI_DATA_HOME_START
                } else {
                    list = listOf(target)
                    MyKeepViewState.UiState.UI_DATA_OTHER_LANGUAGE
                }
            } else {
                MyKeepViewState.UiState.UI_DATA_NOTING
            }

            MyKeepViewState(
                uiState = uiState,
                data = list,
                position = position,
                timeStamp = SystemClock.elapsedRealtimeNanos()
            )
        }.flatMap {
            // Adult verification runs only for adult titles that would otherwise start the home
            // screen. ADULT keeps that state, and NO_ADULT and NEED_VERIFICATION swap in their own
            // states.
            if (data is MyPageContentViewData && data.isAdult && it.uiState == MyKeepViewState.UiState.UI_DATA_HOME_START) {
                LoginManager.getInstance().verifyAdultContentHome(data.contentId).map { identityResult ->
                    when (identityResult) {
                        LoginManager.IdentityResultType.ADULT -> it
                        LoginManager.IdentityResultType.NO_ADULT -> {
                            it.copy(uiState = MyKeepViewState.UiState.UI_DATA_HOME_START_NO_ADULT)
                        }
                        LoginManager.IdentityResultType.NEED_VERIFICATION -> {
                            it.copy(uiState = MyKeepViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT)
                        }
                    }
                }
            } else {
                Single.just(it)
            }
        }.toFlowable()
    }

}
