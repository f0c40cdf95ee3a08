/*
 * Hides the search fragment's keyboard for a KeyboardHide event, switching to the given dispatcher
 * first when one is set.
 */
package com.obnevik.kakaowebtoon.app.search

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class KeyboardHideHandler(
    private val dispatcher: CoroutineDispatcher?,
    private val fragment: SearchFragment
) {
    /**
     * Expects value to be a KWEvent.KeyboardHide. Any other value, including null, fails the cast
     * and throws before hideKeyboard runs, so callers must filter first, for example through
     * KeyboardHideCollector.
     */
    suspend fun handle(value: Any?) {
        // Without a dispatcher the event is handled on the current context
        if (dispatcher == null) {
            (value as KWEvent.KeyboardHide)
            fragment.hideKeyboard()
        } else {
            withContext(dispatcher) {
                (value as KWEvent.KeyboardHide)
                fragment.hideKeyboard()
            }
        }
    }
}
