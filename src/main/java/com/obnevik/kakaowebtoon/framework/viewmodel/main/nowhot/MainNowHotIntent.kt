/*
 * Intents for the now-hot page; LoadData carries a force flag and a tag through to the use case.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.nowhot

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

/**
 * MainNowHot page's intent
 */
sealed class MainNowHotIntent : ViewIntent {

    data class LoadData(val forceLoad: Boolean, val tag: String) : MainNowHotIntent()
}
