/*
 * Turns episode download progress events into notifications. On creation the service subscribes to
 * EpisodeDownloadEvent on RxBus. It routes each event by its progress: below zero posts a plain
 * notification, 0–99 keeps the service in the foreground with a progress notification, and 100 or
 * more posts a completion notification and posts MyPageTempRefresh. A start intent with
 * TYPE_STOP_SERVICE leaves the foreground, cancels the progress notification and stops the
 * service.
 */
package com.obnevik.kakaowebtoon.app.home.download

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.obnevik.kakaowebtoon.app.notification.Push
import com.obnevik.kakaowebtoon.app.notification.PushNotiManager
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent
import com.obnevik.kakaowebtoon.util.addTo
import io.reactivex.disposables.CompositeDisposable

class WebtoonProgressNotificationService : Service(){

    /**
     * Holds the subscription made in onCreate and is cleared in onDestroy, so events stop reaching
     * a destroyed service.
     */
    private val mDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()

        RxBus.receive(RxEvent.EpisodeDownloadEvent::class.java){
            updateDownloadNotification(it)
        }.addTo(mDisposable)

    }

    companion object {
        const val SERVICE_EXECUTE_TYPE = "startType"
        const val TYPE_START_SERVICE = 1
        const val TYPE_STOP_SERVICE = 2
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            // A missing extra counts as a start request, which does nothing beyond the base call.
            val action = it.getIntExtra(SERVICE_EXECUTE_TYPE, TYPE_START_SERVICE)
            if (action == TYPE_STOP_SERVICE) {
                stopForeground(true)
                // id of the ongoing download progress notification
                PushNotiManager.getInstance().cancelPush(this, 1770917349)
                stopSelf()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun updateDownloadNotification(data: RxEvent.EpisodeDownloadEvent) {

        val progress = data.progress
        val push = Push.Builder()
                .setPushId("PUSH_ID_DOWNLOAD_PROGRESS/${data.contentId}/${data.episodeId}")
                .setPushType("DOWNLOAD_PROGRESS")
                .setContentTitle(data.contentTitle)
                .setProgress(progress)
                .setUrl("kakaowebtoon://my-page-download/${data.contentId}/${data.episodeId}")
                .setContentText(data.episodeTitle)
                .build()

        // For example, progress -1 lands here, 42 takes the foreground branch, and 100 takes the
        // completion branch.
        if (progress < 0) {
            // Exception
            stopForeground(true)
            PushNotiManager.getInstance().sendPush(this, push)

        } else if (progress < 100) {
            // If no progress notification is returned, the service is not promoted to the
            // foreground.
            PushNotiManager.getInstance().getProgressNoti(this, push)?.let {
                startForeground(1770917349, it)
            }

        } else {
            // Download complete
            stopForeground(true)
            RxBus.post(RxEvent.MyPageTempRefresh())
            PushNotiManager.getInstance().sendPush(this, push)
        }
    }

    override fun onDestroy() {
        // This is the same id passed to startForeground, so the last progress notification is
        // removed.
        PushNotiManager.getInstance().cancelPush(this, 1770917349)
        mDisposable.clear()
        super.onDestroy()
    }
}
