/*
 * Logs in with the LINE SDK. login builds a login intent for the channel id with the profile scope
 * and launches it with the base class's shared request code. onActivityResult turns the response
 * code into a single setLoginResult call. The email is always reported empty, and the token is the
 * LINE access token string.
 */
package com.obnevik.kakaowebtoon.framework.login.provider

import android.content.Intent
import androidx.fragment.app.Fragment
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.log.Logger
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi

class LineLoginProvider: LoginProvider() {
    companion object {
        const val TAG = "LineLoginProvider"
    }
    override val loginMethod: LoginManager.LoginMethod = LoginManager.LoginMethod.OAUTH_LINE

    private val channelId = "YOUR_LINE_CHANNEL_ID"

    override fun login(fragment: Fragment?) {
        super.login(fragment)

        Logger.tag(TAG).e(">>>>>>>>>>> Login LineLoginProvider")

        // Requires a fragment attached to a context; otherwise nothing is launched.
        fragment?.context?.let { context ->
            val intent = LineLoginApi.getLoginIntent(
                context, channelId, LineAuthenticationParams.Builder()
                    .scopes(listOf(Scope.PROFILE))
                    .build()
            )
            startActivityForResult(intent)
        }
    }

    override fun logout() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != super.requestCode) {
            return
        }

        val result = LineLoginApi.getLoginResultFromIntent(data)

        // The defaults describe a failure, so only the SUCCESS branch can set isSuccess to true.
        var isSuccess = false
        var token = ""
        var message = ""

        when (result.responseCode) {
            LineApiResponseCode.SUCCESS -> {
                token = result.lineCredential?.accessToken?.tokenString ?: ""
                // A SUCCESS response without an access token is still reported as a failure, with
                // an empty token and the result text as message.
                isSuccess = token.isNotEmpty()
                message = result.toString()
            }
            LineApiResponseCode.CANCEL -> {
                message = "cancel"
                Logger.tag(TAG).e("LINE Login Canceled by user.")
            }
            else -> {
                // Every other response code reports the SDK's error data text as the message.
                message = result.errorData.toString()
                Logger.tag(TAG).e("Login FAILED! ${result.errorData}")
            }
        }
        setLoginResult(isSuccess, token, "", message)
    }
}
