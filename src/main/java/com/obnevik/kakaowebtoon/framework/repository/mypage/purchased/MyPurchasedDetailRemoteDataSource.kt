/*
 * Turns the purchased-episode list of one content, fetched from MyPageApi, into rows for display.
 * getPurchasedEpisodeList wraps the API call in ApiHelper.checkResponse. A success result goes
 * through convertApiDataToViewData, and a failure becomes an error Single. Each purchased episode
 * becomes one episode row with a date label and colour, and a single info row with the remaining
 * ticket count always comes last.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.purchased

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWDateCompat
import com.obnevik.kakaowebtoon.env.util.toRemainTimeForEpisode
import com.obnevik.kakaowebtoon.env.util.toShortFormat
import com.obnevik.kakaowebtoon.framework.constants.canExpiredType
import com.obnevik.kakaowebtoon.framework.constants.toUseType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.MyPageApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.mypage.MyPurchasedEpisodeApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.getColorFromId
import io.reactivex.Single

class MyPurchasedDetailRemoteDataSource : MyPurchasedDetailRemoteDataSourceInterface {

    /**
     * Null API data, or a null episodePurchased list, gives a list holding only the info row with
     * a ticket count of 0.
     */
    fun convertApiDataToViewData(myPurchasedEpisodeApiData: MyPurchasedEpisodeApiData?, meta: ApiResult.Meta?, contentId: Long): List<MyPurchasedDetailViewData> {

        val viewData = ArrayList<MyPurchasedDetailViewData>()

        myPurchasedEpisodeApiData?.let { episodeData ->
            episodeData.episodePurchased?.forEach { purchaseEpisode ->
                val purchaseExpiredTime = purchaseEpisode.licenseExpiresDateTime
                val purchasedAt = purchaseEpisode.purchasedDateTime
                val openDateTime = purchaseEpisode.episode.serialStartDateTime
                val rentStartTime = purchaseEpisode.useStartDateTime
                // The response time comes from the server meta and may be null; it is passed on to
                // both the expiry check and the remaining-time text.
                val responseDateTime = meta?.responseDateTime
                val isExpired = KWDateCompat.isPastDay(purchaseExpiredTime, responseDateTime)
                val useType = toUseType(purchaseEpisode.episode.useType)

                val context = AppContextHolder.context
                // The first matching case wins: expired text, then remaining time, then serial
                // start date, then use start date, else an empty string. For example, an unexpired
                // rental with both expiry and purchase times and an expirable use type shows
                // remaining time. A row without an expiry time but with a serial start date shows
                // that date in short form.
                val formattedDate = when {
                    isExpired -> {
                        context.resources.getString(R.string.library_tab_download_expired)
                    }
                    (purchaseExpiredTime != null && purchasedAt != null && useType.canExpiredType()) -> {
                        responseDateTime.toRemainTimeForEpisode(context, purchaseExpiredTime)
                    }
                    openDateTime != null -> {
                        openDateTime.toShortFormat()
                    }
                    rentStartTime != null -> {
                        rentStartTime.toShortFormat()
                    }
                    else -> {
                        ""
                    }
                }
                // Expired rows get red; every other row gets grey08, whichever label was chosen.
                val dateColor = context.resources.getColorFromId(if (isExpired) R.color.red else R.color.grey08)

                val purchasedEpisodeDetailItem = MyPurchasedEpisodeViewData(
                        id = purchaseEpisode.id,
                        episodeId = purchaseEpisode.episode.id,
                        contentId = contentId,
                        title = purchaseEpisode.episode.title.toString(),
                        contentImageUrl = purchaseEpisode.episode.asset?.thumbnailImage,
                        descriptionDate = formattedDate,
                        descriptionDateColor = dateColor,
                        isExpired = isExpired,
                        useType = useType,
                        isAdult = purchaseEpisode.episode.adult
                )
                viewData.add(purchasedEpisodeDetailItem)
            }
        }
        // The info row is appended after all episode rows, and it is added even when there are no
        // episodes.
        viewData.add(MyPurchasedDetailInfoViewData(remainTicketCount = myPurchasedEpisodeApiData?.remainTicketCount ?: 0))
        return viewData
    }

    override fun getPurchasedEpisodeList(contentId: Long): Single<List<MyPurchasedDetailViewData>> {

        return ApiHelper
                .checkResponse {
                    // Only the default limit and offset are requested, so a single page is fetched
                    // per call.
                    KoinHelper.getObj(MyPageApi::class.java).getMyPurchasedEpisodeList(DataLoadType.defaultType.limit, DataLoadType.defaultType.offset, contentId)
                }
                .flatMap { apiResponse ->
                    when (apiResponse) {
                        is ApiResponse.ApiSuccess -> {
                            // The server meta is passed along so the expiry and remaining-time
                            // text use the response time.
                            val viewDatas = convertApiDataToViewData(apiResponse.result as MyPurchasedEpisodeApiData, apiResponse.meta, contentId);
                            Single.just(viewDatas)
                        }
                        is ApiResponse.ApiFailure -> {
                            // The response code, error type and message are carried into the
                            // exception for subscribers.
                            Single.error(WebtoonException(apiResponse.responseCode, apiResponse.errorType, apiResponse.errorMessage))
                        }
                    }
                }
    }
}
