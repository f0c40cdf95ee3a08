/*
 * Refreshes the fragment on each favorite refresh event, on the given dispatcher when one is
 * supplied or else in the caller's context.
 */
package com.obnevik.kakaowebtoon.app.mypage.favorite

import com.obnevik.kakaowebtoon.framework.event.KWEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

private class MyFavoriteRefreshHandler(private val dispatcher: CoroutineDispatcher?, private val fragment: MyFavoriteFragment) {

    suspend fun handle(value: Any?) {
        dispatcher?.let {
            withContext(it) { onRefresh(value) }
        } ?: onRefresh(value)
    }

    private fun onRefresh(lambdaParam: Any?) {
        // Only checks the type; a non-refresh value throws ClassCastException.
        lambdaParam as KWEvent.MyFavoriteRefresh

        fragment.run {
            isDirectSetCompanyInfo = true
            refresh()
        }
    }
}
