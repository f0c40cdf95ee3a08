/*
 * Declares the payload types that parts of the app pass to each other as events, all nested inside
 * one holder class. Data classes carry the values a receiver needs and get value-based equals,
 * hashCode and copy from their constructor fields. Empty classes carry nothing, so a receiver can
 * tell them apart only by their type, and two instances of one are never equal to each other.
 */
package com.obnevik.kakaowebtoon.framework.event

import com.obnevik.kakaowebtoon.framework.download.AliveDownloadStatus
import com.obnevik.kakaowebtoon.framework.repository.home.download.EpisodeDownloadStatus
import com.obnevik.kakaowebtoon.framework.constants.ErrorType
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.constants.TicketPurchaseResultEventType
import com.obnevik.kakaowebtoon.framework.repository.main.MainSubTabType
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.EnterType
import com.obnevik.kakaowebtoon.util.exception.MaintenanceException

/**
 * KWEvent has no members of its own, so an instance of it carries nothing; code names its nested
 * types as KWEvent.Name.
 */
class KWEvent {
    /**
     * Callers that have no code can omit errorCode, which then reads as 0.
     */
    data class ErrorPopupEvent(
        val errorType: ErrorType,
        val errorCode: Int = 0
    )

    /**
     * Equality covers every constructor field, including progress, so two events for the same
     * episode at different progress compare unequal. The alias below is not a constructor field,
     * so it takes no part in equals or copy.
     */
    data class EpisodeDownloadEvent(
        val status: EpisodeDownloadStatus,
        val episodeId: Long,
        val contentId: Long,
        val contentTitle: String?,
        val episodeTitle: String?,
        val progress: Int,
        val dataSourceKey: String,
        val isNetworkError: Boolean = false,
    ) {
        // The downloader posts it as status; the screens read it under this name.
        val episodeDownloadStatus: EpisodeDownloadStatus get() = status
    }

    /**
     * needStorageSize is text and may be null, unlike message, which must always be supplied.
     */
    data class AliveDownloadEvent(
        val aliveDownloadStatus: AliveDownloadStatus,
        val aliveId: Long,
        val contentId: Long,
        val progress: Int,
        val message: String,
        val needStorageSize: String?,
        val dataSourceKey: String
    )

    /**
     * A plain class with no fields, so each instance equals only itself.
     */
    class GiftRefresh

    data class HomeDataLoad(
        val contentId: String?
    )

    class EndFirstPopupAnimation

    class CouponSuccess

    class CashPurchase

    data class GiftTicketReceiveEvent(val contentId: String)

    data class CommentLikeEvent(val commentId: Long, val isCancel: Boolean)

    data class CommentDisLikeEvent(val commentId: Long, val isCancel: Boolean)

    data class CommentDeleteEvent(val commentId: Long)

    class ConfigReady

    class DetectingTampering

    class SuccessSyncNotification
    class ShowMainPage
    class ShowMainRecommendNoAnim
    class ShowTicker
    class TickerCloseEvent
    /**
     * subTabType defaults to null, so callers can pick a tab without choosing a sub-tab.
     */
    data class SetMainTap(val tab: String, val subTabType: MainSubTabType? = null)
    class ShowGidamooPlusTab
    data class SpecialMenuToggle(val isLastPage: Boolean = false)

    /**
     * Content and episode ids are Strings here, while the download events use Long ids. ticketType
     * and enterType default to null.
     */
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
    /**
     * Omitted values default to isUsing false and brightness 0.
     */
    data class ViewerSettingEvent(
        val message: String,
        val isUsing: Boolean = false,
        val brightness: Int = 0
    )
    data class ViewerVideoFullScreenEvent(val isFullScreen: Boolean)
    class ViewerPageUpdateThumbUp
    data class ViewerImageUrlExpired(val contentId: Long, val episodeId: Long)

    /** The maintenance notice the server answered with (503/510). */
    data class MaintenancePopupEvent(val exception: MaintenanceException)

    /**
     * LoginResultEvent and LoginResult wrap the same enum type but are distinct classes, so a
     * receiver matching one type will not match the other.
     */
    data class LoginResultEvent(val loginResult: LoginResultEventType)
    data class LoginResult(val type: LoginResultEventType)
    /** The session data that the next login step sends. */
    data class LoginNext(val map: HashMap<String, String>)
    class Login
    class LoginEvent
    class LoginRefresh
    class LoginStateChanged
    class LoginSuccess
    class Logout
    class PushTokenEvent

    data class NickNameChange(val nickName: String)
    data class IAPError(val message: String)
    class PurchaseComplete
    class BuyTicket

    data class RefreshTicketCountEvent(val contentId: String)
    class RefreshCommentEvent
    class RefreshMenuFooterSetting
    class RefreshMenuGidamooNews
    class RefreshMenuMyNews

    data class HomeEpisodeListRefresh(val webtoonId: String)
    data class HomeEpisodeShowListType(val contentId: String)
    data class HomeShowFirstPreview(val contentId: String)
    data class SendHomePreviewPageViewLog(val contentId: String)
    class HomeExpandAppBar
    class HomeGiftTicketReceived
    class HomeRefreshWebtoonInfo
    class HomeSubscriptionChanged
    class TicketPurchaseResult

    /**
     * All three flags default to false, so any two ScheduleDataRefresh() built without arguments
     * are equal.
     */
    data class ScheduleDataRefresh(
        val isForce: Boolean = false,
        val unUsedAnimation: Boolean = false,
        val isChangedGridType: Boolean = false
    )

    class MainContentMenuExpandMenu
    class MainRecommendAnimationEnd
    class MainRedDotUpdate
    class DeepLinkUrl
    class HideGidamooTicker
    class ShowGidamooTicker
    class TickerDataReady
    class RemoveSplash
    class ScrollTop
    class KeyboardHide
    class ListAddAnimationEnd

    class MyDownloadedRefresh
    class MyFavoriteRefresh
    class MyPurchasedRefresh
    class MyPagePurchasedDetailRefresh
    class MyPageRecentRefresh
    class MyPageRefresh
    class MyPageResourceRefresh
    class MyPageTempDetailRefresh
    class DownloadUpdated

    /**
     * The on, off and cancel outcomes are separate empty types rather than one type with a field.
     */
    class DeviceNotificationSettingsOn
    class DeviceNotificationSettingsOff
    class DeviceNotificationSettingsCancel

    class EventRefresh
    class GiftEventRefresh
    class WebEventRefresh

    /**
     * The network and server popup closings are two separate types, so a receiver must match each
     * one on its own.
     */
    class NetworkErrorPopupClose
    class ServerErrorPopupClose
}
