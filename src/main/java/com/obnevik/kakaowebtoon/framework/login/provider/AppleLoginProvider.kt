/*
 * Starts Apple sign-in by showing OAuthLoginDialogFragment in the calling fragment's child
 * fragment manager, with this provider passed in. The activity result becomes a LoginResult whose
 * success depends only on the result code, and the returned intent rides along as data.
 */
package com.obnevik.kakaowebtoon.framework.login.provider

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.login.OAuthLoginDialogFragment
import com.obnevik.kakaowebtoon.log.Logger

class AppleLoginProvider: LoginProvider() {
    companion object {
        const val TAG = "AppleLoginProvider"
    }
    override val loginMethod: LoginManager.LoginMethod = LoginManager.LoginMethod.OAUTH_APPLE
    override fun login(fragment: Fragment?) {
        super.login(fragment)
        Logger.tag(TAG).e(">>>>>>>>>>> Login AppleLoginProvider")

        // Nothing is shown when the fragment is null, so this provider reports no result in that
        // case.
        fragment?.childFragmentManager?.let {
            OAuthLoginDialogFragment.show(it, this)
        }
    }

    override fun logout() {

    }

    /**
     * There is no request-code check: any result routed here is reported, with no token, email or
     * message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        setLoginResult(resultCode == Activity.RESULT_OK, null, null, null, data)
    }
}
