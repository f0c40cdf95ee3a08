package com.obnevik.kakaowebtoon.framework.repository.login

import com.obnevik.kakaowebtoon.framework.repository.ViewData

/**
 * What the login repository caches and hands on: today only the signed-in user.
 */
sealed class LoginViewData : ViewData

/**
 * The signed-in user, as the auth server answers it and as the local DB's user row keeps it.
 * The remote source fills every field; the local DB keeps no device, term or sign-up fields, so
 * those stay at their defaults when the user is read back from it.
 */
data class LoginUserViewData(
    val uid: String,
    val csId: String,
    val accessToken: String,
    val email: String,
    val created: String,
    val currentDeviceId: String? = null,
    val currentDeviceName: String? = null,
    val currentOs: String? = null,
    val deviceRegisterLimit: Int,
    val deviceRemoveLimitPerMonth: Int,
    val deviceData: DeviceData? = null,
    val joinMethod: String?,
    val language: String?,
    val loginMethod: String?,
    val providerId: String?,
    val loginMethodInfos: List<LoginMethodInfo>?,
    val phoneChangeAllowed: Boolean,
    val redeemCode: String?,
    val region: String?,
    val sessions: List<Session>?,
    val termVersion: Int,
    val userNick: String,
    val userProfileUrl: String?,
    val userStatus: String,
    val isAdult: Boolean = false,
    val isChild: Boolean = false,
    val identityVerified: Boolean = false,
    val acceptedOptionalTerms: List<AcceptedOptionalTerms>? = null,
    val isSignUp: Boolean = false,
    // set when the user who signed in is another user than the one stored before
    val needsReLogin: Boolean = false
) : LoginViewData() {
    override val dataSourceKey: String get() = "login.user.$uid"

    /** Whether the user accepted the optional (third-party privacy usage) terms. */
    val acceptThirdPartyPrivacyUsage: Boolean
        get() = acceptedOptionalTerms?.any { it.accepted } == true
}
