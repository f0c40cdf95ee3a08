/*
 * Builds the view states for a content's first-preview screen. A preview item list from the
 * first-preview repository is joined with webtoon home data and badge info from two other
 * repositories, then reordered into a fixed layout: ad, header, episode images, footer, message.
 * The two load methods share this merge step. They differ only in the preview source, the loading
 * signal and the final UI state label. Every public method turns upstream exceptions into a
 * failure state through catch instead of rethrowing them.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.preview

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoPromotionVideoViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoRepository
import com.obnevik.kakaowebtoon.framework.repository.home.preview.HomeFirstPreviewRepository
import com.obnevik.kakaowebtoon.framework.repository.home.preview.HomeFirstPreviewViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.home.preview.HomeFirstPreviewViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.util.exception.errorCode
import com.obnevik.kakaowebtoon.util.exception.errorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip

class HomeFirstPreviewUseCase(
    private val repo: HomeFirstPreviewRepository,
    private val homeInfoRepo: HomeInfoRepository,
    private val homeWebtoonRepo: HomeWebtoonRepository,
) : BaseUseCase() {

    /**
     * The send result's value is ignored, so each emission becomes the same success state. Any
     * exception becomes a single failure state, with "error" used when the exception has no
     * message.
     */
    fun sendFirstReadEpisode(contentId: Long, episodeId: Long): Flow<HomeFirstPreviewViewState> =
        toFlow(repo.sendFirstReadEpisode(contentId, episodeId))
        .map {
            HomeFirstPreviewViewState(HomeFirstPreviewViewState.UiState.UI_DATA_SEND_FIRST_READ_EPISODE)
        }.catch {
            emit(
                HomeFirstPreviewViewState(
                    HomeFirstPreviewViewState.UiState.UI_DATA_SEND_FIRST_READ_EPISODE_FAILURE,
                    errorInfo = HomeFirstPreviewViewState.ErrorInfo(it.errorCode, it.errorType, it.message ?: "error")
                )
            )
        }

    /**
     * onStart sits after catch, so UI_DATA_LOADING is always emitted first, before any data or
     * failure state.
     */
    fun loadFirstPreview(contentId: String, forceLoad: Boolean): Flow<HomeFirstPreviewViewState> {
        val firstPreviewRepoKey = repo.getRepoKey(contentId)
        val firstPreviewDataListFlow = toFlow(repo.getFirstPreviewDataList(firstPreviewRepoKey, forceLoad, contentId))
        return mergeFirstPreviewDataList(firstPreviewDataListFlow, contentId, forceLoad)
            .catch {
                emit(
                    HomeFirstPreviewViewState(
                        HomeFirstPreviewViewState.UiState.UI_DATA_LOAD_FAILURE,
                        errorInfo = HomeFirstPreviewViewState.ErrorInfo(it.errorCode, it.errorType, it.message))
                )
            }
            .onStart { emit(HomeFirstPreviewViewState(HomeFirstPreviewViewState.UiState.UI_DATA_LOADING)) }
    }

    /**
     * Emits no loading state and always loads badge info without forcing. The map runs before
     * catch, so data states are relabelled UI_SYNOPSIS_CLICK while the failure state keeps
     * UI_DATA_LOAD_FAILURE.
     */
    fun loadDataByShowFlag(contentId: String): Flow<HomeFirstPreviewViewState> {
        val showFlagRepoKey = repo.getRepoKey(contentId)
        val newFirstPreviewDataListFlow = toFlow(repo.getDataByShowFlag(showFlagRepoKey, contentId))
        return mergeFirstPreviewDataList(newFirstPreviewDataListFlow, contentId, false)
            .map { state ->
                state.copy(uiState = HomeFirstPreviewViewState.UiState.UI_SYNOPSIS_CLICK)
            }
            .catch {
                emit(
                    HomeFirstPreviewViewState(
                        HomeFirstPreviewViewState.UiState.UI_DATA_LOAD_FAILURE,
                        errorInfo = HomeFirstPreviewViewState.ErrorInfo(it.errorCode, it.errorType, it.message ?: "error"))
                )
            }
    }

    /**
     * The repository keys are computed once here and reused for every preview list emitted.
     * flatMapMerge starts a new zip for each emitted list, so output from overlapping lists may
     * interleave. Webtoon home info is always requested with forceLoad false; only the badge
     * request follows forceLoad. zip pairs emissions in order and stops when either flow ends.
     */
    private fun mergeFirstPreviewDataList(firstPreviewDataListFlow: Flow<List<HomeFirstPreviewViewData>>, contentId: String, forceLoad: Boolean):Flow<HomeFirstPreviewViewState>{
        val webtoonRepoKey = homeWebtoonRepo.getRepoKey(contentId)
        val infoRepoKey = homeInfoRepo.getRepoKey(contentId)
        return firstPreviewDataListFlow.flatMapMerge { firstPreviews ->
            toFlow(homeWebtoonRepo.getWebtoonHomeInfo(webtoonRepoKey, false, contentId)).zip(
                toFlow(homeInfoRepo.getFirstPreviewBadgeInfo(infoRepoKey, forceLoad, contentId))
            ) { homeWebtoonData, firstPreviewBadgeInfo ->
                val list = mutableListOf<HomeFirstPreviewViewData>()
                // The null checks keep only the first Advertisement and the first PromotionInfo;
                // later ones are ignored.
                var forAd: HomeFirstPreviewViewData.Advertisement? = null
                var promotionInfo: HomeInfoPromotionVideoViewData? = null
                // This pass runs over all webtoon data before the preview loop, so the header
                // below can use promotion data wherever it appeared in the list.
                homeWebtoonData.forEach {
                    if (it is HomeWebtoonViewData.Advertisement && forAd == null) {
                        forAd = HomeFirstPreviewViewData.Advertisement(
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
                            it.defaultAdUrl, it.cardGroupId, contentId
                        )

                    } else if (it is HomeWebtoonViewData.PromotionInfo &&  promotionInfo == null) {
                        promotionInfo = HomeInfoPromotionVideoViewData(it.title, it.subtitle, it.verticalVideo, it.horizontalVideo, it.thumbnailImage)
                    }
                }

                // When an ad is found it always takes the first position in the result.
                forAd?.let(list::add)

                val imageList = mutableListOf<HomeFirstPreviewViewData.EpisodeImage>()
                var headerInfo: HomeFirstPreviewViewData.HeaderInfo? = null
                var footerInfo: HomeFirstPreviewViewData.FooterInfo? = null
                var episodeMessage: HomeFirstPreviewViewData.EpisodeMessage? = null

                // Items are sorted into slots. For header, footer and message the last one seen
                // wins, because each assignment overwrites the slot. Images keep their original
                // order. Any other item type is dropped.
                firstPreviews.forEach {
                    when (it) {
                        is HomeFirstPreviewViewData.HeaderInfo -> {
                            val badge = mutableListOf<BadgeType>()
                            // Repository badges come first, then an optional text badge. For
                            // example, badges [A, B] and description "X" give [A, B, Text("X")]. A
                            // null or empty description adds nothing.
                            badge.addAll(firstPreviewBadgeInfo.previewBadgeList ?: emptyList())
                            it.bmDescription?.let { desc ->
                                if (desc.isNotEmpty()) {
                                    badge.add(
                                        BadgeType.Text(desc, R.color.white, R.color.black)
                                    )

                                }
                            }
                            // The title is always replaced by the badge-info title, even if that
                            // is null. The videos become null when no promotion was found. The
                            // thumbnail falls back to the header's own image.
                            headerInfo = it.copy(
                                badgeTypeList = badge,
                                title = firstPreviewBadgeInfo.title,
                                verticalVideo = promotionInfo?.verticalVideo,
                                horizontalVideo = promotionInfo?.horizontalVideo,
                                thumbnailImage = promotionInfo?.thumbnailImage ?: it.thumbnailImage
                            )
                        }

                        is HomeFirstPreviewViewData.FooterInfo -> footerInfo = it
                        is HomeFirstPreviewViewData.EpisodeImage -> imageList.add(it)
                        is HomeFirstPreviewViewData.EpisodeMessage -> episodeMessage = it
                        else -> {}
                    }
                }

                // Empty slots are skipped. For example, with no ad and no footer, a header, two
                // images and a message give [header, image1, image2, message].
                headerInfo?.let(list::add)
                list.addAll(imageList)
                footerInfo?.let(list::add)
                episodeMessage?.let(list::add)
                list
            }.map {
                // Each combined list is emitted as UI_DATA_CHANGED. loadDataByShowFlag later
                // relabels this state.
                HomeFirstPreviewViewState(HomeFirstPreviewViewState.UiState.UI_DATA_CHANGED, firstPreviewList = it)
            }
        }
    }

}
