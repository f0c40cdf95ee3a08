/*
 * Holds one purchase request: product, price, quantity, user and the store's payment, token and
 * order results. Its identity is only its id, the elapsed-realtime nanoseconds at construction, so
 * equality and hashing ignore every other field.
 */
package com.obnevik.kakaowebtoon.framework.billing

import android.os.SystemClock

data class RequestData(
    val id: Long = SystemClock.elapsedRealtimeNanos(),
    val productId: String? = null,
    val price: Double? = null,
    val quantity: Int? = null,
    val siteCode: String? = null,
    val userId: String? = null,
    val paymentId: String? = null,
    val purchaseToken: String? = null,
    val orderId: String? = null,
    val amount: Double = 0.0
) {
    /**
     * Requests with the same id are equal even if their tokens differ, and copy() keeps the id, so
     * a copy stays equal to its source.
     */
    override fun equals(other: Any?): Boolean {
        return other is RequestData && this.id == other.id
    }
    override fun hashCode(): Int {
        // Truncates the Long to its low 32 bits, so id 0x100000005 hashes to 5.
        return this.id.toInt()
    }

    /**
     * Leaves out userId.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("RequestData(")
            .append("id=").append(id).append(", ")
            .append("productId=").append(productId).append(", ")
            .append("price=").append(price).append(", ")
            .append("quantity=").append(quantity).append(", ")
            .append("siteCode=").append(siteCode).append(", ")
            .append("paymentId=").append(paymentId).append(", ")
            .append("purchaseToken=").append(purchaseToken).append(", ")
            .append("orderId=").append(orderId).append(", ")
            .append("amount=").append(amount)
            .append(")")
        return sb.toString()
    }
}
