/*
 * Closed set of login actions a screen can send; each variant carries the arguments the view model
 * forwards to one use-case call.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.login

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

import java.util.HashMap

sealed class LoginIntent : ViewIntent {
    data class LoadData(val forceLoad: Boolean = true) : LoginIntent()

    data class Login(val loginMethod : String, val oauthToken: String?) : LoginIntent()

    data class LoginNext(val params : HashMap<String, String>, val forceNext : Boolean = false) :
        LoginIntent()

    object CheckNetwork : LoginIntent()

    data class CheckNetworkForLogin(val isClickedSecondButton: Boolean = false) : LoginIntent()

    /**
     * Defaults give view id 0 and a null login method.
     */
    data class CheckNetworkForGlobalLogin(val viewId: Int = 0, val loginMethodValue: String? = null) : LoginIntent()
}
