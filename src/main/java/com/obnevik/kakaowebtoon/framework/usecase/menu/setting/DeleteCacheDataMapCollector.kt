/*
 * Adapts a stream of size-text pairs into settings view states, forwarding one success state to
 * the wrapped downstream collector for each pair received.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState

import kotlinx.coroutines.flow.FlowCollector

public class DeleteCacheDataMapCollector(private val downstream: FlowCollector<SettingsPreferenceViewState>) : FlowCollector<Pair<String, String>> {

    override suspend fun emit(value: Pair<String, String>) {
        // The first value fills the cache size text and the second the used/total text, matching
        // the order emitCacheAndStorageSize builds them.
        downstream.emit(
            SettingsPreferenceViewState(
                uiState = SettingsPreferenceViewState.UiState.UI_DELETE_CACHE_DATA_SUCCESS,
                storageCacheSizeText =  value.first,
                storageUsedAndTotalSizeText = value.second
            )
        )
    }
}
