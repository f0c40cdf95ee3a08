/*
 * Request body sent to complete a billing purchase; every field is nullable and defaults to null.
 */
package com.obnevik.kakaowebtoon.serverapi.request

data class BillingCompleteBody (
    val siteCode : String?= null,
    val userId : String? = null,
    val paymentId : String? = null,
    val purchaseToken : String? = null,
    val orderId : String? = null,
)
