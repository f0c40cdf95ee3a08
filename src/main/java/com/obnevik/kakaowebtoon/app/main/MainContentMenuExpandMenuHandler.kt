/*
 * Runs the menu-expand body in the caller's coroutine context, or on the given dispatcher when one
 * is passed.
 */
package com.obnevik.kakaowebtoon.app.main

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

suspend fun handleMainContentMenuExpandMenu(
    dispatcher: CoroutineDispatcher?,
    it: Any?,
    fragment: MainContentFragment
) {
    if (dispatcher == null) {
        mainContentMenuExpandMenuBody(it, fragment)
    } else {
        // withContext suspends until the body returns, so the caller resumes only after menuExpand
        // has finished.
        withContext(dispatcher) {
            mainContentMenuExpandMenuBody(it, fragment)
        }
    }
}
