/*
 * Turns each list of logged-in user data received into one settings view state carrying nickname
 * and email, sent to the wrapped collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.framework.repository.login.LoginUserViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState

import kotlinx.coroutines.flow.FlowCollector

public class LoadSettingDataUserCollector(private val downstream: FlowCollector<SettingsPreferenceViewState>) : FlowCollector<List<LoginUserViewData>> {

    override suspend fun emit(value: List<LoginUserViewData>) {
        // Only the first entry is read; an empty list gives null, so nickName and email are both
        // null, yet a state is still emitted.
        val userInfo = value.firstOrNull()
        downstream.emit(
            SettingsPreferenceViewState(
                uiState = SettingsPreferenceViewState.UiState.UI_DATA_CHANGED_MY_INFO,
                nickName = userInfo?.userNick,
                email = userInfo?.email
            )
        )
    }
}
