/*
 * Declares the detail-screen intents; only LoadData exists, carrying a content id and a
 * force-reload flag.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MyPurchasedDetailIntent : ViewIntent {
    data class LoadData(val contentId: Long = 0L, val forceLoad: Boolean = false) : MyPurchasedDetailIntent()

}
