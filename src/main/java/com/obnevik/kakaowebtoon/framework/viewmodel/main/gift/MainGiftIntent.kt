/*
 * The three requests the gift screen's view model accepts, each tied to one GiftSubTabType;
 * MainGiftViewModel maps each to exactly one MainGiftUseCase call.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.gift

import com.obnevik.kakaowebtoon.framework.repository.main.gift.GiftSubTabType
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftTicketContentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MainGiftIntent : ViewIntent {
    /**
     * forceLoad defaults to true, so callers pass false explicitly; noAnimation has no default and
     * must always be given.
     */
    data class LoadData(
        val forceLoad: Boolean = true,
        val noAnimation: Boolean,
        val giftSubTabType: GiftSubTabType,
    ) : MainGiftIntent()

    data class LoadDataByDimFlag(
        val data: MainGiftTicketContentViewData,
        val giftSubTabType: GiftSubTabType
    ) : MainGiftIntent()

    data class LoadDataForEvent(
        val giftSubTabType: GiftSubTabType
    ) : MainGiftIntent()

}
