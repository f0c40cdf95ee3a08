package com.obnevik.kakaowebtoon.framework.login

import android.app.Application
import android.content.Context

/**
 * sdkInitialize does nothing, and getKakaoAppKey ignores context.
 */
object LoginProviderInitializeImpl : LoginProviderInitialize {

    override fun sdkInitialize(application: Application) {
    }

    override fun getKakaoAppKey(context: Context?) = ""
}
