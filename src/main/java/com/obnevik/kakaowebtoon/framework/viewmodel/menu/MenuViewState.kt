/*
 * Holds the full-menu screen's state as one immutable value: a UiState tag naming what happened,
 * plus the data that goes with it, such as the cash data, the five menu section lists, a login
 * follow-up action, a landing URL, pending purchase requests and promotion cash. Every field
 * except uiState has a default (null, 0, false or DEFAULT), so a state can be built by naming only
 * the fields its tag needs. Errors travel separately in the nested ErrorInfo.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu

import com.obnevik.kakaowebtoon.framework.constants.MenuLoginActionType
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuViewData
import com.obnevik.kakaowebtoon.framework.billing.RequestData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashRequestData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * 전체메뉴 스테이트
 */
data class MenuViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,

    // 캐시 정보를 담고 있는 데이터
    val cashRequestData: CashRequestData? = null,

    // 메뉴에서 필요한 데이터
    val menuHeaderDataList: List<MenuViewData>? = null,
    val menuGidamooNewsDataList: List<MenuViewData>? = null,    // 기다무 소식 영역
    val menuMyNewsDataList: List<MenuViewData>? = null,         // MY 소식지 영역
    val menuNoticeDataList: List<MenuViewData>? = null,         // 공지사항 영역
    val menuFooterDataList: List<MenuViewData>? = null,

    // 갱신할 TimeStamp
    val timeStamp: Long = 0,

    // 로그인 완료 후 처리할 액션 타입
    val actionType: MenuLoginActionType = MenuLoginActionType.DEFAULT,

    val landingUrl: String? = null,
    val isContentNoti: Boolean = false,

    // 완료되지 않은 결제 요청 목록과 결제 완료 때 지급된 프로모션 캐시
    val pendingRequestDataList: List<RequestData>? = null,
    val promotionCash: Long = 0
) : ViewState {

    /**
     * The order of declaration fixes each value's ordinal and the order of values(), so inserting
     * a value in the middle shifts every later ordinal. The five *_DATA_CHANGED values match by
     * name the five menu list fields above.
     */
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_NO_CHANGED,
        UI_DATA_LOAD_FAILURE,
        UI_CASH_POINT_LOADED,
        UI_NEED_LOGIN,
        UI_ALREADY_LOGIN,
        UI_CHECK_PENDING_START,
        UI_CHECK_PENDING,
        UI_CHECK_PENDING_END,
        UI_CHECK_NETWORK_CONNECTED_FOR_LOGIN,
        UI_CHECK_NETWORK_NOT_CONNECTED_FOR_LOGIN,
        UI_HANDLE_ACTION,
        UI_HEADER_DATA_CHANGED,
        UI_GIDAMOO_NEWS_DATA_CHANGED,
        UI_MY_NEWS_DATA_CHANGED,
        UI_NOTICE_DATA_CHANGED,
        UI_FOOTER_DATA_CHANGED,
        UI_MY_NEWS_READ_POST_COMPLETE,
        UI_MY_NEWS_READ_POST_FAILURE,
        UI_PUT_NOTIFICATION_SUCCESS,
        UI_PUT_NOTIFICATION_FAIL,
        UI_OPEN_DEVICE_ALARM_SETTING,
        UI_CLEAR_PREV_STATE,
        UI_DATA_CHANGE_END,
        UI_MENU_DATA_LOADING,
        UI_MENU_DATA_COMPLETION,
        UI_CHECK_PENDING_DATA,
        UI_CHECK_PENDING_PURCHASE,
        UI_PURCHASE_COMPLETE_SUCCESS,
        UI_PURCHASE_COMPLETE_FAIL
    }

    /**
     * Only errorMessage lacks a default and must always be given. errorCode falls back to 0 and
     * errorType to null.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorType: String? = null,
        val errorMessage: String
    )

}
