/*
 * Holds one user's account details as immutable values: identity, device limits and records,
 * linked login methods, sessions and accepted optional terms, grouped into nested data classes.
 * Most fields are nullable, while the limits, flags and term version are non-null primitives that
 * callers must always supply.
 */
package com.obnevik.kakaowebtoon.serverapi.data.auth

/**
 * acceptedOptionalTerms is the only parameter with a default, so callers may omit it and get null
 * rather than an empty list.
 */
data class AuthUserDetailApiData(
    val userId: String?,
    val csId: String?,
    val created: String?,
    val currentDeviceId: String?,
    val currentDeviceName: String?,
    val currentOs: String?,
    val deviceRegisterLimit: Int,
    val deviceRemoveLimitPerMonth: Int,
    val deviceData: DeviceData?,
    val joinMethod: String?,
    val language: String?,
    val loginMethod: String?,
    val providerId: String?,
    val loginMethodInfos: List<LoginMethodInfo>?,
    val phoneChangeAllowed: Boolean,
    val redeemCode: String?,
    val region: String?,
    val sessions: List<Session>?,
    val userNick: String?,
    val identityVerified: Boolean,
    val isAdult: Boolean,
    val isChild: Boolean,
    val userProfileUrl: String?,
    val birthDate: String?,
    val userStatus: String?,
    val termVersion: Int,
    val acceptedOptionalTerms: List<AcceptedOptionalTerms>? = null
) {
    /**
     * The four registered lists are independent; nothing here keeps their lengths or orders
     * matched.
     */
    data class DeviceData(
        val deviceRemoveDate: String?,
        val deviceRemoveCount: Int,
        val registeredDateList: List<String>?,
        val registeredDeviceIdList: List<String>?,
        val registeredDeviceNameList: List<String>?,
        val registeredOsList: List<String>?
    )

    data class LoginMethodInfo(
        val created: String?,
        val accountId: String?,
        val appUserId: String?,
        val email: String?,
        val imageUrl: String?,
        val loginMethod: String?,
        val name: String?
    )

    data class Session(
        val clientType: String?,
        val created: String?,
        val deviceId: String?,
        val deviceName: String?,
        val expired: String?,
        val loginMethod: String?,
        val os: String?,
        val sessionType: String?
    )

    /**
     * termVersion is a String here, unlike the outer Int termVersion; accepted is false when
     * omitted.
     */
    data class AcceptedOptionalTerms(
        val termVersion: String?,
        val termTitle: String?,
        val accepted: Boolean = false
    )
}
