package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.env.common.KWDateCompat
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Date

/**
 * Each subclass fixes its own viewHolderType, so a view holder kind is tied to one data shape.
 */
sealed class ViewerWebtoonViewData(
    override val viewHolderType: ViewerViewHolderType
) : BaseViewHolderData<ViewerViewHolderType>() {

    /**
     * This is a plain class, not a data class, so it has no copy(). Equality, hashing and text
     * form come from the hand-written methods below.
     */
    class Episode(
        /** 회차 ID **/
        val episodeId: Long,
        /** 회차 번호 **/
        val episodeNo: Int,
        /** 회차 제목 **/
        val episodeTitle: String?,
        /** 작품 SEO ID **/
        val seoId: String?,
        /** 컨텐츠 ID **/
        val contentId: Long,
        /** 컨텐츠 제목 (작품 제목) **/
        val contentTitle: String?,
        /** 컨텐츠 연령등급 **/
        val contentAgeGrade: Int,
        /** 시즌 번호 **/
        val seasonNo: Int,
        /** 시즌 내 회차 번호 **/
        val seasonEpisodeNo: Int,
        /** 작품 언어 코드 **/
        val language: String?,
        /** 연령등급 **/
        val ageGrade: Int,
        /** 성인 작품 **/
        val adult: Boolean,
        /** 회차 배경음악 URL **/
        val bgmUrl: String?,
        /** 현재 뷰어 타입 **/
        val currentViewerType: ViewerType,
        /** 오리지널 뷰어 타입 **/
        val originViewerType: ViewerType,
        /** 스크롤 뷰어 사용 가능 여부 **/
        val canScrollViewer: Boolean,
        /** 페이지 뷰어 사용 가능 여부 **/
        val canPageViewer: Boolean,
        /**페이지뷰어 역방향 여부**/
        val isPageReverse: Boolean,
        /**판매 여부**/
        val selling: Boolean,
        /**열람 가능 여부**/
        val readable: Boolean,
        /** 회차 이용 타입 **/
        val useType: EpisodeUseType,
        /** 연재 시작일시 **/
        val serialStartDateTime: String?,
        /** 이용 종료일시 **/
        val useEndDateTime: String?,
        /**기다무 지남**/
        val alreadyPass: Boolean,
        /** 다운로드 날짜 **/
        val downloadDate: Date?,
        //기다무 플러스 배지
        val gidamooPlusBadge: List<BadgeType>?,
        //기다무 플러스 여부
        val isGidamooPlus: Boolean,
        //기다무 간격
        val gidamooInterval: Int
    ) : ViewerWebtoonViewData(
        viewHolderType = ViewerViewHolderType.WEBTOON_EPISODE
    ) {
        /**
         * 모든 회차는 고유 ID 를 가지므로 dataSourceKey 로 사용
         **/
        override val dataSourceKey: String get() {
            // Each episode has its own ID, so the key is unique per episode. For example,
            // episodeId 1234 gives "viewer:info:1234".
            return String.format(
                "viewer:info:%d",
                episodeId
            )
        }

        /**
         * Every field is compared, not just episodeId. Two items with the same data source key but
         * a changed field, such as readable, are therefore unequal. A new field must be added
         * here, in hashCode and in toString together.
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
            // Date equality compares the millisecond timestamp.
            if (downloadDate != other.downloadDate) return false
            // List equality is element by element in order, so a null list and an empty list are
            // different.
            if (gidamooPlusBadge != other.gidamooPlusBadge) return false
            if (isGidamooPlus != other.isGidamooPlus) return false
            if (gidamooInterval != other.gidamooInterval) return false
            return true
        }

        /**
         * This uses exactly the fields equals compares, so equal episodes always hash alike. Int
         * overflow in the 31 multiplication wraps silently and is harmless.
         */
        override fun hashCode(): Int {
            // Long.hashCode folds the high and low 32 bits into one Int.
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
            // Booleans add 1 or 0, and null fields below add 0.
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

        override fun toString(): String {
            // This lists every constructor field in declaration order. Keep it in step with
            // equals.
            return "Episode(episodeId=$episodeId, episodeNo=$episodeNo, episodeTitle=$episodeTitle, seoId=$seoId, contentId=$contentId, contentTitle=$contentTitle, contentAgeGrade=$contentAgeGrade, seasonNo=$seasonNo, seasonEpisodeNo=$seasonEpisodeNo, language=$language, ageGrade=$ageGrade, adult=$adult, bgmUrl=$bgmUrl, currentViewerType=$currentViewerType, originViewerType=$originViewerType, canScrollViewer=$canScrollViewer, canPageViewer=$canPageViewer, isPageReverse=$isPageReverse, selling=$selling, readable=$readable, useType=$useType, serialStartDateTime=$serialStartDateTime, useEndDateTime=$useEndDateTime, alreadyPass=$alreadyPass, downloadDate=$downloadDate, gidamooPlusBadge=$gidamooPlusBadge, isGidamooPlus=$isGidamooPlus, gidamooInterval=$gidamooInterval)"
        }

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
                URLEncoder.encode(seoId, "UTF-8"),
                episodeId
            )

        /** 뷰어 타입 변경 가능 여부 **/
        val isViewerTypeChangeable: Boolean
            get() {
                // This checks originViewerType, not currentViewerType. Change is allowed only when
                // the episode can show the mode opposite its original one. PAGE and PAGE_REVERSE
                // both count as page mode, and any other origin type yields false.
                if (canScrollViewer && (originViewerType == ViewerType.PAGE || originViewerType == ViewerType.PAGE_REVERSE)) {
                    return true
                } else if (canPageViewer && originViewerType == ViewerType.SCROLL) {
                    return true
                }
                // This is reached when neither alternate mode is allowed for the original type.
                return false
            }
    }
}
