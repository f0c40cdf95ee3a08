/*
 * Builds the viewer end-page screen states for an episode by reading from the webtoon repository
 * and mapping each result into a ViewerPageEndViewState. Every public method returns a Flowable
 * whose first item is a loading state, followed by data states or a failure state. Each method
 * derives one repository key from the episode id and reuses it for all of its repository calls.
 * Review reads and updates fall back to re-reading the end-page data on error, so the screen still
 * gets a review value alongside the failure state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.AdModuleType
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.page.ViewerPageEndViewState

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 *
 * ViewerPageEndUseCase
 *
 * 뷰어 끝 페이지의 데이터를 로드하여 state 형태로 변환해 주는 UseCase
 *
 */
class ViewerPageEndUseCase(private val repo: ViewerWebtoonRepository) : BaseUseCase() {

    /**
     * Emits a loading state, then one state holding advertisements and banner items merged into a
     * single list, or a failure state if either source fails.
     */
    fun advertisementAndGiadmooBannerDataLoad(episodeId: Long,
                                              webtoonId: Long): Flowable<ViewerPageEndViewState> {
        val key = repo.getRepoKey(episodeId.toString())

        // The banner is requested only when the episode is flagged isGidamooPlus; otherwise an
        // empty list stands in, so the zip below still gets a value and the ads are still shown.
        val getGidamooBanner = repo.getEpisode(key, false, episodeId)
            .flatMap {
                if (it.isGidamooPlus)
                    repo.getGidamooBanner(it)
                else
                    Single.just(emptyList<ViewerWebtoonViewData>())
            }

        val getAd = repo.getAdvertisements(key, webtoonId, false)

        // zipWith waits for both Singles and combines them once; an error from either one fails
        // the whole zip.
        val response = getAd.zipWith(
            getGidamooBanner, BiFunction<List<ViewerWebtoonViewData>,
                    List<ViewerWebtoonViewData>,
                    ArrayList<ViewerWebtoonViewData>> { advertisement, gidamooBanner ->
                ArrayList<ViewerWebtoonViewData>().apply {
                    // Only EpisodeAdvertisement items are kept. They are placed around the banners
                    // by module type: for example, ads [A normal, B AD_BIG_MOMENT] with banner [G]
                    // give [A, G, B].
                    with(advertisement.filterIsInstance<ViewerWebtoonViewData.EpisodeAdvertisement>()) {
                        addAll(filter { it.moduleType !=  AdModuleType.AD_BIG_MOMENT })
                        addAll(gidamooBanner)
                        addAll(filter { it.moduleType == AdModuleType.AD_BIG_MOMENT })
                    }
                }
            }
        )

        // Converting to Observable lets onErrorReturn turn any error into one failure state
        // carrying code 400 and the error message, or "error" when the message is null.
        return response
            .map {
                ViewerPageEndViewState(
                    ViewerPageEndViewState.UiState.UI_DATA_ADVERTISEMENT_AND_GIDAMOO_BANNER,
                    advertisementAndGidamooBannerData = it)

            }.toObservable()
            .onErrorReturn {
                ViewerPageEndViewState(
                    ViewerPageEndViewState.UiState.UI_DATA_LOAD_FAILURE, ViewerPageEndViewState.ErrorInfo(
                        400, it.message ?: "error"
                    )
                )
            }
            .toFlowable(BackpressureStrategy.BUFFER)
            .startWith(ViewerPageEndViewState(ViewerPageEndViewState.UiState.UI_DATA_LOADING))
    }

    /**
     * Emits loading, then three states in a fixed order: review, best comment, next episode. Each
     * one carries the first item of its type from the end data, or null if there is none.
     */
    fun dataLoad(episodeId: Long): Flowable<ViewerPageEndViewState> {
        val key = repo.getRepoKey(episodeId.toString())
        return repo.getViewerEndData(key, episodeId, false)
            .toObservable()
            .flatMap { viewerEpisodeData ->
                Observable.create<ViewerPageEndViewState> {obEm ->
                    obEm.onNext(
                        ViewerPageEndViewState(
                            ViewerPageEndViewState.UiState.UI_DATA_REVIEW,
                            myReviewData = viewerEpisodeData.filterIsInstance<ViewerWebtoonViewData.EpisodeThumbUp>().firstOrNull()
                        )
                    )

                    obEm.onNext(
                        ViewerPageEndViewState(
                            ViewerPageEndViewState.UiState.UI_DATA_BEST_COMMENT,
                            bestCommentData = viewerEpisodeData.filterIsInstance<ViewerWebtoonViewData.BestComment>().firstOrNull()
                        )
                    )

                    obEm.onNext(
                        ViewerPageEndViewState(
                            ViewerPageEndViewState.UiState.UI_DATA_NEXT_EP,
                            nextEpData = viewerEpisodeData.filterIsInstance<ViewerWebtoonViewData.NextEpisode>().firstOrNull()
                        )
                    )
                    // Completing the inner Observable lets flatMap finish once the single upstream
                    // item has been handled.
                    obEm.onComplete()
                }
            }.onErrorReturn {
                ViewerPageEndViewState(
                    ViewerPageEndViewState.UiState.UI_DATA_LOAD_FAILURE, ViewerPageEndViewState.ErrorInfo(
                        400, it.message ?: "error"
                    )
                )
            }
            .toFlowable(BackpressureStrategy.BUFFER)
            .startWith(ViewerPageEndViewState(ViewerPageEndViewState.UiState.UI_DATA_LOADING))
    }


    /**
     * Passes true to getReview, where the other calls in this class pass false. On error it
     * re-reads the end data and reports UI_REVIEW_FAILURE together with the thumb-up found there.
     */
    fun getMyReviews(episodeId: Long): Flowable<ViewerPageEndViewState> {
        val key = repo.getRepoKey(episodeId.toString())
        return repo.getReview(key, episodeId, true)
            .map { viewerEpisodeData ->
                ViewerPageEndViewState(
                    ViewerPageEndViewState.UiState.UI_REVIEW_UPDATED,
                    myReviewData = viewerEpisodeData.filterIsInstance<ViewerWebtoonViewData.EpisodeThumbUp>().firstOrNull()
                )
            }.onErrorResumeNext {
                // If this fallback also fails, its error reaches the subscriber unchanged, because
                // there is no onErrorReturn here.
                repo.getViewerEndData(key, episodeId, false)
                    .map { viewerEpisodeData->
                    ViewerPageEndViewState(
                        ViewerPageEndViewState.UiState.UI_REVIEW_FAILURE,
                        myReviewData = viewerEpisodeData.filterIsInstance<ViewerWebtoonViewData.EpisodeThumbUp>().firstOrNull()
                    )
                }
            }
            .toFlowable()
            .startWith(ViewerPageEndViewState(ViewerPageEndViewState.UiState.UI_REVIEW_LOADING))
    }

    /**
     * Sends the new review status, then re-reads the end data so the emitted state reflects the
     * stored review rather than the requested status.
     */
    fun updateMyReviews(
        contentId: Long,
        episodeId: Long,
        status: Int
    ): Flowable<ViewerPageEndViewState> {
        val key = repo.getRepoKey(episodeId.toString())
        return repo.updateMyReview(key, episodeId, contentId, status)
            .flatMap {
                repo.getViewerEndData(key, episodeId, false)
            }
            .map { viewerEpisodeData ->
                ViewerPageEndViewState(
                    ViewerPageEndViewState.UiState.UI_REVIEW_UPDATED,
                    myReviewData = viewerEpisodeData.filterIsInstance<ViewerWebtoonViewData.EpisodeThumbUp>().firstOrNull()
                )
            }
            .onErrorResumeNext {
                // Same fallback as in getMyReviews: a failed update or re-read still yields the
                // current thumb-up with a failure state.
                repo.getViewerEndData(key, episodeId, false)
                    .map { viewerEpisodeData->
                    ViewerPageEndViewState(
                        ViewerPageEndViewState.UiState.UI_REVIEW_FAILURE,
                        myReviewData = viewerEpisodeData.filterIsInstance<ViewerWebtoonViewData.EpisodeThumbUp>().firstOrNull()
                    )
                }
            }
            .toFlowable()
            .startWith(ViewerPageEndViewState(ViewerPageEndViewState.UiState.UI_REVIEW_LOADING))
    }

}
