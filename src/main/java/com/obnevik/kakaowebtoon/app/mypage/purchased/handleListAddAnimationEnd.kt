/*
 * When a list-add animation ends, shows the company info at the bottom of the list, but only if
 * the fragment's display type is already TYPE_SHOW_INNER_LIST_BOTTOM.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.mypage.TypeShowCompanyInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal suspend fun MyPurchasedFragment.handleListAddAnimationEnd(kwEvent: Any, dispatcher: CoroutineDispatcher? = null) {
    // With no dispatcher the work runs in the caller's context. Otherwise withContext switches to
    // the given dispatcher and suspends until the block finishes.
    if (dispatcher == null) {
        // This cast throws ClassCastException for any other event type.
        val event = kwEvent as KWEvent.ListAddAnimationEnd
        if (typeShowCompanyInfo == TypeShowCompanyInfo.TYPE_SHOW_INNER_LIST_BOTTOM) {
            isDirectSetCompanyInfo = true
            showCompanyInfo(TypeShowCompanyInfo.TYPE_SHOW_INNER_LIST_BOTTOM)
        }

    } else {
        withContext(dispatcher) {
            val event = kwEvent as KWEvent.ListAddAnimationEnd
            if (typeShowCompanyInfo == TypeShowCompanyInfo.TYPE_SHOW_INNER_LIST_BOTTOM) {
                isDirectSetCompanyInfo = true
                showCompanyInfo(TypeShowCompanyInfo.TYPE_SHOW_INNER_LIST_BOTTOM)
            }
        }
    }
}
