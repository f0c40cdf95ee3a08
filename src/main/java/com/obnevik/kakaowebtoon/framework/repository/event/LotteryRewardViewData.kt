package com.obnevik.kakaowebtoon.framework.repository.event

import com.obnevik.kakaowebtoon.framework.repository.ViewData

/**
 * The prize form of a lucky draw reward: the fields to fill in (pre-input) and, once entered,
 * what was sent (post-input). Label, key and value lists are index-aligned.
 */
data class LotteryRewardViewData(
    val entered: Boolean = false,
    val expired: Boolean = false,
    val expiresDateTime: String? = null,
    val preInputLabelList: List<String> = emptyList(),
    val preInputKeyList: List<String> = emptyList(),
    val preInputValueList: List<String> = emptyList(),
    val postInputLabelList: List<String> = emptyList(),
    val postInputKeyList: List<String> = emptyList(),
    val postInputValueList: List<String> = emptyList(),
    val lastUpdatedDateTime: String? = null
) : ViewData {
    override val dataSourceKey: String get() = "event.lottery.reward.form"
}
