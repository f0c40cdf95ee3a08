/*
 * Lists the requests the my-news screen can send to MyNewsViewModel, which maps each one to a
 * use-case call.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.mynews

import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MyNewsIntent : ViewIntent {

    /**
     * With the defaults this is a forced fresh load; isMoreLoad set to true asks for the next page
     * instead.
     */
    data class LoadData(
        val forceLoad: Boolean = true,
        val isMoreLoad: Boolean = false
    ) : MyNewsIntent()

    data class PostMyNewsReadData(val data:MyNewsViewData):MyNewsIntent()

    object CheckNetworkForLogin : MyNewsIntent()
}
