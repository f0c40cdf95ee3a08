/*
 * Declares the intents for the special-bridge screen; LoadData is currently the only one.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.bridge

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MainSpecialBridgeIntent : ViewIntent {
    /**
     * Omitting forceLoad requests a forced load. pagesId has no default.
     */
    data class LoadData(
            val forceLoad:Boolean = true,
            val pagesId:Long
            ):MainSpecialBridgeIntent()
}
