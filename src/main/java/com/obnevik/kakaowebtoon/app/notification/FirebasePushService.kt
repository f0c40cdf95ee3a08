/*
 * Stores the Firebase push token in CommonPref, registers it with the API server, and turns data
 * messages into local notifications. ensureToken asks FirebaseMessaging for a token only when no
 * token has been validated in this process and none is stored; otherwise it re-sends the stored
 * one. Both the fetch callback and onNewToken save the token, set isValidToken, send it through
 * sendRegistrationToServerWithRetry and post a PushTokenEvent. isValidToken and pref are companion
 * state shared by every path.
 */
package com.obnevik.kakaowebtoon.app.notification

import android.text.TextUtils

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.notification.Push
import com.obnevik.kakaowebtoon.framework.notification.PushNotiManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.notification.NotificationInteractor
import com.obnevik.kakaowebtoon.util.DeviceInfoUtil

class FirebasePushService : FirebaseMessagingService() {

    companion object {
        /**
         * This flag lives in the companion for the whole process. Once it is true, ensureToken no
         * longer fetches and only re-sends the stored token.
         */
        private var isValidToken = false
        /**
         * This is resolved when the companion is first initialised, so Koin must be ready before
         * any companion member or this service is used.
         */
        val pref: CommonPref = KoinHelper.getObj(CommonPref::class.java)

        fun ensureToken() {
            // A fetch happens only when both checks hold. For example, the first call in a new
            // process with a stored token skips the fetch and goes straight to re-sending.
            if (isValidToken == false && pref.pushToken.length <= 0) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener {
                    if (it.isSuccessful) {
                        // A successful but empty result is ignored, as is a failed task.
                        // isValidToken stays false, so a later ensureToken call tries the fetch
                        // again.
                        if (it.result.isNullOrEmpty()) {
                            return@addOnCompleteListener
                        }
                        it.result?.let { iid ->
                            pref.pushToken = iid
                            isValidToken = true
                            sendRegistrationToServerWithRetry(
                                pref.pushToken,
                                DeviceInfoUtil.getOsName()

                            )
                            // push token Changed!(firebase token)
                            EventBus.post(KWEvent.PushTokenEvent())
                        }
                    }
                }

            } else {
                // The flag is set here without fetching. If the stored token is empty, the send
                // below returns without calling the server.
                isValidToken = true
                sendRegistrationToServerWithRetry(
                    pref.pushToken,
                    DeviceInfoUtil.getOsName()

                )
            }
        }

        /**
         * An empty argument falls back to the stored token. The method returns silently when both
         * are empty, or when the API server host is empty. Otherwise it makes a single
         * sendDeviceInfo call.
         */
        fun sendRegistrationToServerWithRetry(pushToken:String, os:String)
        {
            var token  = pushToken;
            if(TextUtils.isEmpty(token)) {
                token = pref.pushToken
                if(TextUtils.isEmpty(token)) {
                    return
                }
            }
            // When no API server is configured, the token is still kept in pref and can be sent on
            // a later ensureToken or onNewToken.
            if(!TextUtils.isEmpty(KWHostInfo.getApiServer())) {

                NotificationInteractor.getInstance().sendDeviceInfo(
                    token,
                    os
                )

            }


        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // AppsFlyer uninstall-tracking messages are dropped before any notification is built.
        if(remoteMessage.data.containsKey("af-uinstall-tracking")) {
            return
        }

        // A missing or empty "key" drops the message. The other data fields are optional and are
        // passed to the builder as they are, including null.
        remoteMessage.data["key"]?.let {
            if(TextUtils.isEmpty(it)) {
                return
            }

            val push = Push.Builder()
                    .setPushId(remoteMessage.data["key"])
                    .setTopic(remoteMessage.data["topic"])
                    .setPushType(remoteMessage.data["type"])
                    .setContentTitle(remoteMessage.data["title"])
                    .setContentText(remoteMessage.data["body"])
                    .setUrl(remoteMessage.data["link"])
                    .setLargeIcon(remoteMessage.data["thumbnail"])
                    .setHelixId(remoteMessage.data["trackingId"])
                    .build()
            // The service itself is passed as the Context for showing the notification.
            PushNotiManager.getInstance().sendPush(this, push)
        }


    }


    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // AppsFlyer gets the new token for uninstall tracking before it is stored and sent.
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
        // The token is overwritten unconditionally, so pref always holds the latest token from
        // Firebase and later ensureToken calls reuse it.
        pref.pushToken = token
        isValidToken = true
        sendRegistrationToServerWithRetry(
            token,
            DeviceInfoUtil.getOsName()

        )
        // push token Changed!(firebase token)
        EventBus.post(KWEvent.PushTokenEvent())
    }
}
