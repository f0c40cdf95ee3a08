// Stand-in for the LINE SDK's sign-in screen, written from LineLoginProvider, which starts the intent of
// LineLoginApi.getLoginIntent for its result. A plain screen: the reader types a LINE account and signs
// in, which ends the screen with that account's access token; backing out ends it cancelled. The
// manifest declares it, as the SDK's own manifest would. The LINE SDK is not served by any registry.
package com.linecorp.linesdk.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.linecorp.linesdk.LineApiResponseCode

class LineLoginActivity : Activity() {
    lateinit var accountEditText: EditText
    lateinit var signInButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountEditText = EditText(this).apply { hint = "LINE account" }
        signInButton = Button(this).apply {
            text = "Log in with LINE"
            setOnClickListener { signIn(accountEditText.text.toString().trim()) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(accountEditText)
            addView(signInButton)
        })
        setResult(RESULT_CANCELED)
    }

    /** An account signs in with a token of its own; an empty account stays on the screen. */
    private fun signIn(account: String) {
        if (account.isEmpty()) return
        setResult(RESULT_OK, Intent()
            .putExtra(LineLoginApi.EXTRA_RESPONSE_CODE, LineApiResponseCode.SUCCESS.name)
            .putExtra(LineLoginApi.EXTRA_ACCESS_TOKEN, "line-$account"))
        finish()
    }
}
