package com.obnevik.kakaowebtoon.env.common

object KWHostInfo {

    /**
     * Setting hostType resets both web host types, so set those afterwards to override them.
     */
    var hostType = HostVariantType.SANDBOX
        set(value) {
            field = value
            when(field) {
                HostVariantType.RELEASE -> {
                    billingWebHostVariantType = BillingWebHostVariantType.RELEASE
                    entWebHostVariantType = EntWebHostVariantType.RELEASE
                }
                HostVariantType.QA -> {
                    billingWebHostVariantType = BillingWebHostVariantType.QA
                    entWebHostVariantType = EntWebHostVariantType.QA
                }
                HostVariantType.CBT -> {
                    billingWebHostVariantType = BillingWebHostVariantType.CBT
                    // CBT keeps its own billing host but shares the QA EntWeb host.
                    entWebHostVariantType = EntWebHostVariantType.QA
                }
                HostVariantType.SANDBOX -> {
                    billingWebHostVariantType = BillingWebHostVariantType.SANDBOX
                    entWebHostVariantType = EntWebHostVariantType.DEV
                }
            }
        }

    var authServer: String? = null

    var apiServer: String? = null

    var cdnServer: String? = null

    var webViewServer: String? = null

    /**
     * Matches the SANDBOX branch, because the setter does not run for the default hostType.
     */
    var billingWebHostVariantType = BillingWebHostVariantType.SANDBOX

    val billingServer: String
        get() = billingWebHostVariantType.value

    val configServer: String
        get() = hostType.value

    var entWebHostVariantType = EntWebHostVariantType.DEV

    val entWebServer: String
        get() = entWebHostVariantType.value

}
