/*
 * Handles login-result events on the recommend screen: a login or logout success reloads the main
 * data when the account id differs from lastAppUserId, then requests ticker data. The handler runs
 * directly when no dispatcher is given, otherwise inside withContext on it; other login results
 * are ignored.
 */
package com.obnevik.kakaowebtoon.app.main.recommend

import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.viewmodel.main.recommend.MainRecommendIntent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

private suspend fun MainRecommendFragment.onLoginResultEvent(
    it: Any,
    dispatcher: CoroutineDispatcher?,
) {
    if (dispatcher == null) {
        handleLoginResult(it as KWEvent.LoginResultEvent)
    } else {
        withContext(dispatcher) {
            handleLoginResult(it as KWEvent.LoginResultEvent)
        }
    }
}

private fun MainRecommendFragment.handleLoginResult(event: KWEvent.LoginResultEvent) {
    when (event.loginResult) {
        LoginResultEventType.LOGIN_SUCCESS,
        LoginResultEventType.LOGOUT_SUCCESS,
        -> {
            // Reload only when the signed-in account changed
            if (lastAppUserId != LoginManager.instance.csId) vm.sendIntent(MainRecommendIntent.LoadData(true))
            // Ticker data is requested on every login or logout success, even when the account is
            // unchanged, and is passed the first-show preference.
            vm.sendIntent(MainRecommendIntent.TickerDataLoad(pref.isTickerFirstShow))
        }
        else -> Unit
    }
}
