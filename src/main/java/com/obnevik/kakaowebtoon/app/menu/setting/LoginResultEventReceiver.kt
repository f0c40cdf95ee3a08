/*
 * Turns a login result event into a SettingsDeviceIntent.LoadData request sent through the
 * sendIntent callback; any result other than LOGIN_SUCCESS sends nothing.
 */
package com.obnevik.kakaowebtoon.app.menu.setting

import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsDeviceIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Reloads the device settings after a successful login, on the given dispatcher if there is one.
internal class LoginResultEventReceiver(
    private val dispatcher: CoroutineDispatcher?,
    private val sendIntent: (SettingsDeviceIntent) -> Unit,
) {
    suspend fun receive(event: Any?) {
        if (dispatcher == null) {
            // The cast throws ClassCastException for any value that is not a LoginResultEvent,
            // including null, so callers must pass only values from a filtered flow.
            val result = (event as KWEvent.LoginResultEvent).loginResult
            if (result == LoginResultEventType.LOGIN_SUCCESS) {
                sendIntent(SettingsDeviceIntent.LoadData())
            }
            return
        }

        // withContext suspends until the block finishes, so receive returns only after sendIntent
        // has run on the dispatcher.
        withContext(dispatcher) {
            val result = (event as KWEvent.LoginResultEvent).loginResult
            if (result == LoginResultEventType.LOGIN_SUCCESS) {
                sendIntent(SettingsDeviceIntent.LoadData())
            }
        }
    }
}
