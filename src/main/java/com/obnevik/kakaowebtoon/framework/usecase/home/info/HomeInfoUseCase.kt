/*
 * Builds the view states for a content item's home info tab. Each public loader gets a list of
 * info sections from HomeInfoRepository and passes it to mergeWebtoonHomeInfo. For every list
 * emitted, that method fetches the webtoon home data and the ticket data from
 * HomeWebtoonRepository and pairs them. It then picks out the sections and returns them in a fixed
 * display order. Exceptions from upstream become a UI_DATA_LOAD_FAILURE state that carries an
 * error code and message, and a missing message falls back to "error".
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.info

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.Advertisement
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoHeaderViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoKeywordViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoOriginalProductViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoPromotionVideoViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoRecAuthorRecyclerViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoRecommendRecyclerViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoRepository
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoSpecialContentViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoSynopsisViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoVideoViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.home.info.HomeInfoViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip

class HomeInfoUseCase(private val repo: HomeInfoRepository,
                      private val homeWebtoonRepo: HomeWebtoonRepository): BaseUseCase() {
    fun loadHomeInfoTab(
        scrollToEpisode:Boolean, contentId: String
    ): Flow<HomeInfoViewState> {
        val infoProtocolKey = repo.getRepoKey(contentId)
        val infoFlow = toFlow(repo.getHomeInfoList(infoProtocolKey, scrollToEpisode,contentId))
        // The catch is placed before onStart, so the loading state emitted by onStart is not
        // covered by it. Collectors receive UI_DATA_LOADING first, then either merged states or a
        // single failure state.
        return mergeWebtoonHomeInfo(infoFlow,contentId)
            .catch<HomeInfoViewState> {
                emit(
                    HomeInfoViewState(
                        HomeInfoViewState.UiState.UI_DATA_LOAD_FAILURE,
                        HomeInfoViewState.ErrorInfo(it.getErrorCode(), it.message?:"error")
                    )
                )
            }.onStart {
                emit(
                    HomeInfoViewState(
                        HomeInfoViewState.UiState.UI_DATA_LOADING
                    )
                )
            }
    }

    /**
     * Used for the synopsis show/hide toggle. Unlike loadHomeInfoTab, it emits no loading state,
     * and every successful state is relabelled UI_SYNOPSIS_CLICK.
     */
    fun loadDataByShowFlag(contentId: String):Flow<HomeInfoViewState>{
        val infoProtocolKey = repo.getRepoKey(contentId)
        val infoFlow = toFlow(repo.getDataByShowFlag(infoProtocolKey, contentId))
        return mergeWebtoonHomeInfo(infoFlow,contentId)
            .map {
                it.copy(
                    uiState = HomeInfoViewState.UiState.UI_SYNOPSIS_CLICK
                )
            }.catch {
                emit(
                    HomeInfoViewState(
                        HomeInfoViewState.UiState.UI_DATA_LOAD_FAILURE,
                        HomeInfoViewState.ErrorInfo(it.getErrorCode(),it.message?:"error")
                    )
                )
            }
    }

    private fun mergeWebtoonHomeInfo(
        webtoonFlow:Flow<List<HomeInfoViewData>>, contentId: String
    ):Flow<HomeInfoViewState>{

        // The key is computed once per call and reused by the webtoon and ticket requests for
        // every list that webtoonFlow emits.
        val webtoonProtocolKey = homeWebtoonRepo.getRepoKey(contentId)

        // flatMapMerge starts a separate pair of webtoon and ticket requests for each emitted
        // list. The inner flows run concurrently, so their merged states can arrive interleaved
        // and not in the order of the source lists.
        return webtoonFlow.flatMapMerge { homeInfoViewDataList->

            val homeWebtoonFlow = homeWebtoonRepo.getWebtoonHomeInfo(webtoonProtocolKey,false,contentId)

            val ticketFlow = homeWebtoonRepo.getTicketInfo(webtoonProtocolKey,contentId,false)

            // zip pairs the nth webtoon emission with the nth ticket emission. It stops when
            // either flow completes, so a ticket flow that emits nothing yields no state for this
            // list.
            toFlow(homeWebtoonFlow).zip(toFlow(ticketFlow)) { homeWebtoonList, ticketInfo ->

                var advertisement: Advertisement? = null
                var webtoonInfo: HomeWebtoonViewData.WebtoonInfo? = null
                var promotionInfo: HomeInfoPromotionVideoViewData? = null

                // Only the first Advertisement, WebtoonInfo and PromotionInfo are kept, because
                // each branch is guarded by a null check. Every other item type is ignored.
                homeWebtoonList.forEach {
                    when {
                        it is HomeWebtoonViewData.Advertisement && advertisement == null -> {
                            // The advertisement is rebuilt as the info-tab Advertisement type,
                            // with contentId appended as its final field.
                            advertisement = Advertisement(
                                it.itemId,
                                it.moment,
                                it.backgroundColor,
                                it.titleColor,
                                it.subtitle,
                                it.title,
                                it.thumbnailImage,
                                it.url,
                                it.status,
                                it.defaultAdBackgroundColor,
                                it.defaultAdTitleColor,
                                it.defaultAdSubtitle,
                                it.defaultAdTitle,
                                it.defaultAdThumbnailImage,
                                it.defaultAdUrl,
                                it.cardGroupId,
                                contentId
                            )
                        }

                        it is HomeWebtoonViewData.WebtoonInfo && webtoonInfo == null -> {
                            webtoonInfo = it
                        }

                        it is HomeWebtoonViewData.PromotionInfo && promotionInfo == null -> {
                            promotionInfo = HomeInfoPromotionVideoViewData(
                                it.title,
                                it.subtitle,
                                it.verticalVideo,
                                it.horizontalVideo,
                                it.thumbnailImage
                            )
                        }

                        else -> {

                        }
                    }
                }

                var headerData: HomeInfoHeaderViewData? = null
                var synopsisData: HomeInfoSynopsisViewData? = null
                var keywordData: HomeInfoKeywordViewData? = null
                var videoData: HomeInfoVideoViewData? = null
                var specialContentData: HomeInfoSpecialContentViewData? = null
                var recAuthorData: ArrayList<HomeInfoViewData>? = null
                var originalProduct:HomeInfoOriginalProductViewData? = null
                var recommendData:HomeInfoRecommendRecyclerViewData? = null
                var impressionId:String? = null
                var torosHashKey:String? = null

               // Each branch below simply overwrites its variable, so for single-section types the
               // last matching item wins. Recommended-author items are the exception: they
               // accumulate in order. Types not listed here are dropped.
               homeInfoViewDataList.forEach {
                    when {
                        it is HomeInfoHeaderViewData -> {
                            val badgeList = arrayListOf<BadgeType>()

                            it.badgeTypeList?.let { list ->
                                badgeList.addAll(list)
                            }

                            // A text badge is added only when webtoon info was found, it is
                            // selling, and the ticket's interval description is non-empty. For
                            // example, header badges [A] with isSelling true and description "x"
                            // become [A, Text("x", white, black)]. If isSelling is false, the
                            // result stays [A].
                            webtoonInfo?.let { item ->
                                if (item.isSelling){
                                    ticketInfo.intervalDescription?.let {
                                        if(it.isNotEmpty()){
                                            badgeList.add(BadgeType.Text(it, R.color.white, R.color.black))
                                        }
                                    }
                                }
                            }
                            // copy is called positionally: the merged badge list, null, the
                            // unchanged title, and the artist list or an empty list when it is
                            // null.
                            headerData = it.copy(
                                badgeList,
                                null,
                                it.title,
                                it.artistList ?: emptyList()
                            )
                        }

                        it is HomeInfoSynopsisViewData -> {
                            synopsisData = it
                        }

                        it is HomeInfoKeywordViewData -> {
                            keywordData = it
                        }

                        it is HomeInfoVideoViewData -> {
                            videoData = it
                        }

                        it is HomeInfoSpecialContentViewData -> {
                            specialContentData = it
                        }

                        it is HomeInfoRecAuthorRecyclerViewData -> {
                            // Each recommended-author item overwrites impressionId and
                            // torosHashKey, so the last such item decides both values. An empty or
                            // null value on that item resets the field to null, even if an earlier
                            // item had one.
                            impressionId = if (it.impressionId.isNullOrEmpty()){
                                null
                            }else{
                                it.impressionId
                            }

                            torosHashKey = if (it.torosHashKey.isNullOrEmpty()){
                                null
                            }else{
                                it.torosHashKey
                            }

                            // The list is created lazily, so recAuthorData stays null when there
                            // are no recommended-author items and nothing is added to the output.
                            val recAuthorList= recAuthorData?: arrayListOf()
                            recAuthorList.add(it)
                            recAuthorData = recAuthorList
                        }

                        it is HomeInfoOriginalProductViewData -> {
                            originalProduct = it
                        }

                        it is HomeInfoRecommendRecyclerViewData ->{
                            recommendData = it
                        }
                    }
                }

                // The output order is fixed no matter how the repository ordered its items:
                // advertisement, header, synopsis, keyword, video, promotion, special content, all
                // recommended authors, original product, recommendations. Missing sections are
                // skipped, so an empty input gives an empty list.
                val viewDataList: ArrayList<HomeInfoViewData> = arrayListOf()
                advertisement?.let {
                    viewDataList.add(it)
                }
                headerData?.let {
                    viewDataList.add(it)
                }
                synopsisData?.let {
                    viewDataList.add(it)
                }
                keywordData?.let {
                    viewDataList.add(it)
                }
                videoData?.let {
                    viewDataList.add(it)
                }
                promotionInfo?.let {
                    viewDataList.add(it)
                }
                specialContentData?.let {
                    viewDataList.add(it)
                }
                recAuthorData?.let {
                    viewDataList.addAll(it)
                }
                originalProduct?.let {
                    viewDataList.add(it)
                }
                recommendData?.let {
                    viewDataList.add(it)
                }

               // Every merged result is emitted as UI_DATA_CHANGED, together with the tracking
               // values taken from the last recommended-author item.
               HomeInfoViewState(
                   HomeInfoViewState.UiState.UI_DATA_CHANGED,
                   data = viewDataList,
                   torosHashKey = torosHashKey,
                   impressionId = impressionId
               )
            }
        }
    }
}
