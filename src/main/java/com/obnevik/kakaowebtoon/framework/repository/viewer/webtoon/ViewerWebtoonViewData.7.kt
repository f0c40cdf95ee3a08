package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.env.common.KWDateCompat
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.EpisodePassType
import com.obnevik.kakaowebtoon.framework.constants.ViewerTicketType

sealed class ViewerWebtoonViewData(
    viewHolderType: ViewerViewHolderType
) : BaseViewHolderData<ViewerViewHolderType>(viewHolderType) {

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
         * The key depends only on episodeId, so two EpisodePass values for the same episode share
         * a key; with the default id it reads "viewer:pass:0".
         */
        override val dataSourceKey: String
            get() = "viewer:pass:$episodeId"

        /**
         * False when episodePassType is null, not only for other pass types.
         */
        val isFree: Boolean get() = episodePassType == EpisodePassType.FREE_EPISODE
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
         * Only the code is passed, so errorType and errorMessage stay null for both entries.
         */
        ERR_CODE_OFFLINE_DOWNLOAD_LICENSE_EXPIRED(5000),

        ERR_CODE_INVALID_DOWNLOAD_EPISODE(6000)

    }
}
