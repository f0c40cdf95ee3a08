/*
 * Base class for the login providers. It holds the launching fragment softly, starts activities
 * with one shared request code and wraps each outcome in a LoginResult tagged with the provider's
 * loginMethod for LoginManager's callback. Subclasses call super.login first so that
 * startActivityForResult has a fragment to use.
 */
package com.obnevik.kakaowebtoon.framework.login.provider

import android.content.Intent
import androidx.fragment.app.Fragment
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import java.lang.ref.SoftReference

abstract class LoginProvider {
    /**
     * The SoftReference lets the fragment be collected. Once that happens, fragment reads null and
     * startActivityForResult silently does nothing.
     */
    private var srFragment: SoftReference<Fragment?>? = null

    protected val fragment : Fragment?
        get() = srFragment?.get()

    /**
     * Shared by every provider; the Google and LINE providers ignore results that carry any other
     * code.
     */
    protected val requestCode = 34824

    open val loginMethod: LoginManager.LoginMethod = LoginManager.LoginMethod.OAUTH_GOOGLE

    open fun login(fragment: Fragment?) {
        srFragment = SoftReference(fragment)
    }

    open fun loginSecond(fragment: Fragment?) {
        srFragment = SoftReference(fragment)
    }

    abstract fun logout()

    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    protected fun setLoginResult(result:Boolean, token:String? = null, email:String? = null, message:String?=null, data: Intent? = null) {
        LoginManager.getInstance().getLoginCallback()?.loginResult(
            LoginResult(
                result,
                token,
                email,
                message,
                loginMethod,
                data
            )
        )

        // Runs after delivery even when no callback is registered. It clears the fragment, so
        // login must be called again before the provider can launch anything.
        onDestroy()
    }

    protected fun startActivityForResult(intent:Intent) {
        fragment?.startActivityForResult(intent, requestCode)
    }

    open fun onDestroy() {
        srFragment = null
    }
}
