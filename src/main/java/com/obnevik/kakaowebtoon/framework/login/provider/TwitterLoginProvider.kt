/*
 * Twitter login provider: login shows the OAuth login dialog in the given fragment's child
 * fragment manager, and onActivityResult turns the returned result code and Intent into a login
 * result, while logout does nothing.
 */
package com.obnevik.kakaowebtoon.framework.login.provider

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.login.OAuthLoginDialogFragment
import com.obnevik.kakaowebtoon.log.Logger

class TwitterLoginProvider : LoginProvider() {

    companion object {
        const val TAG = "TwitterLoginProvider"
    }

    override val loginMethod: LoginManager.LoginMethod = LoginManager.LoginMethod.OAUTH_TWITTER

    override fun login(fragment: Fragment?) {
        super.login(fragment)
        Logger.tag(TAG).e(">>>>>>>>>>> Login $TAG")
        // Without a fragment there is no fragment manager to host the dialog, so the method
        // returns right after the super call and the log line.
        val fm = fragment?.childFragmentManager ?: return
        OAuthLoginDialogFragment.show(fm, this)
    }

    override fun logout() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val isSuccess = resultCode == Activity.RESULT_OK
        setLoginResult(isSuccess, data = data)
    }
}
