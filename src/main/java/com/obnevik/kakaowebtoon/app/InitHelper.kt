/*
 * Sets up and tears down app-wide services. initializeApplication runs its body once until
 * finishApp resets the atomic flag: it starts networking, restores server hosts and version info
 * from CommonPref, tags Crashlytics, starts event logging, notification channels, the API bridge
 * and the media player, then checks for a low-memory device. finishApp releases the media player,
 * downloader, task state and API bridge. updateRegion stores the new region and language in
 * CommonPref and replaces the shared app context with one wrapped for the new locale and dark
 * mode.
 */
package com.obnevik.kakaowebtoon.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnevik.kakaowebtoon.customview.media.MediaPlayerManager
import com.obnevik.kakaowebtoon.env.common.KWAppVersion
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.download.EpisodeDownloader
import com.obnevik.kakaowebtoon.framework.event.ApiHelperBridge
import com.obnevik.kakaowebtoon.framework.notification.PushNotiManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.DeviceInfoUtil
import com.obnevik.kakaowebtoon.util.KWContextWrapper
import com.obnevik.kakaowebtoon.util.PackageManagerUtils
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.network.NetworkManager
import com.obnevik.kakaowebtoon.util.toYN
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.pow

object InitHelper {
    /**
     * Guards initializeApplication so repeated or concurrent calls run its body only once;
     * finishApp sets it back to false so a later call initializes again.
     */
    private val isInialized = AtomicBoolean(false)

    private fun checkMem(context: Context) {
        val memInfo = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(memInfo)

        // Bytes are converted to GiB by dividing by 1024^3; for example 2,147,483,648 bytes gives
        // 2.0, which is below the 3.0 threshold. If no ActivityManager is returned, totalMem stays
        // 0 and this yields 0.0.
        val totalMemoryGigs = (memInfo.totalMem / (1024.0.pow(3.0)))
        if (totalMemoryGigs < 3.0) {
            // Emulators are never marked low-memory, and on devices with 3 GiB or more the flag is
            // left as it was.
            UiUtils.lowMemDevice = !DeviceInfoUtil.isEmulator()
        }
    }

    fun finishApp() {
        // Reset first so initializeApplication can run again after this teardown.
        isInialized.set(false)

        // player 등 각종 미디어 자원 해제
        MediaPlayerManager.getInstance().release()

        EpisodeDownloader.getInstance().clear()
        TaskStateManager.getInstance().clear()

        ApiHelperBridge.onDestroy()
    }

    fun initializeApplication(applicationContext: Context) {
        // Only the caller that flips the flag from false to true continues; every other call
        // returns at once.
        if (!isInialized.compareAndSet(false, true)) {
            return
        }

        NetworkManager.getInstance().init(applicationContext)

        val pref = KoinHelper.getObj(CommonPref::class.java)
        pref.let {
            KWHostInfo.let { hostInfo ->
                if (hostInfo.apiServer.isNullOrEmpty()) {
                    it.currentApiHost.let { apiHost ->
                        if (apiHost.isNotEmpty()) {
                            hostInfo.authServer = it.currentMemberHost
                            hostInfo.apiServer = apiHost
                            hostInfo.webViewServer = it.currentWebviewHost
                        }
                    }
                }
            }

            KWAppVersion.updateVersionInfo(
                it.minVersion,
                it.storeVersion,
                false,
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) Build.VERSION_CODES.LOLLIPOP else applicationContext.applicationInfo.minSdkVersion
            )
        }

        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("region", KWRegion.region)
            setCustomKey("server", KWHostInfo.hostType.name)
            setCustomKey("language", KWRegion.mainLanguage)
            setCustomKey("isConnected", NetworkManager.getInstance().isConnected().toYN())
            setCustomKey("isOffline", pref.isOffline.toYN())
            // The install source is looked up through AppContextHolder's context rather than the
            // passed applicationContext.
            setCustomKey("installSource", PackageManagerUtils.getInstallSource(AppContextHolder.getContext(), AppContextHolder.getContext().packageName).toString())
        }

        // The cast throws ClassCastException if the passed context is not an Application.
        UserEventLog.initializeOnApplicationCreate(applicationContext as Application)
        UserEventLog.setAdId()

        // 기기 알림이 꺼져 있으면 앱 알림 설정도 끔
        if (!DeviceInfoUtil.isDeviceNotificationOn(applicationContext) && pref.deviceNotification) {
            // This only turns the app setting off when the device blocks notifications; it is
            // never turned back on here.
            pref.deviceNotification = false
        }

        // A failure creating notification channels is logged and recorded, but the remaining
        // initialization still runs.
        try {
            PushNotiManager.getInstance().notificationChannelInit(applicationContext)
        } catch (e: Exception) {
            Logger.e(String.format("초기화하던 중 Exception이 발생했습니다. : %s", e.message))
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        ApiHelperBridge.onCreate()
        MediaPlayerManager.getInstance().initialize(applicationContext)

        // TODO :: 저사양
        checkMem(applicationContext)
    }

    fun updateRegion(region: String?) {
        if (region == null) {
            return
        }

        CommonPref.get().let {
            it.currentRegion = region
            // changeRegion must run before mainLanguage and currentLocale are read, so that both
            // reflect the new region.
            KWRegion.changeRegion(region)
            it.currentLanguage = KWRegion.mainLanguage
            AppContextHolder.getContext().applicationContext.let { context ->
                // 다크모드 설정이 system일 때는 기기 설정을 따름
                if (it.isSystemDisplayMode) {
                    // Recomputed before wrapping so the new context uses the current device dark
                    // mode.
                    it.isDarkMode = UiUtils.isDeviceDarkMode(AppContextHolder.getContext())
                }
                AppContextHolder.setContext(KWContextWrapper.wrap(context, KWRegion.currentLocale, it.isDarkMode))
            }
        }
    }
}
