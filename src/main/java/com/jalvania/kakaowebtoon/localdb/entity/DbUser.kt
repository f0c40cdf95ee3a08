/*
 * Holds one user account's identifiers, access token, device limits, profile and age-verification
 * flags as read-only values; as a data class it compares by value and changes only through copy,
 * which returns a new instance.
 */
package com.jalvania.kakaowebtoon.localdb.entity

/**
 * The id defaults to 1, so every instance built without an explicit id carries that same id;
 * fields defaulted to null or false can be omitted when constructing.
 */
data class DbUser(
    val id: Long = 1,
    val uid: String,
    val csId: String,
    val accessToken: String,
    val email: String,
    val created: String,
    val deviceRegisterLimit: Int,
    val deviceRemoveLimitPerMonth: Int,
    val joinMethod: String?,
    val language: String?,
    val loginMethod: String?,
    val providerId: String?,
    val loginMethodInfos: String? = null,
    val phoneChangeAllowed: Boolean,
    val redeemCode: String? = null,
    val region: String?,
    val sessions: String? = null,
    val termVersion: Int,
    val userNick: String,
    val userProfileUrl: String? = null,
    val userStatus: String,
    val birthDate: String? = null,
    val isAdult: Boolean = false,
    val isChild: Boolean = false,
    val identityVerified: Boolean = false,
)
