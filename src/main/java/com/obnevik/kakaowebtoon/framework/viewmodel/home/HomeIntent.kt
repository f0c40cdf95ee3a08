/*
 * Home screen intents; its single case, LoadAD, carries one webtoon id.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class HomeIntent : ViewIntent {
    data class LoadAD(val webtoonId: String) : HomeIntent()
}
