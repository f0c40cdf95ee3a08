/*
 * Signs in with Google Sign-In and reports the server auth code as the login token. login builds
 * options that ask for the email scope and a server auth code, keeps the created client and
 * launches its sign-in intent with the base class's shared request code. onActivityResult parses
 * the returned intent into exactly one setLoginResult call. Because setLoginResult always ends in
 * onDestroy, the client is signed out and dropped after every reported result.
 */
package com.obnevik.kakaowebtoon.framework.login.provider

import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.Scope
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.log.Logger

class GoogleLoginProvider: LoginProvider() {
    companion object {
        const val TAG = "GoogleLoginProvider"
    }
    /**
     * Set only when login creates a client; cleared in onDestroy.
     */
    private var googleClient: GoogleSignInClient? = null
    override val loginMethod: LoginManager.LoginMethod = LoginManager.LoginMethod.OAUTH_GOOGLE

    override fun login(fragment: Fragment?) {
        super.login(fragment)
        Logger.tag(TAG).e(">>>>>>>>>>> Login $fragment")

        fragment?.let {
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(Scope(Scopes.EMAIL))
                .requestServerAuthCode("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build().let { options ->
                    it.activity?.run {
                        GoogleSignIn.getClient(this, options)?.let { client ->
                            googleClient = client
                            startActivityForResult(client.signInIntent)
                        }
                    }
                }
        }
    }

    override fun logout() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results carrying another request code are ignored, and nothing is reported for them.
        if (requestCode != super.requestCode) {
            return
        }

        var googleSignInResult :GoogleSignInResult? = null
        data?.let {intent ->
            googleSignInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(intent)?.apply {
                Logger.tag(TAG).e("loginResult $isSuccess / $status // $signInAccount")
                if (isSuccess) {
                    setLoginResult(true,signInAccount?.serverAuthCode,signInAccount?.email, status.toString())
                } else {
                    // A failure passes the same account fields as a success, with the status text
                    // as message.
                    setLoginResult(false,signInAccount?.serverAuthCode,signInAccount?.email, status.toString())
                }
            }
        }

        // The elvis branch runs only when data was null or parsing produced nothing. This
        // guarantees a matching result is always reported once.
        googleSignInResult ?: setLoginResult(false, null, null, "getSignInResultFromIntent is null!")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the signed-in Google account held by this client before the reference is dropped.
        googleClient?.signOut()
        googleClient = null
    }
}
