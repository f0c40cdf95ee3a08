package com.obnevik.kakaowebtoon.framework.event

import com.obnevik.kakaowebtoon.framework.download.AliveDownloadStatus
import com.obnevik.kakaowebtoon.framework.repository.home.download.EpisodeDownloadStatus
import com.obnevik.kakaowebtoon.framework.constants.ErrorType
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData

/**
 * Nested classes here are not inner, so they hold no reference to an RxEvent and can be created
 * without one.
 */
class RxEvent {

    /**
     * Data class equality covers every field, so events differing only in progress are unequal.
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

    data class HomeChangeUniverse(
        val enterContentId: String,
        val universeInfo: HomeWebtoonViewData.UniverseInfo,
        val needAnimate: Boolean
    )

    /**
     * These carry no fields and are plain classes, so two instances are never equal; tell them
     * apart by type, not by equals.
     */
    class CashPurchase

    class CouponSuccess

    class GiftRefresh

    data class GiftTotalCashEvent(val totalCash : String?)

    data class CommentLikeEvent(val commentId: Long, val isCancel:Boolean)

    data class CommentDisLikeEvent(val commentId: Long, val isCancel:Boolean)

    data class CommentDeleteEvent(val commentId: Long)

    class ConfigReady
    class DetectingTampering
    class EndFirstPopupAnimation

}
