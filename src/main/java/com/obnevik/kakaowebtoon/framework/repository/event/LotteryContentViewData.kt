/*
 * Holds one lottery prize as a CONTENT lottery row; every field has a default, so it can be built
 * without arguments.
 */
package com.obnevik.kakaowebtoon.framework.repository.event

data class LotteryContentViewData(
        val prizeId:Long = 0,
        val expirationType:String? = null,
        val expirationValue:String? = null,
        val expiresDateTime:String? = null,
        val quantity:Long = 0,
        val itemName:String? = null,
        val receivedDateTime:String? = null,
        val scrollImage:String? = null,
        val winningImage:String? = null,
        val thumbnailImage:String? = null,
        val itemType:LotteryType = LotteryType.NONE,
) : LotteryViewData(LotteryHolderType.CONTENT) {
    /**
     * Keyed by prize id, e.g. prizeId 7 gives LotteryPrize7, so rows left at the default 0 share
     * one key.
     */
    override val dataSourceKey: String get() {
        return "LotteryPrize$prizeId"
    }
}
