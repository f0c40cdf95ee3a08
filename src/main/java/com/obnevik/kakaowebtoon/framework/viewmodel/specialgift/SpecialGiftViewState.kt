/*
 * Holds what the special-gift screen learns from one emission: a UiState saying what just
 * happened, optional error details, the gift data list, and the ids, mission fields and display
 * settings that some states carry.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.specialgift

import android.graphics.Color
import androidx.annotation.ColorInt
import com.obnevik.kakaowebtoon.framework.repository.specialgift.SpecialGiftViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventMissionData

/**
 * Only uiState lacks a default, so a state can be built by naming just that field. likeStatus and
 * available are nullable but start false. backgroundColor is a packed ARGB int that starts at
 * Color.BLACK.
 */
data class SpecialGiftViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<SpecialGiftViewData>? = null,
    val eventId: Long = 0,
    val questCampaignId: Long = 0,
    val campaignId: String? = null,
    val timeStamp: Long = 0,
    val likeStatus: Boolean? = false,
    val available: Boolean? = false,
    val missionData: EventMissionData? = null,
    val id: Long = 0,
    val missionName: String? = null,
    val rewardName: String? = null,
    val contentId: Long = 0,
    @ColorInt val backgroundColor: Int = Color.BLACK,
    val adult: Boolean = false
) : ViewState {
    /**
     * Most results come as a success entry paired with a matching FAILURE or FAILED entry, so the
     * screen can branch on one value.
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

        UI_DATA_PAYMENT_COMPLETE,
        UI_DATA_PAYMENT_FAILED
    }

    /**
     * errorMessage has no default, so each ErrorInfo must state it, even if only as null.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorType: String? = null,
        val errorMessage: String?
    )
}
