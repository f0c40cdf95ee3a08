/*
 * Logs in through the Facebook SDK. login clears any current Facebook session, starts a
 * read-permission login from the fragment and registers a callback on the provider's
 * CallbackManager. The host must forward activity results to onActivityResult, which hands them to
 * that same CallbackManager. The SDK then calls onCancel, onError or onSuccess, and each of these
 * reports through setLoginResult. getKey is a separate helper that logs hashes of the app's
 * signing certificates.
 */
package com.obnevik.kakaowebtoon.framework.login.provider

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.log.Logger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class FacebookLoginProvider: LoginProvider() {
    companion object {
        const val TAG = "FacebookLoginProvider"
    }
    override val loginMethod: LoginManager.LoginMethod = LoginManager.LoginMethod.OAUTH_FACEBOOK

    /**
     * Created once per provider instance. login registers on it and onActivityResult feeds it, so
     * both must use this same object or the callback never fires.
     */
    val callbackManager = CallbackManager.Factory.create()

    @RequiresApi(Build.VERSION_CODES.P)
    fun getKey(context: Context) {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            val signatures = if (packageInfo.signingInfo.hasMultipleSigners()) {
                packageInfo.signingInfo.apkContentsSigners.toList()
            } else {
                packageInfo.signingInfo.signingCertificateHistory.toList()
            }
            for (signature: Signature in signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                val hashKeyHex = Base64.encodeToString(md.digest(), Base64.DEFAULT)
                Logger.tag(TAG).e("hashKey: $hashKeyHex")
            }
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
            // Unable to locate a Java Cryptography Architecture provider
        }
    }

    override fun login(fragment: Fragment?) {
        super.login(fragment)
        Logger.tag(TAG).e(">>>>>>>>>>> Login FacebookLoginProvider")

        com.facebook.login.LoginManager.getInstance().apply {
            // Clears the SDK's current session before every attempt.
            logOut()
            fragment?.let {
                logInWithReadPermissions(it, callbackManager, listOf("email, public_profile"))
            }
            // The callback is registered even when the fragment is null; in that case no login
            // starts, so none of its methods run.
            registerCallback(callbackManager, object: FacebookCallback<com.facebook.login.LoginResult> {
                override fun onCancel() { //취소시
                    Logger.tag(TAG).e("onCancel")
                    setLoginResult(false, "", "", "cancel")
                }
                override fun onError(exception: FacebookException) {
                    Logger.tag(TAG).e("onError $exception")
                    setLoginResult(false, "", "", exception.message)
                }
                override fun onSuccess(result: com.facebook.login.LoginResult) { //정상 인식되었을 때
                    Logger.tag(TAG).e("onSuccess $result // ${result.accessToken} /${result.accessToken.token}")
                    // Only the access token string is reported as the token; the email is reported
                    // empty.
                    setLoginResult(true, result.accessToken.token, "", result.toString())
                }
            })
        }
    }

    override fun logout() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
