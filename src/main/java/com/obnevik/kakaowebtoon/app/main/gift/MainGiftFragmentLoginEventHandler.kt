/*
 * Handles login result events for the gift fragment. A successful login or logout calls
 * fragment.loadData(true, true), either directly or inside withContext on the given dispatcher
 * when one is supplied. Every other result type is ignored.
 */
package com.obnevik.kakaowebtoon.app.main.gift

import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.withContext

internal class MainGiftFragmentLoginEventHandler(
    private val dispatcher: kotlinx.coroutines.CoroutineDispatcher?,
    private val fragment: MainGiftFragment
) : suspend (Any?) -> Unit {

    override suspend operator fun invoke(event: Any?) {
        if (dispatcher == null) {
            // The cast throws ClassCastException unless the event is a KWEvent.LoginResultEvent.
            val loginResultEvent = event as KWEvent.LoginResultEvent
            // Both success cases lead to the same loadData(true, true) call, so either change of
            // signed-in state triggers it; all other results do nothing.
            when (loginResultEvent.loginResult) {
                LoginResultEventType.LOGIN_SUCCESS,
                LoginResultEventType.LOGOUT_SUCCESS -> fragment.loadData(true, true)
                else -> {}
            }
        } else {
            withContext(dispatcher) {
                val loginResultEvent = event as KWEvent.LoginResultEvent
                when (loginResultEvent.loginResult) {
                    LoginResultEventType.LOGIN_SUCCESS,
                    LoginResultEventType.LOGOUT_SUCCESS -> fragment.loadData(true, true)
                    else -> {}
                }
            }
        }
    }

}
