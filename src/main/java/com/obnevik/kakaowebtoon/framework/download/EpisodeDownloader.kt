/*
 * Runs a queue that downloads one episode at a time. Callers reserve an episode with readyDownload
 * and enqueue it with downloadStart, and nextStart polls the queue and runs each task on the io
 * scheduler through taskStart. fileDownload streams each file of a task over OkHttp into a working
 * folder, sends throttled progress events, moves finished images into the user's downloaded folder
 * and records them in the local database. Alive content arrives as a zip that is extracted in
 * place and marked with complete and version files. Success, failure and downloadStop each call
 * nextStart again, so the queue drains without a separate loop, and disposing a task deletes its
 * working folder.
 */
package com.obnevik.kakaowebtoon.framework.download

import android.os.SystemClock

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.jalvania.kakaowebtoon.localdb.entity.DbMediaFile
import com.jalvania.kakaowebtoon.localdb.entity.DownloadStatus
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.download.EpisodeFileHelper.getAliveEpisodeDownloadPath
import com.obnevik.kakaowebtoon.framework.download.EpisodeFileHelper.getContentDownloadTempPath
import com.obnevik.kakaowebtoon.framework.download.EpisodeFileHelper.getEpisodeDownloadTempPath
import com.obnevik.kakaowebtoon.framework.download.EpisodeFileHelper.getEpisodeDownloadedPath
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.home.download.DownloadInfo
import com.obnevik.kakaowebtoon.framework.repository.home.download.EpisodeDownloadStatus
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.FileUtils
import com.obnevik.kakaowebtoon.util.SingletonHolder
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketException
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.zip.ZipFile

import okhttp3.OkHttpClient
import okhttp3.Request

import org.koin.core.qualifier.named

class EpisodeDownloader {

    /**
     * The companion extends SingletonHolder with this class's constructor and also holds the
     * shared file-name constants.
     */
    companion object : SingletonHolder<EpisodeDownloader>(::EpisodeDownloader) {

        const val TAG = "EpisodeDownloader"
        const val DEBUG = false

        /**
         * For alive content, a file whose name ends with this suffix is remembered in fileDownload
         * as the archive to extract after the download.
         */
        const val ALIVE_FILE_SUFFIX = ".zip"
        const val ALIVE_THUMB_FILENAME = "alive_thumbnail.gif"
        /**
         * fileDownload compares the content thumbnail and title image names with each file's
         * fileName to decide whether a content-level image is already on disk and can be skipped.
         */
        const val CONTENT_THUMB_FILENAME = "content_thumbnail.webp"
        const val TITLE_IMAGE_FILENAME = "title_image.webp"
        const val EPISODE_THUMB_FILENAME = "episode_thumbnail.webp"
    }

    /**
     * Subscription of the running task. When it is non-null and not disposed, a task is in
     * progress; nextStart, sendProgress and downloadStop all test this.
     */
    private var taskDisposable: Disposable? = null
    /**
     * Tasks waiting to run, in arrival order. The queue object is also the monitor that nextStart,
     * downloadStart, downloadStop, readyDownload and the interrupt check synchronize on.
     */
    private val downloadTaskQueue = ConcurrentLinkedQueue<DownloadTaskData>()
    /**
     * Reservations made through readyDownload. A non-alive downloadStart is accepted only when a
     * matching contentId/episodeId entry is here, and nextStart removes that entry once the task
     * starts.
     */
    private val downloadReadyQueue = ConcurrentLinkedQueue<DownloadReadyData>()
    /**
     * The task that nextStart last handed to taskStart. It is cleared when the queue empties or
     * the task is stopped, and the interrupt handler in fileDownload compares against it by
     * identity.
     */
    private var nowDownloadingTask: DownloadTaskData? = null

    // 완료 파일 생성
    private fun createCompleteFile(path: String) {
        // The marker is an empty file inside the extracted folder, and checkCompleteAlive tests
        // only whether it exists.
        val createFile = File("$path/complete.daum")
        createFile.createNewFile()
    }

    // 버전 파일 생성.
    private fun createVersionFile(path: String, version: Long) {
        // -1 stands for no version, which is what a null fileVersion becomes in
        // extractAliveContents, so no version file is written.
        if (version == -1L) return

        val createFile = File("$path/$version.daum")
        createFile.createNewFile()
    }

    // download temp 에피소드 폴더 삭제
    private fun deleteEpisodeTempFolder(downloadTaskData: DownloadTaskData) {
        // Alive content is downloaded straight into its final folder, so it has no temp folder to
        // remove.
        if (!downloadTaskData.isAliveContent) {
            val tempFolder =
                File(getEpisodeDownloadTempPath(downloadTaskData.contentId, downloadTaskData.episodeId))
            if (tempFolder.exists()) {
                val childList = tempFolder.listFiles()
                // The folder is deleted only when empty, meaning every downloaded file was moved
                // out. Its parent is then deleted too if that left the parent empty.
                if (childList.isNullOrEmpty() && tempFolder.delete()) {
                    val parent = tempFolder.parentFile
                    if (parent?.exists() == true) {
                        val list = parent.listFiles()
                        if (list.isNullOrEmpty()) parent.delete()
                    }
                }
            }
        }
    }

    /**
     * Unpacks the zip dir/fileName into dir and returns false on any IOException, including an
     * entry rejected by resolveEntryFile. The archive is deleted in finally on both outcomes.
     */
    private fun extract(dir: String, fileName: String): Boolean {
        var result = true
        val file = File("$dir/$fileName")

        try {
            // The canonical form lets resolveEntryFile compare each resolved entry path against it
            // by prefix.
            val baseDir = File(dir).canonicalFile
            ZipFile(file).use { zip ->
                zip.entries().asSequence().forEach { entry ->
                    if (entry.name.contains("__MACOSX")) {
                        // macOS 메타데이터는 건너뜀
                    } else if (entry.name.contains(".DS_Store")) {
                        // macOS 메타데이터는 건너뜀
                    } else if (entry.isDirectory) {
                        resolveEntryFile(baseDir, entry.name).mkdirs()
                    } else {
                        // File entries are written to the resolved target and overwrite any file
                        // already there; directory entries above only create folders.
                        val target = resolveEntryFile(baseDir, entry.name)
                        zip.getInputStream(entry).use { input ->
                            target.outputStream().use { output -> input.copyTo(output) }
                        }
                    }
                }
            }
        } catch (e: IOException) {
            result = false
        } finally {
            file.delete()
        }

        return result
    }

    /**
     * Resolves an entry name under baseDir and throws when the canonical result leaves it. For
     * example, the entry "../x" resolves to a sibling of baseDir and is rejected. The separator is
     * appended before the prefix test so that a sibling folder named like baseDir plus "2" does
     * not pass as inside.
     */
    private fun resolveEntryFile(baseDir: File, entryName: String): File {
        val target = File(baseDir, entryName).canonicalFile
        if (target != baseDir && !target.path.startsWith(baseDir.path + File.separator)) {
            throw IOException("Invalid zip entry: $entryName")
        }
        return target
    }

    /**
     * Extracts the downloaded alive archive and reports the result through EventBus and the local
     * database. Success sets DOWNLOAD_COMPLETE; failure sets DOWNLOAD_FAIL and deletes the extract
     * folder.
     */
    private fun extractAliveContents(
        detailData: DownloadTaskData,
        extractPath: String,
        fileName: String?
    ) {
        EventBus.post(
            KWEvent.AliveDownloadEvent(
                AliveDownloadStatus.FILE_PROCESSING,
                detailData.episodeId,
                detailData.contentId,
                -1,
                "",
                null,
                detailData.dataSourceKey
            )
        )

        // A null fileVersion becomes -1 here, so processDownloadFiles skips the version file for
        // it.
        when (processDownloadFiles(
            targetPath = extractPath,
            version = detailData.fileVersion ?: -1,
            fileName = fileName ?: ""
        )) {
            AliveFileStatus.COMPLETE -> {
                LocalDBManager.getInstance().updateEpisodeDownloadStatus(
                    detailData.episodeId,
                    KWRegion.getMainLanguage(),
                    DownloadStatus.DOWNLOAD_COMPLETE
                )
                EventBus.post(
                    KWEvent.AliveDownloadEvent(
                        AliveDownloadStatus.COMPLETED,
                        detailData.episodeId,
                        detailData.contentId,
                        -1,
                        "",
                        null,
                        detailData.dataSourceKey
                    )
                )
                // Posted only on the successful branch, after the database already shows the
                // episode as complete.
                EventBus.post(KWEvent.MyDownloadedRefresh())
            }

            else -> {
                LocalDBManager.getInstance().updateEpisodeDownloadStatus(
                    detailData.episodeId,
                    KWRegion.getMainLanguage(),
                    DownloadStatus.DOWNLOAD_FAIL
                )
                EventBus.post(
                    KWEvent.AliveDownloadEvent(
                        AliveDownloadStatus.FILE_EXTRACT_ERROR,
                        detailData.episodeId,
                        detailData.contentId,
                        -1,
                        "",
                        null,
                        detailData.dataSourceKey
                    )
                )
                FileUtils.deleteAll(extractPath)
            }
        }
    }

    /**
     * Downloads every file of one task in list order on the io thread, then marks the episode
     * complete when the transferred byte count reaches totalSize. Any IOException other than an
     * interrupt, including a non-success HTTP response, propagates out to taskStart's error
     * callback.
     */
    private fun fileDownload(data: DownloadTaskData, userId: String) {
        try {
            val client = KoinHelper.getObj(OkHttpClient::class.java, named("DOWNLOAD_CLIENT"))
            val buffer = ByteArray(1024 * 8)                // 8KB
            var totalTransferByte: Long = 0
            var fileName: String? = null
            // List 이고, total size 를 미리 알고있음.
            var episodeFilePath = getEpisodeDownloadPath(data.contentId, data.episodeId, data.isAliveContent)

            FileUtils.mkdirs(episodeFilePath)

            var beforeTime: Long = 0

            var isNeedContents = false

            // A beforeTime of 0 makes sendProgress post at once, so listeners see the task start
            // before the first byte arrives.
            beforeTime = sendProgress(data, beforeTime, totalTransferByte)

            data.files.forEach {
                // Content thumbnails and title images belong to the whole content. They are
                // skipped when a non-empty copy already exists in the user's content folder;
                // otherwise they are fetched into a content temp folder and moved by
                // moveContentImageFile after the loop.
                if (it.fileName == CONTENT_THUMB_FILENAME || it.fileName == TITLE_IMAGE_FILENAME) {
                    // 이미 받아둔 작품 이미지는 다시 받지 않음
                    val thumbFile = File(getEpisodeDownloadedPath(data.contentId, dirTabId = userId), it.fileName)
                    val isNeedContentsFile = thumbFile.exists() && thumbFile.length() > 0

                    if (!isNeedContentsFile) {
                        episodeFilePath = getContentDownloadTempPath(data.contentId)
                        FileUtils.mkdirs(episodeFilePath)
                        isNeedContents = true
                    } else {
                        return@forEach
                    }
                } else {
                    // Reset for every other file, because a preceding content image may have
                    // switched the path to the content temp folder.
                    episodeFilePath = getEpisodeDownloadPath(data.contentId, data.episodeId, data.isAliveContent)
                }

                FileUtils.mkdirs(episodeFilePath)

                // Remembers the archive's name for extraction; if several files end with the
                // suffix, only the last one is kept.
                if (data.isAliveContent && it.fileName.endsWith(ALIVE_FILE_SUFFIX)) {
                    fileName = it.fileName
                }

                val saveFile = File(episodeFilePath, it.fileName)
                val request = Request.Builder()
                    .url(it.url)
                    .build()

                FirebasePerfOkHttpClient.execute(client.newCall(request)).use { response ->
                    val body = response.body
                    // A missing body or a status code outside 2xx aborts the whole task with an
                    // IOException.
                    if (!response.isSuccessful || body == null) {
                        throw IOException("download error ${response.message}(${response.code})")
                    }

                    FileUtils.createNewFile(saveFile)

                    body.byteStream().use { input ->
                        saveFile.outputStream().use { output ->

                            var readByte = input.read(buffer)
                            // read returns -1 at end of stream. Every chunk adds to one running
                            // total across all files of the task, which sendProgress compares with
                            // totalSize.
                            while (0 <= readByte) {
                                output.write(buffer, 0, readByte)
                                totalTransferByte += readByte
                                readByte = input.read(buffer)

                                // Called after every 8 KB chunk, but sendProgress throttles actual
                                // events to one per 200 ms.
                                beforeTime = sendProgress(data, beforeTime, totalTransferByte)
                            }
                        }
                    }

                    // For alive content the final folder is the same path as the working folder,
                    // so nothing moves. Other content moves from the temp folder into this user's
                    // downloaded folder for the episode.
                    val downloadedFile = File(
                        if (data.isAliveContent) getAliveEpisodeDownloadPath(
                            data.contentId,
                            data.episodeId
                        ) else getEpisodeDownloadedPath(data.contentId, data.episodeId, userId),
                        it.fileName
                    )

                    downloadedFile.parentFile?.let { parent -> FileUtils.mkdirs(parent) }

                    // Only image pages are recorded in the database, and only when the move
                    // succeeded. The insert is subscribed fire-and-forget, so its errors go to
                    // Crashlytics and do not fail the download.
                    when (it) {
                        is DownloadMediaFile.ImageMediaFile -> {
                            if (FileUtils.fileMoveTo(saveFile, downloadedFile)) {
                                LocalDBManager.getInstance().insertEpisodeMediaFile(
                                    DbMediaFile(
                                        data.contentId,
                                        data.episodeId,
                                        KWRegion.getRegion(),
                                        it.height,
                                        it.width,
                                        downloadedFile.path,
                                        downloadedFile.parent ?: "",
                                        KWRegion.getMainLanguage()
                                    )
                                ).doOnError { error ->
                                    FirebaseCrashlytics.getInstance().recordException(error)
                                }
                                    .subscribe()
                            }
                        }
                        is DownloadMediaFile.EpisodeThumbnailMediaFile -> {
                            // Alive episodes keep the thumbnail in the folder it was saved to.
                            // Alive archives and content images also stay put here, since content
                            // images are moved after the loop.
                            if (!data.isAliveContent) {
                                FileUtils.fileMoveTo(saveFile, downloadedFile)
                            }
                        }
                        is DownloadMediaFile.AliveMediaFile -> Unit
                        is DownloadMediaFile.ContentThumbnailMediaFile -> Unit
                        is DownloadMediaFile.TitleImageMediaFile -> Unit
                    }
                }
            }

            // Set only if a content image was actually fetched in this run, so copies already in
            // place are not touched.
            if (isNeedContents) {
                moveContentImageFile(getContentDownloadTempPath(data.contentId), data, userId)
            }

            // Runs after all moves, when the temp folder should be empty and can be removed.
            deleteEpisodeTempFolder(data)
            // Example: 3,000,000 bytes received of a totalSize of 3,000,000 gives 1.0 and
            // completes the episode; 2,900,000 gives about 0.97 and leaves the database status
            // unchanged.
            val percent = totalTransferByte.toFloat() / data.totalSize.toFloat()

            // 1. 에피소드 설정은 파일사이즈가 온다.
            if (data.isAliveContent && 1f <= percent) {
                // episodeFilePath now holds the path chosen for the last file. downloadStart
                // appends media files after the thumbnails, so when any media file exists this is
                // the alive episode folder where the archive was saved.
                extractAliveContents(data, episodeFilePath, fileName)
            } else if (percent >= 1f) {
                LocalDBManager.getInstance().updateEpisodeDownloadStatus(
                    data.episodeId,
                    KWRegion.getMainLanguage(),
                    DownloadStatus.DOWNLOAD_COMPLETE
                )
            }
            // Posted on every run that gets here without throwing, even when percent stayed below
            // 1.
            finalSendProgress(data)

        } catch (e: InterruptedIOException) {
            // Interrupted I/O is handled apart from other IOExceptions, which skip this handler
            // and go straight to taskStart's error callback.
            Logger.tag(TAG).e("fileDownload error = $e")
            // A stopped or cleared task is cleaned up by doOnDispose; otherwise the task fails.
            if (synchronized(downloadTaskQueue) { nowDownloadingTask === data && taskDisposable?.isDisposed == false }) {
                // Rethrowing sends the failure to taskStart's error callback, which posts
                // DOWNLOAD_FAILED and starts the next task. When the check fails, the exception is
                // swallowed here.
                FileUtils.deleteAll(getEpisodeDownloadPath(data.contentId, data.episodeId, data.isAliveContent))
                throw e
            }
        }
    }

    /**
     * Sends a final 100 percent DOWNLOAD_FINISHED event without sendProgress's throttle or its
     * live-subscription check, and hands the same event to WebtoonProgressWorkManager.
     */
    private fun finalSendProgress(data: DownloadTaskData) {
        val event = KWEvent.EpisodeDownloadEvent(
            status = EpisodeDownloadStatus.DOWNLOAD_FINISHED,
            contentId = data.contentId,
            episodeId = data.episodeId,
            contentTitle = data.contentTitle,
            episodeTitle = data.episodeTitle,
            dataSourceKey = data.dataSourceKey,
            progress = 100
        )
        EventBus.post(
            event
        )
        WebtoonProgressWorkManager.start(
            AppContextHolder.context,
            event
        )
    }

    /**
     * Working folder for a task: alive content is written straight to its final folder, other
     * content to a temp folder. doOnDispose and the interrupt handler delete this same path.
     */
    private fun getEpisodeDownloadPath(contentId: Long, episodeId: Long, isAliveContent: Boolean) =
        when {
            isAliveContent -> getAliveEpisodeDownloadPath(contentId, episodeId)
            else -> getEpisodeDownloadTempPath(contentId, episodeId)
        }

    /**
     * Returns the WEBP extension for a path with none of the WEBP, JPG, PNG or GIF extensions, and
     * the NONE type's extension otherwise, so a URL that already has one of them does not get a
     * second.
     */
    private fun getTypeSuffix(url: String) =
        if (url.endsWith(ImageManager.Type.WEBP.ext) || url.endsWith(ImageManager.Type.JPG.ext)
            || url.endsWith(ImageManager.Type.PNG.ext) || url.endsWith(ImageManager.Type.GIF.ext)
        ) {
            ImageManager.Type.NONE.ext
        } else {
            ImageManager.Type.WEBP.ext
        }

    /**
     * The extension goes on the url's path, before any query string, as ImageManager adds it.
     */
    private fun withTypeSuffix(url: String) =
        url.substringBefore('?').let { path -> path + getTypeSuffix(path) + url.substring(path.length) }

    /**
     * Moves the content thumbnail and title image from the content temp folder into the user's
     * content folder. The paths are joined by plain string concatenation, so both folder paths
     * must end with a separator for the files to land inside them.
     */
    private fun moveContentImageFile(path: String, downloadTaskData: DownloadTaskData, userId: String) {

        val episodePath = getEpisodeDownloadedPath(downloadTaskData.contentId, dirTabId = userId)

        val dir = File(episodePath)
        if (!dir.exists()) {
            FileUtils.mkdirs(dir)
        }

        FileUtils.fileMoveTo(
            File("$path$CONTENT_THUMB_FILENAME"),
            File("$episodePath$CONTENT_THUMB_FILENAME")
        )

        FileUtils.fileMoveTo(
            File("$path$TITLE_IMAGE_FILENAME"),
            File("$episodePath$TITLE_IMAGE_FILENAME")
        )
    }

    /**
     * Starts the next queued task only when none is live. Polling and setting nowDownloadingTask
     * and taskDisposable happen under the lock, so concurrent callers see one consistent running
     * task.
     */
    private fun nextStart() {
        synchronized(downloadTaskQueue) {
            Logger.tag(TAG).e("nextStart (${downloadTaskQueue.size}/(${taskDisposable?.isDisposed.toString()})")
            // RxJava marks the subscription disposed before calling the success or error consumer,
            // so calls from taskStart's callbacks pass this check.
            if (!(taskDisposable != null && taskDisposable?.isDisposed == false)) {
                val data = downloadTaskQueue.poll()
                if (data != null) {
                    nowDownloadingTask = data
                    // The work runs on the io scheduler, so this call returns at once with the
                    // subscription.
                    this@EpisodeDownloader.taskDisposable = taskStart(data)
                    val downloadPendingData =
                        downloadReadyQueue.firstOrNull { pendingItem ->
                            pendingItem.contentId == data.contentId && pendingItem.episodeId == data.episodeId
                        }
                    // The reservation is consumed when its task starts, so a later non-alive
                    // downloadStart for the same episode needs a new readyDownload.
                    downloadPendingData?.let { pendingData ->
                        Logger.tag(TAG).e("download pending remove episodeId =${pendingData.episodeId}")
                        downloadReadyQueue.remove(pendingData)
                    }
                } else {
                    // With an empty queue, clearing both fields marks the downloader idle.
                    this@EpisodeDownloader.taskDisposable = null
                    nowDownloadingTask = null
                }
            }
        }
    }

    // 압축을 풀고, 완료파일 생성, 버전 파일 생성.
    private fun processDownloadFiles(
        targetPath: String,
        version: Long,
        fileName: String
    ): AliveFileStatus {
        // The archive is removed either way. Marker files are written only after a full extract,
        // so checkCompleteAlive does not treat a half-extracted folder as complete.
        return if (extract(targetPath, fileName)) {
            createVersionFile(targetPath, version)
            createCompleteFile(targetPath)
            // 성공시 완료 파일생성, 버전 파일생성.
            AliveFileStatus.COMPLETE
        } else {
            // 실패시 파일 삭제
            FileUtils.deleteAll(targetPath)
            AliveFileStatus.EXTRACT_ERROR
        }
    }

    /**
     * Posts a progress event at most once per 200 ms of elapsedRealtime, and only while the
     * running subscription is live. It returns the time of the last post for the caller to pass
     * back. Example: a totalSize of 1,000,000 with 250,000 bytes gives 25, and a call 150 ms after
     * the previous post returns the old time unchanged.
     */
    private fun sendProgress(data: DownloadTaskData, beforeTime: Long, totalSize: Long): Long {
        var result = beforeTime

        if (taskDisposable != null && taskDisposable?.isDisposed == false) {
            if (beforeTime == 0L || SystemClock.elapsedRealtime() - beforeTime > 200) {
                val percent: Float = totalSize.toFloat() / data.totalSize.toFloat()

                // 100 %일 경우도 포함한다.
                val status = when {
                    percent >= 1f -> EpisodeDownloadStatus.DOWNLOAD_FINISHED
                    else -> EpisodeDownloadStatus.NOW_DOWNLOADING
                }

                val event = KWEvent.EpisodeDownloadEvent(
                    status = status,
                    contentId = data.contentId,
                    episodeId = data.episodeId,
                    contentTitle = data.contentTitle,
                    episodeTitle = data.episodeTitle,
                    dataSourceKey = data.dataSourceKey,
                    progress = when {
                        // With a totalSize of 0, the division yields NaN or Infinity, so progress
                        // is pinned to 0 instead.
                        data.totalSize == 0L -> 0
                        // Clamps overshoot when more bytes arrive than totalSize announced.
                        percent > 1f -> 100
                        else -> (percent * 100).toInt()
                    }
                )
                EventBus.post(
                    event
                )
                WebtoonProgressWorkManager.start(AppContextHolder.context, event)
                result = SystemClock.elapsedRealtime()
            }
        }

        return result
    }

    /**
     * Wraps one task in a Single whose doOnSuccess does the download on the io scheduler. Success
     * and error both end in nextStart, and disposing before completion runs doOnDispose, which
     * deletes the task's working folder.
     */
    private fun taskStart(task: DownloadTaskData): Disposable {

        return Single.just(task)
            .observeOn(WebtoonScheduler.getInstance().io())
            .doOnSuccess {
                val userId = LoginManager.getInstance().getUserId()
                Logger.tag(TAG).e("task doOnSuccess [$it]")
                // The user id is read on the worker thread when the task runs, so files go under
                // whoever is logged in at start, not at enqueue.
                fileDownload(it, userId)
            }
            .doOnDispose {
                getEpisodeDownloadPath(task.contentId, task.episodeId, task.isAliveContent).let { deletePath ->
                    Logger.tag(TAG).e("task doOnDispose delete[$deletePath]")
                    FileUtils.deleteAll(deletePath)
                }
            }
            .subscribe({
                // A successful run chains to the next task here.
                this.nextStart()
            }, { error ->
                Logger.tag(TAG).e("task error[$error]")

                // isNetworkError is set only for SocketException; other failures, such as
                // non-success HTTP responses, report false.
                val event = KWEvent.EpisodeDownloadEvent(
                    status = EpisodeDownloadStatus.DOWNLOAD_FAILED,
                    contentId = task.contentId,
                    episodeId = task.episodeId,
                    contentTitle = task.contentTitle,
                    episodeTitle = task.episodeTitle,
                    dataSourceKey = task.dataSourceKey,
                    isNetworkError = error is SocketException,
                    progress = -1
                )
                EventBus.post(
                    event
                )
                WebtoonProgressWorkManager.start(AppContextHolder.context, event)
                this.nextStart()
            })
    }

    /**
     * True when the alive episode folder holds the complete marker written by
     * processDownloadFiles.
     */
    fun checkCompleteAlive(contentId: Long, episodeId: Long): Boolean {
        val path = getAliveEpisodeDownloadPath(contentId, episodeId)
        return File("$path/complete.daum").exists()
    }

    /**
     * Disposing the running task deletes its working folder through doOnDispose. Queued and
     * reserved entries are dropped without any cleanup of their own.
     */
    fun clear() {
        taskDisposable?.dispose()
        downloadReadyQueue.clear()
        downloadTaskQueue.clear()
    }

    /**
     * Builds the file list and enqueues a task. It emits true when a task was added, and false for
     * a duplicate in the queue or for a non-alive episode with no readyDownload reservation.
     * nextStart is called after every attempt, so an idle downloader begins at once.
     */
    fun downloadStart(downloaderInfo: DownloaderInfo): Single<Boolean> {

        val observable = Single.fromCallable {
            synchronized(downloadTaskQueue) {

                var isNeedDownloadTask = true

                // The order matters: the content thumbnail, episode thumbnail and title image come
                // first and media files last, which fileDownload relies on for the alive archive
                // path.
                val files = arrayListOf<DownloadMediaFile>().apply {
                    downloaderInfo.contentThumbnailUrl?.let { url ->
                        this.add(
                            DownloadMediaFile.ContentThumbnailMediaFile(
                                withTypeSuffix(url)
                            )
                        )
                    }

                    downloaderInfo.episodeThumbnailUrl?.let { url ->
                        this.add(
                            DownloadMediaFile.EpisodeThumbnailMediaFile(
                                withTypeSuffix(url),
                                downloaderInfo.isAliveContent
                            )
                        )
                    }

                    downloaderInfo.titleImageUrl?.let { url ->
                        this.add(
                            DownloadMediaFile.TitleImageMediaFile(
                                withTypeSuffix(url)
                            )
                        )
                    }

                    downloaderInfo.mediaFiles.forEach {
                        this.add(
                            when (downloaderInfo.isAliveContent) {
                                // Alive media carries only the url and ids, while image pages also
                                // keep width and height for their database record.
                                true -> DownloadMediaFile.AliveMediaFile(
                                    it.url,
                                    downloaderInfo.contentId,
                                    downloaderInfo.episodeId
                                )
                                else -> DownloadMediaFile.ImageMediaFile(
                                    it.height,
                                    it.url,
                                    it.width,
                                    downloaderInfo.contentId,
                                    downloaderInfo.episodeId
                                )
                            }
                        )
                    }
                }
                Logger.tag(TAG).e("downloadStart episodeId = ${downloaderInfo.episodeId} title = ${downloaderInfo.episodeTitle}")

                // Only queued tasks are compared here; the running task was already polled out of
                // this queue.
                if (downloadTaskQueue.firstOrNull { it.contentId == downloaderInfo.contentId && it.episodeId == downloaderInfo.episodeId } != null) {
                    false
                } else {
                    // 예약 Queue 에 해당 작품과 해당 에피소드가 없을 경우에는 넣지 않음
                    if (!downloaderInfo.isAliveContent && (downloadReadyQueue.firstOrNull { it.contentId == downloaderInfo.contentId && it.episodeId == downloaderInfo.episodeId } == null)) {
                        isNeedDownloadTask = false
                        Logger.tag(TAG).e("There is no task in downloadPending Queue")
                    }

                    // ConcurrentLinkedQueue.add returns true, which becomes the emitted result.
                    if (isNeedDownloadTask) downloadTaskQueue.add(
                        DownloadTaskData(
                            contentId = downloaderInfo.contentId,
                            episodeId = downloaderInfo.episodeId,
                            contentTitle = downloaderInfo.contentTitle,
                            episodeTitle = downloaderInfo.episodeTitle,
                            files = files,
                            totalSize = downloaderInfo.totalSize,
                            fileVersion = downloaderInfo.fileVersion,
                            isAliveContent = downloaderInfo.isAliveContent,
                            dataSourceKey = downloaderInfo.dataSourceKey
                        )
                    ) else false
                }
            }.also { nextStart() }
        }
        return observable.subscribeOn(WebtoonScheduler.getInstance().io())
            .observeOn(WebtoonScheduler.getInstance().computation())
    }

    /**
     * Stops the running task when it matches, and otherwise removes the episode from the
     * reservation and task queues. Either way, the episode is then reserved for deletion in the
     * local database, and the first stage's result passes through.
     */
    fun downloadStop(contentId: Long, episodeId: Long): Single<Boolean> {
        return Single.fromCallable {
            synchronized(downloadTaskQueue) {
                // Every condition must hold: a live subscription whose running task has the same
                // content and episode ids.
                when (taskDisposable != null && taskDisposable?.isDisposed == false && null != nowDownloadingTask && nowDownloadingTask?.contentId == contentId && nowDownloadingTask?.episodeId == episodeId) {
                    true -> {
                        // Disposing triggers doOnDispose, which deletes the working folder.
                        // fileDownload's interrupt handler waits on this lock and then sees that
                        // the task is no longer current, so it swallows the interrupt.
                        this@EpisodeDownloader.taskDisposable?.dispose()
                        nowDownloadingTask = null
                        this@EpisodeDownloader.taskDisposable = null
                        // nextStart takes the same lock again, which is reentrant, and starts the
                        // next queued task.
                        this@EpisodeDownloader.nextStart()

                        true
                    }
                    else -> {
                        downloadReadyQueue.firstOrNull { it.contentId == contentId && it.episodeId == episodeId }?.let {
                            Logger.tag(TAG).e("downloading queue remove episode $episodeId")
                            downloadReadyQueue.remove(it)
                        }

                        val task = downloadTaskQueue.firstOrNull { it.contentId == contentId && it.episodeId == episodeId }

                        // Emits whether a queued task was removed; removing only a reservation
                        // still yields false.
                        task?.let { downloadTaskQueue.remove(it) } ?: false
                    }
                }
            }
        }
            .subscribeOn(WebtoonScheduler.getInstance().io())
            .flatMap { result ->
                LocalDBManager.getInstance()
                    .reserveDeleteDownloadedEpisodeList(listOf(episodeId), KWRegion.getMainLanguage())
                    .map { result }
            }
            .observeOn(WebtoonScheduler.getInstance().computation())
    }

    /**
     * A snapshot of waiting tasks. The running task is not included, because nextStart polled it
     * out.
     */
    fun getDownloadList(): List<DownloadTaskData> {
        return downloadTaskQueue.toList()
    }

    /**
     * Reserves an episode so a later non-alive downloadStart for it is accepted. Duplicates are
     * not checked, and nextStart removes only the first match.
     */
    fun readyDownload(downloadReadyData: DownloadReadyData) {
        Logger.tag(TAG).e("readyDownload contentId = ${downloadReadyData.contentId} episodeId = ${downloadReadyData.episodeId}")
        synchronized(downloadTaskQueue) {
            downloadReadyQueue.add(downloadReadyData)
        }
    }

    /**
     * Input for downloadStart. totalSize is the byte total that progress is measured against, a
     * null fileVersion means no version file, and each optional URL that is present becomes a
     * content-level or episode thumbnail download.
     */
    data class DownloaderInfo(
        val contentId: Long = 0L,
        val episodeId: Long = 0L,
        val totalSize: Long = 0,
        val contentTitle: String? = null,
        val episodeTitle: String? = null,
        val mediaFiles: List<DownloadInfo.Media.ImageFile>,
        val contentThumbnailUrl: String? = null,
        val episodeThumbnailUrl: String? = null,
        val titleImageUrl: String? = null,
        val dataSourceKey: String,
        val fileVersion: Long? = null,
        val isAliveContent: Boolean = false,
    )
}
