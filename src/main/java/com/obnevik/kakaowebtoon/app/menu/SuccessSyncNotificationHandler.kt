/*
 * Reacts to a SuccessSyncNotification event by sending LoadData(true) to the fragment's view
 * model, and reads nothing from the event itself.
 */
package com.obnevik.kakaowebtoon.app.menu

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SuccessSyncNotificationHandler(val dispatcher: CoroutineDispatcher?, val fragment: MenuFragment) {
    // Runs on the given dispatcher when one is set, otherwise in the caller's context.
    suspend fun handle(o: Any){
        if (dispatcher != null) {  withContext(dispatcher) {
            // The cast throws ClassCastException for any other value before the intent is sent, so
            // callers must pass only SuccessSyncNotification events.
            o as KWEvent.SuccessSyncNotification
            fragment.vm.sendIntent(MenuIntent.LoadData(true))
        }} else {
            o as KWEvent.SuccessSyncNotification
            fragment.vm.sendIntent(MenuIntent.LoadData(true))
        }
    }
}
