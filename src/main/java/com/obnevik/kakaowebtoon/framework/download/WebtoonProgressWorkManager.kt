/*
 * Shows episode download progress as a notification through WorkManager. start packs an
 * EpisodeDownloadEvent into work input data and enqueues it as unique work, so each newer update
 * replaces any pending one. doWork reads the values back and builds a Push. When the status is
 * DOWNLOAD_FINISHED, it also posts a refresh event. stop cancels the unique work, and cancel
 * removes the notification by its fixed id.
 */
package com.obnevik.kakaowebtoon.framework.download

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent.EpisodeDownloadEvent
import com.obnevik.kakaowebtoon.framework.event.KWEvent.MyDownloadedRefresh
import com.obnevik.kakaowebtoon.framework.notification.Push
import com.obnevik.kakaowebtoon.framework.notification.PushNotiManager
import com.obnevik.kakaowebtoon.framework.repository.home.download.EpisodeDownloadStatus

class WebtoonProgressWorkManager(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object {
        fun start(context: Context, downloadInfo: EpisodeDownloadEvent) {
            val builder = Data.Builder().apply {
                // The ids are stored as strings and are passed back as strings into the push id,
                // the URL and the Push fields.
                putString("contentId", downloadInfo.contentId.toString())
                putString("episodeId", downloadInfo.episodeId.toString())
                putString("contentTitle", downloadInfo.contentTitle)
                putString("episodeTitle", downloadInfo.episodeTitle)
                putInt("progress", downloadInfo.progress)
                // The enum name is stored so that valueOf in updateDownloadNotification can
                // rebuild the same status.
                putString("episodeDownloadStatus", downloadInfo.episodeDownloadStatus.name)
            }

            val request = OneTimeWorkRequest.Builder(WebtoonProgressWorkManager::class.java)
                    .setInputData(builder.build())
                    .build()
            WorkManager.getInstance(context)
                    .enqueueUniqueWork("WebtoonProgressWorkManager", ExistingWorkPolicy.REPLACE, request)
        }

        fun stop(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork("WebtoonProgressWorkManager")
        }

        fun cancel(context: Context) {
            // This only removes the notification and does not cancel queued work, which stop does.
            PushNotiManager.getInstance().cancelPush(context, 1770917349)
        }
    }

    override fun doWork(): Result {
        // A missing progress value reads as 0.
        updateDownloadNotification(
                inputData.getString("contentId"),
                inputData.getString("episodeId"),
                inputData.getString("contentTitle"),
                inputData.getString("episodeTitle"),
                inputData.getInt("progress", 0),
                inputData.getString("episodeDownloadStatus")
        )
        // Success is returned whatever the notification call did, so this work is never retried.
        return Result.success()
    }

    private fun updateDownloadNotification(contentId: String?, episodeId: String?, contentTitle: String?, episodeTitle: String?, progress: Int, episodeDownloadStatus: String?) {
        // The push id and URL include both ids, so they differ for each episode.
        val push = Push.Builder()
                .setPushId("PUSH_ID_DOWNLOAD_PROGRESS/$contentId/$episodeId")
                .setPushType("DOWNLOAD_PROGRESS")
                .setContentTitle(contentTitle)
                .setProgress(progress)
                .setUrl("kakaowebtoon://my-page-download/$contentId/$episodeId")
                .setContentText(episodeTitle)
                .setEpisodeDownloadStatus(EpisodeDownloadStatus.valueOf(episodeDownloadStatus ?: "DOWNLOADABLE"))
                .setContentId(contentId)
                .setEpisodeId(episodeId)
                .build()

        when (episodeDownloadStatus) {
            "DOWNLOAD_FINISHED" -> EventBus.post(MyDownloadedRefresh())
        }
        PushNotiManager.getInstance().sendPush(applicationContext, push)
    }
}
