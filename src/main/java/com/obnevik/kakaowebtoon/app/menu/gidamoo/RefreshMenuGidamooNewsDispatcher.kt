package com.obnevik.kakaowebtoon.app.menu.gidamoo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Runs the action in place when no dispatcher is given, otherwise on that dispatcher
class RefreshMenuGidamooNewsDispatcher(private val dispatcher: CoroutineDispatcher?, private val fragment: GidamooNewsFragment) {
    /**
     * With no dispatcher the action runs in the caller's context; otherwise withContext suspends
     * until it finishes.
     */
    suspend fun dispatch(event: Any) {
        if( dispatcher == null ) RefreshMenuGidamooNewsAction(event, fragment).run()
        else withContext(dispatcher) { RefreshMenuGidamooNewsAction(event, fragment).run() }
    }
}
