/*
 * Wraps an upstream flow of size-text pairs so that collecting it yields settings view states;
 * nothing runs until collect is called.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class DeleteCacheDataMapFlow(private val upstream: Flow<Pair<String, String>>) : Flow<SettingsPreferenceViewState> {
    override suspend fun collect(collector: FlowCollector<SettingsPreferenceViewState>) {
        // Each collect subscribes upstream again through a fresh mapping collector, so upstream
        // exceptions and cancellation pass straight to the caller.
        upstream.collect(DeleteCacheDataMapCollector(collector))
    }
}
