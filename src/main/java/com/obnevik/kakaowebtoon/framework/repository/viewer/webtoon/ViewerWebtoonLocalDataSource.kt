/*
 * Serves the viewer's local side from the on-device database and from downloaded files, turning
 * database rows into the `ViewerWebtoonViewData` lists that the viewer consumes. Each lookup asks
 * `LocalDBManager.getInstance()` for rows keyed by an id plus `KWRegion.mainLanguage`, then maps
 * them inside an RxJava `Single`. Links and passes are served only when `CommonPref` reports
 * offline mode. Alive content is built from a `data.json` descriptor and the frame files next to
 * it. `insertDbEpisodeData` writes server-side episode data back, clearing the cached files first
 * when the stored cipher key's aid no longer matches.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.jalvania.kakaowebtoon.localdb.entity.DbContent
import com.jalvania.kakaowebtoon.localdb.entity.DbDownloadEpisode
import com.jalvania.kakaowebtoon.localdb.entity.DbDownloadEpisodeCompactInfoForViewer
import com.jalvania.kakaowebtoon.localdb.entity.DbDownloadEpisodeShortInfo
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisode
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisodeCipherKey
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWDate
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.constants.EpisodePassType
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.constants.toUseType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.download.EpisodeDownloader
import com.obnevik.kakaowebtoon.framework.download.EpisodeFileHelper
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.Calendar

/**
 * Holds no fields, so every call reads the current `LocalDBManager`, region, language and
 * preference values at the moment it runs.
 */
class ViewerWebtoonLocalDataSource : ViewerWebtoonLocalDataSourceInterface {

    /**
     * Wraps the single id in a list for the batch reserve-delete call and passes its Int result
     * through unchanged.
     */
    override fun deleteProhibitedEpisode(episodeId: Long): Single<Int> {
        return LocalDBManager.getInstance().reserveDeleteDownloadedEpisodeList(listOf(episodeId), KWRegion.mainLanguage)
    }

    /**
     * Emits an empty list or one `ContentInfo` built from the downloaded-episode row; the
     * arguments passed as null are not filled from that row.
     */
    override fun getCompactContent(contentId: Long, episodeId: Long): Single<List<ViewerWebtoonViewData>> {
        return LocalDBManager.getInstance().selectDownloadedEpisodeCompact(episodeId, KWRegion.mainLanguage)
            .map { dbData ->
                if (Logger.LOG_ENABLE_MVI) {
                    Logger.warn(Logger.Tag.MVI, "local getCompactContent()")
                }
                val returnData: MutableList<ViewerWebtoonViewData> = arrayListOf()
                // Not downloaded (the lookup's empty row, content id 0): nothing local, so the server's content is read.
                if (dbData.contentId <= 0) return@map returnData
                returnData.add(
                    ViewerWebtoonViewData.ContentInfo(
                        dbData.bgColor,
                        dbData.bgImageUrl,
                        null,
                        dbData.contentId,
                        dbData.seoId,
                        null,
                        dbData.contentImageUrl,
                        null,
                        dbData.title,
                        dbData.titleImageUrl)
                )
                return@map returnData
            }
    }

    /**
     * Builds one `Episode` from the downloaded row. It fails on an expired license or a missing
     * download date, and it combines the stored readable flag with a use-type rule to decide
     * readability.
     */
    override fun getEpisode(episodeId: Long): Single<List<ViewerWebtoonViewData>> {
        return LocalDBManager.getInstance().selectDownloadedEpisodeCompact(episodeId, KWRegion.mainLanguage)
            .map { dbData ->
                if (Logger.LOG_ENABLE_MVI) {
                    Logger.warn(Logger.Tag.MVI, "local getEpisode()")
                }
                val expireDate = dbData.expireDate
                val downloadDate = dbData.downloadDate
                val now = KWDate.nowDate

                // A null expiry or the zero-epoch date means no limit; only an expiry strictly
                // before now throws, e.g. a rental that expired yesterday raises the
                // license-expired error code with the localized toast text as its message.
                if (expireDate != null && expireDate != java.sql.Date(0) && now.after(expireDate)) {
                    throw WebtoonException(
                        ViewerWebtoonViewData.EpisodePassErrorInfo.ERR_CODE_OFFLINE_DOWNLOAD_LICENSE_EXPIRED.errorCode,
                        "ERR_CODE_OFFLINE_DOWNLOAD_LICENSE_EXPIRED",
                        AppContextHolder.context.resources.getString(R.string.offline_rental_expired_toast)
                    )
                }

                val useType = toUseType(dbData.useType)
                // This check runs after the expiry check, so an expired license is reported before
                // a missing download date; the date is needed for the free-episode window below.
                if (downloadDate == null) {
                    throw WebtoonException("no download episode data")
                }
                // Free episodes stay readable for 12 hours after download
                val afterTime = KWDate.nowCalendar
                afterTime.time = downloadDate
                afterTime.add(Calendar.HOUR, 12)
                // Preview, GIDAMOO, rental and possession rows count as purchaseable without a
                // date check, because expiry was already enforced above; NONE, UNKNOWN and PAY
                // never do. For FREE, a download at 10:00 gives a window ending at 22:00: at 21:00
                // it is readable; at 23:00 it is readable only while offline.
                val purchaseable = when (useType) {
                    EpisodeUseType.NONE, EpisodeUseType.UNKNOWN -> { false }
                    EpisodeUseType.FREE -> { CommonPref.get().isOffline || afterTime.time.after(now) }
                    EpisodeUseType.PREVIEW -> { true }
                    EpisodeUseType.GIDAMOO -> { true }
                    EpisodeUseType.RENTAL -> { true }
                    EpisodeUseType.POSSESSION -> { true }
                    EpisodeUseType.PAY -> { false }
                }

                // One derived type fills both `currentViewerType` and `originViewerType`, so the
                // episode starts in its original mode.
                val episodeViewerType = convertViewerType(
                    dbData.scrollView,
                    dbData.turningPageView,
                    dbData.turningPageDirection,
                    dbData.defaultView)

                // A zero or negative content id does not stop the episode from being returned; the
                // row dump is only recorded to Crashlytics as a non-fatal exception.
                if (dbData.contentId <= 0) {
                    val e = WebtoonException("getEpisode From Local : ${dbData}")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

                // The stored flag turningPageDirection is the inverse of isPageReverse.
                // downloadDate carries the download date. selling is
                // true only for the exact status "SELLING".
                arrayListOf(
                    ViewerWebtoonViewData.Episode(
                        episodeId = dbData.episodeId,
                        episodeNo = dbData.episodeNumber,
                        episodeTitle = dbData.episodeTitle,
                        seoId = dbData.seoId,
                        contentId = dbData.contentId,
                        contentTitle = dbData.title,
                        contentAgeGrade = dbData.ageLimit,
                        language = dbData.language,
                        ageGrade = dbData.ageLimit,
                        adult = dbData.adult,
                        bgmUrl = dbData.bgm,
                        currentViewerType = episodeViewerType,
                        originViewerType = episodeViewerType,
                        canScrollViewer = dbData.scrollView,
                        canPageViewer = dbData.turningPageView,
                        isPageReverse = dbData.turningPageDirection.not(),
                        selling = dbData.status == "SELLING",
                        readable = dbData.readable && purchaseable,
                        useType = useType,
                        useEndDateTime = expireDate?.let { date -> KWDate.getDateToServerString(date) },
                        downloadDate = downloadDate,
                    )
                )
            }
    }

    /**
     * Reads the saved scroll position and viewed flag. Any error, such as no stored row, turns
     * into an `EpisodeHistory` carrying only the id, so this call never fails the stream.
     */
    override fun getEpisodeHistory(episodeId: Long): Single<List<ViewerWebtoonViewData>> {
        return LocalDBManager.getInstance().selectEpisodeViewPosition(episodeId, KWRegion.mainLanguage)
            .map {st ->
                if (Logger.LOG_ENABLE_MVI) {
                    Logger.warn(Logger.Tag.MVI, "local getEpisodeHistory()")
                }
                listOf<ViewerWebtoonViewData>(ViewerWebtoonViewData.EpisodeHistory(episodeId, st.position, st.isViewedEpisode))
            }
            .onErrorReturnItem(listOf(ViewerWebtoonViewData.EpisodeHistory(episodeId)))
    }

    /**
     * Offline only: it resolves the episode's number and parent content, then looks up the
     * previous and next downloaded episodes of that same content.
     */
    override fun getEpisodeLinks(episodeId: Long): Single<List<ViewerWebtoonViewData>> {
        return if (CommonPref.get().isOffline) {
            LocalDBManager.getInstance().getEpisodeNumberFromDownloadDB(episodeId, KWRegion.mainLanguage)
                .flatMap { episode ->
                    if (Logger.LOG_ENABLE_MVI) {
                        Logger.warn(Logger.Tag.MVI, "local getEpisodeLinks()")
                    }
                    val currentEpNum = episode.episodeNumber
                    val parentContentId = episode.contentId

                    // A missing neighbour becomes a short-info row with id -1 instead of an error,
                    // so the zip below still emits.
                    val prevEpisode: Single<DbDownloadEpisodeShortInfo> =
                        LocalDBManager.getInstance().getPrevDownloadedEpisode(parentContentId, currentEpNum, KWRegion.mainLanguage)
                            .onErrorReturn {
                                return@onErrorReturn DbDownloadEpisodeShortInfo(-1, KWRegion.region, parentContentId)
                            }

                    val nextEpisode: Single<DbDownloadEpisodeShortInfo> =
                        LocalDBManager.getInstance().getNextDownloadedEpisode(parentContentId, currentEpNum, KWRegion.mainLanguage)
                            .onErrorReturn {
                                return@onErrorReturn DbDownloadEpisodeShortInfo(-1, KWRegion.region, parentContentId)
                            }

                    // `zip` waits for both neighbours, then emits one `EpisodeLink` holding the
                    // current, next and previous ids in that order; the other arguments are fixed
                    // nulls, false and -1, because no further link data is read here.
                    return@flatMap Single.zip(prevEpisode, nextEpisode,
                        { prev, next ->
                            val returnData: MutableList<ViewerWebtoonViewData> = arrayListOf()
                            returnData.add(
                                ViewerWebtoonViewData.EpisodeLink(
                                    episodeId,
                                    next.episodeId,
                                    prev.episodeId,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    false,
                                    -1,
                                    -1,
                                )
                            )
                            return@zip returnData
                        }
                    )
                }
        } else {
            // Outside offline mode this source emits an error instead of links.
            Single.error(WebtoonException("getEpisodeLinks offline"))
        }
    }

    /**
     * Offline only: it repeats the license-expiry check from `getEpisode`, then reports a pass of
     * type OK with every counter zero and the expiry as a server-format string.
     */
    override fun getEpisodePass(episodeId: Long): Single<List<ViewerWebtoonViewData>> {
        return if (CommonPref.get().isOffline) {
            LocalDBManager.getInstance().selectDownloadedEpisodeCompact(episodeId, KWRegion.mainLanguage)
                .map { dbData ->
                    if (Logger.LOG_ENABLE_MVI) {
                        Logger.warn(Logger.Tag.MVI, "local getEpisodePass()")
                    }
                    val expireDate = dbData.expireDate
                    val now = KWDate.nowDate
                    if (expireDate != null && expireDate != java.sql.Date(0) && now.after(expireDate)) {
                        throw WebtoonException(
                            ViewerWebtoonViewData.EpisodePassErrorInfo.ERR_CODE_OFFLINE_DOWNLOAD_LICENSE_EXPIRED.errorCode,
                            "ERR_CODE_OFFLINE_DOWNLOAD_LICENSE_EXPIRED",
                            AppContextHolder.context.resources.getString(R.string.offline_rental_expired_toast)
                        )
                    }
                    // The result stays null when the row has no expiry date, so the pass carries
                    // no end time.
                    val dateTimeStr: String? = expireDate?.let { date ->
                        KWDate.getDateToServerString(date)
                    }
                    arrayListOf(
                        ViewerWebtoonViewData.EpisodePass(
                            episodeId,
                            true,
                            null,
                            EpisodePassType.OK,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            false,
                            dateTimeStr,
                            null,
                            false,
                            false,
                            0L,
                            0L,
                            false,
                        )
                    )
                }
        } else {
            Single.error(WebtoonException("getEpisodePass offline"))
        }
    }

    /**
     * Persists the enum's name for this episode together with the current `homeEpisodeShowType`
     * preference value.
     */
    override fun updateViewerType(episodeId: Long, currentViewerType: ViewerType): Single<Int> {
        return LocalDBManager.getInstance().updateViewerType(episodeId, KWRegion.region, KWRegion.mainLanguage, currentViewerType.name, CommonPref.get().homeEpisodeShowType)
    }

    /**
     * Translates the pass type into the stored use-type string. Gift passes are stored as "RENTAL"
     * just like rentals, and any other type, or null, stores a null use type.
     */
    override fun updateDownloadedEpisodeExpireDate(episodeId: Long, expireDate: String?, type: EpisodePassType?): Single<Int> {
        val useType = when (type) {
            EpisodePassType.USE_RENTAL, EpisodePassType.USE_GIFT -> { "RENTAL" }
            EpisodePassType.USE_POSSESSION -> { "POSSESSION" }
            EpisodePassType.FREE_EPISODE -> { "FREE" }
            EpisodePassType.USE_WAIT_FOR_FREE -> { "WAIT_FOR_FREE" }
            else -> { null }
        }

        // The expiry string is parsed by `KWDate` before the update. `doOnError` only records the
        // failure to Crashlytics, so the error still reaches the subscriber, and a success passes
        // the updated-row count through.
        return LocalDBManager.getInstance().updateDownloadedEpisodeExpireDate(episodeId, KWRegion.mainLanguage, KWDate.getDateFromServerString(expireDate), useType)
            .map { result ->
                if (Logger.LOG_ENABLE_MVI) {
                    Logger.warn(Logger.Tag.MVI, "local updateDownloadedEpisodeExpireDate()")
                }
                result
            }
            .doOnError { e ->
                FirebaseCrashlytics.getInstance().recordException(e)
            }
    }

    /**
     * Saves the position with the current time in milliseconds, the login state and a fixed true
     * flag; it emits the episode id, not the database result.
     */
    override fun updateReadHistory(episodeId: Long, contentId: Long, savePosition: Int): Single<Long> {
        return LocalDBManager.getInstance().updateReadHistory(
            contentId,
            episodeId,
            savePosition,
            KWDate.nowDate.time,
            KWRegion.mainLanguage,
            LoginManager.getInstance().isLogin(),
            true,
        )
        .map {
            if (Logger.LOG_ENABLE_MVI) {
                Logger.warn(Logger.Tag.MVI, "local updateReadHistory() $episodeId, $contentId, pos = $savePosition")
            }
            episodeId
        }
    }

    /**
     * Uses `aliveId` as the episode id for the row lookup. It requires the row to be flagged alive
     * and the download to be complete, parses `data.json` on the io scheduler, then assembles the
     * frame list on the computation scheduler.
     */
    override fun getAliveData(contentId: Long, aliveId: Long): Single<List<ViewerWebtoonViewData>> {
        // `aliveDir` is joined to file names by plain string concatenation, so it serves as a path
        // prefix for `data.json`, the frames and the bgm files.
        val aliveDir = EpisodeFileHelper.getAliveEpisodeDownloadPath(contentId, aliveId)
        return LocalDBManager.getInstance().selectDownloadedEpisodeCompact(aliveId, KWRegion.mainLanguage)
            .observeOn(WebtoonScheduler.getInstance().io())
            .map { dbData ->
                if (!dbData.isAlive) throw WebtoonException("No alive data : $aliveId")
                if (Logger.LOG_ENABLE_MVI) {
                    Logger.warn(Logger.Tag.MVI, "local getAliveData()")
                }

                // A row can exist before every file is written; reading before
                // `checkCompleteAlive` passes would build a partial frame list, so that case
                // becomes an error.
                val checkComplete = EpisodeDownloader.getInstance().checkCompleteAlive(contentId, aliveId)
                if(!checkComplete) throw WebtoonException("Download not completed : $aliveId")

                val jsonPath = "${aliveDir}data.json"
                val reader = FileReader(File(jsonPath))
                // A parse failure is logged, recorded to Crashlytics and rethrown, so the `Single`
                // fails instead of emitting a partial descriptor.
                try {
                    return@map KoinHelper.gson.fromJson(reader, AliveDataInfo::class.java)
                } catch (e: Exception) {
                    Logger.error(null, t = e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                    throw e
                } finally {
                    // The reader is closed whether parsing succeeded or threw.
                    try {
                        reader.close()
                    } catch (e: IOException) {
                        // errors on close are ignored
                    }
                }
            }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .map { aliveDataInfo ->
                val returnData: MutableList<ViewerWebtoonViewData> = ArrayList()
                val prefix = aliveDataInfo.prefix

                // Frames are files whose names start with the descriptor's prefix, in plain string
                // order; "p_10" sorts before "p_2", so correct order relies on names that sort
                // correctly. An unreadable or missing directory yields an empty list.
                val files = File(aliveDir).list()?.filter{ fileName ->
                    fileName.startsWith(prefix)
                }?.sorted() ?: listOf()

                // The output order is `AliveInfo`, then one `AliveData` per frame indexed from 0,
                // then an `AliveData` with index -1, then a `Footer`.
                returnData.add(
                    ViewerWebtoonViewData.AliveInfo(aliveId, aliveDataInfo.title, contentId)
                )

                var lastFileName: String? = null
                for (i in files.indices) {
                    // Each frame index takes the first bgm entry whose inclusive range covers it;
                    // with ranges 0–4 and 5–9, frame 5 gets the second entry.
                    val bgmInfo = getBgmInfo(aliveDataInfo.bgm, i)
                    val fileName = files[i]
                    val bgmUrl = bgmInfo?.filename
                    returnData.add(
                        ViewerWebtoonViewData.AliveData(i, "$aliveDir$fileName",
                            if (!bgmUrl.isNullOrEmpty()) "$aliveDir$bgmUrl" else null
                        )
                    )
                    lastFileName = fileName
                }
                // The trailing entry with index -1 repeats the path of the last frame in the loop.
                returnData.add(
                    ViewerWebtoonViewData.AliveData(-1, "$aliveDir$lastFileName")
                )
                returnData.add(
                    ViewerWebtoonViewData.Footer(aliveId.toString())
                )
                return@map returnData.toList()
            }
    }

    /**
     * Zips the downloaded row with its media file rows; if either lookup fails, the whole result
     * fails.
     */
    override fun getEpisodeMediaDatas(episodeId: Long): Single<List<ViewerWebtoonViewData>> {
        return LocalDBManager.getInstance().selectDownloadedEpisodeCompact(episodeId, KWRegion.mainLanguage)
            .zipWith(
                LocalDBManager.getInstance().selectEpisodeMediaFiles(episodeId, KWRegion.mainLanguage)
            ) {  episodeInfo, mediaFiles ->
                if (Logger.LOG_ENABLE_MVI) {
                    Logger.warn(Logger.Tag.MVI, "local getEpisodeMediaDatas()")
                }
                val returnData: MutableList<ViewerWebtoonViewData> = ArrayList()
                // The index counts every media row, including files missing from disk, so skips
                // leave gaps in image ids: rows 0, 1 and 2 with file 1 missing give ids
                // "<episodeId>_0" and "<episodeId>_2".
                for ((i, mediaInfo) in mediaFiles.withIndex()) {
                    val file = File(mediaInfo.filePath)
                    if (file.exists()) {
                        val id = "${episodeInfo.episodeId}_$i"
                        returnData.add(
                            ViewerWebtoonViewData.EpisodeImage(
                                episodeId = episodeInfo.episodeId,
                                contentId = episodeInfo.contentId,
                                imageId = id,
                                imageWidth = mediaInfo.imageWidth,
                                imageHeight = mediaInfo.imageHeight,
                                aid = episodeInfo.aid ?: "",
                                zid = episodeInfo.zid ?: "",
                                url = mediaInfo.filePath
                            )
                        )
                    }
                }
                // A video is added only when both its source and its location are non-empty. "TOP"
                // places an offset marker and then the video ahead of all images, "BOTTOM" appends
                // the video, and any other location adds nothing.
                episodeInfo.externalVideoFrom?.let {
                    if (it.isNotEmpty()) {
                        episodeInfo.externalVideoLocation?.let { videoLocation ->
                            if (videoLocation.isNotEmpty()) {
                                val externalVideo = ViewerWebtoonViewData.EpisodeVideo(
                                    it,
                                    episodeInfo.externalVideoKey,
                                    videoLocation
                                )
                                when (videoLocation) {
                                    "TOP" -> {
                                        returnData.add(0, ViewerWebtoonViewData.VerticalTopOffset(episodeInfo.episodeId.toString()))
                                        returnData.add(1, externalVideo)
                                    }
                                    "BOTTOM" -> {
                                        returnData.add(externalVideo)
                                    }
                                }
                            }
                        }
                    }
                }
                return@zipWith returnData.toList()
            }
    }

    /**
     * Maps the stored flags to a viewer mode. With neither flag set it returns SCROLL. With
     * exactly one set it returns that mode, and a page direction of true gives PAGE while false
     * gives PAGE_REVERSE. With both set it falls back to `defaultView`. Example: scroll and page
     * both true, defaultView "PAGE", direction false gives PAGE_REVERSE.
     */
    private fun convertViewerType(
        scrollView: Boolean,
        turningPageView: Boolean,
        turningPageDirection: Boolean,
        defaultView: String?
    ): ViewerType {
        return if (scrollView.not() && turningPageView.not()) {
            ViewerType.SCROLL
        } else if (turningPageView.xor(scrollView)) {
            if (scrollView) ViewerType.SCROLL else if (turningPageDirection) ViewerType.PAGE else ViewerType.PAGE_REVERSE
        } else {
            if (defaultView != null) {
                when (defaultView) {
                    "TURNING_PAGE", "PAGE" -> {
                        if (turningPageDirection) ViewerType.PAGE else ViewerType.PAGE_REVERSE
                    }
                    "SCROLL" -> {
                        ViewerType.SCROLL
                    }
                    "ALIVE" -> {
                        ViewerType.ALIVE
                    }
                    else -> {ViewerType.UNKNOWN}
                }
            } else {
                ViewerType.UNKNOWN
            }
        }
    }

    /**
     * `valueOf` throws on a name that is not an enum constant; that error, like a failed lookup,
     * becomes UNKNOWN.
     */
    override fun getContentViewerType(contentId: Long): Single<ViewerType> {
        return LocalDBManager.getInstance().getContentViewerType(contentId, KWRegion.mainLanguage)
            .map { type ->
                ViewerType.valueOf(type)
            }
            .onErrorReturnItem(ViewerType.UNKNOWN)
    }


    /**
     * A failed lookup yields a placeholder key with id -1 and empty strings instead of an error.
     */
    override fun getEpisodeCipherKey(episodeId: Long): Single<DbEpisodeCipherKey> {
        return LocalDBManager.getInstance().getEpisodeCipherKeySingle(episodeId, KWRegion.mainLanguage)
            .onErrorReturn {
                return@onErrorReturn DbEpisodeCipherKey(-1, KWRegion.region, "", "")
            }
    }

    /**
     * Converts server-side viewer data into content and episode rows and inserts both together.
     * Before inserting, it deletes the episode's cached files when a stored cipher key has a
     * different aid.
     */
    override fun insertDbEpisodeData(
        episodeInfo: ViewerWebtoonViewData.Episode,
        contentInfo: ViewerWebtoonViewData.ContentInfo,
        episodeImageList: List<ViewerWebtoonViewData.EpisodeImage>,
        video: ViewerWebtoonViewData.EpisodeVideo?
    ): Single<Long> {
        // `episodeImageList` must not be empty: `first()` throws here, synchronously, before any
        // `Single` is built.
        val episodeImage = episodeImageList.first()
        // The content row records this episode as its last-read episode, and the current time as
        // both its read time and its update time.
        val dbContent = DbContent(
            contentId = contentInfo.contentId,
            region = KWRegion.region,
            title = contentInfo.title.toString(),
            contentImageUrl = contentInfo.featuredCharacterImageB,
            titleImageUrl = contentInfo.titleImageB,
            bgImageUrl = contentInfo.backgroundImage,
            bgColor = contentInfo.backgroundColor,
            language = episodeInfo.language,
            lastEpisodeId = episodeInfo.episodeId,
            lastReadDate = KWDate.nowDate,
            adult = episodeInfo.adult,
            ageLimit = episodeInfo.contentAgeGrade,
            seoId = contentInfo.seoId,
            updateDate = KWDate.nowDate
        )
        // fileCount counts a video as one extra item, e.g. 30 images plus a video gives 31.
        // turningPageDirection is stored as the inverse of isPageReverse, matching how getEpisode
        // reads it back.
        val dbEpisode = DbEpisode(
            episodeId = episodeInfo.episodeId,
            region = KWRegion.region,
            contentId = episodeInfo.contentId,
            episodeTitle = episodeInfo.episodeTitle.toString(),
            contentImageUrl = contentInfo.featuredCharacterImageB,
            aid = episodeImage.aid,
            zid = episodeImage.zid,
            fileCount = episodeImageList.size + (if (video != null) 1 else 0),
            episodeSize = 0,
            episodeNumber = episodeInfo.episodeNo,
            language = episodeInfo.language,
            updateDate = KWDate.nowDate,
            expireDate = KWDate.getDateFromServerString(episodeInfo.useEndDateTime),
            serialStartDateTime = KWDate.getDateFromServerString(episodeInfo.serialStartDateTime),
            readable = episodeInfo.readable,
            seasonEpisodeNo = episodeInfo.seasonEpisodeNo,
            seasonNo = episodeInfo.seasonNo,
            seoId = episodeInfo.seoId,
            status = if (episodeInfo.selling) "SELLING" else "",
            useType = episodeInfo.useType.name,
            bgm = episodeInfo.bgmUrl,
            externalVideoKey = video?.videoKey,
            externalVideoFrom = video?.videoType,
            externalVideoLocation = video?.videoLocation,
            defaultView = episodeInfo.originViewerType.name,
            ageLimit = episodeInfo.ageGrade,
            adult = episodeInfo.adult,
            scrollView = episodeInfo.canScrollViewer,
            turningPageDirection = if (episodeInfo.isPageReverse) false else true,
            turningPageView = episodeInfo.canPageViewer,
            readDate = KWDate.nowDate,
        )

        // The cipher key lookup is synchronous, so it runs inside `fromCallable` on the io
        // scheduler. Files cached under a different aid are removed before the new row is written.
        return Single.fromCallable {
            if (Logger.LOG_ENABLE_MVI) {
                Logger.warn(Logger.Tag.MVI, "local insertDbEpisodeData()")
            }
            val cipherKey = LocalDBManager.getInstance().getEpisodeCipherKey(episodeInfo.episodeId, KWRegion.mainLanguage)
            if (cipherKey != null && cipherKey.aid != dbEpisode.aid) {
                EpisodeFileHelper.deleteEpisodeCache(episodeInfo.contentId, episodeInfo.episodeId)
            }
            Unit
        }.subscribeOn(WebtoonScheduler.getInstance().io())
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                LocalDBManager.getInstance().insertViewerContentWithEpisode(dbContent, dbEpisode)
            }
    }

    /**
     * Passes the download row straight to the database and returns its Long result.
     */
    override fun insertDownloadContentWithEpisode(dbDownloadEpisode: DbDownloadEpisode): Single<Long> {
        return LocalDBManager.getInstance().insertDownloadContentWithEpisode(dbDownloadEpisode)
    }

    /**
     * The Gson target for `data.json`. `prefix` selects the frame files, and `bgm` holds index
     * ranges mapped to audio file names.
     */
    private data class AliveDataInfo (
        val title: String,
        val size: Int,
        val prefix: String,
        val bgm: List<AliveDataBgmInfo>? = null,
        val webtoonId: Long = 0,
        val webtoonTitle: String? = null,
        val webtoonNickname: String? = null,
    )

    /**
     * `start` and `end` are inclusive frame indices.
     */
    private data class AliveDataBgmInfo(
        val filename: String,
        val start: Int,
        val end: Int,
    )

    /**
     * Returns the first entry whose range contains the index, or null when the list is null or no
     * range matches.
     */
    private fun getBgmInfo(bgmInfo: List<AliveDataBgmInfo>?, index: Int): AliveDataBgmInfo? {
        bgmInfo?.forEach { bgm ->
            if (bgm.start <= index && index <= bgm.end) return bgm
        } ?: return null

        return null
    }
}
