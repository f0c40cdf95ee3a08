/*
 * Declares the closed set of main-screen requests sent as ViewIntent values. Each case carries
 * just the arguments its use-case call needs, and sealing lets a when cover every case without an
 * else.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MainContentIntent : ViewIntent {
    /**
     * forceLoad defaults to true, so a caller must pass false explicitly to ask for a non-forced
     * load.
     */
    data class LoadConfig(val forceLoad: Boolean = true, val applicationId: String) : MainContentIntent()
    data class RefreshConfig(val applicationId: String) : MainContentIntent()
    data class LoadMainStructure(val forceLoad: Boolean = true, val applicationId: String) : MainContentIntent()
    object LoadRedDotData : MainContentIntent()
    data class LoadPopupData(val applicationId: String) : MainContentIntent()
    data class LoadNotificationData(val deviceId: String) : MainContentIntent()
    data class ForceAppUpdateConfirm(val isOk: Boolean) : MainContentIntent()
    data class RecommendAppUpdateConfirm(val isOk: Boolean) : MainContentIntent()
}
