/*
 * Wraps the app's local Room databases (content and downloads, user, billing) behind one singleton
 * whose methods return RxJava Singles, or plain values for the worker-thread calls. Most Single
 * methods run the DAO work through WebtoonScheduler's io scheduler and deliver results on its
 * computation scheduler. Many reads end in onErrorResumeNext, so a failed or empty query gives
 * callers an empty list or a default object instead of an error. Writes that must create or
 * refresh a row try an update first and insert only when no row changed. Multi-step deletes and
 * history updates chain DAO calls with flatMap, so the second step runs only after the first
 * succeeds.
 */
package com.jalvania.kakaowebtoon.localdb

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import androidx.room.EmptyResultSetException
import com.jalvania.kakaowebtoon.localdb.dao.BillingDao
import com.jalvania.kakaowebtoon.localdb.dao.ContentDao
import com.jalvania.kakaowebtoon.localdb.dao.ContentSettingDao
import com.jalvania.kakaowebtoon.localdb.dao.DbMediaFileDao
import com.jalvania.kakaowebtoon.localdb.dao.DownloadEpisodeDao
import com.jalvania.kakaowebtoon.localdb.dao.SearchRecentDao
import com.jalvania.kakaowebtoon.localdb.dao.UserDao
import com.jalvania.kakaowebtoon.localdb.entity.ContentWithEpisodes
import com.jalvania.kakaowebtoon.localdb.entity.DbBillingRequest
import com.jalvania.kakaowebtoon.localdb.entity.DbContent
import com.jalvania.kakaowebtoon.localdb.entity.DbContentSetting
import com.jalvania.kakaowebtoon.localdb.entity.DbDownloadEpisode
import com.jalvania.kakaowebtoon.localdb.entity.DbDownloadEpisodeCompactInfoForViewer
import com.jalvania.kakaowebtoon.localdb.entity.DbDownloadEpisodeContentInfo
import com.jalvania.kakaowebtoon.localdb.entity.DbDownloadEpisodeInfo
import com.jalvania.kakaowebtoon.localdb.entity.DbDownloadEpisodeInfoForViewer
import com.jalvania.kakaowebtoon.localdb.entity.DbDownloadEpisodeShortInfo
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisode
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisodeCipherKey
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisodeDownloadStatusInfo
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisodeNumberInfo
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisodeReadHistory
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisodeViewPosition
import com.jalvania.kakaowebtoon.localdb.entity.DbMediaFile
import com.jalvania.kakaowebtoon.localdb.entity.DbReserveDeleteInfo
import com.jalvania.kakaowebtoon.localdb.entity.DbSearchRecent
import com.jalvania.kakaowebtoon.localdb.entity.DbUser
import com.jalvania.kakaowebtoon.localdb.entity.DownloadStatus
import com.jalvania.kakaowebtoon.localdb.entity.SortType
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.SingletonHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import java.io.IOException
import java.util.Date
import org.koin.java.KoinJavaComponent

/**
 * Instances come from the companion's SingletonHolder, which is handed the no-argument constructor
 * reference; the constructor itself holds no arguments and reads isTestMode while it initialises
 * its fields.
 */
class LocalDBManager {

    /**
     * TAG is used as the log tag in selectLatestReadEpisode.
     */
    companion object : SingletonHolder<LocalDBManager>(::LocalDBManager) {
        const val TAG = "LocalDBManager"

        /**
         * Read when the instance is built, to pick the Context, and again on every database
         * lookup, so it must be set before the first instance is created and not flipped
         * afterwards.
         */
        @VisibleForTesting
        var isTestMode = false
    }

    /**
     * Every printStackTrace and Log.e call in this class sits behind this getter, which returns a
     * constant false.
     */
    private val DEBUG get() = false

    /**
     * Fixed at construction: test mode takes the Context from AppContextHolder, otherwise the
     * Application object is resolved from Koin, which must already be started.
     */
    private var localDBManagerContext: Context = if (isTestMode) {
        AppContextHolder.getContext()
    } else {
        KoinJavaComponent.get(Application::class.java)
    }

    /**
     * Closes only the AppDatabase obtained for the current context and flag; the user and billing
     * databases are left untouched.
     */
    @VisibleForTesting
    @Throws(IOException::class)
    fun close() {
        AppDatabase.getInstance(localDBManagerContext, isTestMode).close()
    }

    /**
     * A getter, so the database is looked up again on every access, unlike the stored DAO fields
     * below.
     */
    private val contentDao: ContentDao
        get() = AppDatabase.getInstance(localDBManagerContext, isTestMode).contentDao

    /**
     * Stored once at construction, so this DAO stays bound to the database instance that existed
     * when the manager was built.
     */
    private val contentSettingDao: ContentSettingDao =
        AppDatabase.getInstance(localDBManagerContext, isTestMode).contentSettingDao

    private val downloadEpisodeDao: DownloadEpisodeDao =
        AppDatabase.getInstance(localDBManagerContext, isTestMode).downloadEpisodeDao

    private val downloadMediaFileDao: DbMediaFileDao =
        AppDatabase.getInstance(localDBManagerContext, isTestMode).downloadMediaFileDao

    private val searchRecentDao: SearchRecentDao
        get() = AppDatabase.getInstance(localDBManagerContext, isTestMode).searchRecentDao

    /**
     * User data lives in a separate UserDatabase, and billing data in BillingDatabase below; both
     * are looked up on each access.
     */
    private val userDao: UserDao
        get() = UserDatabase.getInstance(localDBManagerContext, isTestMode).getUserDao()

    private val billingDao: BillingDao
        get() = BillingDatabase.getInstance(localDBManagerContext, isTestMode).billingDao

    fun clearContentReadHistory(
        contentId: Long,
        language: String
    ): Single<Int> {
        // Passes the DAO's Single through unchanged apart from scheduling; the Int is whatever row
        // count the DAO returns, and errors reach the caller.
        return contentDao.clearContentReadHistory(contentId, language)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    fun clearContentAllReadHistory(
        contentId: Long,
        language: String
    ): Single<Int> {
        return contentDao.clearContentAllReadHistory(contentId, language)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    /**
     * The emitted count comes only from the reserve-delete update; the number of media rows
     * removed in the first step is discarded.
     */
    fun clearDownloadedEpisodes(): Single<Int> {
        // Runs first; if it fails, the error ends the chain and no episodes are marked for
        // deletion.
        return downloadMediaFileDao.clearDownloadMediaFiles()
            .flatMap {
                downloadEpisodeDao.updateReserveDeleteInfoList()
            }
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    /**
     * Content-level history is deleted before episode-level history, and only the episode count is
     * emitted, so a caller cannot tell how many content rows went.
     */
    fun deleteAllReadHistory(): Single<Int> {
        return contentDao.deleteAllContentReadHistory()
            .flatMap {
                // Runs only after the content delete succeeds; an error in either step reaches the
                // subscriber because there is no fallback.
                contentDao.deleteAllEpisodeReadHistory()
            }
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    fun deleteEpisodeMediaFiles(episodeIdList: List<Long>, language: String): Single<Int> {
        return downloadMediaFileDao.deleteDownloadedEpisodes(episodeIdList, language)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    /**
     * Removes download rows matching the given ids through the DAO's reserve-info query, with no
     * media-file cleanup in this method.
     */
    fun deleteReservedDownloadedEpisode(episodeIdList: List<Long>): Single<Int> {
        return downloadEpisodeDao.deleteByReserveInfo(episodeIdList)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    fun deleteSearchRecentData(
        id: Int,
        keyword: String,
        searchDatetime: Long
    ): Single<Int> {
        // Deletion passes a full DbSearchRecent built from all three arguments, so the id has to
        // match the stored row for the DAO to find it.
        return searchRecentDao.deleteSingle(DbSearchRecent(id, keyword, searchDatetime))
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    fun getContentSettingSortType(
        contentId: Long,
        language: String
    ): Single<Int> {
        // The DAO call is synchronous here, so fromCallable moves it onto the io scheduler; a
        // missing row (null) becomes 0.
        return Single.fromCallable {
            contentSettingDao.selectContentSettingSortType(contentId, language) ?: 0
        }
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
            .onErrorResumeNext {
                // Any query failure yields the ordinal of SortType.NEWEST instead, which can
                // differ from the 0 used when no row exists.
                Single.just(SortType.NEWEST.ordinal)
            }
    }

    fun getContentViewerType(
        contentId: Long,
        language: String
    ): Single<String> {
        // Failures, including a query that finds no row, resolve to an empty string rather than an
        // error.
        return contentSettingDao.selectContentViewerType(contentId, language)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
            .onErrorResumeNext {
                Single.just("")
            }
    }

    /**
     * Synchronous and unscheduled, so callers must already be off the main thread; null means no
     * key row for that episode and language.
     */
    @WorkerThread
    fun getEpisodeCipherKey(
        episodeId: Long,
        language: String
    ): DbEpisodeCipherKey? {
        return contentDao.selectEpisodeCipherKey(episodeId, language)
    }

    fun getEpisodeCipherKeySingle(
        episodeId: Long,
        language: String
    ): Single<DbEpisodeCipherKey> {
        return contentDao.selectEpisodeCipherKeySingle(episodeId, language)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
            .onErrorResumeNext {
                // The fallback key carries the requested episode id with blank region, aid and
                // zid, so callers have to check the fields rather than wait for an error.
                Single.just(DbEpisodeCipherKey(episodeId = episodeId, region = "", aid = "", zid = ""))
            }
    }

    fun getEpisodeDownloadStatus(
        episodeId: Long,
        language: String
    ): Single<List<DbEpisodeDownloadStatusInfo>> {
        // Emits the status rows for the episode; an empty list covers both a missing row and a
        // failed query.
        return downloadEpisodeDao.selectEpisodeDownloadStatus(episodeId, language)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
            .onErrorResumeNext {
                // return empty list if exception occur or no data exist in DB
                Single.just(listOf<DbEpisodeDownloadStatusInfo>())
            }
    }

    fun getEpisodeNumberFromDownloadDB(
        episodeId: Long,
        language: String
    ): Single<DbEpisodeNumberInfo> {
        // Unlike most reads here, errors are not swallowed: the subscriber still receives an
        // error, only its type may change.
        return downloadEpisodeDao.selectDownloadedEpisodeNumber(episodeId, language)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
            .onErrorResumeNext { throwable ->
                if (DEBUG) {
                    throwable.printStackTrace()
                }
                // An empty result is wrapped in WebtoonException so callers can tell it apart from
                // other database failures, which pass through as they are.
                val err = if ((throwable is EmptyResultSetException)) {
                    WebtoonException(throwable)
                } else {
                    throwable
                }
                return@onErrorResumeNext Single.error<DbEpisodeNumberInfo>(err)
            }
    }

    /**
     * A failed query gives an empty list, the same result as having no logged-in user.
     */
    fun getLoginUser(): Single<List<DbUser>> {
        return userDao.getLoginUser()
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
            .onErrorResumeNext {
                Single.just(listOf())
            }
    }

    fun getNextDownloadedEpisode(
        contentId: Long,
        sortType: Int,
        language: String
    ): Single<DbDownloadEpisodeShortInfo> {
        // Lookup is by content, sort type and language only; on failure a default
        // DbDownloadEpisodeShortInfo is emitted, which callers must recognise as no neighbouring
        // episode.
        return downloadEpisodeDao.getNextDownloadedEpisode(contentId, sortType, language)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
            .onErrorResumeNext {
                Single.just(DbDownloadEpisodeShortInfo())
            }
    }

    fun getPrevDownloadedEpisode(
        contentId: Long,
        sortType: Int,
        language: String
    ): Single<DbDownloadEpisodeShortInfo> {
        return downloadEpisodeDao.getPrevDownloadedEpisode(contentId, sortType, language)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
            .onErrorResumeNext {
                Single.just(DbDownloadEpisodeShortInfo())
            }
    }

    /**
     * The DAO insert returns nothing that is used, so success always emits 0L; failures are not
     * caught.
     */
    fun insertBillingPendingList(data: List<DbBillingRequest>): Single<Long> {
        return Single.fromCallable {
            billingDao.insertPendingList(data)
            0L
        }.subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    fun insertBillingRequestData(data: DbBillingRequest): Single<Long> {
        return Single.fromCallable {
            // Emits whatever the DAO's insert returns for the single request, with no fallback on
            // error.
            billingDao.insert(data)
        }.subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    /**
     * Synchronous and unscheduled; the ignore-conflict insert keeps an existing row, and the
     * returned Long comes straight from the DAO.
     */
    internal fun insertContentIgnoreConflict(dbContent: DbContent): Long {
        return contentDao.insertIgnore(dbContent)
    }

    fun insertDownloadContentWithEpisode(content: DbDownloadEpisode): Single<Long> {
        return Single.fromCallable {
            // Update first using the entity's update data; a count of 0 means no row exists yet,
            // so the full entity is inserted. Example: first download updates 0 rows and inserts;
            // a repeated download updates 1 row and skips the insert.
            if (downloadEpisodeDao.update(content.getUpdateData()) < 1) {
                downloadEpisodeDao.insert(content)
            }

            // Emits 1L whichever branch ran; only an exception signals failure.
            1L
        }
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    /**
     * Synchronous and unscheduled, like insertContentIgnoreConflict, and nothing is returned.
     */
    internal fun insertEpisodeIgnoreConflict(dbEpisode: List<DbEpisode>) {
        contentDao.insertIgnore(dbEpisode)
    }

    fun insertEpisodeMediaFile(file: DbMediaFile?): Single<Long> {
        return Single.fromCallable {
            // A null file skips all database work but still emits 1L.
            file?.let {
                if (downloadMediaFileDao.update(it.getUpdateData()) < 1) {
                    downloadMediaFileDao.insert(it)
                }
            }

            1L
        }
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    fun insertSearchRecentData(keyword: String, searchDatetime: Long): Single<Long> {
        // The id is left to DbSearchRecent's default, so the DAO's insert result, not the caller,
        // gives the stored row its identity.
        return searchRecentDao.insertSingle(DbSearchRecent(keyword = keyword, created = searchDatetime))
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    fun insertViewerContentWithEpisode(content: DbContent?, episode: DbEpisode?): Single<Long> {
        return Single.fromCallable {
            // Content and episode are handled independently with the same update-then-insert rule,
            // content first; either may be null and is then skipped.
            content?.let {
                if (contentDao.updateContent(it.getUpdateData()) < 1) {
                    contentDao.insert(it)
                }
            }

            // If the content step throws, this step never runs and the Single errors instead of
            // emitting 1L.
            episode?.let {
                if (contentDao.updateEpisode(it.getUpdateData()) < 1) {
                    contentDao.insert(it)
                }
            }

            1L
        }
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    fun reserveClearDownloadedEpisodes(): Single<Int> {
        // Only marks rows through the reserve-delete update; unlike clearDownloadedEpisodes it
        // removes no media rows first.
        return downloadEpisodeDao.updateReserveDeleteInfoList()
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    fun reserveDeleteDownloadedEpisodeList(episodeIdList: List<Long>, language: String): Single<Int> {
        // Media-file rows for the episodes are deleted before the episode rows are marked for
        // deletion; the emitted count is from the marking step alone.
        return downloadMediaFileDao.deleteEpisodeMediaFilesByEpisodeIdList(episodeIdList, language)
            .flatMap {
                downloadEpisodeDao.reserveDeleteDownloadedEpisodeList(episodeIdList, language)
            }
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    /**
     * Same two-step order as the list variant, scoped to every episode of one content in one
     * language.
     */
    fun reserveDeleteDownloadedEpisodesByContent(contentId: Long, language: String): Single<Int> {
        return downloadMediaFileDao.deleteEpisodeMediaFilesByContent(contentId, language)
            .flatMap {
                downloadEpisodeDao.reserveDeleteDownloadedEpisodesByContent(contentId, language)
            }
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    /**
     * Same two-step order, covering several contents at once; an error in the media delete skips
     * the marking.
     */
    fun reserveDeleteDownloadedEpisodesByContentIdList(contentIdList: List<Long>, language: String): Single<Int> {
        return downloadMediaFileDao.deleteEpisodeMediaFilesByContentIdList(contentIdList, language)
            .flatMap {
                downloadEpisodeDao.reserveDeleteDownloadedEpisodesByContentIdList(contentIdList, language)
            }
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    fun reserveDeleteDownloadedEpisodesByDate(includeReserved: Boolean, nowDateMinus10: Date): Single<Int> {
        // Turns the date into epoch millis and lets the filter decide whether the DAO update runs
        // at all.
        return Single.fromCallable { nowDateMinus10.time }
            .filter { millis ->
                if (includeReserved) {
                    // With includeReserved any positive time passes, including a future one.
                    millis > 0
                } else {
                    // Otherwise the time must be positive and already in the past. Example: a date
                    // one hour ahead fails here, the Maybe completes empty, flatMapSingle signals
                    // NoSuchElementException, and onErrorReturn turns that into 0.
                    millis > 0 && millis < System.currentTimeMillis()
                }
            }
            .flatMapSingle { millis ->
                downloadEpisodeDao.updateReserveDeleteInfoByDate(millis)
            }
            .onErrorReturn {
                // Covers both a rejected date and a DAO failure, so 0 cannot distinguish them from
                // an update that touched no rows.
                0
            }
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    fun selectAdultCheckDateTime(contentId: Long, language: String): Single<Long> {
        // The DAO returns a list; the first value is used and an empty list gives 0L, as does any
        // error below.
        return contentDao.selectAdultCheckDateTime(contentId, language)
            .map { adultCheckDateTime ->
                adultCheckDateTime.firstOrNull() ?: 0L
            }
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
            .onErrorResumeNext { throwable ->
                if (DEBUG) {
                    throwable.printStackTrace()
                }
                // Read failures are hidden from callers, who see the same 0L as for content never
                // checked.
                Single.just(0L)
            }
    }

    /**
     * Failures collapse to an empty list, indistinguishable from having no matching downloads.
     */
    fun selectAliveDownloadedEpisodes(language: String): Single<List<DbDownloadEpisodeInfo>> {
        return downloadEpisodeDao.selectAliveDownloadedEpisodes(language)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
            .onErrorResumeNext {
                Single.just(listOf())
            }
    }

    /**
     * Both billing reads fall back to an empty list on error, so pending or unfinished requests
     * can seem absent after a database failure.
     */
    fun selectBillingRequestNotComplete(userId: String): Single<List<DbBillingRequest>> {
        return billingDao.selectNotComplete(userId)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
            .onErrorResumeNext {
                Single.just(listOf<DbBillingRequest>())
            }
    }

    fun selectBillingRequestPending(userId: String): Single<List<DbBillingRequest>> {
        return billingDao.selectPending(userId)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
            .onErrorResumeNext {
                Single.just(listOf<DbBillingRequest>())
            }
    }

    fun selectDownloadedEpisode(
        episodeId: Long,
        language: String
    ): Single<DbDownloadEpisodeInfoForViewer> {
        // A failed or empty lookup emits a default DbDownloadEpisodeInfoForViewer rather than an
        // error.
        return downloadEpisodeDao.selectDownloadedEpisode(episodeId, language)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
            .onErrorResumeNext { throwable ->
                if (DEBUG) {
                    throwable.printStackTrace()
                }
                Single.just(DbDownloadEpisodeInfoForViewer())
            }
    }

    /**
     * Same fallback rule as selectDownloadedEpisode, with the compact viewer type.
     */
    fun selectDownloadedEpisodeCompact(
        episodeId: Long,
        language: String
    ): Single<DbDownloadEpisodeCompactInfoForViewer> {
        return downloadEpisodeDao.selectDownloadedEpisodeCompact(episodeId, language)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
            .onErrorResumeNext {
                Single.just(DbDownloadEpisodeCompactInfoForViewer())
            }
    }

    fun selectDownloadedEpisodeContentInfoAll(language: String): Single<List<DbDownloadEpisodeContentInfo>> {
        return downloadEpisodeDao.selectDownloadedEpisodeContentInfoAll(language)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
            .onErrorResumeNext {
                Single.just(listOf<DbDownloadEpisodeContentInfo>())
            }
    }

    fun selectDownloadedEpisodes(contentId: Long, language: String): Single<List<DbDownloadEpisodeInfo>> {
        return downloadEpisodeDao.selectDownloadedEpisodes(contentId, language)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
            .onErrorResumeNext {
                Single.just(listOf())
            }
    }

    fun selectEpisodeFileCount(contentId: Long, language: String): Single<Int> {
        return Single.fromCallable {
            // Synchronous DAO call wrapped in fromCallable; null becomes 0, while errors still
            // reach the caller.
            downloadEpisodeDao.selectEpisodeFileCount(contentId, language) ?: 0
        }
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    fun selectEpisodeMediaFiles(contentId: Long, language: String): Single<List<DbMediaFile>> {
        return downloadMediaFileDao.selectDownloadedEpisodes(contentId, language)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
            .onErrorResumeNext {
                Single.just(listOf())
            }
    }

    fun selectEpisodeViewPosition(
        episodeId: Long,
        language: String
    ): Single<DbEpisodeViewPosition> {
        // result : DbEpisodeViewPosition (with data from DB or not)
        return contentDao.selectEpisodeViewPosition(episodeId, language)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
            .onErrorResumeNext {
                // Callers always receive a position object; the default one stands for no saved
                // position.
                Single.just(DbEpisodeViewPosition())
            }
    }

    fun selectLatestReadEpisode(
        contentId: Long,
        language: String
    ): Single<DbEpisode> {
        // As in getEpisodeNumberFromDownloadDB, an empty result becomes WebtoonException and other
        // errors are passed on unchanged.
        return contentDao.selectLatestReadEpisode(contentId, language)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
            .onErrorResumeNext { throwable ->
                val err = if ((throwable is EmptyResultSetException)) {
                    if (DEBUG) {
                        Log.e(TAG, "EmptyResultSetException : ${throwable.message}")
                    }
                    // The optional debug log runs only for the empty-result case.
                    WebtoonException(throwable)
                } else {
                    throwable
                }
                return@onErrorResumeNext Single.error<DbEpisode>(err)
            }
    }

    fun selectReadHistoryContent(
        language: String
    ): Single<List<ContentWithEpisodes>> {
        // The fallback is placed before observeOn here, so both the result and the empty-list
        // fallback are delivered on the computation scheduler.
        return contentDao.selectReadHistoryContent(language)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .onErrorResumeNext {
                Single.just(listOf())
            }
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    fun selectReadHistoryEpisodes(
        contentId: Long,
        language: String
    ): Single<List<DbEpisodeReadHistory>> {
        return contentDao.selectReadHistoryEpisodes(contentId, language)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
            .onErrorResumeNext {
                Single.just(listOf())
            }
    }

    fun selectReserveDeleteDownloadedEpisodes(): Single<List<DbReserveDeleteInfo>> {
        return downloadEpisodeDao.selectReserveDeleteDownloadedEpisodes()
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
            .onErrorResumeNext {
                Single.just(listOf())
            }
    }

    fun selectSearchRecentAll(): Single<List<DbSearchRecent>> {
        return searchRecentDao.selectAll()
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
            .onErrorResumeNext {
                Single.just(listOf())
            }
    }

    fun setContentSettingSortType(
        contentId: Long,
        region: String,
        mainLanguage: String,
        defaultViewerType: Int,
        sortType: Int
    ): Single<Int> {
        @Suppress("RedundantLambdaArrow")
        return Single.fromCallable {
            // Tries to update the sort type of an existing setting; with no row, a new setting is
            // inserted with a null viewer type and defaultViewerType as its list type.
            if (contentSettingDao.updateContentSettingSortType(contentId, mainLanguage, sortType) < 1) {
                contentSettingDao.insert(
                    DbContentSetting(
                        region,
                        contentId,
                        mainLanguage,
                        sortType,
                        null,
                        listType = defaultViewerType
                    )
                )
            }

            // Emits 1 on success; onErrorReturnItem below maps any failure to 0.
            1
        }
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
            .onErrorReturnItem(0)
    }

    fun updateAccessToken(userId: Long, accessToken: String): Single<Int> {
        // Returned as the DAO gives it, with none of the scheduler or error handling used
        // elsewhere.
        return userDao.updateAccessToken(userId, accessToken)
    }

    /**
     * Updates the stored check time first; when no row matches, a new content row is inserted with
     * that time and default fields.
     */
    fun updateAdultCheckDateTime(
        contentId: Long,
        region: String,
        language: String,
        adultCheckDateTime: Long
    ): Single<Long> {
        // result : rowId of the inserted content, or the affected count when updated
        return contentDao.updateAdultCheckDateTime(
            contentId,
            language,
            adultCheckDateTime
        )
            .map { affectedCount ->

                if (affectedCount < 1) {
                    // Insert result becomes the emitted value. Example: for unknown content the
                    // update affects 0 rows, so the insert runs and its row id is emitted; for
                    // known content the update count, such as 1, is emitted.
                    contentDao.insert(
                        DbContent(
                            contentId,
                            region,
                            "",
                            language = language,
                            updateDate = Date(),
                            adultCheckDateTime = adultCheckDateTime
                            // all other default value
                        )
                    )
                } else {
                    affectedCount.toLong()
                }
            }
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    fun updateBillingRequestDataDeleteFlag(data: DbBillingRequest): Single<Int> {
        return Single.fromCallable {
            // Only the request's id is used; the emitted Int is the DAO's result for the flag
            // update.
            billingDao.updateDeleteFlag(data.id)
        }.subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    fun updateBillingState(id: Long, state: String): Single<Int> {
        return billingDao.updateState(id, state)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    /**
     * Resets sort types for one language; the count and any error reach the caller unchanged.
     */
    fun updateContentSettingSortTypeDefault(language: String): Single<Int> {
        return contentSettingDao.updateContentSettingSortTypeDefault(language)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    /**
     * Passes the alive id list and language to the DAO; the result is its row count, with no
     * fallback.
     */
    fun updateDeleteReserveAliveEpisodes(aliveIds: List<Long>, language: String): Single<Int> {
        return downloadEpisodeDao.updateDeleteReserveAliveEpisodes(aliveIds, language)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    fun updateDownloadedEpisodeExpireDate(
        episodeId: Long,
        language: String,
        expireDate: Date?,
        useType: String?
    ): Single<Int> {
        // A non-null useType selects the DAO update that also stores it; a null one falls to the
        // expire-date-only update. A null expireDate is stored as 0L in both branches.
        return (useType?.let {
            downloadEpisodeDao.updateDownloadedEpisodeExpireDateAndUseType(
                episodeId,
                language,
                expireDate?.time ?: 0L,
                useType
            )
        } ?: run {
            downloadEpisodeDao.updateDownloadedEpisodeExpireDate(
                episodeId,
                language,
                expireDate?.time ?: 0L
            )
        })
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    @WorkerThread
    fun updateEpisodeDownloadStatus(
        episodeId: Long,
        language: String,
        downloadStatus: DownloadStatus
    ): Int {
        // Synchronous; the enum's value field is stored, and the Int result is the DAO's row
        // count.
        return downloadEpisodeDao.updateDownloadedEpisodeDownloadStatus(episodeId, language, downloadStatus.value)
    }

    fun updateLoginUser(user: DbUser): Single<Long> {
        return Single.fromCallable {

            // Every field of the user is written through the update; when no row matches its id
            // the whole user is inserted instead, and the method emits 1L either way.
            if (userDao.updateLoginUser(
                    user.id,
                    user.uid,
                    user.csId,
                    user.email,
                    user.created,
                    user.deviceRegisterLimit,
                    user.deviceRemoveLimitPerMonth,
                    user.joinMethod,
                    user.language,
                    user.loginMethod,
                    user.providerId,
                    user.loginMethodInfos,
                    user.phoneChangeAllowed,
                    user.redeemCode,
                    user.region,
                    user.sessions,
                    user.termVersion,
                    user.userNick,
                    user.userProfileUrl,
                    user.userStatus,
                    user.isAdult,
                    user.isChild,
                    user.identityVerified
                ) < 1
            ) {
                userDao.insert(user)
            }

            1L
        }
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    fun updateReadHistory(
        contentId: Long,
        episodeId: Long,
        episodeNumber: Int,
        readDate: Long,
        language: String,
        isLogin: Boolean,
        historySync: Boolean
    ): Single<Int> {
        // Updates the content's last-read pointer first, then the episode's own history row; the
        // emitted count comes from the episode update only.
        return contentDao.updateContentReadHistory(contentId, episodeId, readDate, language)
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .flatMap {
                // Runs once the content update emits; a failure in either call reaches the caller
                // because no fallback is attached.
                contentDao.updateEpisodeReadHistory(
                    episodeId,
                    episodeNumber,
                    readDate,
                    language,
                    isLogin,
                    historySync
                )
            }
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

    /**
     * Mirrors setContentSettingSortType but updates the viewer type; sortType only matters for a
     * newly inserted row, where its ordinal is stored.
     */
    fun updateViewerType(
        contentId: Long,
        region: String,
        mainLanguage: String,
        contentViewerType: String,
        defaultViewerType: Int,
        sortType: SortType = SortType.NEWEST
    ): Single<Int> {
        @Suppress("RedundantLambdaArrow")
        return Single.fromCallable {
            // insert a new setting when no existing row was updated
            if (contentSettingDao.updateContentViewerType(contentId, mainLanguage, contentViewerType) < 1) {
                // Insert happens only when the update touched no row; onErrorReturnItem maps any
                // failure to 0, success to 1.
                contentSettingDao.insert(
                    DbContentSetting(
                        region,
                        contentId,
                        mainLanguage,
                        sortType.ordinal,
                        contentViewerType,
                        listType = defaultViewerType
                    )
                )
            }

            1
        }
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
            .onErrorReturnItem(0)
    }

    /**
     * The Int is the DAO's logout result, and errors are passed to the caller.
     */
    fun userLogout(): Single<Int> {
        return userDao.logout()
            .subscribeOn(WebtoonScheduler.Companion.getInstance().io())
            .observeOn(WebtoonScheduler.Companion.getInstance().computation())
    }

}
