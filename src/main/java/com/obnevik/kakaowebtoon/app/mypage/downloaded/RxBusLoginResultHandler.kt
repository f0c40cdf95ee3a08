/*
 * Reacts to a login result event by setting the fragment's isDirectSetCompanyInfo flag and
 * refreshing it, switching to the given dispatcher first when one is supplied. Only login success
 * and logout success do this, and every other result is ignored.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded

import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent

private class RxBusLoginResultHandler(private val dispatcher: kotlinx.coroutines.CoroutineDispatcher?, private val fragment: MyDownloadedFragment) {
    // Handles the event in place without a dispatcher, otherwise switches to it first.
    suspend fun handle(event: Any) {
        if (dispatcher == null) {
            // Throws ClassCastException if the event is not a LoginResultEvent.
            when ((event as KWEvent.LoginResultEvent).loginResult) {
                LoginResultEventType.LOGIN_SUCCESS, LoginResultEventType.LOGOUT_SUCCESS -> {
                    // The flag is set before refresh(true), so it is already true while refresh
                    // runs.
                    fragment.isDirectSetCompanyInfo = true
                    fragment.refresh(true)
                }
                else -> {}
            }
            return
        }
        kotlinx.coroutines.withContext(dispatcher) {
            when ((event as KWEvent.LoginResultEvent).loginResult) {
                LoginResultEventType.LOGIN_SUCCESS, LoginResultEventType.LOGOUT_SUCCESS -> {
                    fragment.isDirectSetCompanyInfo = true
                    fragment.refresh(true)
                }
                else -> {}
            }
        }
    }
}
