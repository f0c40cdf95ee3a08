/*
 * An immutable snapshot of the main screen's state, passed around as a ViewState. Each snapshot
 * pairs a UiState value with optional payloads: config content, menu and gift red-dot data, popup
 * config and notification preferences. Every payload defaults to null, so a snapshot carries only
 * the fields its producer sets.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main

import com.obnevik.kakaowebtoon.framework.repository.main.ConfigViewData
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftRedDotViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceViewData
import com.obnevik.kakaowebtoon.framework.repository.news.NewsRedDotViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * uiState has no default and is itself nullable. Building a state with only uiState yields null
 * error info and null payloads, and copy() can change one field while keeping the rest.
 */
data class MainContentViewState constructor(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<ConfigViewData.MainContentViewData>? = null,
    val menuRedDotData: NewsRedDotViewData? = null,
    val giftRedDotData: MainGiftRedDotViewData? = null,
    val popupData: List<ConfigViewData>? = null,
    val notificationData: List<NotificationPreferenceViewData>? = null
) : ViewState {
    /**
     * These constants are plain identifiers with no payload of their own. Any exhaustive when over
     * UiState must add a branch whenever a constant is added here.
     */
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_LOADED_CONFIG,
        UI_DATA_REFRESH_CONFIG,
        UI_DATA_LOAD_CONFIG_FAILURE,
        UI_DATA_LOAD_MAIN_STRUCTURE,
        UI_DATA_LOAD_MAIN_STRUCTURE_FAILURE,
        UI_DATA_LOAD_FAILURE,
        UI_MENU_RED_DOT_DATA_CHANGED,
        UI_GIFT_RED_DOT_DATA_CHANGED,
        UI_SPLASH_POPUP_DATA_CHANGED,
        UI_POPUP_DATA_LOAD_FAILURE,
        UI_NOTICE_POPUP_DATA_CHANGED,
        UI_NOTIFICATION_DATA_CHANGED,
        UI_NOTIFICATION_DATA_FAILURE,
        UI_NEED_FORCE_APP_UPDATE,
        UI_NEED_RECOMMEND_APP_UPDATE,
        UI_SHOW_END_OF_SUPPORT_OS_OLD_VERSION_POPUP,
        UI_SHOW_MINIMUM_SUPPORT_OS_VERSION_POPUP,
        UI_SHOW_MARKET,
        UI_SHOW_OTHER_POPUP,
        UI_APP_EXIT,
        UI_RESTART
    }

    /**
     * errorCode falls back to 0 when only a message is given. errorMessage must always be supplied
     * and cannot be null.
     */
    data class ErrorInfo(
        val errorCode:Int = 0,
        val errorMessage: String
    )
}
