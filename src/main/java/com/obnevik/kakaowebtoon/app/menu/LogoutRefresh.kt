/*
 * Carries out LoginResultDispatch's dispatcher branch with the same logic. A LOGOUT_SUCCESS result
 * sends MenuIntent.LoadData(true), and every other result type does nothing.
 */
package com.obnevik.kakaowebtoon.app.menu

import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuIntent

internal class LogoutRefresh(private val event: Any, private val fragment: MenuFragment) {
    suspend fun invokeSuspend() {
                    // Any event that is not a LoginResultEvent makes this cast throw.
                    val result = event as KWEvent.LoginResultEvent
                    when (result.loginResult) {
                        LoginResultEventType.LOGOUT_SUCCESS -> fragment.vm.sendIntent(MenuIntent.LoadData(true))
                        else -> Unit
                    }
                }
}
