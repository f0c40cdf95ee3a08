/*
 * Defines the closed set of intent messages, each implementing ViewIntent and mostly keyed by a
 * content id, so a `when` over them can be exhaustive without an else branch.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class HomeWebtoonIntent : ViewIntent {
    /**
     * forceLoad defaults to true, so a caller gets the forced form unless it passes false;
     * contentId has no default and must always be given.
     */
    data class LoadWebtoonInfoData(val forceLoad: Boolean = true, val contentId: String) : HomeWebtoonIntent()
    data class RefreshWebtoonInfoData(val forceLoad: Boolean = true, val contentId: String) : HomeWebtoonIntent()
    data class CheckLoginForTicketHistory(val ticketCount: Int) : HomeWebtoonIntent()
    /**
     * A singleton object because this intent carries no data.
     */
    object CheckLoginForTicketPurchase : HomeWebtoonIntent()
    data class LoadLocalHistoryData(val contentId: String) : HomeWebtoonIntent()
    data class CheckFirstHistoryData(val contentId: String) : HomeWebtoonIntent()
    data class CheckAvailableGift(val contentId: String) : HomeWebtoonIntent()
    data class LoadCharacterVideo(val contentId: String) : HomeWebtoonIntent()
    data class CheckLikeStatus(val contentId: String) : HomeWebtoonIntent()
    data class LoadTicketInfo(val contentId: String) : HomeWebtoonIntent()
    data class ChangeLikeStatus(val contentId: String, val isSelected: Boolean) : HomeWebtoonIntent()
    /**
     * helixId is nullable, so a handler must cope with a null value.
     */
    data class ReceiveHelixGift(val contentId: String, val helixId: String?) : HomeWebtoonIntent()
}
