/*
 * On a downloaded-list refresh event, sets the fragment's isDirectSetCompanyInfo flag and calls
 * refresh(true), switching to the given dispatcher first when one exists.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded

import com.obnevik.kakaowebtoon.framework.event.KWEvent

private class RxBusRefreshHandler(private val dispatcher: kotlinx.coroutines.CoroutineDispatcher?, private val fragment: MyDownloadedFragment) {
    // Handles the event in place without a dispatcher, otherwise switches to it first.
    suspend fun handle(event: Any) {
        if (dispatcher == null) {
            (event as KWEvent.MyDownloadedRefresh)
            fragment.isDirectSetCompanyInfo = true
            fragment.refresh(true)
            return
        }
        kotlinx.coroutines.withContext(dispatcher) {
            (event as KWEvent.MyDownloadedRefresh)
            fragment.isDirectSetCompanyInfo = true
            fragment.refresh(true)
        }
    }
}
