/*
 * Reacts to a list-add animation ending. When the fragment's company-info placement is the
 * inner-list-bottom type, it marks the info as directly set and shows it at the list bottom. If a
 * dispatcher is given, it does this on that dispatcher first.
 */
package com.obnevik.kakaowebtoon.app.mypage.recent

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.mypage.TypeShowCompanyInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ListAddAnimationEndHandler(private val dispatcher: CoroutineDispatcher?, private val fragment : MyRecentFragment) {

    suspend fun handle(value : Any?) {
        if(dispatcher == null)
        {
            // The cast throws ClassCastException for any other value, so the handler must only
            // receive events already filtered to ListAddAnimationEnd, such as those from
            // ListAddAnimationEndFlow.
            val event = value as KWEvent.ListAddAnimationEnd
            if(fragment.typeShowCompanyInfo == TypeShowCompanyInfo.TYPE_SHOW_INNER_LIST_BOTTOM)
            {
                fragment.isDirectSetCompanyInfo = true
                fragment.showCompanyInfo(TypeShowCompanyInfo.TYPE_SHOW_INNER_LIST_BOTTOM)
            }
        }
        else
        {
            withContext(dispatcher) {
                val event = value as KWEvent.ListAddAnimationEnd
                if(fragment.typeShowCompanyInfo == TypeShowCompanyInfo.TYPE_SHOW_INNER_LIST_BOTTOM)
                {
                    fragment.isDirectSetCompanyInfo = true
                    fragment.showCompanyInfo(TypeShowCompanyInfo.TYPE_SHOW_INNER_LIST_BOTTOM)
                }
            }
        }
    }
}
