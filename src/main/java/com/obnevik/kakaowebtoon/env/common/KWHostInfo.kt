/*
 * Holds the app-wide server host settings in one shared object. Setting hostType also moves the
 * billing and entertainment web variants to matching values, so those two should not be set on
 * their own after it. The billing, config and ent web hosts are derived on each read from the
 * current variants. The @JvmName accessors give Java callers names like hostType() and
 * authServer(). That leaves the JVM names getX and setHostType free for the explicit functions at
 * the end.
 */
package com.obnevik.kakaowebtoon.env.common

object KWHostInfo {

    var hostType = HostVariantType.SANDBOX
        @JvmName("hostType") get
        /**
         * The custom setter is the only place that keeps the billing and ent web variants matched
         * to the host type. CBT shares the QA ent web host, and SANDBOX maps to the DEV ent web
         * host.
         */
        @JvmName("hostType") set(value) {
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
                    entWebHostVariantType = EntWebHostVariantType.QA
                }
                HostVariantType.SANDBOX -> {
                    billingWebHostVariantType = BillingWebHostVariantType.SANDBOX
                    entWebHostVariantType = EntWebHostVariantType.DEV
                }
            }
        }

    /**
     * The auth, api, cdn and webview hosts have no default and stay null until something assigns
     * them.
     */
    var authServer: String? = null
        @JvmName("authServer") get
        @JvmName("authServer") set

    var apiServer: String? = null
        @JvmName("apiServer") get
        @JvmName("apiServer") set

    var cdnServer: String? = null
        @JvmName("cdnServer") get
        @JvmName("cdnServer") set

    var webViewServer: String? = null
        @JvmName("webViewServer") get
        @JvmName("webViewServer") set

    /**
     * This initial value and the ent web default below match what the setter picks for SANDBOX.
     * The setter does not run for the initializer, so these defaults must be kept in step with the
     * initial hostType by hand.
     */
    var billingWebHostVariantType = BillingWebHostVariantType.SANDBOX

    val billingServer: String
        @JvmName("billingServer") get() = billingWebHostVariantType.value

    /**
     * The settings host stored in CommonPref.configServerHost; when set, it takes the place of the
     * variant's fixed host.
     */
    var configServerOverride: String? = null

    val configServer: String
        /**
         * An empty override string counts as unset and falls back to the host type's fixed value.
         */
        @JvmName("configServer") get() = configServerOverride?.takeIf { it.isNotEmpty() } ?: hostType.value

    var entWebHostVariantType = EntWebHostVariantType.DEV

    val entWebServer: String
        @JvmName("entWebServer") get() = entWebHostVariantType.value

    // Callers read and set these both as properties and in getter/setter form.
    fun getAuthServer(): String? = authServer

    fun getApiServer(): String? = apiServer

    fun getCdnServer(): String? = cdnServer

    fun getWebViewServer(): String? = webViewServer

    fun getBillingServer(): String = billingServer

    fun getConfigServer(): String = configServer

    fun getEntWebServer(): String = entWebServer

    /**
     * Assigns through the property setter, so the linked web variants are updated too.
     */
    fun setHostType(value: HostVariantType) {
        hostType = value
    }
}
