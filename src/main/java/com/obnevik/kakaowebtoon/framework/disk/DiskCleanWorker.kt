/*
 * Runs the disk cleanup as background work: start enqueues a single unique one-time request, and
 * stop cancels it by the same name, which sets the isStopped flag that cleanDisk polls.
 */
package com.obnevik.kakaowebtoon.framework.disk

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.obnevik.kakaowebtoon.log.Logger

class DiskCleanWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        WebtoonDiskManager.getInstance().cleanDisk(this)
        // Reports success even when cleanDisk returned early because the worker was stopped.
        return Result.success()
    }

    companion object {
        fun start(context: Context) {
            val request = OneTimeWorkRequest.Builder(DiskCleanWorker::class.java).build()
            // KEEP means a request under this name that is still pending or running stays, and the
            // new one is dropped.
            WorkManager.getInstance(context).enqueueUniqueWork("DiskCleanWorker", ExistingWorkPolicy.KEEP, request)
            Logger.debug("Worker %s enqueue", "DiskCleanWorker")
        }

        fun stop(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork("DiskCleanWorker")
            Logger.debug("Worker %s cancel", "DiskCleanWorker")
        }
    }
}
