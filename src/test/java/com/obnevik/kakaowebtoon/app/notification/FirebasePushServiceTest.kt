/*
 * Drives the push service once under Robolectric and checks what it posts. setUp gives the app
 * context to AppContextHolder, initializes Firebase and restarts Koin with only prefModule, so
 * each test begins with a fresh container. tearDown stops that container again. The test grants
 * the notification permission and builds the service, then feeds it one data message. It reads the
 * one resulting notification back through the shadow NotificationManager.
 */
package com.obnevik.kakaowebtoon.app.notification

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.FirebaseApp
import com.obnevik.kakaowebtoon.framework.di.prefModule
import com.obnevik.kakaowebtoon.util.AppContextHolder
import org.junit.After
import org.junit.Before
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A push message becomes a notification whose intent opens the message's link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirebasePushServiceTest {

    @Before
    fun setUp() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
        FirebaseApp.initializeApp(app)
        // Koin is stopped before startKoin because startKoin throws when a container from an
        // earlier test in the same JVM is still running.
        stopKoin()
        startKoin {
            androidContext(app)
            modules(prefModule)
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aPushPostsANotificationThatOpensItsLink() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The grant is made before the message arrives, since posting on SDK levels with this
        // runtime permission needs it.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.setupService(FirebasePushService::class.java)

        service.onMessageReceived(
            RemoteMessage.Builder("stand-in@fcm")
                .addData("key", "push-1")
                .addData("type", "text")
                .addData("title", "New episode")
                .addData("body", "A new episode is out")
                .addData("link", "kakaowebtoon://ranking")
                .build()
        )

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails the test when no notification was posted and also when more than one was,
        // so a duplicate post is caught too.
        val posted = shadowOf(manager).allNotifications.single()
        // savedIntent is the Intent that the PendingIntent wraps, and its data string must equal
        // the message's "link" value.
        val intent = shadowOf(posted.contentIntent).savedIntent
        assertEquals("kakaowebtoon://ranking", intent.dataString)
    }
}
