/*
 * Turns a login result event into a forced reload of the fragment's episode list after a
 * successful login or logout. It chooses its dispatcher the same way as the refresh handler.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class HomeEpisodeLoginResultHandler(private val dispatcher: CoroutineDispatcher?, private val fragment: HomeEpisodeFragment) {
    // Runs on the given dispatcher when one is set, otherwise in the caller's context.
    suspend operator fun invoke(event: Any) {
        dispatcher ?.let {
            withContext(dispatcher) {
                handle(event)
            }
        } ?: let {
            handle(event)
        }
    }

    private fun handle(event: Any) {
        // Any other event type throws ClassCastException here.
        val loginEvent = event as KWEvent.LoginResultEvent

        // Both success results reload the same list, and every other result type is ignored.
        when(loginEvent.loginResult) {
            LoginResultEventType.LOGIN_SUCCESS,
            LoginResultEventType.LOGOUT_SUCCESS -> {
                fragment.vm.sendIntent(HomeEpisodeIntent.LoadEpisodeListDataForSort(forceLoad = true, contentId = fragment.contentId))
            }
            else -> {
            }
        }
    }
}
