/*
 * Defines the sealed family of row items a webtoon viewer list is built from. Each subclass passes
 * its ViewerViewHolderType to the base constructor and supplies a dataSourceKey made of a
 * "viewer:" prefix, a type segment and an identifying field. Most items are data classes, so their
 * equality, hashing and copy come from their constructor fields. Episode writes these by hand, and
 * its copy changes only the current viewer type. Several items compute values such as ad type,
 * video path or reading progress from their fields on each access. Some override getPayloadHash so
 * that it hashes only a chosen subset of fields.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import android.graphics.Color
import com.obnevik.kakaowebtoon.env.common.KWDateCompat
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdType
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.constants.EpisodePassType
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.constants.ViewerTicketType
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.image.GlideModelImage
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import com.obnevik.kakaowebtoon.framework.repository.common.CommonContentViewHolderData
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.repository.home.episode.EpisodeStatus
import com.obnevik.kakaowebtoon.serverapi.data.common.Badge
import com.obnevik.kakaowebtoon.serverapi.data.common.Statistics
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Date
import kotlin.NoWhenBranchMatchedException
import org.apache.commons.lang.builder.HashCodeBuilder


/**
 * The holder type each subclass passes in becomes the override of the base viewHolderType, so the
 * class of an item fixes its holder type. EpisodeAdvertisement is the exception: its holder type
 * is taken from its module type instead.
 */
sealed class ViewerWebtoonViewData(override val viewHolderType : ViewerViewHolderType): BaseViewHolderData<ViewerViewHolderType>() {

    companion object {

        /**
         * Templates for String.format. Episode.dataSourceKey and EpisodeHistory.dataSourceKey use
         * the same literal text as KEY_EPISODE_INFO and KEY_EPISODE_HISTORY. EpisodeThumbUp builds
         * the thumb-up shape with a string template instead of formatting this constant.
         */
        const val KEY_EPISODE_INFO = "viewer:info:%d"
        const val KEY_EPISODE_THUMB_UP = "viewer:thumbup:%s"
        const val KEY_EPISODE_HISTORY = "viewer:episode:history:%d"

    }

    /**
     * Intermediate abstract layer extended here by PageEnd and PageEndAdvertisementEvent. It
     * declares dataSourceKey abstract again, so each of its subclasses must still supply its own
     * key.
     */
    abstract class NothingViewHolderViewData(vhType: ViewerViewHolderType) : ViewerWebtoonViewData(vhType) {
        abstract override val dataSourceKey: String
    }

    /**
     * Each concrete item must provide a key. Because every shown key includes a type segment,
     * items of different types that share an id still get different keys, e.g. Footer("1") gives
     * "viewer:footer:1" while GoToTop("1") gives "viewer:gototop:1".
     */
    abstract override val dataSourceKey: String

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is ViewerWebtoonViewData -> when (other) {
                is EpisodeImage, is EpisodeAdvertisement, is BestComment, is EpisodeThumbUp, is NothingViewHolderViewData, is EpisodeVideo, is EpisodePass, is Episode, is MostSimilarRecommendation, is PageNovel,
                is Footer, is PageEndOffset, is VerticalTopOffset, is AliveInfo, is AliveData, is GoToTop, is EpisodeHistory, is EpisodeLink, is NextEpisode, is ContentInfo, is RunModeInfo, is GidamooBanner -> other == this
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        return when {
            this is EpisodeImage || this is EpisodeAdvertisement || this is BestComment
                    || this is EpisodeThumbUp || this is NothingViewHolderViewData
                    || this is EpisodeVideo || this is EpisodePass || this is Episode
                    || this is MostSimilarRecommendation || this is PageNovel
                    || this is Footer || this is PageEndOffset || this is VerticalTopOffset
                    || this is AliveInfo || this is AliveData
                    || this is GoToTop || this is EpisodeHistory
                    || this is EpisodeLink || this is NextEpisode || this is ContentInfo || this is RunModeInfo -> hashCode()
            this is GidamooBanner -> hashCode() // [기다무] 기다리면 무료 배너
            else -> throw NoWhenBranchMatchedException()
        }
    }


    /**
     * webtoonId falls back to 0 when the caller omits it. The key is built from aliveId alone.
     */
    data class AliveInfo(
        val aliveId : Long,
        val aliveEpisodeTitle : String,
        val webtoonId : Long = 0
    ): ViewerWebtoonViewData(ViewerViewHolderType.ALIVE_INFO) {
        override val dataSourceKey: String get() = "viewer:alive:$aliveId"
    }

    data class AliveData(
        val imageId: Int,
        val imageFilePath: String,
        val bgmFilePath: String? = null
    ): ViewerWebtoonViewData(ViewerViewHolderType.ALIVE_DATA){
        /**
         * The extra "data" segment keeps this key apart from AliveInfo's key even for the same
         * number: aliveId 5 gives "viewer:alive:5", while imageId 5 gives "viewer:alive:data:5".
         */
        override val dataSourceKey: String get() = "viewer:alive:data:$imageId"
    }




    // View data for one best comment row in the viewer.
    data class BestComment(
            val commentId: Long = 0L,
            val relationType: RelationType = RelationType.EPISODE,
            val itemType: CommentListViewData.ItemType = CommentListViewData.ItemType.NORMAL,
            val userName: String? = null,
            val childCount: Int = 0,
            val likeCount: Int = 0,
            val dislikeCount: Int = 0,
            val regDate: String? = null,
            val content: String? = null,
            val isSpoiler: Boolean = false,
            val isMine: Boolean = false,
            val isBest: Boolean = false,
            val isWithdraw: Boolean = false,

            val totalCount: Int = 0,
            val nextCursor: String? = null,
            val isFirst: Boolean = false,
            val isLast: Boolean = false,
            val isLiked: Boolean = false,
            val isDisliked: Boolean = false,
            val hasBestOrCreatorComment: Boolean = false,
            val isBlocked: Boolean = false
    ): ViewerWebtoonViewData(ViewerViewHolderType.BEST_COMMENT) {
        /**
         * The key uses only commentId. Comments built with the default id of 0 therefore all share
         * "viewer:bestcomment:0", whatever their content.
         */
        override val dataSourceKey: String get() {
            return "viewer:bestcomment:$commentId"
        }

        /**
         * Combines only the spoiler, like, dislike and blocked flags. Two comments that differ
         * only in text, counts or date give the same payload hash, while toggling any of these
         * four flags changes it.
         */
        override fun getPayloadHash(): Int {
            return HashCodeBuilder()
                    .append(isSpoiler)
                    .append(isLiked)
                    .append(isDisliked)
                    .append(isBlocked)
                    .hashCode()
        }
    }






    /**
     * This is a plain class, not a data class: copy() below changes only the viewer type. Equality,
     * hashing and text form come from the hand-written methods below.
     */
    class Episode(
        /** 회차 ID **/
        val episodeId: Long,
        /** 회차 번호 **/
        val episodeNo: Int = -1,
        /** 회차 제목 **/
        val episodeTitle: String? = null,
        /** 작품 SEO ID **/
        val seoId: String? = null,
        /** 컨텐츠 ID **/
        val contentId: Long,
        /** 컨텐츠 제목 (작품 제목) **/
        val contentTitle: String? = null,
        /** 컨텐츠 연령등급 **/
        val contentAgeGrade: Int = 0,
        /** 시즌 번호 **/
        val seasonNo: Int = -1,
        /** 시즌 내 회차 번호 **/
        val seasonEpisodeNo: Int = -1,
        /** 작품 언어 코드 **/
        val language: String?,
        /** 연령등급 **/
        val ageGrade: Int = 0,
        /** 성인 작품 **/
        val adult: Boolean = false,
        /** 회차 배경음악 URL **/
        val bgmUrl: String? = null,
        /** 현재 뷰어 타입 **/
        val currentViewerType: ViewerType = ViewerType.UNKNOWN,
        /** 오리지널 뷰어 타입 **/
        val originViewerType: ViewerType = ViewerType.UNKNOWN,
        /** 스크롤 뷰어 사용 가능 여부 **/
        val canScrollViewer: Boolean = false,
        /** 페이지 뷰어 사용 가능 여부 **/
        val canPageViewer: Boolean = false,
        /**페이지뷰어 역방향 여부**/
        val isPageReverse: Boolean = false,
        /**판매 여부**/
        val selling: Boolean = false,
        /**열람 가능 여부**/
        val readable: Boolean = false,
        /** 회차 이용 타입 **/
        val useType: EpisodeUseType = EpisodeUseType.NONE,
        /** 연재 시작일시 **/
        val serialStartDateTime: String? = null,
        /** 이용 종료일시 **/
        val useEndDateTime: String? = null,
        /**기다무 지남**/
        val alreadyPass: Boolean = false,
        /** 다운로드 날짜 **/
        val downloadDate: Date? = null,
        //기다무 플러스 배지
        val gidamooPlusBadge: List<BadgeType>? = null,
        //기다무 플러스 여부
        val isGidamooPlus: Boolean = false,
        //기다무 간격
        val gidamooInterval: Int = 0
    ) : ViewerWebtoonViewData(
        viewHolderType = ViewerViewHolderType.EPISODE_INFO
    ) {
        /**
         * 모든 회차는 고유 ID 를 가지므로 dataSourceKey 로 사용
         **/
        override val dataSourceKey: String get() {
            // Formats the id with %d, so episodeId 123 gives "viewer:info:123", the same shape as
            // KEY_EPISODE_INFO.
            return String.format(
                "viewer:info:%d",
                episodeId
            )
        }

        /**
         * Compares every constructor field in declaration order and returns false at the first
         * difference. The identity check short-circuits comparing an object with itself. Because
         * of the type check, an Episode never equals any other viewer item, even one with the same
         * episodeId.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Episode) return false
            if (episodeId != other.episodeId) return false
            if (episodeNo != other.episodeNo) return false
            if (episodeTitle != other.episodeTitle) return false
            if (seoId != other.seoId) return false
            if (contentId != other.contentId) return false
            if (contentTitle != other.contentTitle) return false
            if (contentAgeGrade != other.contentAgeGrade) return false
            if (seasonNo != other.seasonNo) return false
            if (seasonEpisodeNo != other.seasonEpisodeNo) return false
            if (language != other.language) return false
            if (ageGrade != other.ageGrade) return false
            if (adult != other.adult) return false
            if (bgmUrl != other.bgmUrl) return false
            if (currentViewerType != other.currentViewerType) return false
            if (originViewerType != other.originViewerType) return false
            if (canScrollViewer != other.canScrollViewer) return false
            if (canPageViewer != other.canPageViewer) return false
            if (isPageReverse != other.isPageReverse) return false
            if (selling != other.selling) return false
            if (readable != other.readable) return false
            if (useType != other.useType) return false
            if (serialStartDateTime != other.serialStartDateTime) return false
            if (useEndDateTime != other.useEndDateTime) return false
            if (alreadyPass != other.alreadyPass) return false
            if (downloadDate != other.downloadDate) return false
            // The badge lists are compared with List equality, so they must hold equal elements in
            // the same order. Two null lists count as equal.
            if (gidamooPlusBadge != other.gidamooPlusBadge) return false
            if (isGidamooPlus != other.isGidamooPlus) return false
            if (gidamooInterval != other.gidamooInterval) return false
            return true
        }

        /**
         * Folds the same fields that equals compares, so equal Episodes always get equal hashes.
         * Each step multiplies by 31 and adds the next field's hash; null adds 0 and a boolean
         * adds 1 or 0. For example, episodeId 1 gives 1, then episodeNo 2 gives 31*1+2 = 33. Int
         * overflow wraps silently.
         */
        override fun hashCode(): Int {
            var result = episodeId.hashCode()
            result = 31 * result + episodeNo
            result = 31 * result + (episodeTitle?.hashCode() ?: 0)
            result = 31 * result + (seoId?.hashCode() ?: 0)
            result = 31 * result + contentId.hashCode()
            result = 31 * result + (contentTitle?.hashCode() ?: 0)
            result = 31 * result + contentAgeGrade
            result = 31 * result + seasonNo
            result = 31 * result + seasonEpisodeNo
            result = 31 * result + (language?.hashCode() ?: 0)
            result = 31 * result + ageGrade
            result = 31 * result + (if (adult) 1 else 0)
            result = 31 * result + (bgmUrl?.hashCode() ?: 0)
            result = 31 * result + currentViewerType.hashCode()
            result = 31 * result + originViewerType.hashCode()
            result = 31 * result + (if (canScrollViewer) 1 else 0)
            result = 31 * result + (if (canPageViewer) 1 else 0)
            result = 31 * result + (if (isPageReverse) 1 else 0)
            result = 31 * result + (if (selling) 1 else 0)
            result = 31 * result + (if (readable) 1 else 0)
            result = 31 * result + useType.hashCode()
            result = 31 * result + (serialStartDateTime?.hashCode() ?: 0)
            result = 31 * result + (useEndDateTime?.hashCode() ?: 0)
            result = 31 * result + (if (alreadyPass) 1 else 0)
            result = 31 * result + (downloadDate?.hashCode() ?: 0)
            result = 31 * result + (gidamooPlusBadge?.hashCode() ?: 0)
            result = 31 * result + (if (isGidamooPlus) 1 else 0)
            result = 31 * result + gidamooInterval
            return result
        }

        /**
         * Lists every constructor field in declaration order, in the same form a data class would
         * print.
         */
        override fun toString(): String {
            return "Episode(episodeId=$episodeId, episodeNo=$episodeNo, episodeTitle=$episodeTitle, seoId=$seoId, contentId=$contentId, contentTitle=$contentTitle, contentAgeGrade=$contentAgeGrade, seasonNo=$seasonNo, seasonEpisodeNo=$seasonEpisodeNo, language=$language, ageGrade=$ageGrade, adult=$adult, bgmUrl=$bgmUrl, currentViewerType=$currentViewerType, originViewerType=$originViewerType, canScrollViewer=$canScrollViewer, canPageViewer=$canPageViewer, isPageReverse=$isPageReverse, selling=$selling, readable=$readable, useType=$useType, serialStartDateTime=$serialStartDateTime, useEndDateTime=$useEndDateTime, alreadyPass=$alreadyPass, downloadDate=$downloadDate, gidamooPlusBadge=$gidamooPlusBadge, isGidamooPlus=$isGidamooPlus, gidamooInterval=$gidamooInterval)"
        }

        /**
         * Only currentViewerType can be changed; every other field is passed through as the same
         * reference. The badge list and download Date are therefore shared between the original
         * and the copy. For example, copy(ViewerType.SCROLL) keeps originViewerType unchanged.
         */
        fun copy(currentViewerType: ViewerType = this.currentViewerType): Episode = Episode(
            episodeId = episodeId, episodeNo = episodeNo, episodeTitle = episodeTitle, seoId = seoId,
            contentId = contentId, contentTitle = contentTitle, contentAgeGrade = contentAgeGrade,
            seasonNo = seasonNo, seasonEpisodeNo = seasonEpisodeNo, language = language, ageGrade = ageGrade,
            adult = adult, bgmUrl = bgmUrl, currentViewerType = currentViewerType,
            originViewerType = originViewerType, canScrollViewer = canScrollViewer, canPageViewer = canPageViewer,
            isPageReverse = isPageReverse, selling = selling, readable = readable, useType = useType,
            serialStartDateTime = serialStartDateTime, useEndDateTime = useEndDateTime, alreadyPass = alreadyPass,
            downloadDate = downloadDate, gidamooPlusBadge = gidamooPlusBadge, isGidamooPlus = isGidamooPlus,
            gidamooInterval = gidamooInterval
        )

        /** 무료 회차 여부 **/
        val isFree: Boolean
            get() = useType == EpisodeUseType.FREE

        /** 기다무 회차 여부 **/
        val isGidamoo: Boolean
            get() = useType == EpisodeUseType.GIDAMOO

        /** 이용 기간 내 여부 **/
        val isInExpireDate: Boolean
            get() = KWDateCompat.isInDate(
                useEndDateTime
            )

        /** 회차 공유 문자열 **/
        @get:Throws(UnsupportedEncodingException::class)
        val shareString: String
            get() = java.lang.String.format(
                "%s %s - %s/viewer/%s/%s",
                contentTitle,
                episodeTitle,
                KWHostInfo.getWebViewServer(),
                URLEncoder.encode(seoId.orEmpty(), "UTF-8"),
                episodeId
            )

        /** 뷰어 타입 변경 가능 여부 **/
        val isViewerTypeChangeable: Boolean
            get() {
                // The answer depends only on the original viewer type and the capability flags;
                // currentViewerType is never consulted. For example, canScrollViewer true with
                // origin PAGE_REVERSE gives true. canPageViewer true with origin SCROLL also gives
                // true. Origin UNKNOWN gives false whatever the flags.
                if (canScrollViewer && (originViewerType == ViewerType.PAGE || originViewerType == ViewerType.PAGE_REVERSE)) {
                    return true
                } else if (canPageViewer && originViewerType == ViewerType.SCROLL) {
                    return true
                }
                return false
            }
    }


    /**
     * 광고에 대한 모델
     */
    data class EpisodeAdvertisement(
        val id: String,
        val moduleType: AdModuleType = AdModuleType.AD_NORMAL_EVENT,
        val isMoment: Boolean = false,
        val isDefaultAD: Boolean = false,

        // 일반 이벤트 배경색
        val backgroundColor: Int = Color.BLACK,

        // 일반 이벤트 부제목
        val subtitle: String? = null,
        // 일반 이벤트 부제목 색상
        val subTitleColor: Int = Color.BLACK,
        // 일반 이벤트 제목
        val title: String? = null,
        // 일반 이벤트 제목 색상
        val titleTextColor: Int = Color.BLACK,
        // 일반 이벤트 꾸밈 이미지
        val decorationImage: String? = null,
        // 일반 이벤트 썸네일 이미지
        val thumbnailImage: String? = null,
        // 일반 이벤트 연결 Url
        val url: String? = null,

        // 기본 광고 배경색
        val defaultAdBackgroundColor: Int = Color.BLACK,
        // 기본 광고 제목 색상
        val defaultAdTitleColor: Int = Color.BLACK,
        // 기본 광고 부제목
        val defaultAdSubtitle: String? = null,
        // 기본 광고 Title
        val defaultAdTitle: String? = null,
        // 기본 광고 썸네일 이미지
        val defaultAdThumbnailImage: String? = null,
        // 기본 광고 연결 Url
        val defaultAdUrl: String? = null,

        // 이벤트 ID
        val cardGroupId: String? = null,
        val contentId: Long = 0
    ) : ViewerWebtoonViewData(moduleType.viewHolderType) {

        /**
         * True for both normal and special event modules; every other module type gives false.
         */
        val isEventType get() = moduleType == AdModuleType.AD_NORMAL_EVENT || moduleType == AdModuleType.AD_SPECIAL_EVENT

        /**
         * Groups normal events with big moment ads. Special events are left out here, though they
         * count in isEventType.
         */
        val isNormalEventAndBigMomentType get() = moduleType == AdModuleType.AD_NORMAL_EVENT || moduleType == AdModuleType.AD_BIG_MOMENT

        /**
         * The branch order decides ties. A non-empty title wins first, so title "A" with isMoment
         * true gives OPERATION. With an empty title, isMoment is checked before isDefaultAD. When
         * neither flag is set, the result is NONE.
         */
        val adType: AdType
            get() = when {
                !this.title.isNullOrEmpty() -> AdType.OPERATION

                this.isMoment -> AdType.ADFIT
                this.isDefaultAD -> AdType.DEFAULT

                else -> AdType.NONE
            }

        /**
         * The key depends only on id, while the holder type comes from moduleType. Two ads with
         * the same id but different modules therefore share one key.
         */
        override val dataSourceKey: String get() {
            return "viewer:advertisement:${id}"
        }
    }

    /**
     * 작품을 보다가 히스토리를 줬을 때
     */
    data class EpisodeHistory(
        val episodeId: Long,
        val historyPosition: Int = -1,
        val isViewedEpisode: Boolean = false
    ) : ViewerWebtoonViewData(ViewerViewHolderType.EPISODE_INFO) {
        /**
         * episodeId 77 gives "viewer:episode:history:77". This item shares the EPISODE_INFO holder
         * type with Episode, EpisodeLink and RunModeInfo, but the "history" segment keeps its key
         * distinct from theirs.
         */
        override val dataSourceKey: String get() {
            return String.format("viewer:episode:history:%d", episodeId)
        }
    }


    /**
     * The episode id, content id, aid, zid and url are overrides, so these constructor fields
     * fulfil the GlideModelImage contract directly.
     */
    data class EpisodeImage(
        override val episodeId: Long = 0,
        override val contentId: Long = 0,
        val imageId: String,
        val imageWidth: Int = 0,
        val imageHeight: Int = 0,
        override val aid: String,
        override val zid: String,
        override val url: String
    ) : ViewerWebtoonViewData(ViewerViewHolderType.EPISODE_IMAGE),
        GlideModelImage {

        /**
         * The key is built from imageId only, so the same image id in two episodes yields the same
         * key.
         */
        override val dataSourceKey get() = "viewer:image:$imageId"

        /**
         * Built from the raw pixel sizes without reducing them. A 720x1280 image gives
         * "H,720:1280", and the zero defaults give "H,0:0".
         */
        val dimensionRatio: String
            get() = "H,$imageWidth:$imageHeight"
    }

    /**
     * Ids and counts default to -1 when absent; hasNextEpisode and hasPrevEpisode treat anything
     * not above zero as missing.
     */
    data class EpisodeLink(
        val episodeId: Long,
        val nextEpisodeId: Long = -1,
        val prevEpisodeId: Long = -1,
        val nextEpThumbnailImageUrl: String? = null,
        val nextEpTitle: String? = null,
        val nextEpUseType: EpisodeUseType? = null,
        val nextEpStatus: EpisodeStatus? = EpisodeStatus.None,
        val regDate: String? = null,
        val hasWaitForFreeTicket: Boolean = false,
        val positionInWebtoon: Int = -1,
        val totalCountInWebtoon: Int = -1,
        val isWaitingGidamoo: Boolean = false
    ) : ViewerWebtoonViewData(ViewerViewHolderType.EPISODE_INFO) {
        /**
         * The key is built from this episode's id only, not from the linked episodes.
         */
        override val dataSourceKey get() = "viewer:episode:link:$episodeId"

        /**
         * Uses float division, so position 3 of 10 gives 0.3. When both fields keep their -1
         * defaults, the result is 1.0. A total of 0 yields Infinity or NaN rather than throwing.
         */
        val progress get() = positionInWebtoon.toFloat() / totalCountInWebtoon

        /**
         * Only a positive id counts, so the -1 default and 0 both give false.
         */
        fun hasNextEpisode() = nextEpisodeId > 0
        fun hasPrevEpisode() = prevEpisodeId > 0
    }


    /**
     * Holds the pass state and ticket counts for one episode. All fields default to zero, false or
     * null, so an item built with no arguments means an episode 0 with no pass.
     */
    data class EpisodePass(
        val episodeId: Long = 0,
        val pass: Boolean = false,
        val message: String? = null,
        val episodePassType: EpisodePassType? = null,
        val availableTicketPossessionCount: Int = 0,
        val availableTicketRentalCount: Int = 0,
        val availableTotalRentalCount: Int = 0,
        val giftTicketCount: Int = 0,
        val waitForFreeTicketCount: Int = 0,
        val latestEpisodeCount: Long = 0,
        val nextEpisodeId: Long = 0L,
        val hasNextEpisode: Boolean = false,
        val useEndDateTime: String? = null,
        val viewerTicketType: ViewerTicketType? = null,
        val selling: Boolean = false,
        val alreadyRented: Boolean = false,
        val cashAmount: Long = 0,
        val ticketPrice: Long = 0,
        val canNotUseWaitForFree: Boolean = false,
    ) : ViewerWebtoonViewData(ViewerViewHolderType.EPISODE_PASS) {
        /**
         * The key is built from episodeId only, so pass items built with the default id all share
         * "viewer:pass:0".
         */
        override val dataSourceKey: String
            get() = "viewer:pass:$episodeId"

        /**
         * Reads episodePassType rather than a use type. A null pass type gives false.
         */
        val isFree: Boolean get() = episodePassType == EpisodePassType.FREE_EPISODE
        /**
         * Passes useEndDateTime to KWDateCompat.isInDate unchanged, even when it is null.
         */
        val isInExpireDate: Boolean
            get() {
                return KWDateCompat.isInDate(useEndDateTime)
            }
    }

    //에피소드 이용권 에러정보 별도 정의
    enum class EpisodePassErrorInfo(
        val errorCode: Int = 0,
        val errorType: String? = null,
        val errorMessage: String? = null,
    ) {
        /**
         * Only the numeric code is given, so errorType and errorMessage keep their null defaults
         * for both entries.
         */
        ERR_CODE_OFFLINE_DOWNLOAD_LICENSE_EXPIRED(5000),

        ERR_CODE_INVALID_DOWNLOAD_EPISODE(6000)

    }

    /**
     * myLikeCount defaults to -1 and episodeId to -1, separate from the zero default of the total
     * counts.
     */
    data class EpisodeThumbUp(
        //현재 에피소드
        val episodeId: Long = -1,
        val totalCount: Long = 0,
        val noMyCount: Long = 0,

        val myLikeCount: Int = -1,

        val myReviewLoad: Boolean = false
    ) : ViewerWebtoonViewData(ViewerViewHolderType.EPISODE_LIKE) {
        /**
         * Hashes only myLikeCount and totalCount. A change to noMyCount or myReviewLoad alone
         * leaves the payload hash the same.
         */
        override fun getPayloadHash(): Int {
            return HashCodeBuilder().append(myLikeCount).append(totalCount).hashCode()
        }

        override val dataSourceKey: String get() {
            return "viewer:thumbup:$episodeId"
        }
    }

    data class EpisodeVideo(
        val videoType: String? = null,
        val videoKey: String? = null,
        val videoLocation: String? = null
    ) : ViewerWebtoonViewData(ViewerViewHolderType.EPISODE_VIDEO) {
        /**
         * Returns null whenever the type or key is null or empty. For KAKAO_TV it wraps the key in
         * an embed player address. For YOUTUBE it returns the key itself, and any other type
         * yields null.
         */
        val videoPath: String?
            get() {
                if (videoType.isNullOrEmpty() || videoKey.isNullOrEmpty()) {
                    return null
                }
                return if (videoType == "KAKAO_TV")
                    "https://tv.kakao.com/embed/player/cliplink/${videoKey}?service=kakao_tv"
                else if (videoType == "YOUTUBE")
                    // The YouTube path is the bare key, not a full address, unlike the KAKAO_TV
                    // branch.
                    videoKey
                else
                    null
            }

        // Maps the raw video type string to its enum; unknown types fall back to AFREECA_TV
        fun getVideoType(): EventViewData.VideoType {
            // A null videoType also reaches the last branch. An item with no type therefore has a
            // null videoPath but reports AFREECA_TV here.
            return if (videoType == "KAKAO_TV")
                EventViewData.VideoType.KAKAO_TV
            else if (videoType == "YOUTUBE")
                EventViewData.VideoType.UTUBE
            else
                EventViewData.VideoType.AFREECA_TV
        }

        /**
         * Built from videoKey alone, so an item with a null key gets "viewer:video:null".
         */
        override val dataSourceKey: String get() {
            return "viewer:video:${videoKey}"
        }
    }

    data class Footer(
        val id: String
    ) : ViewerWebtoonViewData(ViewerViewHolderType.FOOTER) {
        /**
         * The key is built from the caller-given id string, so two footers with the same id share
         * a key.
         */
        override val dataSourceKey: String get() {
            return "viewer:footer:$id"
        }
    }

    data class GoToTop(
        val id: String
    ) : ViewerWebtoonViewData(ViewerViewHolderType.GO_TO_TOP) {
        /**
         * Like Footer, the key is built only from the given id.
         */
        override val dataSourceKey: String get() {
            return "viewer:gototop:$id"
        }
    }

    data class GidamooBanner(val fullText: String?,
                             val contentTitle: String?,
                             val ellipsizeText: String?,
                             val badgeTypeList: List<BadgeType>?,
                             val interval: Int=0) : ViewerWebtoonViewData(ViewerViewHolderType.GIDAMOO_BANNER) {
        /**
         * The key is constant, so every banner, whatever its text or interval, shares
         * "viewer:gidamoo:banner".
         */
        override val dataSourceKey: String get() {
            return "viewer:gidamoo:banner"
        }

    }



    /**
     * 회차추천
     * @param id (필수) 콘텐츠 ID
     *        title (필수) 제목
     *        contents (선택) 콘텐츠 List
     *        likeCount (선택) 좋아요 갯수
     *        viewCount (선택) 조회수
     */
    data class MostSimilarRecommendation(
        val id: String,
        val title: String,
        val contents: List<Content>? = null,
        val likeCount: Long = 0,
        val viewCount: Long = 0,
        val torosHashKey: String? = null,
        val impressionId: String? = null): ViewerWebtoonViewData(ViewerViewHolderType.MOST_SIMILAR_RECOMMENDATION) {
        /**
         * The key is built from the recommendation id string; the contents list does not affect
         * it.
         */
        override val dataSourceKey: String
            get() = "viewer:recommendations:$id"

        /**
         * 회차추천 썸네일
         * @param contentId (필수) 콘텐츠 ID
         *        characterImageUrl (필수) 캐릭터 이미지 URL
         *        titleImageUrl (필수) 제목 이미지 URL
         *        bgImageUrl (선택) 배경 이미지 URL
         *        bgColor (필수) 배경 색상
         *        topBadgeTypeList (선택) 상단 뱃지 타입
         *        bottomBadgeTypeList 하단 뱃지 타입
         *        index (선택) 인덱스
         */
        data class Content(
            val contentId: Long,
            override val characterImageUrl: String,
            override val titleImageUrl:  String,
            override val bgImageUrl: String?,
            override val bgColor: Int,
            override val topBadgeTypeList: List<BadgeType>? = null,
            override val bottomBadgeTypeList: List<BadgeType>?,
            val index: Int = 0,
            val torosHashKey: String? = null,
            val impressionId: String? = null,
            val badgeMap: HashMap<String, String>? = null) : ViewData, CommonContentViewHolderData, HomeTransitionInfo {

            /**
             * Uses the same "viewer:recommendations:" prefix as the parent, filled with the
             * numeric content id instead of the parent's string id.
             */
            override val dataSourceKey: String
                get() = "viewer:recommendations:${contentId}"

            /**
             * The transition id is the numeric content id rendered as a string, e.g. 42 becomes
             * "42".
             */
            override fun getTransitionInfoContentId(): String = contentId.toString()

            override fun getTransitionInfoCharactorImageUrl(): String? = null

            /**
             * May return null, because bgImageUrl is optional.
             */
            override fun getTransitionInfoBackgroundImageUrl(): String? = bgImageUrl

            /**
             * Returns bgColor unchanged.
             */
            override fun getTransitionInfoBackgroundColor(): Int = bgColor
        }
    }






    data class NextEpisode(
        val episodeId: Long,
        val nextEpisodeId: Long = -1L,
        val nextEpThumbnailImageUrl: String? = null,
        val nextEpTitle: String? = null,
        val nextEpUseType: EpisodeUseType? = null,
        val nextEpStatus: EpisodeStatus? = EpisodeStatus.None,
        val regDate: String? = null,
        val hasWaitForFreeTicket: Boolean = false,
        val isWaitingGidamoo: Boolean = false
    ) : ViewerWebtoonViewData(ViewerViewHolderType.NEXT_EPISODE) {
        /**
         * These flags are computed once when the object is built and are not constructor
         * parameters, so copy recomputes them from the new values. A GIDAMOO episode that is still
         * waiting reports isGidamoo false. A null use type makes all four use-type flags false.
         */
        val isGidamoo: Boolean = nextEpUseType == EpisodeUseType.GIDAMOO && !isWaitingGidamoo
        val isFree: Boolean = nextEpUseType == EpisodeUseType.FREE
        val isRental: Boolean = nextEpUseType == EpisodeUseType.RENTAL
        val isPossession: Boolean = nextEpUseType == EpisodeUseType.POSSESSION
        /**
         * False for both a null and an empty registration date.
         */
        val hasRegDate: Boolean = !regDate.isNullOrEmpty()

        /**
         * The key is built from the current episode's id, not from nextEpisodeId.
         */
        override val dataSourceKey: String get() = "viewer:episode:next:ep:${episodeId}"
    }

    data class PageEnd(
        val episodeId: Long = -1,
        val contentId: Long = -1,
        val viewerType: ViewerType = ViewerType.UNKNOWN
    ) : NothingViewHolderViewData(ViewerViewHolderType.PAGE_END) {
        /**
         * With the default id, the key is "viewer:page:end:-1".
         */
        override val dataSourceKey: String get() = "viewer:page:end:${episodeId}"
    }

    data class PageEndAdvertisementEvent(
        val episodeId: Long = -1,
        val contentId: Long = -1,
        val viewerType: ViewerType = ViewerType.UNKNOWN
    ) : NothingViewHolderViewData(ViewerViewHolderType.PAGE_END_ADVERTISEMENT_EVENT) {
        /**
         * The "event" segment keeps this key apart from PageEnd's key for the same episode id.
         */
        override val dataSourceKey: String get() = "viewer:page:end:event:${episodeId}"
    }

    data class PageEndOffset(
        val id: String
    ) : ViewerWebtoonViewData(ViewerViewHolderType.PAGE_END_OFFSET) {
        /**
         * The key is built from the caller-given id string only.
         */
        override val dataSourceKey: String get() = "viewer:page:offset:$id"
    }


    data class PageNovel(
        val title: String? = null,
        val contentTitle: String? = null,
        val id: Long = 0L,
        val titleReplaceForm: String = "{CONTENT_TITLE}",
        val titleImage: String? = null,
        val thumbnailImage: String? = null,
        val isServiceVisible:Boolean = false,
        val isConnectVisible: Boolean = false,
        val linkUrl: String? = null,
        val backgroundColor: Int = Color.BLACK
    ) : ViewerWebtoonViewData(ViewerViewHolderType.PAGE_NOVEL) {
        /**
         * The key is built from the numeric id alone, which defaults to 0.
         */
        override val dataSourceKey: String get() {
            return "viewer:page:novel:$id"
        }
    }

    data class RunModeInfo(
        val contentId: Long,
        val viewerType: ViewerType,
        val episodeInfos: ArrayList<RunModeEpisodeInfo>,
        val nextEpisodeId: Long = -1L,
        val prevEpisodeId: Long = -1L
    ) : ViewerWebtoonViewData(ViewerViewHolderType.EPISODE_INFO) {
        /**
         * The key is built from contentId only, so there is at most one distinct run-mode key per
         * content, whatever episodes it lists.
         */
        override val dataSourceKey: String get() {
            return "viewer:runmode:$contentId"
        }
    }

    data class VerticalTopOffset(val id: String) : ViewerWebtoonViewData(ViewerViewHolderType.VERTICAL_TOP_OFFSET) {
        /**
         * The key is built from the caller-given id string only.
         */
        override val dataSourceKey: String get() {
            return "viewer:vertical:offset:$id"
        }
    }

    data class ContentInfo(
        val backgroundColor: Int,
        val backgroundImage: String?,
        val badges: List<Badge>?,
        val contentId: Long,
        val seoId: String?,
        val featuredCharacterImageA: String?,
        val featuredCharacterImageB: String?,
        val statistics: Statistics?,
        val title: String?,
        val titleImageB: String?
    ) : ViewerWebtoonViewData(ViewerViewHolderType.CONTENT_INFO){
        /**
         * The key is built from contentId alone; the other display fields do not affect it.
         */
        override val dataSourceKey: String get() = "viewer:content:$contentId"
    }
}
