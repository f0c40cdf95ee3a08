/*
 * Turns incoming Push objects into Android system notifications. sendPush is the entry point: it
 * checks the user's device-notification preference, drops repeats through isReject, then maps the
 * push type to a display style. Each style has its own builder: text, picture, big picture or
 * download progress. The picture builders post from ImageManager callbacks once the large icon
 * loads, while the others post at once. On Android O and above, notificationChannelInit must
 * create the two channel ids before notifications on them can appear. The list of recent push ids
 * kept in CommonPref is the state carried between calls.
 */
package com.obnevik.kakaowebtoon.framework.notification

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Icon
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.R.drawable
import com.obnevik.kakaowebtoon.framework.constants.PushDisplayType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.home.download.EpisodeDownloadStatus
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.SchemeUtils
import com.obnevik.kakaowebtoon.util.SingletonHolder
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.toUri

/**
 * The private constructor means instances come only through the companion's SingletonHolder, so
 * every caller shares one pref delegate and one path to the recent-id list.
 */
class PushNotiManager private constructor() {
    /**
     * Resolved through the KoinHelper.inject delegate; isReject reads and writes the recent push
     * id list through it, and sendPush reads the deviceNotification switch.
     */
    private val pref: CommonPref by KoinHelper.inject(CommonPref::class.java)

    companion object : SingletonHolder<PushNotiManager>(::PushNotiManager) {
        const val DEBUG: Boolean = false
        const val TAG = "PushNotiManager"

        // Both channel ids must match the channels created in notificationChannelInit; a builder
        // given an id with no created channel posts nothing on Android O and above.
        const val CHANNEL_ID_NORMAL = "push.channel.id.normal"
        const val CHANNEL_ID_DOWNLOAD_PROGRESS = "push.channel.id.download.progress"

        // Extra keys written by addPushToIntent; whatever handles the opened intent must read them
        // with these exact strings.
        const val KEY_PUSH_ID = "PUSH_ID"
        const val KEY_PUSH_TYPE = "PUSH_ID_TYPE"
        const val KEY_PUSH_TOPIC = "PUSH_ID_TOPIC"
        const val KEY_PUSH_CONTENT_TITLE = "PUSH_CONTENT_TITLE"
        const val KEY_PUSH_HELIX_ID = "KEY_PUSH_HELIX_ID"
    }

    /**
     * Copies five push fields into the intent as extras. PendingIntent identity ignores extras, so
     * two pushes with the same URL and request code share one PendingIntent, and
     * FLAG_UPDATE_CURRENT leaves it holding the newest push's extras.
     */
    private fun addPushToIntent(intent: Intent, push: Push) {
        intent.putExtra(KEY_PUSH_ID, push.pushId)
        intent.putExtra(KEY_PUSH_TYPE, push.pushType)
        intent.putExtra(KEY_PUSH_TOPIC, push.topic)
        intent.putExtra(KEY_PUSH_CONTENT_TITLE, push.contentTitle)
        intent.putExtra(KEY_PUSH_HELIX_ID, push.helixId)
    }

    /**
     * Picks the accent color resource by API level: 23 (M) and below get the black variant, newer
     * versions the other one.
     */
    private fun getNotificationColor(context: Context): Int {
        val resId = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            R.color.notification_text_black_color
        } else {
            R.color.notification_text_color
        }

        return context.resources.getColorFromId(resId)
    }

    /**
     * A safe type check instead of a cast, so an unexpected service object gives null and callers
     * skip their work instead of throwing.
     */
    private fun getNotificationManager(context: Context): NotificationManager? {
        val service = context.getSystemService(Context.NOTIFICATION_SERVICE)
        return if (service is NotificationManager) {
            service
        } else {
            null
        }
    }

    /**
     * Unknown or null push types fall through to plain text. Both MSG_IMG_PROMOTION and HELIX map
     * to the big-picture layout.
     */
    private fun getPushDisplayType(push: Push): PushDisplayType {
        return when (push.pushType) {
            "MSG_IMG_PROMOTION" -> PushDisplayType.SYSTEM_NOTIFICATION_BIG_PICTURE
            "DOWNLOAD_PROGRESS" -> PushDisplayType.SYSTEM_NOTIFICATION_PROGRESS
            "EPISODE_UPDATE", "WAIT_FOR_FREE_TICKET_UNLOCKED" -> PushDisplayType.SYSTEM_NOTIFICATION_PICTURE
            "HELIX" -> PushDisplayType.SYSTEM_NOTIFICATION_BIG_PICTURE
            else -> PushDisplayType.SYSTEM_NOTIFICATION_TEXT
        }
    }

    // Drops pushes whose id was already seen among the most recently stored ids.
    private fun isReject(push: Push): Boolean {
        // Progress updates reuse one push id many times, so they must bypass the duplicate filter
        // or every update after the first would be dropped.
        if (push.pushType == "DOWNLOAD_PROGRESS") {
            return false
        }

        // A null or empty stored list goes to the else branch, which starts a fresh list holding
        // only this id.
        var recentIds = pref.jsonToListRecentPushIds
        if (recentIds != null && recentIds.size > 0) {
            if (recentIds.contains(push.pushId)) {
                return true
            } else {
                push.pushId?.let { pushId ->
                    recentIds.add(pushId)
                }

                // Keeps the newest ten ids: with ten stored, adding an eleventh makes the size 11,
                // index 0 (the oldest) is removed, and ten remain.
                val maximum_store = 10
                if (recentIds.size > maximum_store) {
                    recentIds.removeAt(0)
                }
            }
        } else {
            // A null pushId is never stored, so pushes without ids are never rejected as
            // duplicates.
            recentIds = ArrayList()
            push.pushId?.let { pushId ->
                recentIds.add(pushId)
            }
        }

        // Writes the updated list back on every accepted push; a rejected push returns earlier and
        // leaves the stored list as it was.
        pref.jsonToListRecentPushIds = recentIds

        return false
    }

    /**
     * Returns silently without the POST_NOTIFICATIONS grant, so callers get no signal that nothing
     * was shown.
     */
    internal fun notify(context: Context, id: Int, notification: Notification) {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        NotificationManagerCompat.from(context).notify(id, notification)
    }

    /**
     * Builds an expanded-image notification that opens push.url when tapped, and posts it from the
     * image-load callbacks.
     */
    private fun sendBigPictureSystemPush(context: Context, push: Push) {
        try {
            val intent =
                Intent(Intent.ACTION_VIEW, SchemeUtils.makeScheme(push.url)?.toUri()).apply {
                    addPushToIntent(this, push)
                }
            // Request code 0 with FLAG_UPDATE_CURRENT: pushes with the same URL share one
            // PendingIntent whose extras are overwritten by the latest push. FLAG_IMMUTABLE is
            // required for PendingIntents on newer Android versions.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val notificationBuilder =
                NotificationCompat.Builder(context, CHANNEL_ID_NORMAL).setContentTitle(push.contentTitle)
                    .setSmallIcon(drawable.ico_push).setColor(getNotificationColor(context))
                    .setAutoCancel(true).setContentIntent(pendingIntent).setDefaults(Notification.DEFAULT_ALL)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT).setCategory(NotificationCompat.CATEGORY_PROMO)

            notificationBuilder.setContentText(push.contentText)

            // resultListener posts the notification as built so far, with no image. resultBitmap
            // sets the bitmap as both large icon and big picture and posts again. Both use the
            // pushId hash as id (0 for a null id), so a later post replaces an earlier one instead
            // of adding a second. The null is cast to Icon? to choose the bigLargeIcon overload;
            // it hides the large icon while the notification is expanded.
            ImageManager.getInstance()
                .loadBitmap(push.largeIcon, ImageManager.Type.WEBP, resultListener = {
                    val notificationId = push.pushId?.hashCode() ?: 0
                    notify(context, notificationId, notificationBuilder.build())
                }, resultBitmap = { bitmap ->
                    notificationBuilder.setLargeIcon(bitmap)
                    val style =
                        NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null as Icon?)
                    notificationBuilder.setStyle(style)

                    val notificationId = push.pushId?.hashCode() ?: 0
                    notify(context, notificationId, notificationBuilder.build())
                })
        } catch (e: Exception) {
            // Any exception while building is logged to Crashlytics and swallowed, so sendPush
            // still returns true.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Same flow as the big-picture builder, but the bitmap only becomes the collapsed large icon;
     * no BigPictureStyle is set.
     */
    private fun sendPictureSystemPush(context: Context, push: Push) {
        try {
            val intent =
                Intent(Intent.ACTION_VIEW, SchemeUtils.makeScheme(push.url)?.toUri()).apply {
                    addPushToIntent(this, push)
                }
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val notificationBuilder =
                NotificationCompat.Builder(context, CHANNEL_ID_NORMAL).setContentTitle(push.contentTitle)
                    .setSmallIcon(drawable.ico_push).setColor(getNotificationColor(context))
                    .setAutoCancel(true).setContentIntent(pendingIntent).setDefaults(Notification.DEFAULT_ALL)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT).setCategory(NotificationCompat.CATEGORY_PROMO)
            notificationBuilder.setContentText(push.contentText)

            // Both callbacks post under the same pushId-hash id, so the bitmap version replaces
            // the plain one if both run.
            ImageManager.getInstance()
                .loadBitmap(push.largeIcon, ImageManager.Type.WEBP, resultListener = {
                    val notificationId = push.pushId?.hashCode() ?: 0
                    notify(context,notificationId, notificationBuilder.build())
                }, resultBitmap = { bitmap ->
                    notificationBuilder.setLargeIcon(bitmap)
                    val notificationId = push.pushId?.hashCode() ?: 0
                    notify(context, notificationId, notificationBuilder.build())
                })
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Shows one progress bar for ongoing downloads and replaces it with a result notification on
     * finish or failure. It calls NotificationManagerCompat directly rather than the notify
     * helper.
     */
    private fun sendProgressSystemPush(context: Context, push: Push) {
        try {
            val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID_DOWNLOAD_PROGRESS)
                .setSmallIcon(drawable.ico_push).setColor(getNotificationColor(context)).setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT).setCategory(NotificationCompat.CATEGORY_PROGRESS)

            // Stays 0 for the finished and failed cases. Per setProgress, a max of 0 with
            // indeterminate false shows no bar, so only the text remains.
            var progressMax = 0
            var progressCurrent = push.progress
            // Ongoing updates all hash this one constant string, so each update replaces the same
            // notification. A finished or failed push with a pushId switches to that id's hash and
            // gets its own notification.
            var pushDownloadProgressId: String = "PUSH_ID_DOWNLOAD_PROGRESS"
            var title = push.contentTitle
            var text = push.contentText

            // Any status other than failed or finished, including null, is treated as in progress
            // with a 0–100 scale, so a progress of 40 draws a bar 40% full.
            when (push.episodeDownloadStatus) {
                EpisodeDownloadStatus.DOWNLOAD_FAILED -> {
                    // Clears a fixed notification id before the failure notice is posted.
                    NotificationManagerCompat.from(context).cancel(1770917349)

                    val intentNoti = Intent(
                        Intent.ACTION_VIEW, SchemeUtils.makeScheme("content/push/${push.contentId}")?.toUri()
                    )
                    val pendingIntentNoti = PendingIntent.getActivity(
                        context,
                        0,
                        intentNoti,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    notificationBuilder.setContentIntent(pendingIntentNoti)

                    // The resource strings are format patterns; the content title and text are
                    // substituted into them through String.format.
                    title = String.format(
                        AppContextHolder.context.resources.getString(R.string.contenthome_sidemenu_download_fail_popup_title),
                        title
                    )
                    text = String.format(
                        AppContextHolder.context.resources.getString(R.string.contenthome_sidemenu_download_fail_popup_content),
                        text
                    )
                    progressMax = 0

                    push.pushId?.let { pushId ->
                        pushDownloadProgressId = pushId
                    }
                }
                EpisodeDownloadStatus.DOWNLOAD_FINISHED -> {
                    val intent = Intent(
                        Intent.ACTION_VIEW, SchemeUtils.makeScheme(push.url)?.toUri()
                    )
                    intent.putExtra("KEY_CONTENT_ID", push.contentId)
                    intent.putExtra("KEY_CONTENT_TITLE", push.contentTitle)
                    // The request code comes from contentId (0 when null), so different contents
                    // keep separate PendingIntents. Without FLAG_UPDATE_CURRENT, a matching
                    // existing PendingIntent keeps its earlier extras.
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        push.contentId?.toInt() ?: 0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                    notificationBuilder.setContentIntent(pendingIntent)

                    // The same fixed id is cleared here as in the failure branch, before the
                    // completion notice is posted.
                    NotificationManagerCompat.from(context).cancel(1770917349)

                    title = String.format(
                        AppContextHolder.context.resources.getString(R.string.contenthome_sidemenu_download_complete_popup_title),
                        title
                    )
                    text = String.format(
                        AppContextHolder.context.resources.getString(R.string.contenthome_sidemenu_download_complete_popup_content),
                        text
                    )
                    progressMax = 0
                    push.pushId?.let { pushId ->
                        pushDownloadProgressId = pushId
                    }
                }
                else -> {
                    progressMax = 100
                }
            }

            val notificationManager = NotificationManagerCompat.from(context)
            notificationBuilder.setContentTitle(title)
            notificationBuilder.setContentText(text)
            notificationBuilder.setProgress(progressMax, progressCurrent, false)
            // Titles, text and progress are applied only after the branch, so each case overrides
            // just the values it needs.
            notificationManager.notify(
                pushDownloadProgressId.hashCode(), notificationBuilder.build()
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Builds a high-priority text notification with expandable body text and the default
     * notification sound. On Android O and above the channel's settings, not these builder calls,
     * decide sound and importance.
     */
    private fun sendTextSystemPush(context: Context, push: Push) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, SchemeUtils.makeScheme(push.url)?.toUri()).apply {
                addPushToIntent(this, push)
                // The intent's flags are replaced here, not added to, so NEW_TASK is the only flag
                // set.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            };
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder =
                NotificationCompat.Builder(context, CHANNEL_ID_NORMAL).setSmallIcon(drawable.ico_push)
                    .setContentTitle(push.contentTitle).setStyle(NotificationCompat.BigTextStyle().bigText(push.contentText)).setAutoCancel(true)
                    .setLights(Color.BLUE, 1, 1).setColor(getNotificationColor(context)).setSound(notificationSound)
                    .setContentIntent(pendingIntent).setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_SERVICE)
            // Null pushIds all map to id 0, so such text pushes replace each other instead of
            // stacking.
            val notificationId = push.pushId?.hashCode() ?: 0
            notify(context, notificationId, notificationBuilder.build())
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Does nothing if the notification service cannot be obtained.
     */
    fun cancelPush(context: Context, id: Int) {
        getNotificationManager(context)?.let { notiManager ->
            notiManager.cancel(id)
        }
    }

    /**
     * Creates the normal (high importance) and download (low importance) channels. Calling it
     * again with existing ids does not reset any importance the user has changed.
     */
    fun notificationChannelInit(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        val channelCategoryName = context.getString(R.string.notification_category_common)
        val channelDescription = context.getString(R.string.notification_channel_common)
        val importance = NotificationManager.IMPORTANCE_HIGH

        val channelNormal =
            NotificationChannel(CHANNEL_ID_NORMAL, channelCategoryName, importance).apply {
                description = channelDescription
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
        getNotificationManager(context)?.createNotificationChannel(channelNormal)

        val channelCategoryName2 = context.getString(R.string.notification_category_download)
        val channelDescription2 = context.getString(R.string.notification_channel_download)
        val importance2 = NotificationManager.IMPORTANCE_LOW
        val channelDownloadProgress =
            NotificationChannel(
                CHANNEL_ID_DOWNLOAD_PROGRESS, channelCategoryName2, importance2
            ).apply {
                description = channelDescription2
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
        getNotificationManager(context)?.createNotificationChannel(channelDownloadProgress)
    }

    /**
     * Returns false only when notifications are switched off in prefs or the push is a recent
     * duplicate. True does not mean anything was shown, since a builder can fail silently or the
     * permission can be missing.
     */
    fun sendPush(context: Context, push: Push): Boolean {
        if (!pref.deviceNotification) {
            return false;
        }

        if (isReject(push)) {
            return false
        }

        // A display type with no branch here is accepted but shows nothing.
        when (getPushDisplayType(push)) {
            PushDisplayType.SYSTEM_NOTIFICATION_TEXT -> sendTextSystemPush(context, push)
            PushDisplayType.SYSTEM_NOTIFICATION_PICTURE, PushDisplayType.SYSTEM_NOTIFICATION_GIDAMOO -> sendPictureSystemPush(
                context, push
            )
            PushDisplayType.SYSTEM_NOTIFICATION_BIG_PICTURE -> sendBigPictureSystemPush(context, push)
            PushDisplayType.SYSTEM_NOTIFICATION_PROGRESS ->sendProgressSystemPush(context, push)
            else -> {}
        }

        return true
    }
}
