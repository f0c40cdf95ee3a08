/*
 * Declares event payload types nested in RxEvent, which itself holds no state. Data classes carry
 * the values a receiver needs and get value equality and copy. Field-less classes are pure signals
 * whose type alone is the message; since they don't override equals, no two instances compare
 * equal.
 */
package com.obnevik.kakaowebtoon.framework.event

import com.obnevik.kakaowebtoon.framework.download.AliveDownloadStatus
import com.obnevik.kakaowebtoon.framework.repository.home.download.EpisodeDownloadStatus
import com.obnevik.kakaowebtoon.framework.constants.ErrorType
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.constants.TicketPurchaseResultEventType
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.EnterType

class RxEvent {

    /**
     * Two events with identical status, ids, titles, progress and key compare equal; contentTitle
     * and episodeTitle may be null.
     */
    data class EpisodeDownloadEvent(
        val episodeDownloadStatus: EpisodeDownloadStatus,
        val episodeId: Long,
        val contentId: Long,
        val contentTitle: String?,
        val episodeTitle: String?,
        val progress: Int,
        val dataSourceKey: String
    )

    /**
     * Unlike the episode event, message is non-null here while needStorageSize may be null.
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

    data class ErrorPopupEvent(
        val errorType: ErrorType
    )

    /**
     * With no fields and identity equality, receivers can only test the type, for example with an
     * is check.
     */
    class CashPurchase

    class CouponSuccess

    class GiftRefresh

    data class GiftTotalCashEvent(val totalCash : String?)

    /**
     * isCancel is all that tells two events for the same comment id apart; CommentDisLikeEvent has
     * the same shape.
     */
    data class CommentLikeEvent(val commentId: Long, val isCancel:Boolean)

    data class CommentDisLikeEvent(val commentId: Long, val isCancel:Boolean)

    data class CommentDeleteEvent(val commentId: Long)

    class ConfigReady
    class DetectingTampering
    class EndFirstPopupAnimation

    data class VisibleSortButton(val isVisible:Boolean, val webtoonId: Long)
    data class ViewerVideoFullScreenEvent(val isFullScreen: Boolean)

    data class LoginResultEvent(val loginResult: LoginResultEventType)
    data class NickNameChange(val nickName: String)

    /**
     * Ids are Strings here, unlike the Long ids of the download events. ticketType and enterType
     * default to null, so callers may pass only the first three arguments.
     */
    data class TicketPurchaseResultEvent(
        val contentId: String,
        val episodeId: String,
        val ticketPurchaseResultEvent: TicketPurchaseResultEventType,
        val ticketType: String? = null,
        val enterType: EnterType? = null
    )
    data class TicketCancelSuccessEvent(val contentId: String)
    data class RefreshTicketCountEvent(val contentId: String)
    class UseGidamooTicket

    /**
     * webtoonId is a String, while VisibleSortButton carries a Long, so a receiver comparing the
     * two must convert.
     */
    data class HomeEpisodeListRefresh(val webtoonId: String)
    /** A new comment order for one title's comments, or for any open list when webtoonId is null. */
    data class SortHomeComment(val webtoonId: String?, val sortType: CommentListViewModel.SortType)
    class RefreshCommentEvent
    class ClickViewerLikeEvent

    /** Which news tab to open (0 my news, 1 wait-free, 2 notices), and the notice to focus. */
    data class NewsLandingEvent(val tabIndex: Int, val focusId: String = "")
    class NoticeWebViewResume
    class CashReceiptConsent

    class ShowMainPage
    class ShowTicker
    class MainContentMenuExpandMenu
    class ListAddAnimationEnd

    /**
     * Each of these six refresh signals is told apart only by its class.
     */
    class MyPageCollectionRefresh
    class MyPageKeepRefresh
    class MyPagePurchasedRefresh
    class MyPagePurchasedDetailRefresh
    class MyPageTempRefresh
    class MyPageTempDetailRefresh
}
