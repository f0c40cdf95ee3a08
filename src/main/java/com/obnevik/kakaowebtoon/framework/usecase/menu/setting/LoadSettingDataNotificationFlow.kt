/*
 * Lazily turns a Boolean flow into notification view states; nothing is read from upstream until
 * collect is called.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class LoadSettingDataNotificationFlow(private val upstream: Flow<Boolean>) : Flow<SettingsPreferenceViewState> {
    override suspend fun collect(collector: FlowCollector<SettingsPreferenceViewState>) {
        // A new mapping collector wraps the caller's collector on every collect, and upstream
        // exceptions and cancellation pass through unchanged.
        upstream.collect(LoadSettingDataNotificationCollector(collector))
    }
}
