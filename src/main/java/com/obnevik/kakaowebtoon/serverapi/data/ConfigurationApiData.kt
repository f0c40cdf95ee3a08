/*
 * Models the configuration payload as nested data classes: region, languages, host addresses,
 * per-language display pages, Android version limits, adult-badge flags, payment method and
 * validation switches. Nearly every field is nullable, so readers must handle absent values.
 */
package com.obnevik.kakaowebtoon.serverapi.data

import com.obnevik.kakaowebtoon.serverapi.data.main.MainContentApiData

data class ConfigurationApiData(
    val region: String?,
    val languages: List<String>?,
    val host: HostInfo?,
    val displays: List<DisplayInfo>?,
    val appVersion: AppVersion?,
    val exposeAdultBadge: Map<String, Boolean>?,
    val payment: Payment?,
    val validationCheck: ValidationCheck?
) {
    data class HostInfo(
        val member: String?,
        val service: String?,
        val webview: String?,
        val cdn: String?,
    )

    /**
     * Pairs a language code with the main-content pages shown for it.
     */
    data class DisplayInfo(
        val language: String?,
        val displayPages: List<MainContentApiData>?
    )

    data class AppVersion(
        val android: Android?
    ) {
        /**
         * Versions are kept as strings, so any comparison must parse them first.
         */
        data class Android(
            val minVersion: String?,
            val storeVersion: String?,
            val versionNotice: Boolean?,
            val minSDKVersion:String?,
        )
    }

    data class ExposeAdultBadge(
        val twn: Boolean?
    )

    data class Payment(val method:String? = null)

    /**
     * firstPaymentEventCherryPicking is the file's only non-nullable field, so it must always be
     * supplied; offlineModeAllowed is true unless given.
     */
    data class ValidationCheck(
        val firstPaymentEventCherryPicking:Boolean,
        val offlineModeAllowed:Boolean? = true
    )
}
