/*
 * Fetches one page of a content's purchased episodes from MyPageApi and turns it into my-page list
 * rows. getData takes the page from a TypeOffset load type and calls the API through
 * ApiHelper.checkResponse. A success is converted to view data; a failure becomes a
 * WebtoonException error in the Single. The conversion emits one episode row per purchase, then
 * one title row that holds the remaining ticket count and whether more pages exist. The repository
 * later reads that title row back.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.collection

import com.obnevik.kakaowebtoon.env.common.KWDate
import com.obnevik.kakaowebtoon.framework.constants.UseType
import com.obnevik.kakaowebtoon.framework.constants.toUseType
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ListDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageExtras
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageTitleViewData
import com.obnevik.kakaowebtoon.framework.utils.KoinUtils
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.MyPageApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.mypage.MyCollectionDetailApiData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

import io.reactivex.Single

class MyCollectionDetailRemoteDataSource(
) : ListDataSource<MyPageListViewData, MyPageExtras> {
    override fun getData(
        repoKey: String,
        dataLoadType: DataLoadType,
        extras: MyPageExtras
    ): Single<List<MyPageListViewData>> {
        // Any load type other than TypeOffset falls back to DataLoadType.defaultType, so the
        // request always has a page and a page size.
        val offset = dataLoadType as? DataLoadType.TypeOffset ?: DataLoadType.defaultType
        return ApiHelper.checkResponse {
            // The API instance is fetched from Koin on every call instead of being held as a
            // field.
            KoinUtils.getObj(MyPageApi::class.java).getMyCollectionDetailList(
                offset.pageSize,
                offset.page,
                extras.contentId
            )
        }.flatMap { response ->
            when (response) {
                is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData(response.result,response.meta,extras.contentId))
                is ApiResponse.ApiFailure -> Single.error(
                    WebtoonException(
                        response.responseCode,
                        response.errorType,
                        response.errorMessage
                    )
                )
            }
        }
    }

    /**
     * When data is null, the result holds only the title row. contentId is copied into every
     * episode row.
     */
    fun convertApiDataToViewData(data: MyCollectionDetailApiData?, meta : ApiResult.Meta?, contentId : Long): List<MyPageListViewData> {
        val result = mutableListOf<MyPageListViewData>()

        val pagination = meta?.pagination
        // hasMoreData is true only when pagination exists and its last flag is false. For example,
        // last=false gives true, and a missing meta or pagination gives false.
        val hasMoreData = if (meta != null && pagination != null) !pagination.last else false

        data?.episodePurchased?.forEach {
            val expireLicenseDate = KWDate.getDateFromServerString(it.licenseExpiresDateTime)
            val onSaleDate = KWDate.getDateFromServerString(it.episode.serialStartDateTime)
            val purchaseDate = KWDate.getDateFromServerString(it.purchasedDateTime)
            // The parsed use type fills the row's useType and also selects the tag icon URL from
            // meta.icons.
            val usetype = it.episode.useType.toUseType()
            result.add(
                MyPageEpisodeViewData(
                    id = it.id,
                    episodeId = it.episode.id,
                    contentId = contentId,
                    title = it.episode.title.toString(),
                    contentImageUrl = it.episode.asset?.thumbnailImage,
                    purchasedDateTime = purchaseDate,
                    serialStartDateTime = onSaleDate,
                    expireDate = expireLicenseDate,
                    0,
                    useType = usetype,
                    useTypeImageUrl = getIconImage(usetype, meta?.icons),
                    ticketType = it.ticketType,
                    isAdult = it.episode.adult
                )
            )
        }

        // The title row always goes last, after every episode row, with id -1. With no data its
        // ticket count is 0. MyCollectionDetailRepository.hasMoreData finds this row by its type.
        result.add(MyPageTitleViewData(
            -1L,
            episodeCount = data?.remainTicketCount ?: 0,
            hasMoreData = hasMoreData
        ))
        return result
    }

    /**
     * Picks the episode-tag icon URL for the use type from the response icons. A null icons object
     * gives null for the four known types; a null or any other use type gives an empty string.
     */
    private fun getIconImage(useType : UseType?,meta: ApiResult.Icons?): String?{
        return when(useType){
            UseType.FREE ->{
                meta?.EPISODE_TAG_FREE
            }
            UseType.GIDAMOO -> {
                meta?.EPISODE_TAG_WAIT_FOR_FREE
            }
            UseType.RENTAL -> {
                meta?.EPISODE_TAG_RENTAL
            }
            UseType.POSSESSION -> {
                meta?.EPISODE_TAG_POSSESSION
            }
            else -> {
                ""
            }
        }
    }

}
