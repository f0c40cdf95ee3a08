/*
 * Applies a login result to ViewerManagerFragment by reading and resetting its flags and calling
 * back into it. All the logic sits in the nested handle function, and the outer function only runs
 * it on the given dispatcher or in the caller's context.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

suspend fun handleLoginResultEvent(it: Any?, ctx: CoroutineDispatcher?, fragment: ViewerManagerFragment) {
    fun handle() {
        // The cast throws ClassCastException for any other value, so only a LoginResultEvent may
        // be passed in.
        val event = it as KWEvent.LoginResultEvent
        when (event.loginResult) {
            LoginResultEventType.LOGIN_SUCCESS -> {
                // Clearing the flag first stops a later success from being taken as a login for a
                // like again.
                if (fragment.isLoginForLike) {
                    fragment.isLoginForLike = false
                    fragment.getMyReviewCount()
                } else if(!fragment.isAliveType)
                    fragment.loadDataForReserved(
                        fragment.reservedEpisodeId,
                        fragment.reservedPassAction
                    )
            }

            LoginResultEventType.LOGIN_CANCEL -> {
                fragment.isLoginForLike = false
                if(fragment.isFirstRequest) {
                    fragment.activity?.finishAfterTransition()
                }
            }

            else -> {}
        }
    }
    // Without a dispatcher the event is handled in the caller's context.
    if (ctx == null) handle() else withContext(ctx) { handle() }
}
