/*
 * Turns an optional social-login response into a string map of four fields, and a null response
 * gives an empty map.
 */
@file:JvmName("OauthAppApiDataKt")

package com.obnevik.kakaowebtoon.serverapi.data.auth

fun OauthAppApiData?.toMap(): HashMap<String, String> {
    val result = hashMapOf<String, String>()
    if (this != null) {
        // Null fields become the text "null".
        result["auth_status"] = authStatus.toString()
        result["session_id"] = sessionId.toString()
        result["current_status"] = signupStatus.toString()
        result["signup_type"] = signupType.toString()
    }
    return result
}
