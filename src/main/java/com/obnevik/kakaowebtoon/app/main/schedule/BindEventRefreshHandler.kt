package com.obnevik.kakaowebtoon.app.main.schedule

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class BindEventRefreshHandler(
    private val dispatcher: CoroutineDispatcher?,
    private val fragment: MainScheduleFragment
) {
    // Runs the refresh in place without a dispatcher, otherwise on the given one.
    suspend fun handle(event: Any?) {
        // Read once into a local so the null check and withContext use the same value.
        val d = dispatcher
        if (d == null) {
            BindEventRefreshAction(event, fragment).run()
        } else {
            withContext(d) {
                BindEventRefreshAction(event, fragment).run()
            }
        }
    }
}
