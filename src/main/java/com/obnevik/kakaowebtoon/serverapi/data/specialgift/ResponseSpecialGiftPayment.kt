/*
 * Holds a special-gift payment response as nested data classes, where the payment wraps a
 * GiftCampaign that wraps a CashReward; dates stay unparsed strings and every field except the two
 * reward amounts is nullable, defaulting to null.
 */
package com.obnevik.kakaowebtoon.serverapi.data.specialgift

data class ResponseSpecialGiftPayment (
    val expiryDate: String? = null,
    val giftCampaign: GiftCampaign? = null,
    val giftStatus: String? = null,
    val presentDate: String? = null
) {
    data class GiftCampaign (
        val campaignName: String? = null,
        val campaignType: String? = null,
        val cashReward: CashReward? = null,
        val fromExposureDate: String? = null,
        val rewardType: String? = null,
        val toExposureDate: String? = null
    ) {
        data class CashReward (
            val budgetCode: String? = null,
            val fromExpireDate: String? = null,
            val rewardAmount: Long,
            val toExpireDate: String? = null,
            val totalAmount: Long
        )
    }
}
