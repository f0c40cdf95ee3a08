/*
 * Defines the two requests the lottery reward screen can send: loading the reward form and
 * submitting its filled-in fields.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.event

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class LotteryRewardIntent : ViewIntent {

    data class LoadForm(
        val forceLoad: Boolean,
        val luckyDrawId: String?,
        val rewardId: String?,
        val presentId: String?
    ) : LotteryRewardIntent()


    /**
     * The key, name and value lists are handed to the use case unchanged, in the same order.
     */
    data class PostForm(
        val key: List<String>,
        val name: List<String>,
        val value: List<String>,
        val presentId: String,
        val id: String,
        val rewardId: String
    ) : LotteryRewardIntent()
}
