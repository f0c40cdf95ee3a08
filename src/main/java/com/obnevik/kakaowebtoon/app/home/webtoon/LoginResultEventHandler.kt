/*
 * Turns login result events into view model intents on a HomeWebtoonFragment. Like the refresh
 * handler, it runs the work in the caller's context when no dispatcher is given, or inside
 * withContext on that dispatcher. After a login or logout it reloads webtoon info and rechecks
 * like and gift status for the fragment's contentId. A cancelled login closes the screen only when
 * needAdultLogin is set.
 */
package com.obnevik.kakaowebtoon.app.home.webtoon

import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LoginResultEventHandler(
    private val dispatcher: CoroutineDispatcher?,
    private val fragment: HomeWebtoonFragment
) {
    suspend fun handle(event: KWEvent.LoginResultEvent) {
        // With no dispatcher, onLoginResult runs inline in the calling coroutine.
        if (dispatcher == null) {
            onLoginResult(event)
        } else {
            withContext(dispatcher) {
                onLoginResult(event)
            }
        }
    }

    private fun onLoginResult(event: KWEvent.LoginResultEvent) {
        when (event.loginResult) {
            // Login and logout share this branch, so the same three intents are sent in the same
            // order either way.
            LoginResultEventType.LOGIN_SUCCESS, LoginResultEventType.LOGOUT_SUCCESS -> {
                fragment.vm.sendIntent(
                    HomeWebtoonIntent.LoadWebtoonInfoData(
                        true,
                        fragment.contentId
                    )
                )
                fragment.vm.sendIntent(
                    HomeWebtoonIntent.CheckLikeStatus(
                        fragment.contentId
                    )
                )
                fragment.vm.sendIntent(
                    HomeWebtoonIntent.CheckAvailableGift(
                        fragment.contentId
                    )
                )
            }

            // A cancelled login triggers onBackPressed only when the fragment needs an adult
            // login; every other result type sends nothing.
            LoginResultEventType.LOGIN_CANCEL -> {
                if (fragment.needAdultLogin) {
                    fragment.onBackPressed()
                }
            }

            else -> {
                // no-op
            }
        }
    }
}
