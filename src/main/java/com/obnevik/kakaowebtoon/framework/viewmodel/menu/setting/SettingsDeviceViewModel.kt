/*
 * Maps each settings-device intent to a flow of SettingsDeviceViewState from an injected use case,
 * and merges each new state into the previous one. The untyped overrides cast and delegate to
 * typed overloads, so any other intent or state type throws ClassCastException.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.menu.setting.SettingsDeviceUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel

import kotlinx.coroutines.flow.Flow
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class SettingsDeviceViewModel: BaseFlowViewModel() {
    private val useCase:SettingsDeviceUseCase by KoinHelper.inject(SettingsDeviceUseCase::class.java)


    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as SettingsDeviceIntent)
    protected suspend fun processUseCase(intent: SettingsDeviceIntent): Flow<SettingsDeviceViewState> {

        // The when is exhaustive over the sealed intent class, so adding an intent subclass
        // requires a new branch here.
        return when(intent){
            is SettingsDeviceIntent.LoadData -> useCase.loadDeviceData(intent.forceLoad)
            is SettingsDeviceIntent.PrepareRegistering -> useCase.prepareRegistering()
            is SettingsDeviceIntent.PrepareDeRegistering -> useCase.prepareDeRegistering(intent.deviceId)
            is SettingsDeviceIntent.RegisterDevice -> useCase.registerDevice(intent.deviceId, intent.deviceName, intent.os)
            is SettingsDeviceIntent.DeRegisterDevice -> useCase.deregisterDevice(intent.deviceId)
        }

    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as SettingsDeviceViewState, next as SettingsDeviceViewState)
    protected fun scanData(prev: SettingsDeviceViewState, next: SettingsDeviceViewState): SettingsDeviceViewState {
        // uiState, errorInfo and deviceId come from next even when null, but a null next.data
        // keeps prev.data, so a state emitted without data leaves the earlier list in place.
        return prev.copy(uiState = next.uiState, errorInfo = next.errorInfo, deviceId = next.deviceId, data = next.data?:prev.data)
    }
}
