/*
 * Holds a nullable list of cash charge reports, each giving a credit id, charge type, event name,
 * price, cash amount, receipt and detail-button flags, and charge and expiry time strings.
 */
package com.obnevik.kakaowebtoon.serverapi.data.menu.cashhistory

import com.google.gson.annotations.SerializedName

class CashHistoryAddApiData(
    val reports: List<Report>? = null
) {
    data class Report(
        val creditId: Long = 0,
        val chargeType: String? = null,
        val eventName: String? = null,
        val price: Double = 0.0,
        val cashAmount: Long = 0,
        @SerializedName(value = "isCashReceipt", alternate = ["cashReceipt"])
        val cashReceipt: Boolean = false,
        val displayDetailButton: Boolean = false,
        val chargedAt: String? = null,
        val expiredDt: String? = null
    )
}
