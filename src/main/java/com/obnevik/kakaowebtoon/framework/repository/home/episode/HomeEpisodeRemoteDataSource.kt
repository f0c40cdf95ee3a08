/*
 * Fetches a content's notice and its episode list from the server and turns each response into
 * HomeEpisodeViewData rows for the home episode screen. A notice request never fails downstream,
 * because any error is replaced by one blank NoticeInfo row. An episode response becomes, in
 * order, an optional alive row, one row per episode, a filter row and a go-top row, while a
 * failure reaches the subscriber as a WebtoonException. Private helpers map use-type strings to
 * icon URLs, status strings to EpisodeStatus, and use types to remaining-time labels.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.episode

import androidx.annotation.VisibleForTesting

import com.obnevik.kakaowebtoon.env.common.KWDate
import com.obnevik.kakaowebtoon.env.util.toRemainFreeDay
import com.obnevik.kakaowebtoon.env.util.toRemainTimeForHomeTicket
import com.obnevik.kakaowebtoon.env.util.toFileSize
import com.obnevik.kakaowebtoon.env.util.toShortFormat
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType
import com.obnevik.kakaowebtoon.framework.constants.toUseType
import com.obnevik.kakaowebtoon.framework.constants.HomeEpisodeShowType
import com.obnevik.kakaowebtoon.framework.download.EpisodeDownloader
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.HomeEpisodeApi
import com.obnevik.kakaowebtoon.serverapi.api.NewsApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.home.ContentNoticeApiData
import com.obnevik.kakaowebtoon.serverapi.data.home.HomeEpisodeApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single

import org.koin.java.KoinJavaComponent

class HomeEpisodeRemoteDataSource : HomeEpisodeRemoteDataSourceInterface {
    override fun getContentNotice(contentId: String): Single<List<HomeEpisodeViewData>> {
        // After checkResponse, work moves to the computation scheduler. An ApiFailure becomes a
        // WebtoonException that carries the first error message, and onErrorResumeNext then
        // catches it together with any other error.
        return ApiHelper.checkResponse(false) { KoinHelper.getObj(NewsApi::class.java).getContentNotice(contentId) }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> Single.just(convertNoticeApiDataToViewData((response.result as List<ContentNoticeApiData>?)))
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(response.errorApiData.errors?.get(0)?.errorMessage))
                }
            }
            .onErrorResumeNext {
                // The fallback row has id 0 and null text, the same as
                // convertNoticeApiDataToViewData gives for an empty list, except that contentId is
                // left at its default.
                Single.just(
                    listOf(
                        HomeEpisodeViewData.NoticeInfo(
                            id = 0L,
                            title = null,
                            content = null,
                            createdDateTime = null,
                            updatedDateTime = null
                        )
                    )
                )
            }
    }

    /**
     * Only the first notice is used. A null or empty list still yields exactly one row, with ids
     * of 0 and null text fields.
     */
    private fun convertNoticeApiDataToViewData(dataList: List<ContentNoticeApiData>?): List<HomeEpisodeViewData> {
        val data = if (dataList.isNullOrEmpty()) null else dataList[0]
        return listOf(
            HomeEpisodeViewData.NoticeInfo(
                id = data?.id ?: 0L,
                contentId = data?.contentId ?: 0L,
                title = data?.title,
                content = data?.content,
                createdDateTime = data?.createdDateTime,
                updatedDateTime = data?.updatedDateTime
            )
        )
    }

    override fun getEpisodeList(contentId: String): Single<List<HomeEpisodeViewData>> {
        // Passed to getEpisodeList together with 0 and an empty string. This method requests no
        // further pages, so the whole list must come from this single call.
        val SIZE_LIMIT = 10000
        // There is no error recovery here, unlike getContentNotice. A failure carries the response
        // code and message into WebtoonException and ends the Single with an error.
        return ApiHelper.checkResponse { KoinJavaComponent.get<HomeEpisodeApi>(HomeEpisodeApi::class.java).getEpisodeList(contentId, SIZE_LIMIT, 0, "") }
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData((response.result as HomeEpisodeApiData?), response.meta, contentId))
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(response.responseCode, response.errorMessage))
                }
            }
    }

    /**
     * Public so that tests can call it directly. Null data returns an empty list, with no filter
     * or go-top row. Whenever an alive or filter row is built, contentId must parse as a Long, or
     * toLong throws.
     */
    @VisibleForTesting
    fun convertApiDataToViewData(data: HomeEpisodeApiData?, meta: ApiResult.Meta?, contentId: String): List<HomeEpisodeViewData> {
        val viewDataList = mutableListOf<HomeEpisodeViewData>()
        if (data == null) return viewDataList
        // The alive row, when present, always comes first. isDownload asks EpisodeDownloader
        // whether this alive file has finished downloading for the content.
        data.alive?.let {
            viewDataList.add(
                HomeEpisodeViewData.AliveInfo(
                    id = it.id,
                    contentId = contentId.toLong(),
                    title = it.title,
                    thumbnailImageUrl = it.thumbnailImage,
                    gifImageUrl = it.gifImage,
                    aliveFileUrl = it.aliveFile,
                    displayFileSize = toFileSize(it.fileSize),
                    fileSize = it.fileSize,
                    fileVersion = it.version,
                    isDownload = EpisodeDownloader.getInstance().checkCompleteAlive(contentId.toLong(), it.id)
                )
            )
        }

        // Each episode id is compared with this id to set isFirstEpisode. When data.first is null,
        // no episode is flagged.
        val firstId = data.first?.id
        // readDate is 0 when readDateTime is missing or yields no date. isWaitingGidamoo is true
        // only for the exact string "WAIT_FOR_FREE_WAITING". getIconImage has no case for that
        // string, so such an episode gets "" as its icon.
        data.episodes?.forEach {
            viewDataList.add(
                HomeEpisodeViewData.EpisodeInfo(
                    it.id.toString(),
                    episodeImageUrl = it.asset?.thumbnailImage,
                    episodeTitle = it.title,
                    adult = it.adult,
                    ageLimit = it.ageLimit,
                    serialStartRegDate = toShortFormat(it.serialStartDateTime),
                    regDate = convertRegDate(it.serialStartDateTime, it.useStartDateTime, it.useEndDateTime, it.responseDateTime, toUseType(it.useType)),
                    contentId = it.contentId,
                    seasonNo = it.seasonNo.toInt(),
                    seasonEpisodeNo = it.seasonEpisodeNo.toInt(),
                    status = convertEpisodeStatus(it.status),
                    useType = toUseType(it.useType),
                    useTypeImageUrl = getIconImage(it.useType, meta?.icons),
                    readable = it.readable,
                    read = it.read,
                    isFirstEpisode = firstId?.let { id -> id == it.id } ?: false,
                    readDate = KWDate.getDateFromServerString(it.readDateTime)?.time ?: 0L,
                    isWaitingGidamoo = "WAIT_FOR_FREE_WAITING" == it.useType
                )
            )
        }
        // The count is the number of episodes, not counting the alive row. The stored show type
        // must be a valid ordinal of HomeEpisodeShowType, or the index throws.
        viewDataList.add(
            HomeEpisodeViewData.FilterInfo(
                contentId.toLong(),
                episodeTotalCount = data.episodes?.size ?: 0,
                showType = HomeEpisodeShowType.values()[CommonPref.get().homeEpisodeShowType]
            )
        )
        // GoTop is always the last row, and it follows FilterInfo.
        viewDataList.add(HomeEpisodeViewData.GoTop(contentId.toLong()))
        return viewDataList
    }

    private fun convertRegDate(updatedDateInfo: String?, startServierDateTime: String?, endServierDateTime: String?, responseDateTime: String?, useType: EpisodeUseType): String {
        return when (useType) {
            // PREVIEW shows the free days left until the end time, or "" when there is no end
            // time. RENTAL passes the end time even when it is null, measured against the server's
            // response time. Every other use type shows "".
            EpisodeUseType.PREVIEW -> endServierDateTime?.toRemainFreeDay(AppContextHolder.context) ?: ""
            EpisodeUseType.RENTAL -> endServierDateTime.toRemainTimeForHomeTicket(AppContextHolder.context, responseDateTime)
            else -> ""
        }
    }

    /**
     * An unknown or null use type gives "", not null. A known type gives null only when the icons
     * meta is missing. For example, "RENTAL" with icons present returns EPISODE_TAG_RENTAL.
     */
    private fun getIconImage(useType: String?, info: ApiResult.Icons?): String? {
        return when (useType) {
            "POSSESSION" -> info?.EPISODE_TAG_POSSESSION
            "RENTAL" -> info?.EPISODE_TAG_RENTAL
            "FREE" -> info?.EPISODE_TAG_FREE
            "WAIT_FOR_FREE" -> info?.EPISODE_TAG_WAIT_FOR_FREE
            else -> ""
        }
    }

    /**
     * A null status or any unrecognised string maps to EpisodeStatus.None.
     */
    private fun convertEpisodeStatus(status: String?): EpisodeStatus {
        return when (status) {
            "SELLING" -> EpisodeStatus.Selling
            "STOP_SELLING" -> EpisodeStatus.StopSelling
            else -> EpisodeStatus.None
        }
    }
}
