/*
 * Lazily maps a flow of user data lists into settings view states; upstream is not touched until
 * collect runs.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.framework.repository.login.LoginUserViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class LoadSettingDataUserFlow(private val upstream: Flow<List<LoginUserViewData>>) : Flow<SettingsPreferenceViewState> {
    override suspend fun collect(collector: FlowCollector<SettingsPreferenceViewState>) {
        // Every collect wraps the caller's collector in a fresh user collector, so exceptions and
        // cancellation from upstream reach the caller directly.
        upstream.collect(LoadSettingDataUserCollector(collector))
    }
}
