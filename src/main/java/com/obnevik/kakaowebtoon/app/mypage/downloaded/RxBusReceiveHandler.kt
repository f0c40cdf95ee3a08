/*
 * Reacts to a ListAddAnimationEnd event for a MyDownloadedFragment by showing its company info at
 * the list bottom. This happens only when the fragment's placement type is already the
 * inner-list-bottom one.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.mypage.TypeShowCompanyInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

private class RxBusReceiveHandler(
    private val dispatcher: CoroutineDispatcher?,
    private val fragment: MyDownloadedFragment
) {
    suspend fun invoke(it: KWEvent.ListAddAnimationEnd) =
        dispatcher?.let { scheduler -> withContext(scheduler) { handle(it) } } ?: handle(it)

    // Shows the company info at the list bottom once the list add animation has finished
    private fun handle(it: KWEvent.ListAddAnimationEnd) {
        if (fragment.typeShowCompanyInfo == TypeShowCompanyInfo.TYPE_SHOW_INNER_LIST_BOTTOM) {
            // The direct-set flag is assigned before showCompanyInfo is called.
            fragment.isDirectSetCompanyInfo = true
            fragment.showCompanyInfo(TypeShowCompanyInfo.TYPE_SHOW_INNER_LIST_BOTTOM)
        }
    }
}
