package com.obnevik.kakaowebtoon.app.menu.mynews

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LoginResultHandler(
    private val dispatcher: CoroutineDispatcher?,
    private val fragment: MyNewsFragment
) {

    // Runs the update directly without a dispatcher, otherwise on the given dispatcher
    suspend fun handle(event: Any?) {
        val update = LoginResultUpdate(event, fragment)
        if (dispatcher == null) {
            update.update()
        } else {
            // withContext suspends until the update finishes, so handle returns only after it
            // completes.
            withContext(dispatcher) {
                update.update()
            }
        }
    }
}
