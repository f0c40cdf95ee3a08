/*
 * Refreshes the fragment when a login result event reports login or logout success; any other
 * result is ignored.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd

import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CashAddLoginEventHandler(private val defaultDispatcher: CoroutineDispatcher?, private val fragment: CashAddFragment) {

    /**
     * Expects a KWEvent.LoginResultEvent, and any other value fails the cast. Without a
     * dispatcher, the check and the refresh run in the caller's context.
     */
    suspend fun handle(it: Any) {
        if(defaultDispatcher == null) {
            when ((it as KWEvent.LoginResultEvent).loginResult) {
                LoginResultEventType.LOGIN_SUCCESS,
                LoginResultEventType.LOGOUT_SUCCESS -> {
                    fragment.refresh()
                }
                else -> {}
            }
        } else  {
            // With a dispatcher, refresh runs on it, and handle suspends until it returns.
            withContext(defaultDispatcher) {
                when ((it as KWEvent.LoginResultEvent).loginResult) {
                    LoginResultEventType.LOGIN_SUCCESS,
                    LoginResultEventType.LOGOUT_SUCCESS -> {
                        fragment.refresh()
                    }
                    else -> {}
                }
            }
        }
    }
}
