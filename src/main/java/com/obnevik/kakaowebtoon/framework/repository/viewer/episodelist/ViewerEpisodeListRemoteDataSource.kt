/*
 * Fetches a content's episode list from the server through the Koin-provided ViewerApi and turns
 * each API item into ViewerEpisodeListViewData. getEpisodeList requests the default page and moves
 * to the computation scheduler. It then maps a success response through convertApiDataToViewData
 * and turns a failure into a WebtoonException error. The conversion drops stop-selling episodes
 * that are neither rented nor owned, and it derives a date string for each use type in
 * convertRegDate.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.episodelist

import com.obnevik.kakaowebtoon.env.util.toRemainFreeDay
import com.obnevik.kakaowebtoon.env.util.toRemainTimeForEpisodeFromNow
import com.obnevik.kakaowebtoon.env.util.toShortFormat
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType
import com.obnevik.kakaowebtoon.framework.constants.toUseType
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.ViewerApi
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerEpisodeListApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import org.koin.java.KoinJavaComponent

internal class ViewerEpisodeListRemoteDataSource : ViewerEpisodeListRemoteDataSourceInterface {

    override fun getEpisodeList(
        repoKey: String,
        episodeId: Long,
        contentId: Long
    ): Single<List<ViewerEpisodeListViewData>> {
        // Page and page size come from DataLoadType.defaultType, so only that single page of
        // episodes is requested. The sort value is sent as an empty string.
        val offset = DataLoadType.defaultType
        return ApiHelper.checkResponse {
            KoinJavaComponent.get<ViewerApi>(ViewerApi::class.java)
                .getWebtoonInfo(
                    contentId = contentId,
                    page = offset.page,
                    size = offset.pageSize,
                    sort = ""
                )
        }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                // Everything from here on, including the conversion, runs on the computation
                // scheduler set just above.
                when (it) {
                    is ApiResponse.ApiSuccess -> {
                        Single.just(convertApiDataToViewData(it.result, episodeId))
                    }

                    is ApiResponse.ApiFailure -> {
                        // The message is the first entry of errors, or null when errors is null or
                        // empty.
                        Single.error(WebtoonException(it.errorApiData.errors?.firstOrNull()?.errorMessage))
                    }
                }
            }
    }

    /**
     * Returns an empty list when apiDatas is null. Otherwise it keeps the server order of the
     * items that pass the filter.
     */
    fun convertApiDataToViewData(
        apiDatas: List<ViewerEpisodeListApiData>?,
        episodeId: Long
    ): List<ViewerEpisodeListViewData> {
        return mutableListOf<ViewerEpisodeListViewData>()
            .also { viewDatas ->
                if (apiDatas == null) return@also
                viewDatas.addAll(
                    apiDatas
                        // 대여/소장이 아닌 판매 중지 회차는 제외
                        .filterNot {
                            // For example, status STOP_SELLING with useType RENTAL or POSSESSION
                            // is kept, while STOP_SELLING with any other useType value is dropped.
                            it.status == "STOP_SELLING" && it.useType != "RENTAL" && it.useType != "POSSESSION"
                        }
                        .map {
                            // The mapped useType decides which branch convertRegDate takes and is
                            // also stored on the view data.
                            val useType = it.useType.toUseType()
                            // isCurrentEpisode marks the item whose id equals episodeId. isWaitingGidamoo
                            // checks the raw server string, not the mapped useType.
                            ViewerEpisodeListViewData(
                                contentId = it.contentId,
                                episodeId = it.id,
                                episodeNumber = it.no,
                                isCurrentEpisode = it.id == episodeId,
                                title = it.title,
                                thumbnailImage = it.asset?.thumbnailImage,
                                useType = useType,
                                displayDate = it.serialStartDateTime,
                                read = it.read,
                                readable = it.readable,
                                regDate = convertRegDate(
                                    it.serialStartDateTime,
                                    it.useStartDateTime,
                                    it.useEndDateTime,
                                    useType
                                ),
                                isWaitingGidamoo = "WAIT_FOR_FREE_WAITING" == it.useType
                            )
                        }
                )
            }
    }

    /**
     * Builds the date text shown for an episode, with the branch chosen by useType.
     */
    private fun convertRegDate(
        serialStartDateTime: String?,
        useStartDateTime: String?,
        useEndDateTime: String?,
        useType: EpisodeUseType
    ): String {
        // This when has no else branch, so adding an EpisodeUseType constant needs a new branch
        // here before the code compiles.
        return when (useType) {
            // Prefers serialStartDateTime. For example, a null or empty serial start with
            // useStartDateTime set formats useStartDateTime instead.
            EpisodeUseType.FREE, EpisodeUseType.GIDAMOO, EpisodeUseType.PAY, EpisodeUseType.POSSESSION -> {
                if (serialStartDateTime.isNullOrEmpty()) {
                    useStartDateTime.toShortFormat()
                } else {
                    serialStartDateTime.toShortFormat()
                }
            }

            // Uses the text that toRemainFreeDay derives from useEndDateTime with the app context.
            // A null end, or a null result from that call, gives an empty string.
            EpisodeUseType.PREVIEW -> {
                if (useEndDateTime == null) return ""
                useEndDateTime.toRemainFreeDay(AppContextHolder.context) ?: ""
            }

            // Uses the text that toRemainTimeForEpisodeFromNow derives from useEndDateTime. A null
            // end, or a null result from that call, gives an empty string.
            EpisodeUseType.RENTAL -> {
                if (useEndDateTime == null) return ""
                useEndDateTime.toRemainTimeForEpisodeFromNow(AppContextHolder.context) ?: ""
            }

            EpisodeUseType.NONE -> ""
        }
    }
}
