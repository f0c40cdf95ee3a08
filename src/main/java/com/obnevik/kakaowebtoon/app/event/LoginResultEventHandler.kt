/*
 * Reacts to a login result by forcing the event data to reload for the fragment's mEventId, but
 * only when the result is LOGIN_SUCCESS; any other result is ignored.
 */
package com.obnevik.kakaowebtoon.app.event

import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent.LoginResultEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LoginResultEventHandler(
    private val fragment: EventFragment,
    private val dispatcher: CoroutineDispatcher? = null
) {

    suspend fun handle(event: LoginResultEvent) {
        // With no dispatcher, the check and the intent run in the caller's coroutine context;
        // otherwise withContext suspends the caller until they finish on the given dispatcher.
        if (dispatcher == null) {
            if (event.loginResult == LoginResultEventType.LOGIN_SUCCESS) {
                fragment.vm.sendIntent(EventIntent.LoadData(forceUpdate = true, eventId = fragment.mEventId))
            }
        } else {
            // Switch to the given dispatcher before reloading
            withContext(dispatcher) {
                if (event.loginResult == LoginResultEventType.LOGIN_SUCCESS) {
                    fragment.vm.sendIntent(EventIntent.LoadData(forceUpdate = true, eventId = fragment.mEventId))
                }
            }
        }
    }
}
