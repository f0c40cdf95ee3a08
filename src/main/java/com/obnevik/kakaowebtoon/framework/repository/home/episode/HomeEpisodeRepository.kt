/*
 * Builds the view data for a webtoon's home episode screen and records episode downloads. Episode
 * lists come from the remote source, and local read and download history is laid over them by
 * matching dataSourceKey. A notice item can be added, the filter and go-to-top items are adjusted,
 * and the list is ordered by each item's order field. The update methods rebuild the list with
 * useCache false and hand it to the base repository's change helpers under the same repoKey.
 * Download completion first checks the files on disk, then writes the outcome to the local DB and
 * the episode item.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.episode

import com.jalvania.kakaowebtoon.localdb.entity.DbDownloadEpisode
import com.jalvania.kakaowebtoon.localdb.entity.DownloadStatus
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWDate
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.util.toRemainFreeDay
import com.obnevik.kakaowebtoon.env.util.toRemainTimeForHomeTicket
import com.obnevik.kakaowebtoon.framework.constants.EpisodePassType
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType
import com.obnevik.kakaowebtoon.framework.constants.HomeEpisodeShowType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.download.AliveDownloadStatus
import com.obnevik.kakaowebtoon.framework.download.EpisodeFileHelper
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.repository.home.download.DownloadInfo
import com.obnevik.kakaowebtoon.framework.repository.home.download.EpisodeDownloadStatus
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedRepository
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewModel
import com.obnevik.kakaowebtoon.util.AppContextHolder

import io.reactivex.Single

import okhttp3.internal.toLongOrDefault

/**
 * Reads go through the base repository's view-data helpers, backed by HomeEpisodeCacheDataSource;
 * writes go to localDataSource.
 */
class HomeEpisodeRepository(
    private val remoteDataSource: HomeEpisodeRemoteDataSourceInterface,
    private val localDataSource: HomeEpisodeLocalDataSourceInterface
) : ViewDataRepository<HomeEpisodeViewData>(HomeEpisodeCacheDataSource()) {
    override fun repoKeyPrefix(): String = "home:episode:"

    /**
     * The notice uses its own key, built by adding "_notice" to the repoKey. For repoKey
     * "home:episode:42" that gives "home:episode:42_notice", so it never shares a key with the
     * episode list.
     */
    private fun getContentNotice(repoKey: String, useCache: Boolean, contentId: String): Single<HomeEpisodeViewData.NoticeInfo> =
        getOneViewData(
            "${repoKey}_notice",
            useCache,
            HomeEpisodeViewData.NoticeInfo::class.java,
            null,
            remoteDataSource.getContentNotice(contentId)
        )

    /**
     * Remote data only, with no local history merged in. getEpisodeInfo and getEpisodeList both
     * build on it.
     */
    private fun getEpisodeListOnlyRemote(repoKey: String, useCache: Boolean, contentId: String): Single<List<HomeEpisodeViewData>> =
        getViewDatas(
            repoKey,
            useCache,
            null,
            null,
            remoteDataSource.getEpisodeList(contentId)
        )

    /**
     * Callers always get an AliveInfo: if the merged list has none, a default-constructed
     * AliveInfo is emitted instead.
     */
    fun getAliveInfo(repoKey: String, contentId: String): Single<HomeEpisodeViewData.AliveInfo> {
        useOneShotPermanentCache()

        return getEpisodeList(repoKey, false, contentId).flatMap { saveDatas ->
            Single.just(
                saveDatas
                    .filterIsInstance<HomeEpisodeViewData.AliveInfo>()
                    .firstOrNull()
                    ?: HomeEpisodeViewData.AliveInfo()
            )
        }
    }

    /**
     * The stored value is an ordinal into SortType.entries. An out-of-range ordinal throws inside
     * map, which becomes an error, so that case and any source error both fall back to DEFAULT.
     */
    fun getContentSettingSortType(contentId: String): Single<HomeEpisodeViewModel.SortType> =
        localDataSource.getContentSettingSortType(contentId)
            .map { HomeEpisodeViewModel.SortType.entries[it] }
            .onErrorReturnItem(HomeEpisodeViewModel.SortType.DEFAULT)

    /**
     * Emits null when no item has this dataSourceKey or the match is not an EpisodeInfo. The
     * result has no local read or download state, because it skips the merge done in
     * getEpisodeList.
     */
    fun getEpisodeInfo(repoKey: String, contentId: String, dataSourceKey: String): Single<HomeEpisodeViewData.EpisodeInfo?> =
        getEpisodeListOnlyRemote(repoKey, false, contentId).map { remoteDatas ->
            remoteDatas.firstOrNull { it.dataSourceKey == dataSourceKey } as? HomeEpisodeViewData.EpisodeInfo
        }

    /**
     * contentId.toLong() runs while the Single is being built, so a non-numeric id throws right
     * away instead of emitting an error.
     */
    fun getEpisodeList(repoKey: String, useCache: Boolean, contentId: String): Single<List<HomeEpisodeViewData>> =
        getEpisodeListOnlyRemote(repoKey, useCache, contentId)
            .zipWith(localDataSource.getEpisodeHistoryListExceptAlive(contentId.toLong())) { remoteEpisodeList, localEpisodeList ->
                val resultList = remoteEpisodeList.toMutableList()
                // Replacing items by index keeps the remote order and leaves every non-episode
                // item where it was. When several local rows share a dataSourceKey, find uses the
                // first one.
                remoteEpisodeList.forEachIndexed { index, viewData ->
                    if (viewData is HomeEpisodeViewData.EpisodeInfo) {
                        localEpisodeList
                            .find { localEpisode -> localEpisode.dataSourceKey == viewData.dataSourceKey }
                            ?.let {
                                // Only the read flag, read progress, download status and read date
                                // come from the local row; every other field stays remote.
                                resultList[index] = viewData.copy(read = it.read, readProgress = it.readProgress, downloadStatus = it.downloadStatus, readDate = it.readDate)
                            }
                    }
                }
                resultList
            }

    fun getEpisodeListWithNotice(repoKey: String, useCache: Boolean, contentId: String, sortType: HomeEpisodeViewModel.SortType): Single<List<HomeEpisodeViewData>> =
        getEpisodeList(repoKey, useCache, contentId).zipWith(getContentNotice(repoKey, useCache, contentId)) { episodeList, noticeViewData ->
            val resultList = episodeList.toMutableList()

            // A notice id of 0 means there is no notice, so nothing is added.
            if (noticeViewData.id != 0L) {
                resultList.add(0, noticeViewData)
            }

            // Only the first FilterInfo is updated with the sort type, and only when a FilterInfo
            // exists does the go-to-top visibility get computed.
            resultList.filterIsInstance<HomeEpisodeViewData.FilterInfo>().firstOrNull()?.let { filterInfo ->
                resultList[resultList.indexOf(filterInfo)] = filterInfo.copy(sortType = sortType)

                // Counted from episodeList, which does not contain the notice item, so the notice
                // never affects the row count.
                val episodeCount = episodeList.filterIsInstance<HomeEpisodeViewData.EpisodeInfo>().size
                val isLinearList = filterInfo.showType == HomeEpisodeShowType.Linear
                // The grid's column count comes from resources and is used below to turn an
                // episode count into a row count.
                val columnCount = AppContextHolder.context.resources.getInteger(R.integer.home_grid_list_column_count)

                // The go-to-top button is shown once the list spans more than 24 rows
                resultList.filterIsInstance<HomeEpisodeViewData.GoTop>().firstOrNull()?.let { goTopInfo ->
                    resultList[resultList.indexOf(goTopInfo)] = goTopInfo.copy(
                        isVisible = if (isLinearList) {
                            // In linear mode each episode is one row, so 25 episodes show the
                            // button and 24 do not. In grid mode the division is integer division:
                            // with 3 columns, 75 episodes give 25 rows (shown) and 74 give 24 rows
                            // (hidden).
                            episodeCount > 24
                        } else {
                            (episodeCount / columnCount) > 24
                        }
                    )
                }
            }

            // sortedBy is stable, so reversing first only flips items that share an order value.
            // For example, orders [1, 2a, 2b, 3] become [1, 2b, 2a, 3]; items with different order
            // values stay ascending either way.
            if (sortType == HomeEpisodeViewModel.SortType.NEWEST) {
                resultList.reversed().sortedBy { it.order }
            } else {
                resultList.sortedBy { it.order }
            }
        }

    /**
     * The download path is derived from the content id, the episode id and the current user id.
     * The row is then inserted with status DOWNLOADING and both downloadDate and updateDate set to
     * now.
     */
    fun saveDownloadInfoDB(downloadInfo: DownloadInfo, webtoonInfo: HomeWebtoonViewData.WebtoonInfo): Single<Long> =
        Single.just(
            EpisodeFileHelper.getEpisodeDownloadedPath(
                downloadInfo.content.id,
                downloadInfo.episode.id,
                LoginManager.getInstance().userId
            )
        )
            .flatMap {
                // status is "SELLING" for selling episodes and an empty string otherwise.
                // fileCount is the number of media files expected for the episode.
                val body = DbDownloadEpisode(
                    episodeId = downloadInfo.episode.id,
                    region = KWRegion.getRegion(),
                    contentId = downloadInfo.content.id,
                    title = webtoonInfo.webtoonTitle.toString(),
                    episodeTitle = downloadInfo.episode.title.toString(),
                    contentImageUrl = webtoonInfo.characterImageBUrl,
                    titleImageUrl = webtoonInfo.titleImageBUrl,
                    bgImageUrl = webtoonInfo.backgroundImageUrl,
                    bgColor = webtoonInfo.backgroundColor,
                    scrollView = downloadInfo.content.scrollView,
                    defaultView = downloadInfo.content.defaultView,
                    turningPageView = downloadInfo.content.turningPageView,
                    turningPageDirection = downloadInfo.content.turningPageDirection,
                    hasMargin = downloadInfo.content.hasMargin,
                    downloadPath = it,
                    seoId = downloadInfo.episode.seoId,
                    episodeNumber = downloadInfo.episode.no,
                    language = KWRegion.getMainLanguage(),
                    bgm = downloadInfo.episode.bgm,
                    downloadDate = KWDate.getNowDate(),
                    serialStartDateTime = KWDate.getDateFromServerString(downloadInfo.episode.serialStartDateTime),
                    contentEpisodeImageUrl = downloadInfo.episode.asset?.thumbnailImage,
                    status = if (downloadInfo.episode.isSelling) "SELLING" else "",
                    adult = downloadInfo.content.adult,
                    ageLimit = downloadInfo.content.ageLimit,
                    useType = downloadInfo.episode.useType,
                    externalVideoFrom = downloadInfo.episode.externalVideoFrom,
                    externalVideoKey = downloadInfo.episode.externalVideoKey,
                    externalVideoLocation = downloadInfo.episode.externalVideoLocation,
                    expireDate = KWDate.getDateFromServerString(downloadInfo.episode.useEndDateTime),
                    readable = downloadInfo.episode.readable,
                    downloadStatus = DownloadStatus.DOWNLOADING.value,
                    fileCount = downloadInfo.media.files.size,
                    updateDate = KWDate.getNowDate(),
                    aid = downloadInfo.media.aid,
                    zid = downloadInfo.media.zid,
                    userId = LoginManager.getInstance().userId
                )

                // The emitted Long is whatever insertDownloadContentWithEpisode returns for the
                // new row.
                localDataSource.insertDownloadContentWithEpisode(body)
            }

    /**
     * Stores sortType.ordinal together with region, main language and the current show-type
     * preference. getContentSettingSortType reads it back by indexing entries, so changing the
     * enum's order changes what stored values mean.
     */
    fun setContentSettingSortType(contentId: String, sortType: HomeEpisodeViewModel.SortType): Single<Int> =
        localDataSource.setContentSettingSortType(
            contentId.toLong(),
            KWRegion.getRegion(),
            KWRegion.getMainLanguage(),
            CommonPref.get().homeEpisodeShowType,
            sortType.ordinal
        )

    /**
     * The subscription is fire-and-forget and its error handler is empty, so a failure here leaves
     * no trace. On success every AliveInfo is marked as downloaded with status COMPLETED.
     */
    fun updateAliveInfo(repoKey: String, contentId: String) {
        changeManyViewDatas(getEpisodeList(repoKey, false, contentId), repoKey) { episodeList ->
            episodeList.map { viewData ->
                if (viewData is HomeEpisodeViewData.AliveInfo) {
                    viewData.copy(isDownload = true, downloadStatus = AliveDownloadStatus.COMPLETED)
                } else {
                    viewData
                }
            }
        }.subscribe({ }, { })
    }

    /**
     * First checks the downloaded files and writes the result to the DB, then sets that status on
     * the cached EpisodeInfo.
     */
    fun updateDownloadComplete(repoKey: String, contentId: String, episodeId: Long, dataSourceKey: String): Single<HomeEpisodeViewData> =
        getDownloadStatus(contentId, episodeId, LoginManager.getInstance().userId)
            .flatMap { updateDownloadState(repoKey, contentId, dataSourceKey, it) }

    /**
     * Unlike getEpisodeList, a non-numeric contentId becomes 0 here instead of throwing.
     */
    private fun getDownloadStatus(contentId: String, episodeId: Long, userId: String): Single<EpisodeDownloadStatus> =
        EpisodeFileHelper.checkEpisodeDownloadFiles(
            contentId = contentId.toLongOrDefault(0L),
            episodeId = episodeId,
            userId = userId
        ).map { completed ->
            val status = if (completed) {
                // The DB write runs inside map on whatever scheduler the file check emits on.
                val updatedRow = localDataSource.updateEpisodeDownloadStatus(episodeId, KWRegion.getRegion(), DownloadStatus.DOWNLOAD_COMPLETE)

                // The downloaded-list cache is cleared only when at least one row actually
                // changed, so the next read of that list fetches fresh data.
                if (updatedRow > 0) {
                    val myDownloadRepo = KoinHelper.getObj(MyDownloadedRepository::class.java)
                    myDownloadRepo.clearCacheData(myDownloadRepo.getRepoKey())
                }

                EpisodeDownloadStatus.DOWNLOAD_FINISHED
            } else {
                // On failure the row count is ignored and the downloaded-list cache is left as it
                // is.
                localDataSource.updateEpisodeDownloadStatus(episodeId, KWRegion.getRegion(), DownloadStatus.DOWNLOAD_FAIL)
                EpisodeDownloadStatus.DOWNLOAD_FAILED
            }

            status
        }

    /**
     * The !! turns an episode that can't be found into a NullPointerException, delivered as this
     * Single's error.
     */
    fun updateDownloadState(repoKey: String, contentId: String, dataSourceKey: String, status: EpisodeDownloadStatus): Single<HomeEpisodeViewData.EpisodeInfo> =
        changeOneViewData(getEpisodeInfo(repoKey, contentId, dataSourceKey).map { it!! }, repoKey) { episodeInfo ->
            Single.just(episodeInfo.copy(downloadStatus = status))
        }

    /**
     * Only FilterInfo items change; every other item keeps its value.
     */
    fun updateEpisodeShowType(repoKey: String, contentId: String, showType: HomeEpisodeShowType): Single<List<HomeEpisodeViewData>> =
        changeManyViewDatas(getEpisodeList(repoKey, false, contentId), repoKey) { episodeList ->
            episodeList.map { viewData ->
                if (viewData is HomeEpisodeViewData.FilterInfo) {
                    viewData.copy(showType = showType)
                } else {
                    viewData
                }
            }
        }

    /**
     * With a null pass, every item comes back unchanged.
     */
    fun updateReadableEpisodeList(repoKey: String, contentId: String, pass: ViewerWebtoonViewData.EpisodePass?): Single<List<HomeEpisodeViewData>> =
        changeManyViewDatas(getEpisodeList(repoKey, false, contentId), repoKey) { episodeList ->
            episodeList.map { viewData ->
                if (pass != null && viewData is HomeEpisodeViewData.EpisodeInfo) {
                    when {
                        // The episode the pass was used on becomes POSSESSION for a USE_POSSESSION
                        // pass and RENTAL for any other pass type, and its regDate is recomputed
                        // for that type.
                        viewData.episodeId.toLong() == pass.episodeId -> {
                            val useType = if (pass.episodePassType == EpisodePassType.USE_POSSESSION) EpisodeUseType.POSSESSION else EpisodeUseType.RENTAL
                            val regDate = convertRegDate(viewData.serialStartRegDate, pass.useEndDateTime, useType)

                            viewData.copy(regDate = regDate, useType = useType)
                        }

                        // A wait-for-free pass marks every other GIDAMOO episode as waiting.
                        pass.episodePassType == EpisodePassType.USE_WAIT_FOR_FREE && viewData.useType == EpisodeUseType.GIDAMOO -> {
                            viewData.copy(isWaitingGidamoo = true)
                        }

                        else -> viewData
                    }
                } else {
                    viewData
                }
            }
        }

    /**
     * Chooses the date text shown for an episode by its use type. FREE, PAY, POSSESSION and
     * GIDAMOO show serialStartRegDate; RENTAL and PREVIEW show remaining time worked out from
     * useEndDateTime; NONE and UNKNOWN show an empty string. Any null result also becomes an empty
     * string through the trailing elvis.
     */
    internal fun convertRegDate(serialStartRegDate: String?, useEndDateTime: String?, useType: EpisodeUseType): String =
        when (useType) {
            EpisodeUseType.FREE,
            EpisodeUseType.PAY,
            EpisodeUseType.POSSESSION,
            EpisodeUseType.GIDAMOO -> serialStartRegDate

            EpisodeUseType.RENTAL -> useEndDateTime?.toRemainTimeForHomeTicket(AppContextHolder.context)
            EpisodeUseType.PREVIEW -> useEndDateTime?.toRemainFreeDay(AppContextHolder.context)
            EpisodeUseType.NONE, EpisodeUseType.UNKNOWN -> ""
        } ?: ""
}
