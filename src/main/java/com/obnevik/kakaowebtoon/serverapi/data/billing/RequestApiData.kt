/*
 * Carries site, user and payment identifiers, each nullable and defaulting to null.
 */
package com.obnevik.kakaowebtoon.serverapi.data.billing

data class RequestApiData(
    val siteCode: String? = null,
    val userId: String? = null,
    val paymentId: String? = null,
)
