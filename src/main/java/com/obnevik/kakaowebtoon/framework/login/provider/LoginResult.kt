/*
 * Immutable outcome of a login attempt: a success flag plus an optional token, email, message and
 * result Intent, with the method defaulting to Google OAuth.
 */
package com.obnevik.kakaowebtoon.framework.login.provider

import android.content.Intent
import com.obnevik.kakaowebtoon.framework.login.LoginManager

data class LoginResult(
    val isSuccess: Boolean,
    val snsToken: String? = null,
    val email: String? = null,
    val msg: String? = null,
    val loginMethod: LoginManager.LoginMethod = LoginManager.LoginMethod.OAUTH_GOOGLE,
    val data: Intent? = null
)
