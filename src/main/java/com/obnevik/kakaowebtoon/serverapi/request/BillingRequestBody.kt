/*
 * Request body that starts a billing purchase, carrying the product, pay item, price, quantity,
 * request key and checksum; all fields default to null.
 */
package com.obnevik.kakaowebtoon.serverapi.request

data class BillingRequestBody (
    val siteCode : String?= null,
    val userId : String? = null,
    val iapProductId : String? = null,
    val payItemId : String? = null,
    val price : Double? = null,
    val quantity : Int? = null,
    val payDesc : String? = null,
    val requestKey : String? = null,
    val checkSum : String? = null,
)
