/*
 * Defines the intents the raffle view model accepts; LoadData is the only one.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.event

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class RaffleIntent : ViewIntent {

    data class LoadData(
        val forceLoad: Boolean = true,
        val uId: String?,
        val rewardId: String?
    ) : RaffleIntent()
}
