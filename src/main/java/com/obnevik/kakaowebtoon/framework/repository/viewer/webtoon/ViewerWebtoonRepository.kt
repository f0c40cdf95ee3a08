/*
 * Builds everything the webtoon viewer shows for an episode and the content it belongs to: episode
 * metadata, image and video lists, pass data, reading history, the sections shown after the last
 * image, and a run-mode list that keeps several episodes' media together under a content key. Most
 * reads pass a local Single and a remote Single to the inherited getOneViewData or getViewDatas
 * helpers. Cached entries are rewritten through changeOneViewData. getEpisode is the common first
 * step that most flows chain from. saveEpisodeData, savePosition, the pass expiry update and the
 * viewer-type update subscribe on their own and nobody waits for them. The offline preference
 * forces forceLoad in some loads and drops videos from the media lists.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import androidx.annotation.VisibleForTesting
import com.jalvania.kakaowebtoon.localdb.entity.DbDownloadEpisode
import com.jalvania.kakaowebtoon.localdb.entity.DownloadStatus
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWDate
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.constants.ViewerTicketType
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.download.EpisodeFileHelper
import com.obnevik.kakaowebtoon.framework.download.WebtoonDownloadManager
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.pref.ViewerPref
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.network.NetworkManager
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

class ViewerWebtoonRepository(
    private val remoteDataSource: ViewerWebtoonRemoteDataSourceInterface,
    internal val localDataSource: ViewerWebtoonLocalDataSourceInterface,
    internal val runModeDataSource: ViewerWebtoonRunModeDataSource
) : ViewDataRepository<ViewerWebtoonViewData>(ViewerWebtoonCacheDataSource()) {

    /**
     * Evaluated on every call and includes the current login's csId, so each logged-in user gets a
     * separate set of cache keys. A login change alters the keys from the next call onward.
     */
    override fun repoKeyPrefix(): String {
        return "viewer:webtoon:${LoginManager.getInstance().csId}:"
    }

    /**
     * Only getEpisodeHistory reads this flag. When it is set, that load always runs with forceLoad
     * true.
     */
    @VisibleForTesting
    var isTest = false
    /**
     * Resolved from Koin on every access rather than held, so each read sees the currently
     * registered instance.
     */
    private val pref: ViewerPref
        get() = KoinHelper.getObj(ViewerPref::class.java)
    private val commonPref: CommonPref
        get() = KoinHelper.getObj(CommonPref::class.java)

    /**
     * Local episode as the cache source, remote episode as the remote source. If the helper yields
     * anything other than an Episode, the cast in map fails the Single with a ClassCastException.
     */
    fun getEpisode(
        repoKey: String,
        forceLoad: Boolean = false,
        episodeId: Long
    ): Single<ViewerWebtoonViewData.Episode> {
        val observableCache =
            localDataSource.getEpisode(episodeId)
        val observableRemote = remoteDataSource.getEpisode(episodeId)

        return getOneViewData(
            repoKey,
            forceLoad,
            ViewerWebtoonViewData.Episode::class.java,
            observableCache,
            observableRemote
        ).map { it as ViewerWebtoonViewData.Episode }
    }

    fun getEpisodeForPass(
        repoKey: String,
        forceLoad: Boolean = false,
        episodeId: Long
    ): Single<ViewerWebtoonViewData.Episode> {
        // A non-Episode result fails inside this map. That error, like any error from the local
        // read, reaches onErrorResumeNext and falls back to getEpisode with the same arguments.
        val observableCache =
            localDataSource.getEpisode(episodeId).map { it as ViewerWebtoonViewData.Episode }

        // Falls back to the regular episode load when the local episode can't be used
        return observableCache.changeOneViewData(repoKey, { episode -> Single.just(episode) })
            .onErrorResumeNext { _: Throwable ->
                getEpisode(repoKey, forceLoad, episodeId)
            }
    }

    /**
     * The key uses the content id, so all episodes of one content share one cached entry, and
     * forceLoad is always false. The local source takes both ids; the remote source only the
     * content id.
     */
    internal fun getCompactContent(episodeId: Long, contentId: Long) =
        getOneViewData(
            repoKeyPrefix() + "content:" + contentId,
            false,
            ViewerWebtoonViewData.ContentInfo::class.java,
            localDataSource.getCompactContent(contentId, episodeId),
            remoteDataSource.getCompactContent(contentId)
        )

    /**
     * There is no local source. A result becomes a one-element list, and a null result becomes an
     * empty list. Any error also becomes an empty list, so callers that zip this never fail
     * because of it.
     */
    internal fun getPageNovel(repoKey: String, episodeId: Long): Single<List<ViewerWebtoonViewData>> {
        return getOneViewData(
            repoKey,
            false,
            ViewerWebtoonViewData.PageNovel::class.java,
            null,
            remoteDataSource.getPageNovel(episodeId)
        ).map {
            listOfNotNull<ViewerWebtoonViewData>(it)
        }.onErrorReturn {
            listOf()
        }
    }

    fun getEpisodeInfoByPosition(
        contentId: Long,
        firstVisiblePosition: Int
    ): Single<ViewerWebtoonViewData.Episode> {
        // A fallback id of -1 is passed, and the converter returns it unchanged only when the
        // run-mode info has no episode infos. Otherwise the id of the episode covering the
        // position, or 0, is loaded under that id's own repo key.
        return getRunModeInfo(contentId)
            .flatMap {
                val convertedIdPair =
                    convertEpisodeIdFromRunModeInfo(-1, it, firstVisiblePosition)
                val episodeId = convertedIdPair.first

                getEpisode(getRepoKey(episodeId.toString()), false, episodeId)
            }
    }

    // Finds the episode containing the given position; the second value is the image count before it
    internal fun convertEpisodeIdFromRunModeInfo(
        episodeId: Long,
        runModeInfo: ViewerWebtoonViewData.RunModeInfo,
        firstVisiblePosition: Int
    ): Pair<Long, Int> {
        // Stays as the passed id only when there are no episode infos. The image count is 0 in
        // that case.
        var pursuedEpisodeId = episodeId
        var testEpisodeTotalImageCount = 0
        if (!runModeInfo.episodeInfos.isNullOrEmpty()) {
            // No matching episode gives 0
            pursuedEpisodeId = 0L

            // Iterates a copy made with clone(). That way the loop does not walk the shared list
            // directly, which runModeOn clears in place.
            @Suppress("UNCHECKED_CAST")
            val testEpisodeInfos: List<RunModeEpisodeInfo> =
                runModeInfo.episodeInfos.clone() as List<RunModeEpisodeInfo>

            // Example with image counts [10, 5, 8] and position 12. After the first episode the
            // running total is 10, and 12 < 10 is false. The second episode gives 15, and 12 < 15,
            // so the result is (second id, 10). Position 30 passes all three and returns (0, 23).
            for (testEpisodeInfo in testEpisodeInfos) {
                val testEpisodeImageCount = testEpisodeInfo.imageCount
                val afterTotalImageCount = testEpisodeTotalImageCount + testEpisodeImageCount
                if (firstVisiblePosition < afterTotalImageCount) {
                    pursuedEpisodeId = testEpisodeInfo.episodeId
                    break
                }
                testEpisodeTotalImageCount = afterTotalImageCount
            }
        }
        return Pair(pursuedEpisodeId, testEpisodeTotalImageCount)
    }

    fun getEpisodeHistory(
        repoKey: String,
        forceLoad: Boolean,
        episodeId: Long
    ): Single<ViewerWebtoonViewData.EpisodeHistory> {
        val observableCache =
            localDataSource.getEpisodeHistory(episodeId)
        // The local history Single goes in the remote slot, with no cache Single. The forceLoad
        // expression equals forceLoad || isTest.
        return getOneViewData(
            repoKey,
            if (!forceLoad && isTest) true else forceLoad,
            ViewerWebtoonViewData.EpisodeHistory::class.java,
            null,
            observableCache
        )
    }

    fun getBestComments(
        forceLoad: Boolean,
        repoKey: String,
        episodeId: Long
    ): Single<List<ViewerWebtoonViewData>> {
        // Unlike the other end-section loads, forceLoad comes first here. Only BestComment items
        // survive the filter. Errors are logged and become an empty list, so a failure does not
        // break the end-section concat in getViewerEndData.
        return getViewDatas(
            repoKey,
            forceLoad,
            GetBestCommentsClassesLambda,
            null,
            remoteDataSource.getBestComments(episodeId)
        ).map {
            it.filter { data -> data is ViewerWebtoonViewData.BestComment }
        }.onErrorReturn {
            Logger.error(null, t = it)
            listOf()
        }
    }

    fun getReview(
        repoKey: String,
        episodeId: Long,
        forceLoad: Boolean = false
    ): Single<List<ViewerWebtoonViewData>> {
        // Logged-in users also get their own review
        val observableRemote = if (LoginManager.getInstance().isLogin())
            remoteDataSource.getReviewWithMyReview(episodeId).map {
                arrayListOf(it)
            }
        else
            remoteDataSource.getReview(episodeId).map {
                arrayListOf(it)
            }

        return getViewDatas(
            repoKey,
            forceLoad,
            ReviewTypes,
            null,
            observableRemote
        ).map {
            // Keeps only EpisodeThumbUp items. updateMyReview takes the first of them, so an empty
            // list here (the error fallback included) makes that first() throw.
            it.filter { data -> data is ViewerWebtoonViewData.EpisodeThumbUp }
        }.onErrorReturn {
            Logger.error(null, t = it)
            listOf()
        }
    }

    fun getRecommendations(
        repoKey: String,
        contentId: Long,
        forceLoad: Boolean = false
    ): Single<List<ViewerWebtoonViewData>> {
        // Only MostSimilarRecommendation items are kept. Errors are logged and turn into an empty
        // list.
        return getViewDatas(
            repoKey,
            forceLoad,
            RecommendationTypes,
            null,
            remoteDataSource.getRecommendations(contentId)
        ).map {
            it.filter { data -> data is ViewerWebtoonViewData.MostSimilarRecommendation }
        }.onErrorReturn {
            Logger.error(null, t = it)
            listOf()
        }
    }

    fun getAdvertisements(
        repoKey: String,
        contentId: Long,
        forceLoad: Boolean
    ): Single<List<ViewerWebtoonViewData>> {
        // Only EpisodeAdvertisement items are kept. Errors are logged and turn into an empty list.
        return getViewDatas(
            repoKey,
            forceLoad,
            GetAdvertisementsClassesLambda,
            null,
            remoteDataSource.getAdvertisements(contentId)
        ).map {
            it.filter { data -> data is ViewerWebtoonViewData.EpisodeAdvertisement }
        }.onErrorReturn {
            Logger.error(null, t = it)
            listOf()
        }
    }

    fun getEpisodeLinks(
        repoKey: String,
        forceLoad: Boolean,
        episodeId: Long
    ): Single<ViewerWebtoonViewData.EpisodeLink> {
        // Read through CommonPref.get(), not the Koin getter above. Being offline forces forceLoad
        // to true for this load.
        val isOfflineMode = CommonPref.get().isOffline
        val observableCache =
            localDataSource.getEpisodeLinks(episodeId)
        val observableRemote = remoteDataSource.getEpisodeLinks(episodeId)

        return getOneViewData(
            repoKey,
            isOfflineMode || forceLoad,
            ViewerWebtoonViewData.EpisodeLink::class.java,
            observableCache,
            observableRemote
        )
    }

    private fun getRunModeData(contentId: Long): Single<List<ViewerWebtoonViewData>> {
        // Run-mode data is stored under a key that runModeDataSource derives from the content id
        // alone.
        val repoKey = runModeDataSource.getRepoKey(contentId)
        return runModeDataSource.getRunModeData(repoKey)
    }

    private fun getRunModeInfo(contentId: Long): Single<ViewerWebtoonViewData.RunModeInfo> {
        // Takes the first RunModeInfo matching the content. When none is stored, a fresh one with
        // ViewerType.UNKNOWN and no episodes is returned, so callers always receive an info
        // object.
        return getRunModeData(contentId).map { cacheDatas ->
            cacheDatas.filterIsInstance<ViewerWebtoonViewData.RunModeInfo>().firstOrNull { it.contentId == contentId }
                ?: ViewerWebtoonViewData.RunModeInfo(contentId, ViewerType.UNKNOWN, arrayListOf())
        }
    }

    fun getRunModeMediaDatas(
        contentId: Long,
        episodeId: Long,
        saveEpisode: Boolean
    ): Single<List<ViewerWebtoonViewData>> {
        // With saveEpisode, this episode's links and media are first appended to the stored
        // run-mode list, and then saveEpisodeData runs. Without it, the stored list is used as is.
        return getRunModeData(contentId).let {
            if (saveEpisode) {
                it.flatMap { runModeDatas ->
                    appendMediaDatasToRunModeDatas(
                        episodeId,
                        runModeDatas.filterIsInstance<ViewerWebtoonViewData.RunModeInfo>().first(),
                        getEpisodeImage(runModeDatas)
                    )
                }.doOnSuccess {
                    saveEpisodeData(episodeId)
                }
            } else {
                it
            }
        }.map { runModeDatas ->
            runModeDatas.filterIsInstance<ViewerWebtoonViewData.RunModeInfo>().first()
                .let { runModeInfo ->
                    runModeInfo to getEpisodeImage(runModeDatas)
                }
        }.map {
            val runModeInfo = it.first
            val filteredDatas = it.second

            // PAGE_REVERSE returns the media in reverse order. Every other viewer type keeps the
            // stored order.
            if (runModeInfo.viewerType == ViewerType.PAGE_REVERSE)
                filteredDatas.reversed()
            else
                filteredDatas
        }
    }

    private fun getEpisodeImage(collection: Collection<ViewerWebtoonViewData>): List<ViewerWebtoonViewData> {
        // Offline keeps only images; online keeps images and videos. In both cases the input order
        // is preserved.
        return if (commonPref.isOffline) {
            collection.filterIsInstance<ViewerWebtoonViewData.EpisodeImage>()
        } else {
            collection.filter { it is ViewerWebtoonViewData.EpisodeImage || it is ViewerWebtoonViewData.EpisodeVideo }
        }
    }

    internal fun getEpisodeMediaDatas(
        repoKey: String,
        episodeId: Long,
        forceLoad: Boolean = false
    ): Single<List<ViewerWebtoonViewData>> {
        // forceLoad reaches only the remote call's own parameter. getViewDatas itself always
        // receives false.
        val observableCache = localDataSource.getEpisodeMediaDatas(episodeId)

        val observableRemote = remoteDataSource.getEpisodeMediaDatas(episodeId, forceLoad)

        return getViewDatas(
            repoKey,
            false,
            EpisodeMediaTypes,
            observableCache,
            observableRemote
        ).map { viewDatas ->
            viewDatas.filter { isEpisodeMediaDatas(it) || it is ViewerWebtoonViewData.VerticalTopOffset }
        }
    }

    fun runModeOn(episodeId: Long, contentId: Long): Single<ViewerWebtoonViewData.RunModeInfo> {
        // Clears episodeInfos on the info object that getRunModeInfo returned, so the list is
        // emptied in place before RunModeDataReplacer receives it.
        return getRunModeInfo(contentId).flatMap { runModeInfo ->
            runModeInfo.episodeInfos.clear()

            val repoKey = getRepoKey(episodeId.toString())
            // Zip fails if any of the three loads fails. The combined list is ordered as
            // runModeInfo, episode, all media, then the link when present.
            Single.zip(
                getEpisode(repoKey, false, episodeId),
                getEpisodeLinks(repoKey, false, episodeId),
                getEpisodeMediaDatas(repoKey, episodeId),
                Function3<ViewerWebtoonViewData.Episode,
                        ViewerWebtoonViewData.EpisodeLink?,
                        List<ViewerWebtoonViewData>,
                        ArrayList<ViewerWebtoonViewData>> { episode, episodeLink, mediaDatas ->
                    arrayListOf<ViewerWebtoonViewData>(runModeInfo, episode).apply {
                        addAll(mediaDatas)
                        episodeLink?.let { add(it) }
                    }
                }
            ).flatMap(RunModeDataReplacer(this, contentId, runModeInfo))
        }
    }

    /**
     * Runs in the background. The Disposable is discarded, and errors are logged and replaced with
     * 0L so the bare subscribe() never receives an error.
     */
    private fun saveEpisodeData(episodeId: Long) {
        val repoKey = getRepoKey(episodeId.toString())
        getEpisode(repoKey, false, episodeId)
            .flatMap(SaveEpisodeDataStep(episodeId, this, repoKey))
            .doOnError {
                Logger.error(null, t = it)
            }.onErrorReturnItem(0L)
            .subscribe()
    }

    fun runModeOff(
        episodeId: Long,
        contentId: Long,
        firstVisiblePosition: Int
    ): Single<ViewerWebtoonViewData.Episode> {
        // The info is read before the stored run-mode data is cleared. The captured object is what
        // the position conversion then uses.
        return getRunModeInfo(contentId).flatMap { runModeInfo ->
            runModeDataSource
                .clearData(runModeDataSource.getRepoKey(contentId))
                .andThen(Single.just(runModeInfo))
        }.map {
            // The caller's episodeId is the fallback that is kept when the info has no episode
            // infos. The pair and the position are passed on to RunModeOffHistoryMapper.
            convertEpisodeIdFromRunModeInfo(episodeId, it, firstVisiblePosition)
        }.flatMap(RunModeOffHistoryMapper(firstVisiblePosition, this))
    }

    fun getEpisodeMediaDatasAndDownloadIfNeed(
        repoKey: String,
        episodeId: Long,
        forDownload: Boolean
    ): Single<List<ViewerWebtoonViewData>> {
        // Downloaded files first (local), the server's list when there are none; then the cipher
        // key and the cached image files are checked against the list.
        return getEpisode(repoKey, false, episodeId).flatMap { episode ->
            getViewDatas(
                repoKey,
                false,
                EpisodeMediaTypes,
                localDataSource.getEpisodeMediaDatas(episodeId),
                remoteDataSource.getEpisodeMediaDatas(episodeId, forDownload)
            ).flatMap { viewDatas ->
                EpisodeCacheCheckMapper(this, viewDatas, episode.contentId, episodeId, repoKey)
                    .invoke(viewDatas.filter { isEpisodeMediaDatas(it) })
            }
        }
    }

    fun getAllViewerDatas(
        repoKey: String,
        episodeId: Long,
        forceLoad: Boolean
    ): Single<List<ViewerWebtoonViewData>> {
        // The episode result is discarded, but because it is part of the zip, a failed episode
        // load fails the whole call. forceLoad affects only the end sections, and saveEpisodeData
        // runs after each success.
        return Single.zip(getEpisode(repoKey, false, episodeId),
            getViewerDatasExceptEndDatas(repoKey, episodeId),
            getViewerEndData(repoKey, episodeId, forceLoad),
            Function3<ViewerWebtoonViewData.Episode,
                    List<ViewerWebtoonViewData>,
                    List<ViewerWebtoonViewData>,
                    List<ViewerWebtoonViewData>> { _, viewerDatas, endDatas ->
                viewerDatas + endDatas
            }).doOnSuccess { _ ->
            saveEpisodeData(episodeId)
        }
    }

    fun getViewerDatasExceptEndDatas(repoKey: String, episodeId: Long): Single<List<ViewerWebtoonViewData>> {
        return Single.zip(getEpisode(repoKey, false, episodeId),
            getEpisodeMediaDatas(repoKey, episodeId),
            BiFunction<ViewerWebtoonViewData.Episode,
                    List<ViewerWebtoonViewData>,
                    List<ViewerWebtoonViewData>> { episodeInfo, episodeMedias ->

                val datas = mutableListOf<ViewerWebtoonViewData>()
                val viewerType = episodeInfo.currentViewerType
                // Only PAGE and PAGE_REVERSE count as page mode. Every other type, UNKNOWN
                // included, takes the scroll branch below.
                val isPage = (viewerType == ViewerType.PAGE || viewerType == ViewerType.PAGE_REVERSE)

                if (commonPref.isOffline) {
                    // Offline shows images only
                    datas.addAll(episodeMedias.filterIsInstance<ViewerWebtoonViewData.EpisodeImage>())
                } else {
                    // In page mode, VerticalTopOffset items are dropped; in scroll mode they are
                    // kept.
                    datas.addAll(episodeMedias.filterNot {
                        isPage && it is ViewerWebtoonViewData.VerticalTopOffset
                    })
                }

                if (isPage) {
                    // PageEnd is appended only when online and the episode is selling. The reverse
                    // happens after the append, so in PAGE_REVERSE the PageEnd ends up first. For
                    // example, [img1, img2, PageEnd] becomes [PageEnd, img2, img1].
                    if (!commonPref.isOffline && episodeInfo.selling) {
                        datas.add(ViewerWebtoonViewData.PageEnd(
                            episodeId = episodeInfo.episodeId,
                            contentId = episodeInfo.contentId,
                            viewerType =  viewerType
                        ))
                    }

                    if (viewerType == ViewerType.PAGE_REVERSE)
                        datas.reverse()
                } else {
                    // Scroll mode always ends with GoToTop and then PageEndOffset, both keyed by
                    // the episode id as a string.
                    datas.add(
                        ViewerWebtoonViewData.GoToTop(episodeInfo.episodeId.toString())
                    )
                    datas.add(
                        ViewerWebtoonViewData.PageEndOffset(episodeInfo.episodeId.toString())
                    )
                }

                return@BiFunction datas
            }
        )
    }

    fun getViewerEndData(repoKey: String,
                         episodeId: Long,
                         adForceLoad: Boolean): Single<List<ViewerWebtoonViewData>> {
        return getEpisode(repoKey, false, episodeId)
            .flatMap { episodeInfo ->
                if (NetworkManager.getInstance().isConnected
                    && !commonPref.isOffline
                    && episodeInfo.selling) {
                    // The order of adds sets the display order: ads, review, best comments (only
                    // when the preview-comment preference is on), recommendations, the banner for
                    // isGidamooPlus, and last the links with the next episode. At least four
                    // sources are always added.
                    val observables = mutableListOf<Single<List<ViewerWebtoonViewData>>>()
                    observables.add(getAdvertisements(repoKey, episodeInfo.contentId, adForceLoad))
                    observables.add(getReview(repoKey, episodeInfo.episodeId, adForceLoad))
                    if (pref.isPreviewCommentEnabled) {
                        observables.add(getBestComments(adForceLoad, repoKey, episodeInfo.episodeId))
                    }
                    observables.add(getRecommendations(repoKey, episodeInfo.contentId, adForceLoad))

                    if(episodeInfo.isGidamooPlus) {
                        observables.add(getGidamooBanner(episodeInfo))
                    }

                    // Neither getEpisodeLinks nor the next-episode step has an error fallback
                    // here. An error from either fails the whole concatenated Single.
                    observables.add(
                        getEpisodeLinks(
                            repoKey,
                            adForceLoad,
                            episodeInfo.episodeId
                        )
                            .flatMap { episodeLink ->
                                Single.wrap(NextEpisodeSourceProvider(episodeInfo, this, repoKey)(episodeLink)).map { nextEpisode ->
                                    listOfNotNull<ViewerWebtoonViewData>(episodeLink) + nextEpisode
                                }
                            }
                    )

                    // Created inside flatMap, so each evaluation accumulates into a fresh list.
                    val reduceData = mutableListOf<ViewerWebtoonViewData>()

                    // Results are joined in the order the requests were added
                    return@flatMap Single.concat(observables).subscribeOn(
                        WebtoonScheduler.getInstance().computation()).reduce { prevList, curList ->
                        if (reduceData.isEmpty()) {
                            reduceData.addAll(prevList)
                        }
                        reduceData.addAll(curList)
                        return@reduce reduceData
                    }.toSingle()
                } else {
                    return@flatMap Single.just(listOf<ViewerWebtoonViewData>())
                }
            }
    }

    fun getGidamooBanner(episodeInfo: ViewerWebtoonViewData.Episode): Single<List<ViewerWebtoonViewData>> {
        val gidamooInterval = episodeInfo.gidamooInterval
        val gidamooPlusBadge = episodeInfo.gidamooPlusBadge
        // A null content title becomes an empty string. The title is used both in the formatted
        // text and as the ellipsized part.
        val contentTitle = episodeInfo.contentTitle.orEmpty()
        return Single.just(listOf(createGidamooBanner(gidamooInterval, gidamooPlusBadge, contentTitle)))
    }

    private fun createGidamooBanner(
        gidamooInterval: Int,
        plusBadge: List<BadgeType>?,
        contentTitle: String
    ) =
        AppContextHolder.getContext().resources.getString(
            R.string.viewer_end_gidamu_plus_info,
            contentTitle,
            gidamooInterval.toString()
        ).let {
            ViewerWebtoonViewData.GidamooBanner(
                fullText = it,
                contentTitle = contentTitle,
                ellipsizeText = contentTitle,
                badgeTypeList = plusBadge,
                interval = gidamooInterval
            )
        }

    fun getEpisodePassV3(
        repoKey: String,
        forceLoad: Boolean = false,
        episodeId: Long,
        lastUseFlag: Boolean,
        ticketType: ViewerTicketType? = null,
        myTicketFlag: Boolean
    ): Single<ViewerWebtoonViewData.EpisodePass> {
        val observableCache =
            localDataSource.getEpisodePass(episodeId)

        val observableRemote =
            remoteDataSource.getEpisodePassV3(episodeId, myTicketFlag, lastUseFlag, ticketType)

        val isOfflineMode = CommonPref.get().isOffline

        // Being offline forces forceLoad, as in getEpisodeLinks. A non-EpisodePass result fails at
        // the cast below.
        return getOneViewData(
            repoKey,
            forceLoad || isOfflineMode,
            ViewerWebtoonViewData.EpisodePass::class.java,
            observableCache,
            observableRemote
        ).map {
            it as ViewerWebtoonViewData.EpisodePass
        }.flatMap { episodePass ->
            getEpisode(repoKey, false, episodeId).changeOneViewData(
                repoKey,
                { episode -> Single.just(episode) }
            ).map { episodePass }
        }.doOnSuccess { pass ->
            if (pass.pass) {
                // Only for a pass with pass true, the downloaded episode's expiry is updated from
                // the pass's end time and type. This runs in the background and its Disposable is
                // discarded.
                localDataSource.updateDownloadedEpisodeExpireDate(
                    pass.episodeId,
                    pass.useEndDateTime,
                    pass.episodePassType
                )
                    .doOnSuccess { }
                    .subscribe()
            }
        }
    }

    fun getEpisodeLinksFromRunMode(
        repoKey: String,
        episodeId: Long
    ): Single<ViewerWebtoonViewData.RunModeInfo> {
        // The episode is loaded only for its content id. The result is that content's run-mode
        // info, an empty UNKNOWN one when none is stored.
        return getEpisode(repoKey, false, episodeId)
            .flatMap { episodeInfo ->
                getRunModeInfo(episodeInfo.contentId)
            }
    }

    fun savePosition(
        contentId: Long,
        episodeId: Long,
        firstVisiblePosition: Int,
        lastVisiblePosition: Int,
        isRunMode: Boolean
    ) {
        // Fire-and-forget: saves the reading position to episode history and then to local read
        // history. Refresh events follow only if both succeed. Errors are logged and swallowed.
        getRunModeInfo(contentId).flatMap(
            SavePositionStep(isRunMode, this, episodeId, firstVisiblePosition, lastVisiblePosition, contentId)
        ).doOnError {
            Logger.error(null, t = it)
        }.onErrorReturnItem(0L)
            .subscribe()
    }

    fun getEpisodeInfoWithToggleViewType(
        repoKey: String,
        episodeId: Long,
        currentViewerType: ViewerType
    ): Single<ViewerWebtoonViewData.Episode> {
        // The new type is computed from the currentViewerType argument, not the cached episode's
        // field. The copy replaces the cached episode, and the content's viewer type is then
        // stored locally in the background.
        return getEpisode(repoKey, false, episodeId = episodeId)
            .changeOneViewData(
                repoKey,
                { episodeInfo ->
                    Single.just(
                        episodeInfo.copy(
                            currentViewerType = toggleViewerType(
                                currentViewerType,
                                episodeInfo
                            )
                        )
                    )
                })
            .doOnSuccess { modifiedEpisodeInfo ->
                localDataSource
                    .updateViewerType(modifiedEpisodeInfo.contentId, modifiedEpisodeInfo.currentViewerType).subscribe()
            }

    }

    /**
     * Loads the history without forceLoad, and UpdateEpisodeHistoryStep with the given page
     * produces the replacement cached entry.
     */
    internal fun updateEpisodeHistory(repoKey: String, episodeId: Long, page: Int) =
        getEpisodeHistory(repoKey, false, episodeId).changeOneViewData(
            repoKey,
            UpdateEpisodeHistoryStep(page)
        )

    fun updateMyReview(
        repoKey: String,
        episodeId: Long,
        reviewId: Long,
        thumbUp: Int
    ): Single<ViewerWebtoonViewData.EpisodeThumbUp> {
        // The PUT runs zipped with the review load, so both must succeed, and the PUT's result is
        // ignored. The emitted EpisodeThumbUp is the one read before the PUT and does not carry
        // the new thumbUp value.
        return getReview(repoKey, episodeId, false)
            .map { datas -> datas.filterIsInstance<ViewerWebtoonViewData.EpisodeThumbUp>().first() }
            .zipWith(
                remoteDataSource.putMyReview(episodeId, reviewId, thumbUp),
                BiFunction<ViewerWebtoonViewData.EpisodeThumbUp, Any, ViewerWebtoonViewData.EpisodeThumbUp> { episodeThumbUp, _ ->
                    episodeThumbUp
                }
            )
            .changeOneViewData(repoKey, { Single.just(it) })
    }

    fun checkEpisodeViewerType(
        repoKey: String,
        episodeId: Long
    ): Single<ViewerWebtoonViewData.Episode> {
        // Replaces currentViewerType with the type stored for the content; UNKNOWN (nothing stored
        // yet) keeps the episode's own type.
        return getEpisode(repoKey, false, episodeId = episodeId)
            .changeOneViewData(
                repoKey,
                { episodeInfo ->
                    localDataSource.getContentViewerType(episodeInfo.contentId)
                        .map { previousViewerType ->
                            if (previousViewerType == ViewerType.UNKNOWN) episodeInfo
                            else episodeInfo.copy(currentViewerType = previousViewerType)
                        }
                }
            )
    }

    fun getAliveFileData(
        repoKey: String,
        forceLoad: Boolean,
        contentId: Long,
        episodeId: Long
    ): Single<List<ViewerWebtoonViewData>> {
        // No class check is used, and the local alive data sits in the remote slot with no cache
        // Single.
        return getViewDatas(
            repoKey,
            forceLoad,
            cacheCheck = null,
            null,
            localDataSource.getAliveData(contentId, episodeId)
        )
    }

    fun saveDownloadAliveInfo(
        contentId: Long,
        episodeId: Long,
        episodeTitle: String?,
        episodeThumbnailUrl: String?,
        webtoonInfo: HomeWebtoonViewData.WebtoonInfo
    ): Single<Long> {
        // Computed when the method is called. The insert runs only when the returned Single is
        // subscribed.
        val downloadPath =
            EpisodeFileHelper.getAliveEpisodeDownloadPath(contentId, episodeId)
        return Single.just(downloadPath)
            .flatMap {
                // File names are appended directly to downloadPath with no separator, so the
                // helper's path serves as a directory prefix.
                val viewerContentThumbnailPath = "${downloadPath}content_thumbnail.webp"
                val viewerTitleImagePath = "${downloadPath}title_image.webp"

                // The row is created as alive and DOWNLOADING. The download, serial start and
                // update dates are all set to now. status is "SELLING" only for selling webtoons
                // and an empty string otherwise.
                localDataSource.insertDownloadContentWithEpisode(
                    DbDownloadEpisode(
                        episodeId = episodeId,
                        region = KWRegion.getRegion(),
                        contentId = contentId,
                        title = webtoonInfo.webtoonTitle.toString(),
                        episodeTitle = episodeTitle,
                        contentImageUrl = viewerContentThumbnailPath,
                        contentEpisodeImageUrl = episodeThumbnailUrl,
                        downloadPath = downloadPath,
                        titleImageUrl = viewerTitleImagePath,
                        bgImageUrl = webtoonInfo.backgroundImageUrl,
                        bgColor = webtoonInfo.backgroundColor,
                        downloadDate = KWDate.getNowDate(),
                        adult = webtoonInfo.adult,
                        language = KWRegion.getMainLanguage(),
                        status = if (webtoonInfo.isSelling) "SELLING" else "",
                        serialStartDateTime = KWDate.getNowDate(),
                        isAlive = true,
                        downloadStatus = DownloadStatus.DOWNLOADING.value,
                        updateDate = KWDate.getNowDate(),
                        userId = LoginManager.getInstance().userId
                    )
                )
            }
    }

    internal fun imageDownloadJobStart(
        episode: ViewerWebtoonViewData.Episode,
        imageUrls: List<String>
    ) {
        // Hands the URLs to the download manager under the episode's content and episode ids.
        // Nothing is returned to the caller.
        WebtoonDownloadManager.getInstance()
            .requestViewerDownload(episode.contentId, episode.episodeId, imageUrls)
    }

    internal fun isChangeDownloadImageCount(imageUrls: List<ViewerWebtoonViewData>): Boolean {
        val images = imageUrls.filterIsInstance<ViewerWebtoonViewData.EpisodeImage>()
        // With no images the answer is true. Otherwise the cached files are checked against the
        // first image's content and episode ids and the image count, and true means that check
        // failed.
        return if (images.isNotEmpty()) {
            !EpisodeFileHelper.checkViewerCacheDownloadFiles(
                images.first().contentId,
                images.first().episodeId,
                images.size
            )
        } else true
    }

    internal fun sendReadEpisode(viewerDatas: List<ViewerWebtoonViewData>): List<ViewerWebtoonViewData> {
        val pref = KoinHelper.getObj(CommonPref::class.java)
        // Reports the read episode only when logged in and online
        if (LoginManager.getInstance().isLogin() && !pref.isOffline) {
            // first() throws if the list holds no Episode. That can only happen on this branch,
            // when the user is logged in and online.
            val firstEpisode =
                viewerDatas.filterIsInstance<ViewerWebtoonViewData.Episode>().first()
            // The result of the report call is not used. The method returns the same filtered list
            // whether or not anything was sent.
            remoteDataSource.sendReadEpisode(
                firstEpisode.episodeId,
                firstEpisode.contentId,
                false
            )
        }
        // Keeps the same item types as getEpisodeMediaDatas: images, videos and VerticalTopOffset.
        return viewerDatas.filter { isEpisodeMediaDatas(it) || it is ViewerWebtoonViewData.VerticalTopOffset }
    }

    internal fun isEpisodeMediaDatas(data: ViewerWebtoonViewData): Boolean {
        return data is ViewerWebtoonViewData.EpisodeImage || data is ViewerWebtoonViewData.EpisodeVideo
    }

    private fun toggleViewerType(
        type: ViewerType,
        episode: ViewerWebtoonViewData.Episode
    ): ViewerType {
        // PAGE and PAGE_REVERSE go to SCROLL. SCROLL goes to PAGE_REVERSE when the episode's
        // isPageReverse is true and to PAGE otherwise. Any other type becomes UNKNOWN.
        return when (type) {
            ViewerType.PAGE,
            ViewerType.PAGE_REVERSE -> ViewerType.SCROLL
            ViewerType.SCROLL -> if (episode.isPageReverse) ViewerType.PAGE_REVERSE else ViewerType.PAGE
            else -> ViewerType.UNKNOWN
        }
    }

    private fun appendMediaDatasToRunModeDatas(
        episodeId: Long,
        runModeInfo: ViewerWebtoonViewData.RunModeInfo,
        savedMediaDatas: List<ViewerWebtoonViewData>
    ): Single<List<ViewerWebtoonViewData>> {
        val repoKey = getRepoKey(episodeId.toString())
        val zippedMetaInfoDataSingle =
            getEpisodeLinks(repoKey, false, episodeId)
        // Both the link load and the media load must succeed. The new list is runModeInfo, the
        // already stored media, this episode's media, then the link when present, and it replaces
        // the content's stored run-mode data.
        return zippedMetaInfoDataSingle.zipWith(
            getEpisodeMediaDatas(
                repoKey,
                episodeId
            ),
            BiFunction<ViewerWebtoonViewData.EpisodeLink?,
                    List<ViewerWebtoonViewData>,
                    List<ViewerWebtoonViewData>> { episodeLink, mediaDatas ->
                mutableListOf<ViewerWebtoonViewData>(runModeInfo).apply {
                    addAll(savedMediaDatas)
                    addAll(mediaDatas)
                    episodeLink?.let { add(it) }
                }
            }
        ).flatMap {
            runModeDataSource.replaceAndGetData(
                runModeDataSource.getRepoKey(runModeInfo.contentId),
                it
            )
        }
    }

    companion object

}
