/*
 * Lists the intents for the purchased list: loading with force, animation and loading-view flags,
 * loading more, changing the sort type, changing a content's visibility, opening a content's
 * detail list and loading content data.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MyPurchasedIntent : ViewIntent {

    data class LoadData(val forceLoad: Boolean = false,
                        val useAnimation: Boolean = true,
                        val showLoadingView: Boolean = true) : MyPurchasedIntent()

    data class LoadMoreData(val onlyShowType: Boolean) : MyPurchasedIntent()

    object ChangeSortType : MyPurchasedIntent()

    data class ChangeVisibleState(val contentId: Long) : MyPurchasedIntent()

    data class DetailListOpen(val contentId: Long) : MyPurchasedIntent()

    object LoadContentData : MyPurchasedIntent()
}
