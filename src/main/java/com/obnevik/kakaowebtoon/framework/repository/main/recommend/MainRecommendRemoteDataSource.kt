/*
 * Fetches the main recommend cards and the CRM ticker through MainApi and converts them into view
 * data. getMainRecommendData checks the response and hands the section list to
 * convertApiDataToViewData, which flattens sections, card groups and cards into one RecommendData
 * list. getTickerData converts the ticker list on the computation scheduler. It picks the first
 * ticker whose id is not among CommonPref.recentSeenTickerIds and clears isTickerFirstShow when
 * one is found. The pref instance is the only state these methods share.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.recommend

import android.graphics.Color
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.BadgeHelper
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.MainApi
import com.obnevik.kakaowebtoon.serverapi.data.main.MainRecommendApiData
import com.obnevik.kakaowebtoon.serverapi.data.main.MainRecommendTickerApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.SchemeUtils
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.image2xTo1x
import com.obnevik.kakaowebtoon.util.stringColorToInt
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import org.koin.java.KoinJavaComponent

class MainRecommendRemoteDataSource {
    /**
     * Resolved once through Koin when the data source is built. It is read for the seen ticker ids
     * and written for the first-show flag.
     */
    private val pref: CommonPref = KoinHelper.getObj(CommonPref::class.java)

    private fun convertApiDataToViewData(list: List<MainRecommendApiData>?): List<MainRecommendViewData> {
        val dataList: MutableList<MainRecommendViewData> = mutableListOf()
        // These are filled from a section's experiment while experimentKey is still null, so
        // normally the first section with an experiment wins. Cards converted before that section
        // carry nulls.
        var experimentKey: String? = null
        var variationKey: String? = null
        var idType: String? = null
        list?.forEach {
            if (experimentKey == null) {
                it.experiment?.let { experiment ->
                    experimentKey = experiment.experimentKey
                    variationKey = experiment.variationKey
                    idType = experiment.idType
                }
            }
            it.cardGroups?.forEach { cardGroup ->
                cardGroup.cards?.forEachIndexed { idx, card ->
                    val content = card.content
                    val additional = card.additional
                    val impression = card.impression

                    // Cards without content or additional data are dropped, not emitted with
                    // defaults.
                    if(null != content && additional != null)
                    {
                        val landingType = additional.landingType

                        // Cards whose id and key are both null get an empty id, and a missing
                        // content id becomes "0". On a device for which
                        // UiUtils.playerDeviceBlackList() is true, both video URLs are null;
                        // otherwise a non-empty name gets ".mp4" appended, so "intro" becomes
                        // "intro.mp4". index is 1-based within the card group. torosSectionId
                        // keeps only "section_toros" and maps every other section id to
                        // "main_featured". Adult is dropped from badgeTypeList, while
                        // content.adult is passed separately as adult.
                        dataList.add(MainRecommendViewData.RecommendData(card.id ?: card.key ?: "",
                            content.id ?: "0",
                            additional.label,
                            leftTagColor = additional.labelBackgroundColor.stringColorToInt(Color.WHITE),
                            titleImageUrl = content.titleImageA,
                            titleImageHeight = content.titleImageAHeight,
                            description = content.catchphraseThreeLines,
                            bgImageUrl = content.backgroundImage.image2xTo1x(),
                            bgColor = content.backgroundColor.stringColorToInt(),
                            characterImageUrl = content.featuredCharacterImageA,

                            characterMovieUrl = if(UiUtils.playerDeviceBlackList()) null else content.featuredCharacterAnimation?.let { featuredCharacterAnimation ->
                                if(featuredCharacterAnimation.isNullOrEmpty()) null else "$featuredCharacterAnimation.mp4"
                            },
                            characterMovieFirstFrame = content.featuredCharacterAnimationFirstFrame,
                            characterMovieLastFrame = content.featuredCharacterAnimationLastFrame,
                            decoImageUrl = content.decorationImage,
                            promotionVideoUrl = if(UiUtils.playerDeviceBlackList()) null else  additional.video?.let { video ->
                                if(video.isNullOrEmpty()) null else "$video.mp4"
                            },

                            isEventType = landingType == "EVENT_PAGE",
                            isBridgeType = landingType == "BRIDGE_PAGE",
                            isGidamooPlus = landingType == "GIDAMOO_PLUS",
                            mediaType = additional.mediaType,
                            sectionId = it.id,
                            torosSectionId = if(it.id == "section_toros") "section_toros" else "main_featured",
                            index = idx + 1,
                            adult = content.adult,
                            linkUrl = SchemeUtils.makeScheme(additional.url),
                            torosHashKey = it.torosLog?.hashKey,
                            impressionId = it.torosLog?.impressionId,
                            torosImpressionOpt = impression?.torosImpressionOpt,
                            torosImpressionId = impression?.torosImpressionId,
                            cardGroupId = card.operationId,
                            badgeMap = BadgeHelper.getInstance().getBadgeMap(content.badges),
                            badgeTypeList = BadgeHelper.convertBadgeType(content.badges, additional, true).filter { it !is BadgeType.Adult },
                            experimentKey = experimentKey,
                            variationKey = variationKey,
                            idType = idType
                        ))
                    }
                }
            }
        }
        return dataList
    }

    /**
     * Returns null for a null list or when every ticker has already been seen. Otherwise it
     * returns the first unseen ticker in server order, with the button text falling back to the
     * crm_ticker_button string when the server sends none.
     */
    fun convertTickerApiToViewData(list: List<MainRecommendTickerApiData>?): MainTickerViewData? {
        if (list == null) {
            return null
        } else {
            var recentSeenTickerIds=pref.recentSeenTickerIds
            /**
             * 处理一下CommonPref
             * */
            var tickerFlag = HashMap<String, Int>()
            if(recentSeenTickerIds!=null){
                for (recentSeenTickerId in recentSeenTickerIds) {
                    // Only the presence of the key is checked later; the stored length value is
                    // never read.
                    tickerFlag.put(recentSeenTickerId, recentSeenTickerId.length)
                }
            }
            for (data in list) {
                // Ticker ids are compared as strings, matching how the seen ids are stored as map
                // keys.
                if (tickerFlag[data.id.toString()] == null) {
                    return MainTickerViewData(
                        data.id,
                        data.title,
                        data.body,
                        data.thumbnailImage?.circleImage,
                        data.thumbnailImage?.url,
                        data.landingUrl,
                        data.startDatetime,
                        data.endDatetime,
                        if (data.buttonText.isNullOrEmpty()) AppContextHolder.context.resources.getString(
                            R.string.crm_ticker_button
                        ) else data.buttonText,
                    )
                }
            }
            return null
        }
    }

    /**
     * MainApi is looked up from Koin on every call. A success result is cast to the section list
     * and converted, and a null result gives an empty list. An ApiFailure becomes a
     * WebtoonException carrying the response code and message.
     */
    fun getMainRecommendData(): Single<List<MainRecommendViewData>> = KoinJavaComponent.get<MainApi>(MainApi::class.java).run {
        ApiHelper.checkResponse { getRecommendDataList() }.flatMap {
            when(it) {
                is ApiResponse.ApiSuccess -> {
                    Single.just(convertApiDataToViewData((it.result as List<MainRecommendApiData>?)))
                }

                is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.responseCode, it.errorMessage))
            }
        }
    }


    fun getTickerData(isRefresh: Boolean): Single<MainTickerViewData> = KoinJavaComponent.get<MainApi>(MainApi::class.java).run {
        // The conversion, including the pref reads, runs on the computation scheduler after the
        // response arrives.
        this.getTickerData(isRefresh).observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                if (it.isSuccessful) {
                    val result = it.body()
                    val data = convertTickerApiToViewData(result?.data)
                    if (data!=null) {
                        // Cleared only when an unseen ticker is about to be emitted.
                        pref.isTickerFirstShow = false
                        Single.just(data)
                    }else{
                        // When no unseen ticker is found, a successful response is reported as an
                        // error carrying its HTTP code and message. Subscribers therefore see the
                        // same error path as for a failed request.
                        Single.error(WebtoonException(it.code(), it.message()))
                    }
                } else {
                    Single.error(WebtoonException(it.code(), it.message()))
                }

        }
    }
}
