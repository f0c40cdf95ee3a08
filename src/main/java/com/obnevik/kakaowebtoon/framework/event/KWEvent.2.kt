package com.obnevik.kakaowebtoon.framework.event

import com.obnevik.kakaowebtoon.framework.constants.TicketPurchaseResultEventType
import com.obnevik.kakaowebtoon.framework.repository.main.MainSubTabType
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.EnterType

/**
 * Nested classes here are not inner, so each event is created without a KWEvent instance.
 */
class KWEvent {
    /**
     * Field-less events compare by identity, so two instances are never equal; the data classes
     * compare by their fields.
     */
    class SuccessSyncNotification
    class ShowMainPage
    class ShowMainRecommendNoAnim
    class ShowTicker
    class TickerCloseEvent
    data class SetMainTap(val tab: String, val subTabType: MainSubTabType? = null)
    class ShowGidamooPlusTab
    data class SpecialMenuToggle(val isLastPage: Boolean = false)

    data class TicketPurchaseResultEvent(
        val contentId: String,
        val episodeId: String,
        val ticketPurchaseResultEvent: TicketPurchaseResultEventType,
        val ticketType: String? = null,
        val enterType: EnterType? = null
    )

    data class TicketCancelSuccessEvent(val contentId: String)
    class ShowPopup

    data class ViewerScrapEvent(val message: String)
    data class ViewerSettingEvent(
        val message: String,
        val isUsing: Boolean = false,
        val brightness: Int = 0
    )
    data class ViewerVideoFullScreenEvent(val isFullScreen: Boolean)
    class ViewerPageUpdateThumbUp
    data class ViewerImageUrlExpired(val contentId: Long, val episodeId: Long)
}
