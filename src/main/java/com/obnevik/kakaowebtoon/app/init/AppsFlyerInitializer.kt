/*
 * Sets up the AppsFlyer SDK at app startup and returns the shared instance. A deep-link callback
 * is subscribed first. When a link is found, it records the t_src, t_ch, t_obj and t_msg_id values
 * as the traffic source and passes a scheme built from the link's deep-link value to
 * ProcessUrlSchemeActivity. The SDK is then initialized with a conversion listener whose callbacks
 * are empty, debug logging is turned off and the SDK is started. Once start succeeds, the SDK is
 * stopped again if the stored ad-ID consent flag is false.
 */
package com.obnevik.kakaowebtoon.app.init

import android.content.Context
import androidx.startup.Initializer
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLinkResult
import com.obnevik.kakaowebtoon.app.scheme.ProcessUrlSchemeActivity
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.util.SchemeUtils

/**
 *  Apps Flyer SDK 초기화
 */
class AppsFlyerInitializer()  : Initializer<AppsFlyerLib> {

    override fun create(context: Context): AppsFlyerLib {
        val afInstance = AppsFlyerLib.getInstance()
        // The callback keeps the startup context passed to create, and processUrl later receives
        // that same context.
        afInstance.subscribeForDeepLink { deepLinkResult ->
            when (deepLinkResult.status) {
                // Only FOUND is handled, and any other status falls into the empty else branch.
                DeepLinkResult.Status.FOUND -> {
                    deepLinkResult.deepLink?.let {
                        val tSrc = it.getStringValue("t_src")
                        val tCh = it.getStringValue("t_ch")
                        val tObj = it.getStringValue("t_obj")
                        val tMsgId = it.getStringValue("t_msg_id")
                        // The traffic source is recorded before the scheme is built, so it is set
                        // even when makeScheme yields null.
                        UserEventLog.setTrafficSource(tSrc, tCh, tObj, tMsgId)
                        val scheme = SchemeUtils.makeScheme(it.deepLinkValue)
                        // If makeScheme returns null, no URL is processed.
                        scheme?.let { it ->
                            ProcessUrlSchemeActivity.processUrl(context, it)
                        }
                    }
                }
                else -> {
                }

            }
        }

        val conversionDataListener = object: AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
            }

            override fun onConversionDataFail(errorMessage: String) {
            }

            override fun onAppOpenAttribution(attributionData: Map<String, String>) {
            }

            override fun onAttributionFailure(errorMessage: String) {
            }
        }


        afInstance.init(
            "YOUR_APPSFLYER_DEV_KEY",
            conversionDataListener,
            context
        )
        afInstance.setDebugLog(false)
        afInstance.start(
            context,
            "YOUR_APPSFLYER_DEV_KEY",
            object : AppsFlyerRequestListener {
                override fun onSuccess() {
                    // 광고 ID 수집에 동의하지 않았으면 SDK 중지
                    if(!CommonPref.get().adIdAgree) {
                        afInstance.stop(true, context)
                    }
                }

                override fun onError(i: Int, p1: String) {
                    // error
                    // nothing to do..
                }
            })
        return afInstance
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // androidx.startup runs KoinInitializer's create before this one.
        return listOf(KoinInitializer::class.java)
    }

}
