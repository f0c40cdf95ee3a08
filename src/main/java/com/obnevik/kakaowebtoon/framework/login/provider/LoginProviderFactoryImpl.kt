/*
 * Decides which social login providers exist and which buttons are offered. Providers can be
 * created from a button icon drawable id or from a LoginMethod, the last-used method maps to a
 * button layout, and the current region chooses the icon list. Every create call returns a new
 * provider instance, so per-attempt state such as the stored fragment or Google client is never
 * shared between calls. Unknown inputs yield null or -1 rather than throwing.
 */
package com.obnevik.kakaowebtoon.framework.login.provider

import com.obnevik.kakaowebtoon.env.R.drawable
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.R.layout
import com.obnevik.kakaowebtoon.framework.login.LoginManager

/*
* If you want to expand the provider, implement the interface and add it in here
* */
class LoginProviderFactoryImpl: LoginProviderFactoryInterface {
    /**
     * Keyed by the same drawable ids that getLoginButtonResList returns, so a tapped icon maps
     * straight to its provider; any other id gives null.
     */
    override fun createLoginProvider(resId: Int): LoginProvider? {
        return when(resId) {
            drawable.ic_login_ico_sns_google -> GoogleLoginProvider()
            drawable.ic_login_ico_sns_fb -> FacebookLoginProvider()
            drawable.ic_login_ico_sns_apple -> AppleLoginProvider()
            drawable.ic_login_ico_sns_line -> LineLoginProvider()
            drawable.ic_login_ico_sns_tw -> TwitterLoginProvider()
            else -> null
        }
    }

    /**
     * Covers the five OAuth methods; any other LoginMethod value gives null.
     */
    override fun createLoginProvider(loginMethod: LoginManager.LoginMethod): LoginProvider? {
        return when(loginMethod) {
            LoginManager.LoginMethod.OAUTH_GOOGLE -> GoogleLoginProvider()
            LoginManager.LoginMethod.OAUTH_FACEBOOK -> FacebookLoginProvider()
            LoginManager.LoginMethod.OAUTH_APPLE -> AppleLoginProvider()
            LoginManager.LoginMethod.OAUTH_LINE -> LineLoginProvider()
            LoginManager.LoginMethod.OAUTH_TWITTER -> TwitterLoginProvider()
            else -> null
        }
    }

    /**
     * Returns a layout resource, not a drawable. -1 stands for both a null method and an unmapped
     * one, so callers must check for it before inflating.
     */
    override fun getHistoryLoginButtonRes(method: LoginManager.LoginMethod?):Int {
        return when(method) {
            null -> -1
            LoginManager.LoginMethod.OAUTH_GOOGLE -> layout.login_google_btn
            LoginManager.LoginMethod.OAUTH_FACEBOOK -> layout.login_facebook_btn
            LoginManager.LoginMethod.OAUTH_APPLE -> layout.login_apple_btn
            LoginManager.LoginMethod.OAUTH_LINE -> layout.login_line_btn
            LoginManager.LoginMethod.OAUTH_TWITTER -> layout.login_twitter_btn
            else -> -1
        }
    }

    override fun getLoginButtonResList(): List<Int> {
        // The string from getRegion is compared with RegionCode enum names. For example, "idn" or
        // "fra" yields the Google, Facebook and Apple icons, while an unlisted region yields only
        // Google and Facebook, in the listed order.
        return when(KWRegion.getRegion()) {
            // twn and tha get all four icons, LINE included.
            KWRegion.RegionCode.twn.name -> {
                listOf(
                    com.obnevik.kakaowebtoon.env.R.drawable.ic_login_ico_sns_google,
                    com.obnevik.kakaowebtoon.env.R.drawable.ic_login_ico_sns_fb,
                    com.obnevik.kakaowebtoon.env.R.drawable.ic_login_ico_sns_apple,
                    com.obnevik.kakaowebtoon.env.R.drawable.ic_login_ico_sns_line
                )
            }
            KWRegion.RegionCode.tha.name -> {
                listOf(
                    com.obnevik.kakaowebtoon.env.R.drawable.ic_login_ico_sns_google,
                    com.obnevik.kakaowebtoon.env.R.drawable.ic_login_ico_sns_fb,
                    com.obnevik.kakaowebtoon.env.R.drawable.ic_login_ico_sns_apple,
                    com.obnevik.kakaowebtoon.env.R.drawable.ic_login_ico_sns_line
                )
            }
            KWRegion.RegionCode.idn.name,
            KWRegion.RegionCode.fra.name -> {
                listOf(
                    com.obnevik.kakaowebtoon.env.R.drawable.ic_login_ico_sns_google,
                    com.obnevik.kakaowebtoon.env.R.drawable.ic_login_ico_sns_fb,
                    com.obnevik.kakaowebtoon.env.R.drawable.ic_login_ico_sns_apple
                )
            }
            else -> {
                listOf(
                    com.obnevik.kakaowebtoon.env.R.drawable.ic_login_ico_sns_google,
                    com.obnevik.kakaowebtoon.env.R.drawable.ic_login_ico_sns_fb
                )
            }
        }
    }
}
