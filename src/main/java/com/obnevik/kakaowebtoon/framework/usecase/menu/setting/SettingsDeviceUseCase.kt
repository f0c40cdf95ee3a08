/*
 * Turns device-registration repository calls into flows of SettingsDeviceViewState for the device
 * settings screen. Each method reads the login token from LoginManager and calls the repository
 * with its repo key. It turns the result into a flow with toFlow, maps each value to a UI state,
 * and catches errors into a failure state holding an error code and message. A loading state is
 * emitted first through onStart. The two prepare methods always refresh the list and look only at
 * its first item to choose a popup.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.env.common.KWAppVersion
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.device.SettingsDeviceRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsDeviceViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsDeviceViewState.UiState.*
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.util.exception.getErrorCode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class SettingsDeviceUseCase(
    private val repo: SettingsDeviceRepository
) : BaseUseCase() {

    /**
     * forceLatest is passed straight through as refresh. Collectors see UI_DATA_LOADING first,
     * then one UI_DATA_CHANGED per upstream value carrying that value whole, or
     * UI_DATA_LOAD_FAILURE if the repository flow or the mapping throws.
     */
    fun loadDeviceData(forceLatest: Boolean):Flow<SettingsDeviceViewState> {
        // The token is read once, when this method is called, not when the returned flow is
        // collected, so a flow built before login keeps the older token.
        val token = LoginManager.getInstance().token
        return repo.getDeviceList(
            repo.getRepoKey(),
            refresh = forceLatest,
            accessToken = token
        ).toFlow()
            .map {
                // The error mapping below uses the literal "error" as the message when the
                // exception has none.
                SettingsDeviceViewState(
                    UI_DATA_CHANGED,
                    data = it
                )
            }
            .catch {e ->
                emit(SettingsDeviceViewState(
                    UI_DATA_LOAD_FAILURE,
                    errorInfo = SettingsDeviceViewState.ErrorInfo(e.getErrorCode(),e.message ?: "error")
                ))
            }
            .onStart {
                // onStart runs before the repository flow is collected, so the screen enters
                // loading before any data or failure arrives.
                emit(SettingsDeviceViewState(UI_DATA_LOADING))
            }
    }

    /**
     * Picks the registration popup to show, based on whether this device is already registered
     * and how many devices and removals remain.
     */
    fun prepareRegistering(): Flow<SettingsDeviceViewState> {
        // refresh is fixed to true so the popup choice uses the current device count rather than a
        // cached one.
        val token = LoginManager.getInstance().token
        return repo.getDeviceList(
            repo.getRepoKey(),
            refresh = true,
            accessToken = token
        ).toFlow()
            .map {
                // Only the first item is read. An empty result becomes UI_DATA_LOAD_FAILURE with
                // code 0 instead of an exception.
                val viewData = it.firstOrNull()
                if(viewData == null) {
                    SettingsDeviceViewState(
                        UI_DATA_LOAD_FAILURE,
                        errorInfo = SettingsDeviceViewState.ErrorInfo(0,"device data is null")
                    )
                } else {
                    val deregisterReg = viewData.remainingDeviceRemovalCount
                    val deviceNum = viewData.deviceNum
                    val firstDeviceId =  viewData.firstDeviceId
                    val secondDeviceId = viewData.secondDeviceId
                    // The app id is trimmed before being compared with both stored device slots,
                    // so surrounding whitespace in appId does not prevent a match.
                    val myDeviceId = KWAppVersion.appId.trim()
                    val uiState =
                        if (firstDeviceId== myDeviceId || secondDeviceId == myDeviceId){
                            UI_ALREADY_REGISTERED_DEVICE
                        } else{
                            // Example: deviceNum 2 with remainingDeviceRemovalCount 1 gives the
                            // exceed popup. The same count with 0 removals left gives the
                            // impossible popup.
                            if (deregisterReg > 0 && deviceNum== 2) {
                                UI_SHOW_REGISTER_EXCEED_POPUP
                            } else if(deregisterReg <= 0 && deviceNum== 2) {
                                UI_SHOW_REGISTER_IMPOSSIBLE_EXCEED_POPUP
                            } else {
                                // Any deviceNum other than 2 lands here, whatever the removal
                                // count.
                                UI_SHOW_REGISTER_POPUP
                            }
                        }
                    SettingsDeviceViewState(
                        uiState
                    )
                }
            }
            .catch {e ->
                emit(
                    SettingsDeviceViewState(
                    UI_DATA_LOAD_FAILURE,
                    errorInfo = SettingsDeviceViewState.ErrorInfo(e.getErrorCode(),e.message ?: "error")
                ))
            }
            .onStart {
                emit(SettingsDeviceViewState(UI_PREPARE_LOADING))
            }
    }

    /**
     * deviceId is not checked against the list; it is only copied into the resulting state so the
     * popup knows which device to remove.
     */
    fun prepareDeRegistering(deviceId:String):Flow<SettingsDeviceViewState> {
        val token = LoginManager.getInstance().token
        return repo.getDeviceList(
            repo.getRepoKey(),
            refresh = true,
            accessToken = token
        ).toFlow()
            .map {
                val viewData = it.firstOrNull()
                if(viewData == null) {
                    SettingsDeviceViewState(
                        UI_DATA_LOAD_FAILURE,
                        errorInfo = SettingsDeviceViewState.ErrorInfo(0,"device data is null")
                    )
                } else {
                    val deregisterReg = viewData.remainingDeviceRemovalCount
                    // Zero or a negative removal count blocks deregistration.
                    val uiState = if(deregisterReg > 0) {
                        UI_SHOW_DEREGISTER_POPUP
                    } else {
                        UI_SHOW_DEREGISTER_IMPOSSIBLE_POPUP
                    }
                    SettingsDeviceViewState(
                        uiState,
                        deviceId = deviceId
                    )
                }
            }
            .catch {e ->
                emit(SettingsDeviceViewState(
                    UI_DATA_LOAD_FAILURE,
                    errorInfo = SettingsDeviceViewState.ErrorInfo(e.getErrorCode(),e.message ?: "error")
                ))
            }
            .onStart {
                emit(SettingsDeviceViewState(UI_PREPARE_LOADING))
            }
    }

    /**
     * Uses a different loading state from the prepare methods, and failures here become
     * UI_REGISTER_FAIL rather than UI_DATA_LOAD_FAILURE. Success carries the repository result as
     * data.
     */
    fun registerDevice(deviceId: String, deviceName:String, os: String):Flow<SettingsDeviceViewState> {
        return repo.registerDevice(
            repoKey = repo.getRepoKey(),
            accessToken = LoginManager.getInstance().token,
            deviceId = deviceId,
            deviceName = deviceName,
            os = os
            )
            .toFlow()
            .map {
                SettingsDeviceViewState(
                    UI_REGISTER_SUCCESS,
                    data = it
                )
            }
            .catch {e ->
                emit(
                    SettingsDeviceViewState(
                        UI_REGISTER_FAIL,
                        errorInfo = SettingsDeviceViewState.ErrorInfo(e.getErrorCode(),e.message ?: "error")
                ))
            }
            .onStart {
                emit(SettingsDeviceViewState(UI_REGISTER_LOADING))
            }
    }

    /**
     * Mirrors registerDevice around repo.deleteDevice, with deregister-specific loading, success
     * and failure states.
     */
    fun deregisterDevice(deviceId: String):Flow<SettingsDeviceViewState> {
        return repo.deleteDevice(
            repoKey = repo.getRepoKey(),
            accessToken = LoginManager.getInstance().token,
            deviceId = deviceId
            )
            .toFlow()
            .map {
                SettingsDeviceViewState(
                    UI_DEREGISTER_SUCCESS,
                    data = it
                )
            }
            .catch {e ->
                emit(
                    SettingsDeviceViewState(
                        UI_DEREGISTER_FAIL,
                        errorInfo = SettingsDeviceViewState.ErrorInfo(e.getErrorCode(),e.message ?: "error")
                ))
            }
            .onStart {
                emit(SettingsDeviceViewState(UI_DEREGISTER_LOADING))
            }
    }
}
