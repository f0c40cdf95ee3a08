/*
 * Reacts to a login result event by setting the fragment's isDirectSetCompanyInfo flag and
 * refreshing it, but only on login or logout success.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased

import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class LoginResultHandler(
    private val ioDispatcher: CoroutineDispatcher? = null,
    private val fragment: MyPurchasedFragment
) : suspend (Any?) -> Unit {
    override suspend fun invoke(data: Any?) {
        // Without a dispatcher, the event is handled in the caller's context, and the early return
        // keeps the withContext branch from handling it a second time.
        if (ioDispatcher == null) {
            // Throws ClassCastException if the value is not a login result event, so callers must
            // pass filtered values such as those from LoginResultFlow.
            val it = data as KWEvent.LoginResultEvent
            when (it.loginResult) {
                LoginResultEventType.LOGIN_SUCCESS, LoginResultEventType.LOGOUT_SUCCESS -> {
                    fragment.isDirectSetCompanyInfo = true
                    fragment.refresh()
                }
                else -> { /* no-op */ }
            }
            return
        }

        // Handles the event on the given dispatcher when one is set
        withContext(ioDispatcher) {
            val it = data as KWEvent.LoginResultEvent
            when (it.loginResult) {
                LoginResultEventType.LOGIN_SUCCESS, LoginResultEventType.LOGOUT_SUCCESS -> {
                    fragment.isDirectSetCompanyInfo = true
                    fragment.refresh()
                }
                else -> { /* no-op */ }
            }
        }
    }
}
