package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import android.graphics.Color
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdType
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class ViewerWebtoonViewData(viewHolderType: ViewerViewHolderType) : BaseViewHolderData<ViewerViewHolderType>(viewHolderType) {
    /**
     * 작품의 정보로 이루어진 모델
     */
    data class EpisodeInfo(
        val webtoonMetaData: ViewerWebtoonMetaDataLegacy,
        val apiToolbarInfo: ToolbarInfo? = null,
        val purchaseType: PurchaseStatusType = PurchaseStatusType.NONE,
        private val _isLock: Boolean = true,
        private val _isAdult: Boolean = false,
        val isWebtoonLike: Boolean = false,
        val isWebtoonInterested: Boolean = false,
        val isAvailableDeviceForPurchase: Boolean = false,
        val deviceSpecType: DeviceSpecType = DeviceSpecType.NORMAL,
        val isGuestUser: Boolean = false,
        val commentAllHidden: Boolean = false,
        val isShowMini: Boolean = false,
        val isSoundEffect: Boolean = false,
        // 스크롤툰 설정
        val isScrollToon: Boolean = false,
        val isReverseSpecificChapter: Boolean = false
    ) : ViewerWebtoonViewData(ViewerViewHolderType.EPISODE_INFO) {
        /**
         * True only while _isLock is set and the episode is UNPURCHASED, so any other purchase
         * status shows the episode unlocked.
         */
        val isLock: Boolean get() = _isLock && purchaseType == PurchaseStatusType.UNPURCHASED
        /**
         * Never true while the episode is locked, and only on a device allowed to purchase.
         */
        val isAdult: Boolean get() = !isLock && _isAdult && isAvailableDeviceForPurchase

        override val dataSourceKey: String get() {
            return "viewer:episode:info:${webtoonMetaData.episodeId}"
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
         * AD_NORMAL_EVENT counts for both this and isNormalEventAndBigMomentType.
         */
        val isEventType get() = moduleType == AdModuleType.AD_NORMAL_EVENT || moduleType == AdModuleType.AD_SPECIAL_EVENT

        val isNormalEventAndBigMomentType get() = moduleType == AdModuleType.AD_NORMAL_EVENT || moduleType == AdModuleType.AD_BIG_MOMENT

        val adType: AdType
            get() = when {
                // Order matters: a non-empty title makes this OPERATION even when isMoment or
                // isDefaultAD is also set, and isMoment wins over isDefaultAD.
                !this.title.isNullOrEmpty() -> AdType.OPERATION

                this.isMoment -> AdType.ADFIT
                this.isDefaultAD -> AdType.DEFAULT

                else -> AdType.NONE
            }

        /**
         * The key depends only on id, so two ads with the same id get the same key whatever their
         * moduleType.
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
         * Shares the EPISODE_INFO view holder type with EpisodeInfo, but the "history" prefix
         * keeps the two keys apart for the same episodeId.
         */
        override val dataSourceKey: String get() {
            return String.format("viewer:episode:history:%d", episodeId)
        }
    }
}
