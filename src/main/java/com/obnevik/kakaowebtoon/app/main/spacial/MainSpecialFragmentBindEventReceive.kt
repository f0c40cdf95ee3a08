/*
 * Handles a login-result event for MainSpecialFragment by sending a ticker reload intent to its
 * view model. With a dispatcher, the work runs inside withContext on it; without one, it runs in
 * the caller's coroutine context. Both branches apply the same cast and check.
 */
package com.obnevik.kakaowebtoon.app.main.spacial

import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.main.special.MainSpecialIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Reloads the ticker after a login or logout, on the given dispatcher when one is set.
private suspend fun MainSpecialFragment.eventReceiveLoginResult(
    context: Any?,
    internalRxScope: CoroutineDispatcher?,
) {
    internalRxScope?.let {
        withContext(internalRxScope) {
            // context must be a KWEvent.LoginResultEvent; any other type makes the cast throw
            // ClassCastException.
            with(context as KWEvent.LoginResultEvent) {
                // Only LOGIN_SUCCESS and LOGOUT_SUCCESS trigger a reload; other results are
                // ignored.
                if (loginResult == LoginResultEventType.LOGIN_SUCCESS || loginResult == LoginResultEventType.LOGOUT_SUCCESS){
                    vm.sendIntent(MainSpecialIntent.TickerDataLoad(pref.isTickerFirstShow))
                }
            }
        }
    } ?: run {
        // A null dispatcher leads here, so no context switch happens.
        with(context as KWEvent.LoginResultEvent) {
            if (loginResult == LoginResultEventType.LOGIN_SUCCESS || loginResult == LoginResultEventType.LOGOUT_SUCCESS){
                vm.sendIntent(MainSpecialIntent.TickerDataLoad(pref.isTickerFirstShow))
            }
        }
    }
}
