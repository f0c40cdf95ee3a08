/*
 * Mutable billing request record keyed by id; the defaults give id 1, quantity 1 and state
 * REQUEST, so requests built without an id share one key.
 */
package com.jalvania.kakaowebtoon.localdb.entity

import androidx.room.PrimaryKey

data class DbBillingRequest constructor(
    @PrimaryKey
    var id: Long = 1L,
    var skuId: String? = null,
    var price: Double = 0.0,
    var quantity: Int = 1,
    var siteCode: String? = null,
    var userId: String? = null,
    var paymentId: String? = null,
    var purchaseToken: String? = null,
    var orderId: String? = null,
    var amount: Double = 0.0,
    var billingState: String = "REQUEST",
    var isDelete: Boolean = false
)
