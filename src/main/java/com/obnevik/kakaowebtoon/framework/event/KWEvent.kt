package com.obnevik.kakaowebtoon.framework.event

import com.obnevik.kakaowebtoon.framework.download.AliveDownloadStatus
import com.obnevik.kakaowebtoon.framework.repository.home.download.EpisodeDownloadStatus
import com.obnevik.kakaowebtoon.framework.constants.ErrorType

/**
 * Only holds nested event types. KWEvent has no members of its own, so each event is used by its
 * nested name.
 */
class KWEvent {
    data class ErrorPopupEvent(
        val errorType: ErrorType,
        val errorCode: Int = 0
    )

    /**
     * Data-class equality covers every field, so two events differing only in progress are not
     * equal. isNetworkError defaults to false.
     */
    data class EpisodeDownloadEvent(
        val episodeDownloadStatus: EpisodeDownloadStatus,
        val episodeId: Long,
        val contentId: Long,
        val contentTitle: String?,
        val episodeTitle: String?,
        val progress: Int,
        val dataSourceKey: String,
        val isNetworkError: Boolean = false,
    )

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
     * Plain class with no fields, so any two instances are unequal. Equality here is identity,
     * unlike the data classes.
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
}
