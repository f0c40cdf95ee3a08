/*
 * Holds one immutable snapshot of an event screen's state as a ViewState: a UiState tag for what
 * just happened, plus optional payload fields such as the event list, error details, ids and
 * flags. Since it is a data class, each new state is built by the constructor or by copy, and any
 * field not passed keeps its default.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.event

import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * Only uiState has no default, so every state must name one. The Long ids and timeStamp fall back
 * to 0L, the Boolean? flags to false rather than null, and the list and strings to null.
 * backgroundColor needs toInt() because 0xFF000000 is a Long literal; it wraps to a negative Int
 * that reads as opaque black in ARGB.
 */
data class EventViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<EventViewData>? = null,
    val eventId: Long = 0L,
    val questCampaignId: Long = 0L,
    val timeStamp: Long = 0L,

    val likeStatus: Boolean? = false,
    val available: Boolean? = false,
    val missionData: EventMissionData? = null,
    val id: Long = 0L,
    val missionName: String? = null,
    val rewardName: String? = null,
    val contentId: Long = 0L,
    val backgroundColor: Int = 0xFF000000.toInt(),
    val adult: Boolean = false,
    val notificationId: Long = 0L,
):ViewState {
    /**
     * These constants carry no payload of their own. Many come as a success and _FAILURE pair, and
     * any data that goes with them travels in the outer state's fields.
     */
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_NEED_LOGIN,
        UI_DATA_LOAD_FAILURE,
        UI_DATA_CHANGED_LIKE_STATUS,
        UI_DATA_CHANGED_LIKE_FAILURE,
        UI_DATA_CHANGED_NIGHT_PUSH_STATUS,
        UI_DATA_CHANGED_PUSH_STATUS,
        UI_DATA_CHANGED_PUSH_STATUS_FAILURE,
        UI_DATA_CHANGED_NIGHT_PUSH_STATUS_FAILURE,
        UI_DATA_CHANGED_CONTENT_RESERVATION,
        UI_DATA_CHANGED_CONTENT_RESERVATION_FAILURE,
        UI_DATA_CHANGED_ATTENDANCE_RESERVATION,
        UI_DATA_CHANGED_ATTENDANCE_RESERVATION_FAILURE,
        UI_DATA_CHANGED_ATTENDANCE,
        UI_DATA_CHANGED_ATTENDANCE_FAILURE,
        UI_DATA_CHECK_AVAILABLE,
        UI_DATA_CHECK_AVAILABLE_FAILED,
        UI_DATA_CHANGED_QUIZ,
        UI_DATA_CHANGED_QUIZ_FAILURE,
        UI_DATA_HOME_START,
        UI_DATA_HOME_START_NO_ADULT,
        UI_DATA_HOME_START_NEED_VERIFY_ADULT,
        UI_CLEAR_PREV_STATE,
        UI_OPEN_DEVICE_ALARM_SETTING_MARKETING_PUSH_ON,
        UI_OPEN_DEVICE_ALARM_SETTING_NIGHT_PUSH_ON,
        UI_DATA_CHANGED_LIKE,
        UI_DATA_CHANGED_NIGHT_PUSH_ON,
        UI_DATA_CHANGED_NIGHT_PUSH_ON_FAILURE,
        UI_DATA_CHANGED_NO_DATA,
        UI_DATA_CHANGED_PUSH_ON,
        UI_DATA_CHANGED_PUSH_ON_FAILURE,
        UI_DATA_CHANGED_RESERVATION_FAILURE,
        UI_DATA_CHANGED_RESERVATION_START,
        UI_DATA_CHECK_IS_AVAILABLE,
        UI_DATA_CHECK_IS_AVAILABLE_FAILURE,
    }

    /**
     * errorMessage has no default, so it must always be passed, even as null, while errorCode
     * defaults to 0 and errorType to null.
     */
    data class ErrorInfo(val errorCode: Int = 0, val errorType:String?=null, val errorMessage:String?)
}
