/*
 * Reacts to login result events by refreshing the fragment after a login or logout succeeds,
 * optionally switching to a given dispatcher first.
 */
package com.obnevik.kakaowebtoon.app.mypage.favorite

import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

private class LoginResultHandler(private val dispatcher: CoroutineDispatcher?, private val fragment: MyFavoriteFragment) {

    suspend fun handle(value: Any?) {
        // With a null dispatcher the handler runs in the caller's coroutine context.
        dispatcher?.let {
            withContext(it) { onLoginResult(value) }
        } ?: onLoginResult(value)
    }

    private fun onLoginResult(lambdaParam: Any?) {
        // Throws ClassCastException on other types; feed only login result events.
        val loginResult = (lambdaParam as KWEvent.LoginResultEvent).loginResult
        when (loginResult) {
            LoginResultEventType.LOGIN_SUCCESS, LoginResultEventType.LOGOUT_SUCCESS -> {
                fragment.run {
                    isDirectSetCompanyInfo = true
                    refresh()
                }
            }
            // Cancellations and failures leave the fragment untouched.
            LoginResultEventType.LOGIN_CANCEL, LoginResultEventType.LOGIN_FAILURE, LoginResultEventType.LOGOUT_FAILURE -> Unit
        }
    }
}
