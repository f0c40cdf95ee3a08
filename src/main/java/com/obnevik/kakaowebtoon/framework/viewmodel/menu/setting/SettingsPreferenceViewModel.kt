/*
 * Maps each settings preference intent to a flow of view states from the use case, and merges each
 * new state into the previous one through scanData.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.menu.setting.SettingsPreferenceUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel

import kotlinx.coroutines.flow.Flow
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class SettingsPreferenceViewModel : BaseFlowViewModel() {
    private val useCase: SettingsPreferenceUseCase by KoinHelper.inject(SettingsPreferenceUseCase::class.java)

    /**
     * The cast is a precondition: any intent that is not a SettingsPreferenceIntent throws
     * ClassCastException here.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as SettingsPreferenceIntent)
    protected suspend fun processUseCase(intent: SettingsPreferenceIntent): Flow<SettingsPreferenceViewState> {
        // LoadSettingData passes its forceLoad flag through; the other intents are objects and
        // carry no arguments.
        return when (intent) {
            is SettingsPreferenceIntent.CheckReserveDelete -> useCase.reserveDeleteAutoDelete()
            is SettingsPreferenceIntent.DeleteAllDownloadContents -> useCase.deleteAllDownloadContents()
            is SettingsPreferenceIntent.DeleteCacheData -> useCase.deleteCacheData()
            is SettingsPreferenceIntent.ResetContentSettingSortType -> useCase.resetContentSettingSortType()
            is SettingsPreferenceIntent.LoadSettingData -> useCase.loadSettingData(intent.forceLoad)
        }
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as SettingsPreferenceViewState, next as SettingsPreferenceViewState)
    protected fun scanData(prev: SettingsPreferenceViewState, next: SettingsPreferenceViewState): SettingsPreferenceViewState {
        // uiState, errorInfo, registeredDeviceCount and isNotificationSummeryVisible always take
        // the new value, so a null error clears the old one. data, both storage texts, nickName
        // and email keep the previous value when the new one is null. For example, a state with
        // only uiState set leaves the loaded data in place.
        return prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            data = next.data ?: prev.data,
            storageCacheSizeText = next.storageCacheSizeText ?: prev.storageCacheSizeText,
            storageUsedAndTotalSizeText = next.storageUsedAndTotalSizeText ?: prev.storageUsedAndTotalSizeText,
            registeredDeviceCount = next.registeredDeviceCount,
            nickName =  next.nickName ?: prev.nickName,
            email =  next.email ?: prev.email,
            isNotificationSummeryVisible = next.isNotificationSummeryVisible
        )
    }

}
