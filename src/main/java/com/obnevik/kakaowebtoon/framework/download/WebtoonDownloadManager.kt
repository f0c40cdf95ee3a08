/*
 * Queues image and media downloads, runs at most five at a time, merges duplicate jobs and retries
 * failures before reporting through callbacks or listeners. The public request methods put
 * DownloadJob objects into requestQueue, and startDownload fills free slots by calling
 * nextDownload. nextDownload moves a job into downloadingQueue, counts it in downloadCount and
 * runs it through downloadController. When the download Single finishes, retryDownload or
 * removeDownloadingJob updates the queues and fires callbacks, then the count drops and
 * nextDownload pulls the following job, so each finished job chains the next. Queue and history
 * changes go through lock, while downloadCount is atomic and is checked both outside and inside
 * it.
 */
package com.obnevik.kakaowebtoon.framework.download

import android.net.Uri
import android.os.SystemClock

import androidx.annotation.VisibleForTesting

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.cache.IOUtils
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.FileUtils
import com.obnevik.kakaowebtoon.util.SingletonHolderSingleArg
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.FileOutputStream
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

import okhttp3.OkHttpClient
import okhttp3.Request

import org.koin.core.qualifier.named

/**
 * Takes an optional DownloadController; with null, the built-in OkHttp controller below is used.
 */
class WebtoonDownloadManager(controller: DownloadController? = null) {
    companion object : SingletonHolderSingleArg<WebtoonDownloadManager, DownloadController?>(::WebtoonDownloadManager) {
        /**
         * HTTP 403 is treated as an expired image URL: the job gets no retries, and a Viewer job
         * raises an expiry event.
         */
        const val CODE_URL_EXPIRED = 403
        const val episodeFileNamePrefix = "episode_image_"

        /**
         * Cap on jobs counted in downloadCount at once; startDownload and nextDownload both
         * enforce it.
         */
        private const val DownloadThreadCount = 5

        /**
         * When true, download paths become /test/<fileName> and logE prints to stdout instead of
         * the logger.
         */
        @VisibleForTesting
        var isInTestMode = false
    }

    /**
     * Guards requestQueue, downloadingQueue and rxSentHistory, which are touched from caller
     * threads and from scheduler threads.
     */
    private val lock = Any()

    /**
     * Waiting jobs, polled from the head, so addFirst and addAll(0, ...) give priority and add
     * gives the lowest priority.
     */
    private val requestQueue = LinkedList<DownloadJob>()
    /**
     * Jobs currently running; a queued job equal to one of these is merged into it instead of
     * being downloaded twice.
     */
    private val downloadingQueue = ArrayList<DownloadJob>()
    /**
     * Number of started jobs not yet finished; it is incremented in nextDownload and decremented
     * in both subscribe branches.
     */
    private val downloadCount = AtomicInteger()
    /**
     * episodeKeys that already posted an expiry event, so each episode reports once until
     * requestViewerDownload with a list clears the key.
     */
    private val rxSentHistory = HashSet<String>()

    interface DownloadStateListener {
        fun onDownloadStart(path: String)
        fun onDownloadComplete(path: String)
        fun onDownloadError(path: String, error: Throwable)
    }

    /**
     * Default controller: it skips the network when the destination file already exists with
     * nonzero length and otherwise downloads it; success emits 1.
     */
    private val downloadController = controller ?: object : DownloadController {
        override fun fileDownload(job: DownloadJob): Single<Int> {
            return Single.create<Int> { emitter ->
                try {
                    val already = File(job.downloadPath)
                    // True when the destination is missing or empty, so an empty file counts as
                    // not downloaded.
                    if (already.exists() == false || already.exists() && already.length() == 0L) {
                        // The body is written to a temp file under the cache's temp folder and is
                        // moved to the destination only after the copy returns.
                        val file = File(createTempFilePath())
                        val alreadyDir = already.parentFile
                        if (alreadyDir != null) {
                            FileUtils.mkdirs(alreadyDir)
                        }
                        val fileDir = file.parentFile
                        if (fileDir != null) {
                            FileUtils.mkdirs(fileDir)
                        }
                        // Resolves the OkHttp client registered under the DOWNLOAD_CLIENT
                        // qualifier.
                        val client: OkHttpClient = KoinHelper.getObj(OkHttpClient::class.java, named("DOWNLOAD_CLIENT"))
                        val request = Request.Builder().url(job.url).build()
                        val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        val body = response.body

                        if (response.isSuccessful && body != null) {
                            FileUtils.createNewFile(file)
                            IOUtils.copy(body.byteStream(), FileOutputStream(file))
                            FileUtils.fileMoveTo(file, already)
                        } else {
                            // A 403 sets retryAvailableCount to 0 before the error is emitted, so
                            // retryDownload refuses to requeue the job.
                            val exception = if (response.code == CODE_URL_EXPIRED) {
                                //url 만료시 즉시 count limit(0) 설정
                                job.retryAvailableCount = 0
                                // rx event 전송
                                sendRxEvent(job)
                                WebtoonException(
                                    response.code,
                                    "url expired ${job.debugString()} > ${response.message}(${response.code})"
                                )
                            } else {
                                WebtoonException(
                                    response.code,
                                    "fileDownload error ${job.debugString()} > ${response.message}(${response.code})"
                                )
                            }
                            // The failed response is closed before the error is emitted, and
                            // return@create stops the lambda so onSuccess below is not reached.
                            response.close()
                            emitter.onError(exception)
                            return@create
                        }
                    }
                    emitter.onSuccess(1)
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
                .subscribeOn(WebtoonScheduler.getInstance().download())
        }
    }

    /**
     * Download unit; the subclass decides the destination path, the key used for expiry events and
     * the optional listener.
     */
    sealed class DownloadJob(val url: String) {
        open val fileName get() = url
        open val downloadPath get() = ""
        open val episodeKey get() = ""
        open val downloadListener: DownloadStateListener? get() = null
        /**
         * Retries left. retryDownload decrements it on every error and requeues the job while the
         * value before decrementing was above 0, so 3 allows one attempt plus three retries.
         */
        var retryAvailableCount = 3

        /**
         * Holds the subscription created in nextDownload.
         */
        var disposable: Disposable? = null
        /**
         * Created on the first add and set back to null by clearCallback after the results are
         * posted.
         */
        var callbackList: MutableList<((path: String?, error: Exception?) -> Unit)>? = null

        /**
         * Used when a duplicate is merged: the queued job's callbacks move onto the running job,
         * so they all receive its result.
         */
        fun addAllCallback(callbackList: List<((path: String?, error: Exception?) -> Unit)>?) {
            if (callbackList.isNullOrEmpty()) return
            if (this.callbackList == null) {
                this.callbackList = ArrayList()
            }
            this.callbackList?.addAll(callbackList)
        }

        fun addCallback(callback: ((path: String?, error: Exception?) -> Unit)?) {
            if (callback == null) return
            if (callbackList == null) {
                callbackList = ArrayList()
            }
            callbackList?.add(callback)
        }

        fun clearCallback() {
            callbackList?.clear()
            callbackList = null
        }

        open fun debugString(): String {
            return fileName
        }

        /**
         * Base equality compares fileName; FileCache overrides it, and the data class Viewer gets
         * generated equality on contentId, episodeId and downloadUrl.
         */
        override fun equals(other: Any?): Boolean {
            if (other is DownloadJob == false) {
                return false
            }
            return fileName == other.fileName

        }

        override fun hashCode(): Int {
            return hashCode()
        }

        data class Viewer(val contentId: Long, val episodeId: Long, val downloadUrl: String) : DownloadJob(downloadUrl) {
            /**
             * Computed once, from the ids and the url, by EpisodeFileHelper.
             */
            override val fileName by lazy { EpisodeFileHelper.createEpisodeFileName(contentId, episodeId, url) }

            override val downloadPath: String
                get() {
                    return if (isInTestMode) {
                        "/test/$fileName"
                    } else {
                        EpisodeFileHelper.getEpisodeDownloadCachePath(contentId, episodeId) + fileName
                    }
                }
            /**
             * For example, contentId 12 and episodeId 34 give "12E34"; every image of one episode
             * shares this key for expiry deduplication.
             */
            override val episodeKey: String get() = "${contentId}E$episodeId"

            override fun debugString(): String {
                return "[$contentId][$episodeId]($retryAvailableCount)$fileName"
            }
        }

        // The listener passed in is kept and reported by the job.
        class FileCache(val downloadUrl: String, downloadListener: DownloadStateListener? = null) : DownloadJob(downloadUrl) {
            /**
             * Last path segment of the URL, or the whole URL if it has none; for example, a URL
             * whose path ends in /clip/a.mp4 gives a.mp4.
             */
            override val fileName by lazy { Uri.parse(url)?.lastPathSegment ?: url }

            override val downloadListener: DownloadStateListener? = downloadListener

            override val downloadPath: String
                get() {
                    return if (isInTestMode) {
                        "/test/$fileName"
                    } else {
                        // Two URLs with the same last segment share this path, although equals
                        // below still treats them as different jobs.
                        FileUtils.getCachePath() + "/media_cache/" + fileName
                    }
                }

            override val episodeKey: String get() = fileName

            override fun debugString(): String {
                return "FileCache[$fileName]"
            }

            operator fun component1(): String = downloadUrl

            operator fun component2(): DownloadStateListener? = null

            fun copy(downloadUrl: String = this.downloadUrl, downloadListener: DownloadStateListener? = null): FileCache {
                return FileCache(downloadUrl, downloadListener)
            }

            /**
             * Equality is on downloadUrl only, so two FileCache jobs with the same URL merge in
             * addDownloadingJob even with different listeners; only callbacks carry over, and the
             * second job's listener is not reported.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is FileCache) return false
                return downloadUrl == other.downloadUrl
            }

            override fun hashCode(): Int {
                return downloadUrl.hashCode() * 31 + 0
            }

            override fun toString(): String {
                return "FileCache(downloadUrl=$downloadUrl, downloadListener=null)"
            }
        }
    }

    /**
     * In test mode it prints to stdout; otherwise it writes at info level to the tagged logger.
     */
    private fun logE(msg: String) {
        if (isInTestMode) {
            println("WebtoonDownloadManager / $msg")
        } else {
            Logger.tag("WebtoonDownloadManager").i(msg)
        }
    }

    /**
     * Only Viewer jobs post ViewerImageUrlExpired and are recorded; a key already in rxSentHistory
     * returns early, so parallel 403s for one episode post once.
     */
    private fun sendRxEvent(job: DownloadJob) {
        synchronized(lock) {
            if (rxSentHistory.contains(job.episodeKey) == true) {
                return
            }
            if (job is DownloadJob.Viewer) {
                rxSentHistory.add(job.episodeKey)
                EventBus.post(KWEvent.ViewerImageUrlExpired(job.contentId, job.episodeId))
            }
        }
    }

    /**
     * 동일한 작업에 대해서는 하나만 유지
     */
    private fun addDownloadingJob(job: DownloadJob?): DownloadJob? {
        if (job == null) return null
        // Equality, as defined by the equals overrides, finds a running duplicate; if there is
        // none, the job is added and returned for nextDownload to start.
        val runningQueue = downloadingQueue.firstOrNull { it == job } ?: run {
            downloadingQueue.add(job)
            return@addDownloadingJob job
        }

        //기존에 동일한 작업이 다운로드 중일떄 대기 콜백 등록
        runningQueue.addAllCallback(job.callbackList)
        // Null tells nextDownload that nothing was started; the queued duplicate is dropped and
        // its callbacks wait on the running job.
        return null
    }

    /**
     * With no running jobs it launches min(queue size, 5) slots, so 8 queued jobs give 5 calls;
     * otherwise it adds one, because finishing jobs pull more themselves.
     */
    private fun startDownload() {
        if (downloadCount.get() == 0) {
            val takeCount = Math.min(requestQueue.size, DownloadThreadCount)
            for (index in 1..takeCount) {
                nextDownload()
            }
        } else {
            nextDownload()
        }
    }

    private fun nextDownload() {
        // Cheap check outside the lock; it is repeated inside because another thread may take the
        // last slot in between.
        if (downloadCount.get() >= DownloadThreadCount) {
            return
        }

        val job: DownloadJob? = synchronized(lock) {
            if (downloadCount.get() >= DownloadThreadCount) return
            // A null poll, meaning an empty queue, or a merged duplicate leaves downloadCount
            // unchanged and starts nothing.
            addDownloadingJob(requestQueue.poll())?.also { downloadCount.incrementAndGet() }
        }

        if (job != null) {
            val start = SystemClock.elapsedRealtime()
            job.downloadListener?.onDownloadStart(job.downloadPath)
            // doOnSuccess and doOnError run before observeOn, on the thread that emitted the
            // result; the slot is released only afterwards, so a retried job already sits in
            // requestQueue when nextDownload runs.
            job.disposable = downloadController.fileDownload(job)
                .doOnSuccess { removeDownloadingJob(job) }
                .doOnError { error ->
                    // retry
                    if (retryDownload(job).not()) {
                        // With retries exhausted, the job leaves downloadingQueue and its
                        // callbacks get the error.
                        removeDownloadingJob(job, error)
                    }
                }
                .observeOn(WebtoonScheduler.getInstance().io())
                .subscribe({
                    // Frees the slot and pulls the next job, which may be a job that retryDownload
                    // has just requeued.
                    downloadCount.decrementAndGet()
                    nextDownload()
                }, { error ->
                    downloadCount.decrementAndGet()
                    nextDownload()
                })
        }
    }

    /**
     * Callbacks get the path on success, or null with the error; a Throwable that is not an
     * Exception arrives as (null, null).
     */
    private fun postCallback(job: DownloadJob, error: Throwable?) {
        job.callbackList?.forEach { callback ->
            if (error == null) {
                callback(job.downloadPath, null)
            } else {
                callback(null, error as? Exception)
            }
        }
        job.downloadListener?.let {
            if (error == null) {
                it.onDownloadComplete(job.downloadPath)
            } else {
                it.onDownloadError(job.downloadPath, error)
            }
        }
        job.clearCallback()
    }

    private fun removeDownloadingJob(job: DownloadJob, error: Throwable? = null) {
        synchronized(lock) {
            downloadingQueue.remove(job)
        }

        // FileCache results are delivered on the UI scheduler, and Viewer results on the emitting
        // thread; exceptions thrown while posting on the UI path are recorded by Crashlytics.
        if (job is DownloadJob.FileCache) {
            Single.just(job)
                .observeOn(WebtoonScheduler.getInstance().ui())
                .doOnSuccess {
                    postCallback(job, error)
                }
                .doOnError {
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
                .subscribe()
        } else {
            postCallback(job, error)
        }
    }

    /**
     * @return boolean : true(retry 성공), false(retry 실패 or 횟수 초과)
     */
    private fun retryDownload(job: DownloadJob): Boolean {
        // For example, 1 becomes 0 and the job is requeued, while 0 becomes -1 and the job fails.
        val retryCount = job.retryAvailableCount
        job.retryAvailableCount = retryCount - 1

        if (retryCount > 0) {
            synchronized(lock) {
                // The job leaves the running list, else addDownloadingJob would merge it into
                // itself, and is appended to the tail, behind any jobs that are already waiting.
                downloadingQueue.remove(job)
                requestQueue.add(job)
            }
            return true
        }

        return false
    }

    fun requestDownload(downloadUrl: String?, downloadListener: DownloadStateListener? = null) {
        if (downloadUrl.isNullOrEmpty() == true) return

        // On blacklisted devices nothing is queued, and the listener gets an error with an empty
        // path.
        if (UiUtils.playerDeviceBlackList()) {
            downloadListener?.onDownloadError("", WebtoonException("playerDeviceBlackList"))
            return
        }

        val job = DownloadJob.FileCache(downloadUrl!!, downloadListener)
        val file = File(job.downloadPath)
        // An existing nonempty cache file reports start and completion at once, on the caller's
        // thread, without queueing.
        if (file.exists() && file.length() != 0L) {
            downloadListener?.onDownloadStart(file.path)
            downloadListener?.onDownloadComplete(file.path)
        } else {
            synchronized(lock) {
                // Appended at the tail, so listener requests run after callback requests and
                // viewer requests.
                requestQueue.add(job)
            }
            startDownload()
        }
    }

    fun requestDownload(imageUrl: String?, callback: (path: String?, error: Exception?) -> Unit) {
        if (imageUrl.isNullOrEmpty() == true) return

        if (UiUtils.playerDeviceBlackList()) {
            callback(null, WebtoonException("playerDeviceBlackList"))
            return
        }
        val job = DownloadJob.FileCache(imageUrl!!)
        val file = File(job.downloadPath)
        if (file.exists() && file.length() != 0L) {
            callback(file.path, null)
        } else {
            job.addCallback(callback)
            synchronized(lock) {
                // Put at the head, ahead of everything already waiting.
                requestQueue.addFirst(job)
            }
            startDownload()
        }
    }

    fun requestViewerDownload(contentId: Long, episodeId: Long, imageUrl: String, callback: (path: String?, error: Exception?) -> Unit) {
        // Non-http strings are taken as local file paths; if that file is missing or empty, the
        // callback is never called.
        if (imageUrl.startsWith("http", true)) {
            // There is no cache check here, because the controller skips the network when the file
            // already exists.
            val job = DownloadJob.Viewer(contentId, episodeId, imageUrl)
            job.addCallback(callback)
            synchronized(lock) {
                requestQueue.addFirst(job)
            }
            startDownload()
        } else {
            val file = File(imageUrl)
            if (file.exists() && file.length() != 0L) {
                callback(imageUrl, null)
            }
        }
    }

    fun requestViewerDownload(contentId: Long, episodeId: Long, imageUrlList: List<String>) {
        val jobList = imageUrlList.map { DownloadJob.Viewer(contentId, episodeId, it) }
        //가장 중요단계, image0 url => 가장 높은 우선순위
        synchronized(lock) {
            // Inserted at the head in list order: queue [A, B] with images [i0, i1] gives [i0, i1,
            // A, B], so image 0 runs first.
            requestQueue.addAll(0, jobList)
        }

        val firstJob = jobList.firstOrNull()
        if (firstJob != null) {
            synchronized(lock) {
                // Clears the episode's expiry record, so a 403 during this new batch posts the
                // event again.
                rxSentHistory.remove(firstJob.episodeKey)
            }
        }
        startDownload()
    }

    private fun createTempFilePath(): String {
        // The nanosecond clock gives each temp file a time-based name under the cache's temp
        // folder.
        return FileUtils.getCachePath() + "/temp/temp_" + SystemClock.elapsedRealtimeNanos()
    }
}
