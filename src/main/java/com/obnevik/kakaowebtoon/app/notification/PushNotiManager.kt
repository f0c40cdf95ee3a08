/*
 * Shows push messages as Android system notifications and keeps a short history of push ids so
 * that repeated deliveries are dropped. sendPush is the entry point: unless the push is a
 * download-progress update, isReject checks and updates the stored id list, then switchPush maps
 * the pushType string to a PushType that selects a text, picture, big-picture or progress builder.
 * Each builder wraps the push's url in a view intent (or an explicit activity intent) carrying the
 * push fields as extras, and posts under an id derived from a string's hashCode.
 * notificationChannelInit has to run before posting on Android O and later, since the builders
 * refer to its two channel ids. getProgressNoti builds the same progress notification as
 * sendProgressSystemPush but returns it instead of posting it.
 */
package com.obnevik.kakaowebtoon.app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomeFragment
import com.obnevik.kakaowebtoon.app.mypage.MyPageDetailActivity
import com.obnevik.kakaowebtoon.framework.constants.PushType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.SchemeUtils
import com.obnevik.kakaowebtoon.util.SingletonHolder
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.toUri
import java.util.Random

class PushNotiManager private constructor() {
    companion object : SingletonHolder<PushNotiManager>(::PushNotiManager) {

        const val TAG = "PushNotiManager"

        const val DEBUG = false

        // Notification Channel Id
        const val CHANNEL_ID_NORMAL = "push.channel.id.normal"
        const val CHANNEL_ID_DOWNLOAD_PROGRESS = "push.channel.id.download.progress"

        // Notification Data
        const val KEY_PUSH_ID = "PUSH_ID"
        const val KEY_PUSH_TYPE = "PUSH_ID_TYPE"
        const val KEY_PUSH_TOPIC = "PUSH_ID_TOPIC"
        const val KEY_PUSH_CONTENT_TITLE = "PUSH_CONTENT_TITLE"
    }

    /**
     * Resolved lazily through the Koin delegate on first access; it persists the recent push id
     * list that isReject reads and rewrites on every non-progress push.
     */
    private val pref: CommonPref by KoinHelper.inject(CommonPref::class.java)

    /**
     * A safe cast, so a null result skips channel creation or cancellation silently instead of
     * throwing.
     */
    private fun getNotificationManager(context: Context): NotificationManager? {
        return (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
    }

    /**
     * Channels only exist from API 26 (O), so older versions return at once and rely on the
     * builders' own priority and sound settings.
     */
    fun notificationChannelInit(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        run {
            val channelId = CHANNEL_ID_NORMAL
            val channelName = context.getString(R.string.notification_category_common)
            val channelDescription = context.getString(R.string.notification_channel_common)
            // High importance on this channel is what lets text and picture pushes make sound and
            // peek on O and later, where channel settings override the builder's setPriority.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(channelId, channelName, importance).apply {
                description = channelDescription
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
            getNotificationManager(context)?.createNotificationChannel(mChannel)
        }

        run {
            val channelId = CHANNEL_ID_DOWNLOAD_PROGRESS
            val channelName = context.getString(R.string.notification_category_download)
            val channelDescription = context.getString(R.string.notification_channel_download)
            // Low importance keeps repeated progress updates on this channel from making sound.
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel(channelId, channelName, importance).apply {
                description = channelDescription
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
            getNotificationManager(context)?.createNotificationChannel(mChannel)
        }
    }

    /**
     * 제일 최근 10개에 존재하면 reject
     * 그게 아니면 해당 push를 가지고 있는다.
     */
    private fun isReject(push: Push): Boolean {
        // Reads the stored list once and works on it in place; every path below writes a list
        // back, so even the first push ever seen starts the history.
        pref.jsonToListRecentPushIds?.run {
            if (size > 0) {
                // A push id already in the history is rejected without changing the list.
                if (contains(push.pushId)) {
                    return true
                }
                push.pushId?.apply {
                    add(this)
                }

                // Trims one oldest entry per call, so adding to a full list of 10 gives 11 and
                // this removal brings it back to 10.
                if (size > 10) {
                    removeAt(0)
                }
                pref.jsonToListRecentPushIds = this
                return false
            } else {
                // An empty stored list is replaced by a fresh one holding only this id; a null
                // pushId gives an empty list.
                pref.jsonToListRecentPushIds = ArrayList<String>().apply {
                    push.pushId?.apply {
                        add(this)
                    }
                }
                return false
            }
        }

        // Reached only when no list has been stored yet, and handled the same way as the empty
        // case.
        pref.jsonToListRecentPushIds = ArrayList<String>().apply {
            push.pushId?.apply {
                add(this)
            }
        }
        return false
    }

    /**
     * Returns false only when isReject flags a duplicate; any other push returns true, including
     * when the builder later fails and only records the exception.
     */
    fun sendPush(context: Context, push: Push): Boolean {
        // Progress updates are repeated pushes under the same id, so sending them through isReject
        // would reject every update after the first.
        if (push.pushType != "DOWNLOAD_PROGRESS" && isReject(push)) {
            return false
        }

        when (switchPush(push)) {
            PushType.SYSTEM_NOTIFICATION_TEXT -> sendTextSystemPush(context, push)
            PushType.SYSTEM_NOTIFICATION_PICTURE -> sendPictureSystemPush(context, push)
            PushType.SYSTEM_NOTIFICATION_BIG_PICTURE -> sendBigPictureSystemPush(context, push)
            PushType.SYSTEM_NOTIFICATION_GIDAMOO -> sendPictureSystemPush(context, push)
            PushType.SYSTEM_NOTIFICATION_PROGRESS -> sendProgressSystemPush(context, push)
            else -> {}
        }

        return true
    }

    /**
     * For example, "MSG_IMG_PROMOTION" maps to BIG_PICTURE, "DOWNLOAD_PROGRESS" maps to PROGRESS,
     * and any unknown or null type falls back to a plain text notification.
     */
    private fun switchPush(push: Push): PushType {
        return when {
            "EPISODE_UPDATE" == push.pushType || "WAIT_FOR_FREE_TICKET_UNLOCKED" == push.pushType -> {
                PushType.SYSTEM_NOTIFICATION_PICTURE
            }
            "DOWNLOAD_PROGRESS" == push.pushType -> {
                PushType.SYSTEM_NOTIFICATION_PROGRESS
            }
            "MSG_IMG_PROMOTION" == push.pushType -> {
                PushType.SYSTEM_NOTIFICATION_BIG_PICTURE
            }
            else -> {
                PushType.SYSTEM_NOTIFICATION_TEXT
            }
        }
    }

    /**
     * Copies the push fields into extras under the companion keys, so whatever the url opens can
     * read which push it came from.
     */
    private fun addPushToIntent(intent: Intent, push: Push) {
        intent.putExtra(KEY_PUSH_ID, push.pushId)
        intent.putExtra(KEY_PUSH_TYPE, push.pushType)
        intent.putExtra(KEY_PUSH_TOPIC, push.topic)
        intent.putExtra(KEY_PUSH_CONTENT_TITLE, push.contentTitle)
    }

    private fun sendTextSystemPush(context: Context, push: Push, pushType: PushType = PushType.SYSTEM_NOTIFICATION_TEXT) {
        try {
            // The push url goes through SchemeUtils.makeScheme before becoming the intent's data
            // URI; FLAG_ACTIVITY_NEW_TASK is needed because the launch comes from outside any
            // activity.
            val intent = Intent(Intent.ACTION_VIEW, SchemeUtils.makeScheme(push.url).toUri()).apply {
                addPushToIntent(this, push)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            // FLAG_IMMUTABLE exists only from API 23 (M), so older versions pass just
            // FLAG_UPDATE_CURRENT. With request code 0, a later push whose intent matches an
            // earlier one by action and URI replaces that PendingIntent's extras.
            val contentIntent = PendingIntent.getActivity(context, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT)

            // The explicit sound and high priority here take effect below O; on O and later the
            // CHANNEL_ID_NORMAL settings decide.
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val mBuilder = NotificationCompat.Builder(context, CHANNEL_ID_NORMAL)
                .setSmallIcon(R.drawable.ico_push)
                .setContentTitle(push.contentTitle)
                .setStyle(NotificationCompat.BigTextStyle().bigText(push.contentText))
                .setAutoCancel(true)
                .setLights(Color.BLUE, 1, 1)
                .setColor(getNotificationColor(context))
                .setSound(soundUri)
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)

            // Kotlin's hashCode on a nullable String gives 0 for null, so pushes without an id all
            // share one notification, and a push reusing an id replaces its earlier notification.
            NotificationManagerCompat.from(context).notify(push.pushId.hashCode(), mBuilder.build())
        } catch (e: Exception) {
            // Any failure, such as a url the scheme or URI conversion rejects, is recorded and
            // nothing is shown.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun sendPictureSystemPush(context: Context, push: Push) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, SchemeUtils.makeScheme(push.url).toUri()).apply {
                addPushToIntent(this, push)
            }

            val webPendingIntent = PendingIntent.getActivity(context, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT)
            // Declared var because the load-success callback reassigns it after adding the large
            // icon.
            var mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, CHANNEL_ID_NORMAL)
                .setContentTitle(push.contentTitle)
                .setSmallIcon(R.drawable.ico_push)
                .setColor(getNotificationColor(context))
                .setAutoCancel(true)
                .setContentIntent(webPendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_PROMO)

            mBuilder.setContentText(push.contentText)

            // Nothing is posted until loadBitmap invokes a callback: the first posts the
            // notification without an image, the second posts it with the loaded bitmap as the
            // large icon.
            ImageManager.getInstance().loadBitmap(
                push.largeIcon, ImageManager.Type.WEBP, null, 0.0f, false,
                {
                    NotificationManagerCompat.from(context).notify(push.pushId.hashCode(), mBuilder.build())
                },
                {
                    mBuilder = mBuilder.setLargeIcon(it)
                    NotificationManagerCompat.from(context).notify(push.pushId.hashCode(), mBuilder.build())
                }
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun sendBigPictureSystemPush(context: Context, push: Push) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, SchemeUtils.makeScheme(push.url).toUri()).apply {
                addPushToIntent(this, push)
            }

            val webPendingIntent = PendingIntent.getActivity(context, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT)
            var mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, CHANNEL_ID_NORMAL)
                .setContentTitle(push.contentTitle)
                .setSmallIcon(R.drawable.ico_push)
                .setColor(getNotificationColor(context))
                .setAutoCancel(true)
                .setContentIntent(webPendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_PROMO)

            mBuilder.setContentText(push.contentText)

            // Same flow as sendPictureSystemPush, but on success the bitmap also fills the
            // expanded BigPictureStyle.
            ImageManager.getInstance().loadBitmap(
                push.largeIcon, ImageManager.Type.WEBP, null, 0.0f, false,
                {
                    NotificationManagerCompat.from(context).notify(push.pushId.hashCode(), mBuilder.build())
                },
                {
                    mBuilder = mBuilder.setLargeIcon(it)
                        .setStyle(NotificationCompat.BigPictureStyle().bigPicture(it).bigLargeIcon(null))
                    NotificationManagerCompat.from(context).notify(push.pushId.hashCode(), mBuilder.build())
                }
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun sendProgressSystemPush(context: Context, push: Push) {
        try {
            // The content id is the second "/"-separated part of pushId, so "x/12345" gives 12345
            // and a null pushId gives 0. An id with no "/" or a non-numeric second part throws, is
            // recorded below and shows nothing.
            val cid = push.pushId?.split("/")?.get(1)?.toLong() ?: 0
            var mBuilder = NotificationCompat.Builder(context, CHANNEL_ID_DOWNLOAD_PROGRESS)
                .setSmallIcon(R.drawable.ico_push)
                .setColor(getNotificationColor(context))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_PROGRESS)

            var title = push.contentTitle
            var content = push.contentText
            // All in-progress updates post under this one string's hashCode, so each update
            // replaces the same notification instead of stacking.
            var pushId = "PUSH_ID_DOWNLOAD_PROGRESS"
            var maxProgress = 100

            // Exactly 100 means complete, any negative value means failed, and every other value
            // stays an in-progress update with the defaults above.
            if (push.progress == 100) {
                val intent = Intent(Intent.ACTION_VIEW, SchemeUtils.makeScheme(push.url).toUri()).apply {
                    putExtra("KEY_CONTENT_ID", cid)
                    putExtra("KEY_CONTENT_TITLE", push.contentTitle)
                }
                val webPendingIntent = PendingIntent.getActivity(
                    context,
                    if (cid < Int.MIN_VALUE || cid > Int.MAX_VALUE) Random(100000000).nextInt() else cid.toInt(),
                    intent,
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) 0
                    else PendingIntent.FLAG_IMMUTABLE
                )

                // Removes the notification posted under this fixed id before the completion notice
                // is shown.
                NotificationManagerCompat.from(context).cancel(1770917349)
                title = String.format(
                    AppContextHolder.context.resources.getString(R.string.contenthome_sidemenu_download_complete_popup_title),
                    title
                )
                content = String.format(
                    AppContextHolder.context.resources.getString(R.string.contenthome_sidemenu_download_complete_popup_content),
                    content
                )

                // Switching to the push's own id keeps the completion notice as a separate
                // notification, so a following download's progress does not replace it.
                pushId = push.pushId ?: "PUSH_ID_DOWNLOAD_PROGRESS"

                // A max of 0 removes the progress bar from the finished notification.
                maxProgress = 0

                mBuilder.setContentIntent(webPendingIntent)
            } else if (push.progress < 0) {
                NotificationManagerCompat.from(context).cancel(1770917349)

                // A failed download opens HomeActivity with arguments built from the content id
                // instead of the push url.
                val intent = Intent(context, HomeActivity::class.java).apply {
                    putExtra("extra.home.webtoon.args", HomeFragment.createArgs(cid.toString()))
                }
                val webPendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    else PendingIntent.FLAG_UPDATE_CURRENT
                )
                mBuilder.setContentIntent(webPendingIntent)
                title = String.format(
                    AppContextHolder.context.resources.getString(R.string.contenthome_sidemenu_download_fail_popup_title),
                    title
                )
                content = String.format(
                    AppContextHolder.context.resources.getString(R.string.contenthome_sidemenu_download_fail_popup_content),
                    content
                )
                pushId = push.pushId ?: "PUSH_ID_DOWNLOAD_PROGRESS"
                maxProgress = 0
            }

            NotificationManagerCompat.from(context).apply {
                mBuilder.setContentTitle(title)
                mBuilder.setContentText(content)
                // For example, progress 40 shows a bar at 40 of 100, while 100 and negative values
                // reach here with max 0, so no bar is shown.
                mBuilder.setProgress(maxProgress, push.progress, false)
                notify(pushId.hashCode(), mBuilder.build())
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Ids posted by this class are hashCodes of push ids or of the progress string, so a caller
     * must pass the same hash to remove one.
     */
    fun cancelPush(context: Context, notificationId: Int) {
        getNotificationManager(context)?.cancel(notificationId)
    }

    /**
     * Unlike sendProgressSystemPush, this only builds the notification and leaves posting to the
     * caller; it returns null when parsing or building throws.
     */
    fun getProgressNoti(context: Context, push: Push): Notification? {
        try {
            val cid = push.pushId?.split("/")?.get(1)?.toLong() ?: 0
            val mBuilder = NotificationCompat.Builder(context, CHANNEL_ID_DOWNLOAD_PROGRESS)
                .setSmallIcon(R.drawable.ico_push)
                .setColor(getNotificationColor(context))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_PROGRESS)

            var title = push.contentTitle
            var content = push.contentText
            var maxProgress = 100

            if (push.progress == 100) {
                // The completion intent here targets MyPageDetailActivity directly with the
                // content id and title, rather than the push url.
                val intent = Intent(context, MyPageDetailActivity::class.java).apply {
                    putExtra("KEY_CONTENT_ID", cid)
                    putExtra("KEY_CONTENT_TITLE", push.contentTitle)
                }
                val webPendingIntent = PendingIntent.getActivity(
                    context,
                    if (cid < Int.MIN_VALUE || cid > Int.MAX_VALUE) Random(100000000).nextInt() else cid.toInt(),
                    intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    else PendingIntent.FLAG_UPDATE_CURRENT
                )

                NotificationManagerCompat.from(context).cancel(1770917349)
                title = String.format(
                    AppContextHolder.context.resources.getString(R.string.contenthome_sidemenu_download_complete_popup_title),
                    title
                )
                content = String.format(
                    AppContextHolder.context.resources.getString(R.string.contenthome_sidemenu_download_complete_popup_content),
                    content
                )

                push.pushId ?: "PUSH_ID_DOWNLOAD_PROGRESS"

                maxProgress = 0

                mBuilder.setContentIntent(webPendingIntent)
            } else if (push.progress < 0) {
                NotificationManagerCompat.from(context).cancel(1770917349)

                title = String.format(
                    AppContextHolder.context.resources.getString(R.string.contenthome_sidemenu_download_fail_popup_title),
                    title
                )
                content = String.format(
                    AppContextHolder.context.resources.getString(R.string.contenthome_sidemenu_download_fail_popup_content),
                    content
                )
                push.pushId ?: "PUSH_ID_DOWNLOAD_PROGRESS"
                maxProgress = 0
            }

            NotificationManagerCompat.from(context).apply {
                mBuilder.setContentTitle(title)
                mBuilder.setContentText(content)
                mBuilder.setProgress(maxProgress, push.progress, false)
                return mBuilder.build()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        return null
    }

    /**
     * Versions up to API 23 (M) get the black color resource and newer ones the other color; every
     * builder above uses this value as its accent color.
     */
    private fun getNotificationColor(context: Context): Int {
        val color = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            R.color.notification_text_black_color
        } else {
            R.color.notification_text_color
        }

        return context.resources.getColorFromId(color)
    }
}
