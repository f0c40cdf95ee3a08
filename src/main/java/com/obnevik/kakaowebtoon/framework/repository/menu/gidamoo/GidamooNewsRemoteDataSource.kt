/*
 * Fetches wait-for-free notification entries from NewsApi, turns them into list view data, and
 * deletes entries by id. getGidamooNewsList accepts only an offset-style load request and runs the
 * call through ApiHelper.checkResponse. It then moves to the computation scheduler and maps a
 * success through convertApiDataToViewData. That method adds a header when items exist and builds
 * one row per item, using convertGidamooInterval for the waiting-period label. API failures in
 * both calls surface as WebtoonException errors inside the returned Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo

import androidx.annotation.VisibleForTesting
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWDateCompat
import com.obnevik.kakaowebtoon.env.common.KWPeriodDuration
import com.obnevik.kakaowebtoon.env.util.toChargingTime
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.NewsApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.news.GidamooNewsApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.stringColorToInt
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import org.koin.java.KoinJavaComponent

/**
 * 기다무 알림 원격 데이터 관리 클래스
 */

internal class GidamooNewsRemoteDataSource : GidamooNewsRemoteDataSourceInterface {

    /**
     * Picks the largest unit that reaches at least one, checking days, then hours, then minutes,
     * and fills the matching singular or plural resource string. For example, days 0 and hours 3
     * gives the plural hour string with 3, while days 1 gives the singular day string.
     */
    private fun convertGidamooInterval(intervalSeconds: String?): String {
        intervalSeconds?.let {
            // The resource lookup below depends on AppContextHolder.context being set before this
            // runs.
            val periodDuration = KWPeriodDuration.parse(it)
            val days = periodDuration.convertSecondsToDays()
            val hours = periodDuration.convertSecondsToHours()
            val minutes = periodDuration.convertSecondsToMinutes()

            AppContextHolder.context.resources.let { res ->
                if (days >= 1) {
                    return if (days > 1) {
                        String.format(res.getString(R.string.contenthome_ticketbar_gidamu_plural), days)
                    } else {
                        String.format(res.getString(R.string.contenthome_ticketbar_gidamu), days)
                    }
                }
                if (hours >= 1) {
                    return if (hours > 1) {
                        String.format(res.getString(R.string.contenthome_ticketbar_gidamu_hour_plural), hours)
                    } else {
                        String.format(res.getString(R.string.contenthome_ticketbar_gidamu_hour), hours)
                    }
                }
                // Minutes is the final fallback, so a value of 0 or 1 both take the singular
                // minute string.
                return if (minutes > 1) {
                    String.format(res.getString(R.string.contenthome_ticketbar_gidamu_minute_plural), minutes)
                } else {
                    String.format(res.getString(R.string.contenthome_ticketbar_gidamu_minute), minutes)
                }
            }
        }

        // Reached only when intervalSeconds is null, because every branch inside the let returns.
        return ""
    }

    /**
     * 기다무 뉴스 삭제 요청
     * @param list [String] 삭제를 요청할 기다무 뉴스 id
     */
    override fun callApiDelete(list: String): Single<String> = ApiHelper.voidCheckResponse {
        KoinHelper.getObj(NewsApi::class.java).deleteGidamooNews(list)
    }.flatMap {
        // On success the same id string that was passed in is emitted back. A failure keeps the
        // response code, error type and message in the exception.
        when (it) {
            is ApiResponse.ApiSuccess -> Single.just(list)
            is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.responseCode, it.errorType, it.errorMessage))
        }
    }

    /**
     * api data -> view data로 변환
     * @param data [List<GidamooNewsApiData>] 기다무 알림 API data
     * @param meta [ApiResult.Meta?] 기다무 알림 API 메타데이터
     * @return [List<GidamooNewsListViewData>] 기다무 알림 view data
     */
    @VisibleForTesting
    fun convertApiDataToViewData(data: List<GidamooNewsApiData>?, meta: ApiResult.Meta?): List<GidamooNewsListViewData> {
        val viewDataList = mutableListOf<GidamooNewsListViewData>()
        // Null data returns an empty list at once. An empty list also ends empty, because no
        // header is added and the loop below has nothing to visit.
        when (data) {
            null -> return viewDataList
            else -> when {
                data.isNullOrEmpty() -> {
                    //empty
                }
                else -> {
                    // The header is always the first element, so item rows sit one position after
                    // their index in data.
                    viewDataList.add(GidamooNewsHeaderViewData())
                }
            }
        }
        // data is smart-cast to non-null here, since the null case already returned.
        data.forEach {
            // The recharge time is compared against the server response time from meta, not the
            // device clock. The result drives both isNew and the badge choice below.
            val isPast = KWDateCompat.isPastDay(it.rechargesDateTime, meta?.responseDateTime)
            // chargeTime stays null when the item has no recharge time.
            val chargeTime = it.rechargesDateTime?.let { rechargesDateTime ->
                rechargesDateTime.toChargingTime(AppContextHolder.context, meta?.responseDateTime)
            }

            // The page offset is stored on every row, with 0 used when meta or its pagination is
            // missing.
            viewDataList.add(
                GidamooNewsViewData(
                    id = it.content?.id ?: 0L,
                    title = it.content?.title.orEmpty(),
                    chargingTime = chargeTime,
                    waitForFreeTime = convertGidamooInterval(it.interval),
                    isNew = isPast,
                    thumbnailUrl = it.content?.featuredCharacterImageA.orEmpty(),
                    backgroundImageUrl = it.content?.backgroundImage,
                    backgroundColor = stringColorToInt(it.content?.backgroundColor),
                    offset = meta?.pagination?.offset ?: 0,
                    badgeType = when (isPast) {
                        // Not yet past: the badge shows the charge time text in dark grey on a
                        // white background.
                        false -> {
                            BadgeType.TextWithIcon(
                                text = chargeTime.toString(),
                                textColor = R.color.grey_09_dark,
                                bgColor = R.color.white,
                                iconResId = R.drawable.ico_damoo_normal,
                                iconColor = AppContextHolder.context.resources.getColorFromId(R.color.white)
                            )
                        }
                        else -> {
                            // Past day: the badge shows the charged label in yellow on a black
                            // background with the same icon.
                            BadgeType.TextWithIcon(
                                text = AppContextHolder.context.resources.getString(R.string.contenthome_ticketbar_charged),
                                textColor = R.color.yellow_dark,
                                bgColor = R.color.black,
                                iconResId = R.drawable.ico_damoo_normal,
                                iconColor = AppContextHolder.context.resources.getColorFromId(R.color.black)
                            )
                        }
                    }
                )
            )
        }

        return viewDataList
    }

    /**
     * 기다무 알림 목록을 가져온다.
     * @param dataLoadType [DataLoadType] 기다무 알림 목록 조건 타입
     * @return [Single<List<GidamooNewsListViewData>>] 기다무 알림 목록
     */
    override fun getGidamooNewsList(dataLoadType: DataLoadType) =
        (dataLoadType as? DataLoadType.TypeOffset)?.let {
            // Any load type other than TypeOffset makes the method throw IllegalArgumentException
            // directly at call time, not as a Single error.
            ApiHelper.checkResponse {
                // The item offset is the page index times the page size. For example, offset 2
                // with limit 20 requests items starting at 40. Unlike the delete call, a failure
                // here keeps only the error message.
                KoinJavaComponent.get<NewsApi>(NewsApi::class.java).getGidamooNewsList(offset = it.offset * it.limit, limit = it.limit)
            }.observeOn(WebtoonScheduler.getInstance().computation())
                .flatMap { response ->
                    when (response) {
                        is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData((response.result as List<GidamooNewsApiData>?), response.meta))
                        is ApiResponse.ApiFailure -> Single.error(WebtoonException(response.errorMessage))
                    }
                }
        } ?: throw IllegalArgumentException("use DataLoadType.TypeOffset")
}
