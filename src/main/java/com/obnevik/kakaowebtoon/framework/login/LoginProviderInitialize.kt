/*
 * Contract for one-time login SDK setup and the Kakao app key; context may be omitted.
 */
package com.obnevik.kakaowebtoon.framework.login

import android.app.Application
import android.content.Context

interface LoginProviderInitialize {
    fun sdkInitialize(application: Application)
    fun getKakaoAppKey(context: Context?=null) : String
}
