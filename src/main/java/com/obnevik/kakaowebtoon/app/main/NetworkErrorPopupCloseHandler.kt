/*
 * Runs the network-error close body in the caller's coroutine context, or on the given dispatcher
 * when one is passed.
 */
package com.obnevik.kakaowebtoon.app.main

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

suspend fun handleNetworkErrorPopupClose(
    dispatcher: CoroutineDispatcher?,
    it: Any?,
    fragment: MainContentFragment
) {
    if (dispatcher == null) {
        networkErrorPopupCloseBody(it, fragment)
    } else {
        // withContext suspends until the body returns, so the caller resumes only after
        // removeSplash has finished.
        withContext(dispatcher) {
            networkErrorPopupCloseBody(it, fragment)
        }
    }
}
