/*
 * Runs the app's main startup work after the Koin, region, task-state and AppsFlyer initializers,
 * and returns InitHelper. First it configures logging and gives WebView a per-process data
 * directory when running outside the main process. It then installs a global RxJava error handler
 * that reports to Crashlytics, obtains WorkManager and makes sure a persistent app ID exists.
 * After that it settles dark mode, wraps the context with the current locale and theme for
 * AppContextHolder, clears isStartWebtoon and starts the anti-tamper worker.
 */
package com.obnevik.kakaowebtoon.app.init

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate
import androidx.startup.Initializer
import androidx.work.WorkManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnevik.kakaowebtoon.app.InitHelper
import com.obnevik.kakaowebtoon.env.common.KWAppVersion
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.antitamper.AntiTamperManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.DeviceInfoUtil
import com.obnevik.kakaowebtoon.util.KWContextWrapper
import com.obnevik.kakaowebtoon.util.UiUtils
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.PrintWriter
import java.io.StringWriter

@Keep
class KakaoWebtoonInitializer : Initializer<InitHelper> {
    /**
     * Reuses the stored appId. Only when it is empty is a device UUID generated and saved, so the
     * ID stays the same across launches, and either value is published to KWAppVersion.appId.
     */
    private fun initDeviceId(context: Context) {
        var appId = CommonPref.get().appId
        if (appId.isEmpty()) {
            appId = DeviceInfoUtil.getDeviceUUID(context)
            CommonPref.get().appId = appId
        }
        KWAppVersion.appId = appId
    }

    private fun setRxJavaErrorHandler() {
        // RxJava sends errors that cannot reach a subscriber to this handler, and without one such
        // errors crash the app.
        RxJavaPlugins.setErrorHandler { e ->
            var e = e
            val msg = StringBuilder()
            if (e is UndeliverableException) {
                msg.append("[UndeliverableException]")
                // Unwraps to the underlying cause so the real exception is logged and recorded,
                // and keeps the wrapper when cause is null.
                e = e.cause ?: e
            }
            msg.append(" $e")
            // The stack trace goes into the log message text as well as into the exception
            // recorded below.
            StringWriter().use { sw ->
                PrintWriter(sw).use { pw ->
                    e.printStackTrace(pw)
                }
                msg.append(sw)
            }
            try {
                FirebaseCrashlytics.getInstance().log(msg.toString())
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: NullPointerException) {
            }
        }
    }

    override fun create(context: Context): InitHelper {
        Logger.setup(false)
        // WebView 멀티프로세스 이슈
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            // WebView cannot share one data directory across processes, so any process whose name
            // differs from the package name gets a suffix named after that process.
            if (context.packageName != Application.getProcessName()) {
                WebView.setDataDirectorySuffix(Application.getProcessName())
            }
        setRxJavaErrorHandler()
        WorkManager.getInstance(context)
        initDeviceId(context)
        val prefs = CommonPref.get()
        // The region was already applied by RegionInitializer, so this gives the chosen locale.
        val oldLocale = KWRegion.getCurrentLocale()
        // In system mode the stored dark flag follows the device. Otherwise the stored choice is
        // forced on AppCompat, and either way prefs.isDarkMode feeds the wrapper below.
        if (prefs.isSystemDisplayMode) {
            prefs.isDarkMode = UiUtils.isDeviceDarkMode(context)
        } else {
            AppCompatDelegate.setDefaultNightMode(if (prefs.isDarkMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        }
        val localeContext =
            KWContextWrapper.wrap(context, oldLocale, prefs.isDarkMode)
        AppContextHolder.setContext(localeContext)
        CommonPref.get().isStartWebtoon = false
        AntiTamperManager.getInstance().startAntiTamperingWorker(context)
        return InitHelper
    }

    /**
     * androidx.startup creates each of these first, so their state is ready before create runs.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            KoinInitializer::class.java,
            RegionInitializer::class.java,
            TaskStateManagerInitializer::class.java,
            AppsFlyerInitializer::class.java,
        )
    }
}
