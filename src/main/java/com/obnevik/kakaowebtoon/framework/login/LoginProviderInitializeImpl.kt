package com.obnevik.kakaowebtoon.framework.login

import android.app.Application
import android.content.Context
import com.facebook.FacebookSdk

/**
 * sdkInitialize sets up the Facebook SDK, which FacebookLoginProvider's login and callback managers
 * need; Google and LINE take their ids at login. getKakaoAppKey ignores context.
 */
object LoginProviderInitializeImpl : LoginProviderInitialize {

    override fun sdkInitialize(application: Application) {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID")
            FacebookSdk.setClientToken("YOUR_FACEBOOK_CLIENT_TOKEN")
            @Suppress("DEPRECATION")
            FacebookSdk.sdkInitialize(application)
        }
    }

    override fun getKakaoAppKey(context: Context?) = ""
}
