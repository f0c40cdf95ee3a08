/*
 * Runs the anti-tamper check as a one-time WorkManager job and posts a DetectingTampering event on
 * the EventBus when the repository reports tampering.
 */
package com.obnevik.kakaowebtoon.framework.antitamper

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.log.Logger
import io.reactivex.Single

class AntiTamperWorker(context: Context, workerParams: WorkerParameters) : RxWorker(context, workerParams) {
    companion object {
        private const val TAG = "AntiTamperWorker"

        fun start(context: Context) {
            val work = OneTimeWorkRequest.Builder(AntiTamperWorker::class.java).build()
            // KEEP means a start while work under TAG is pending or running leaves that job in
            // place and drops the new request.
            WorkManager.getInstance(context).enqueueUniqueWork(TAG, ExistingWorkPolicy.KEEP, work)
            Logger.debug("Worker %s enqueue", TAG)
        }

        fun stop(context: Context) {
            // Cancels by the same TAG that start used for the unique work.
            WorkManager.getInstance(context).cancelUniqueWork(TAG)
            Logger.debug("Worker %s cancel", TAG)
        }
    }

    override fun createWork(): Single<Result> {
        return AntiTamperManager.getInstance().checkTampering(this)
            .map { result ->
                if(result) {
                    EventBus.post(KWEvent.DetectingTampering())
                }

                // Success is returned whether or not tampering was found; only an error from the
                // Single ends the work differently.
                Result.success()
            }
    }
}
