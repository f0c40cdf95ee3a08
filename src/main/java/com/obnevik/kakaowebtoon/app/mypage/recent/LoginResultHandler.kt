/*
 * Reacts to a login result event on the recent-items fragment, optionally switching to a given
 * dispatcher before applying it.
 */
package com.obnevik.kakaowebtoon.app.mypage.recent

import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

private suspend fun MyRecentFragment.handleLoginResult(value: Any, dispatcher: CoroutineDispatcher?) {
    // A null dispatcher runs the update in the caller's current coroutine context.
    if (dispatcher == null) {
        applyLoginResult(value)
    } else {
        withContext(dispatcher) {
            applyLoginResult(value)
        }
    }
}

private fun MyRecentFragment.applyLoginResult(value: Any) {
    // The cast throws unless the value is a login result event, so callers must pass only such
    // events.
    val loginResult = (value as KWEvent.LoginResultEvent).loginResult
    when (loginResult) {
        LoginResultEventType.LOGIN_SUCCESS,
        LoginResultEventType.LOGOUT_SUCCESS -> {
            isDirectSetCompanyInfo = true
            refresh()
        }
        else -> {
            // no-op
        }
    }
}
