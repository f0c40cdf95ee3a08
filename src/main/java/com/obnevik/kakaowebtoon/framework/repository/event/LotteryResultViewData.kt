/*
 * Holds everything needed to show one lottery result as a RESULT-type LotteryViewData, with
 * defaults so any field can be left out.
 */
package com.obnevik.kakaowebtoon.framework.repository.event

import android.graphics.Color

/**
 * Every property has a default, so an empty constructor yields black background, zero ids and NONE
 * types.
 */
data class LotteryResultViewData(
    val additionalMessage:String? = null,
    val message:String? = null,
    val expirationType:ExpirationType = ExpirationType.NONE,
    val expiresDateTime:String? = null,
    val expiresDateTimeForNotice:String? = null,
    val quantity:Long = 0L,
    val receivedDateTime:String? = null,
    val scrollImage:String? = null,
    val winningImage:String? = null,
    val itemType:LotteryType = LotteryType.NONE,
    val prizeId:Long = 0,
    val itemId:Long = 0,
    val itemName:String? = null,
    val contentTitle:String? = null,
    val contentId:Long = 0,
    val isAdult:Boolean = false,
    val backgroundColor: Int = Color.BLACK,
    val modifiable: Boolean = false,
    val formKey:List<String>? = null,
    val formName:List<String>? = null,
    val formValue:List<String>? = null
) : LotteryViewData(LotteryHolderType.RESULT) {
    /**
     * Built from itemId alone, so itemId 42 gives "LotteryResult42", and results with the same
     * itemId, including the default 0, share one key.
     */
    override val dataSourceKey: String get() {
        return "LotteryResult" + itemId
    }
}
