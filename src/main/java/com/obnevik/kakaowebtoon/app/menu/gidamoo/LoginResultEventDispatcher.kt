package com.obnevik.kakaowebtoon.app.menu.gidamoo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Runs the action in place when no dispatcher is given, otherwise on that dispatcher
class LoginResultEventDispatcher(private val dispatcher: CoroutineDispatcher?, private val fragment: GidamooNewsFragment) {
    /**
     * Each event gets a new action, and dispatch returns only after it has run.
     */
    suspend fun dispatch(event: Any) {
        if( dispatcher == null ) LoginResultEventAction(event, fragment).run()
        else withContext(dispatcher) { LoginResultEventAction(event, fragment).run() }
    }
}
