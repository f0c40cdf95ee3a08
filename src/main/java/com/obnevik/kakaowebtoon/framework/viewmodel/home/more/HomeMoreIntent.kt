/*
 * Requests the more screen sends its view model: load a webtoon's data, check login, or delete all
 * its read history.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.more

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class HomeMoreIntent : ViewIntent {

    data class LoadData(
        val forceLoad: Boolean = true,
        val webtoonId: String
    ) : HomeMoreIntent()

    object CheckLogin : HomeMoreIntent()

    data class DeleteAllReadHistory(
        val webtoonId: String
    ) : HomeMoreIntent()
}
