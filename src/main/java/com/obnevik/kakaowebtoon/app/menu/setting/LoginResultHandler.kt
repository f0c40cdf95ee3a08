/*
 * Turns a login result event into a settings reload: login success and logout success both send
 * LoadSettingData(true) to the fragment's view model, and every other result is ignored. handle
 * switches to the given dispatcher first, or runs in the caller's context when none is given.
 */
package com.obnevik.kakaowebtoon.app.menu.setting

import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LoginResultHandler(
    private val coroutineDispatcher: CoroutineDispatcher? = null,
    private val fragment: SettingsPreferenceFragment
) {
    suspend fun handle(value: Any) {
        when (coroutineDispatcher) {
            // value must be a KWEvent.LoginResultEvent; any other type makes the cast throw
            // ClassCastException.
            null -> handleResult(value as KWEvent.LoginResultEvent)
            else -> withContext(coroutineDispatcher) {
                handleResult(value as KWEvent.LoginResultEvent)
            }
        }
    }

    private fun handleResult(value: KWEvent.LoginResultEvent) {
        when (value.loginResult) {
            LoginResultEventType.LOGIN_SUCCESS -> {
                fragment.vm.sendIntent(
                    SettingsPreferenceIntent.LoadSettingData(true)
                )
            }
            LoginResultEventType.LOGOUT_SUCCESS -> {
                fragment.vm.sendIntent(
                    SettingsPreferenceIntent.LoadSettingData(true)
                )
            }
            else -> {}
        }
    }
}
