// Stand-in for the LINE SDK's login entry point (com.linecorp.linesdk.auth.LineLoginApi), written from
// LineLoginProvider. No LINE app or server answers here: the login intent opens the stand-in's own
// sign-in screen (LineLoginActivity), whose result comes back as the intent's extras (EXTRA_RESPONSE_CODE,
// EXTRA_ACCESS_TOKEN, EXTRA_ERROR_MESSAGE); a result without them reads as cancelled.
// The LINE SDK is not served by any registry.
package com.linecorp.linesdk.auth

import android.content.Context
import android.content.Intent
import com.linecorp.linesdk.LineAccessToken
import com.linecorp.linesdk.LineApiError
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineCredential

object LineLoginApi {
    const val EXTRA_CHANNEL_ID = "channel_id"
    const val EXTRA_SCOPES = "scopes"
    const val EXTRA_RESPONSE_CODE = "response_code"
    const val EXTRA_ACCESS_TOKEN = "access_token"
    const val EXTRA_ERROR_MESSAGE = "error_message"

    @JvmStatic
    fun getLoginIntent(context: Context, channelId: String, params: LineAuthenticationParams): Intent =
        Intent(context, LineLoginActivity::class.java)
            .putExtra(EXTRA_CHANNEL_ID, channelId)
            .putExtra(EXTRA_SCOPES, params.scopes.joinToString(" "))

    @JvmStatic
    fun getLoginResultFromIntent(intent: Intent?): LineLoginResult {
        val code = intent?.getStringExtra(EXTRA_RESPONSE_CODE)
            ?.let { name -> LineApiResponseCode.values().firstOrNull { it.name == name } }
            ?: return LineLoginResult(LineApiResponseCode.CANCEL, null, LineApiError("no login result"))
        val token = intent.getStringExtra(EXTRA_ACCESS_TOKEN)
        val credential = if (code == LineApiResponseCode.SUCCESS && !token.isNullOrEmpty()) {
            LineCredential(LineAccessToken(token))
        } else {
            null
        }
        return LineLoginResult(code, credential, LineApiError(intent.getStringExtra(EXTRA_ERROR_MESSAGE)))
    }
}
