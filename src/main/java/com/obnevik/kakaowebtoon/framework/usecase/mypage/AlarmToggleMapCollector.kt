/*
 * Decides, for each favorite item whose alarm is being toggled, whether the screen should open the
 * device notification settings or show the in-app alarm setting popup, and otherwise throws so the
 * surrounding flow's error handling takes over.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteContentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.DeviceInfoUtil
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import kotlinx.coroutines.flow.FlowCollector

internal class AlarmToggleMapCollector(
    private val collector: FlowCollector<MyFavoriteViewState>,
    private val episodeUpdateNotification: Boolean
) : FlowCollector<MyFavoriteContentViewData> {
    override suspend fun emit(value: MyFavoriteContentViewData) {
        // An item whose alarm is already on ends collection with an exception instead of emitting
        // a state.
        if (value.alarmOn) {
            throw WebtoonException()
        }
        collector.emit(
            when {
                // The device notification setting is checked first, so with device notifications
                // off the settings screen is requested even when episodeUpdateNotification is
                // true.
                !DeviceInfoUtil.isDeviceNotificationOn(AppContextHolder.context) -> {
                    MyFavoriteViewState(
                        uiState = MyFavoriteViewState.UiState.UI_OPEN_DEVICE_ALARM_SETTING,
                        clickedContentId = value.contentId
                    )
                }
                // Device notifications are on and the flag is already true, so there is nothing to
                // prompt and this path throws.
                episodeUpdateNotification -> throw WebtoonException()
                else -> {
                    // Reached only when device notifications are on and episodeUpdateNotification
                    // is false.
                    MyFavoriteViewState(
                        uiState = MyFavoriteViewState.UiState.UI_POPUP_APP_ALARM_SETTING,
                        clickedContentId = value.contentId
                    )
                }
            }
        )
    }
}
