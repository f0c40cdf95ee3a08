/*
 * Handles a login-result event by sending MenuIntent.LoadData(true) to the fragment's vm, and only
 * when the result is LOGOUT_SUCCESS. Given a dispatcher, it runs the same check in LogoutRefresh
 * under withContext, and the caller suspends until that finishes.
 */
package com.obnevik.kakaowebtoon.app.menu

import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuIntent
import kotlinx.coroutines.CoroutineDispatcher

internal class LoginResultDispatch(private val dispatcher: CoroutineDispatcher?, private val fragment: MenuFragment) {
    suspend fun invokeSuspend(event: Any) {
        if (dispatcher == null) {
                        // The event must be a KWEvent.LoginResultEvent, or this cast throws
                        // ClassCastException.
                        val result = event as KWEvent.LoginResultEvent
                        when (result.loginResult) {
                            LoginResultEventType.LOGOUT_SUCCESS -> fragment.vm.sendIntent(MenuIntent.LoadData(true))
                            else -> Unit
                        }
                    } else {
                kotlinx.coroutines.withContext(dispatcher) {
                        LogoutRefresh(event, fragment).invokeSuspend()
                    }
}
    }
}
