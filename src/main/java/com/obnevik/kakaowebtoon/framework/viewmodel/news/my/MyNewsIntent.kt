/*
 * Lists the requests the my-news screen can send. MyNewsViewModel matches each subclass to one
 * use-case call.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.news.my

import com.obnevik.kakaowebtoon.framework.repository.news.my.MyNewsListNormalViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MyNewsIntent : ViewIntent {

    /**
     * With all defaults this is a forced first load with an empty cursor. The three
     * scroll-position counts are read only when isMoreLoad is true.
     */
    data class LoadData(
        val forceLoad: Boolean = true,
        val isMoreLoad: Boolean = false,
        val totalItemCount: Int = 0,
        val visibleItemCount: Int = 0,
        val firstVisibleItem: Int = 0,
        val cursor: String = ""
    ) : MyNewsIntent()

    data class PostMyNewsReadData(val data: MyNewsListNormalViewData) : MyNewsIntent()

    /**
     * A singleton, since this request carries no data.
     */
    object CheckNetworkForLogin : MyNewsIntent()
}
