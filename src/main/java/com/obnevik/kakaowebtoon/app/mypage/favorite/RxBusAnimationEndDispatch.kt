/*
 * Reacts to the end of a list-add animation for MyFavoriteFragment. The suspending invoke runs
 * handle either in the caller's context or on the given dispatcher. When the fragment is waiting
 * for the inner-list-bottom placement, handle then shows the company info there.
 */
package com.obnevik.kakaowebtoon.app.mypage.favorite

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.mypage.TypeShowCompanyInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

private class RxBusAnimationEndDispatch(private val dispatcher: CoroutineDispatcher?, private val fragment: MyFavoriteFragment) {
    suspend operator fun invoke(value: Any) {
        // With a null dispatcher there is no context switch, so handle runs on whatever context
        // the collecting coroutine already has.
        if (dispatcher == null) {
            handle(value)
        } else {
            withContext(dispatcher) {
                handle(value)
            }
        }
    }

    private fun handle(value: Any) {
        // The cast throws ClassCastException if value is any other type.
        val event = value as KWEvent.ListAddAnimationEnd
        if (fragment.typeShowCompanyInfo == TypeShowCompanyInfo.TYPE_SHOW_INNER_LIST_BOTTOM) {
            fragment.isDirectSetCompanyInfo = true
            fragment.showCompanyInfo(TypeShowCompanyInfo.TYPE_SHOW_INNER_LIST_BOTTOM)
        }
    }
}
