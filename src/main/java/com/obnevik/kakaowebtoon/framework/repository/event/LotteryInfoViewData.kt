/*
 * Holds a lottery reward's status and theme as the INFO lottery row.
 */
package com.obnevik.kakaowebtoon.framework.repository.event

data class LotteryInfoViewData(
        val expired:Boolean = false,
        val expiresDateTime:String? = null,
        val received:Boolean = false,
        val rewardID:Long = 0,
        val theme:ThemeType = ThemeType.NONE,
        val isOnlyCash:Boolean = false,
) : LotteryViewData(LotteryHolderType.INFO) {
    /**
     * rewardID 12 gives rewardID12; the default 0 gives rewardID0.
     */
    override val dataSourceKey: String get() {
        return "rewardID$rewardID"
    }
}
