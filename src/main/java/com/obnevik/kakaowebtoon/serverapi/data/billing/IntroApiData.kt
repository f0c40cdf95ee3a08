/*
 * Models a billing intro response as plain data classes nested under IntroApiData, with no logic
 * beyond what Kotlin data classes generate. The top level holds user flags, remaining limits,
 * banners and a list of pay items. Each pay item carries its payment methods and an optional
 * event. Nearly every field defaults to null, false or zero, so a partly filled object still
 * builds.
 */
package com.obnevik.kakaowebtoon.serverapi.data.billing

/**
 * paymentExtraInfo is nullable but has no default, so every constructor call must pass it, even as
 * null. payItems and banners can be null, and so can each of their entries, so readers must check
 * both levels.
 */
data class IntroApiData (
    val userId: String? = null,
    val ageVerified: Boolean = false,
    val autoPayDesc: String? = null,
    val autoPayInUse: Boolean = false,
    val specificPayItem: PayItem? = null,
    val specialPayItem: PayItem? = null,
    val topBannerInfo: TopBannerInfo? = null,
    val payItems: List<PayItem?>? = null,
    val banners: List<Banner?>? = null,
    val paymentPolicy: Policy? = null,
    val remainMonthlyPayLimit: Double = 0.0,
    val remainPossessionLimit: Double = 0.0,
    val siteCode: String? = null,
    val totalAmount: Double = 0.0,
    val paymentExtraInfo: PaymentExtraInfo?
) {
    data class Banner (
        val displayDesc: String? = null,
        val displaySubDesc: String? = null,
        val displayOrder: String? = null,
        val position: String? = null,
        val bannerType: String? = null,
        val imageUrl: String? = null,
        val thumbnailUrl: String? = null,
        val lightImageUrl: String? = null,
        val lightThumbnailUrl: String? = null,
        val linkUrl: String? = null
    )

    data class PayBys (
        val pgCodeId: Long = 0L,
        val pgProvider: String? = null,
        val payBy: String? = null,
        val payByNick: String? = null,
        val pgMethodCode: String? = null
    )

    data class PayEvent (
        val eventName: String? = null,
        val eventDesc: String? = null,
        val eventType: String? = null,
        val amountType: String? = null,
        val ratio: Double = 0.0,
        val amount: Double = 0.0,
        val originalPrice: Double = 0.0,
        val eventEndDt: String? = null
    )

    /**
     * A price or amount left out reads as 0.0, the same as a real zero.
     */
    data class PayItem (
        val payItemId: Long = 0L,
        val ageType: String? = null,
        val currency: String? = null,
        val default: Boolean = false,
        val displayOrder: Int = 0,
        val giveAmount: Double = 0.0,
        val totalGiveAmount: Double = 0.0,
        val iapProductId: String? = null,
        val itemName: String? = null,
        val markType: String? = null,
        val payBys: List<PayBys?>? = null,
        val payEvent: PayEvent? = null,
        val price: Double = 0.0
    )

    data class Policy (
        val policyDesc: String? = null,
        val policyTitle: String? = null,
        val policyType: String? = null
    )

    data class TopBannerInfo (
        val discountEventOngoing: Boolean = false,
        val discountEventEndDt: String? = null
    )

    /**
     * Neither field has a default, so building this class needs both values.
     */
    data class PaymentExtraInfo (
        val isExistPaymentByUserId: Boolean,
        val paymentCountByDevice: Int
    )
}
