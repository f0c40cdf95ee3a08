package com.obnevik.kakaowebtoon.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import java.util.Locale
import java.util.UUID

/**
 * What the app tells about the device: OS, model, language, app version, a stable device id and
 * whether notifications are allowed.
 */
object DeviceInfoUtil {

    private const val OS_NAME = "ANDROID"

    val osVersion: String
        get() = Build.VERSION.RELEASE ?: ""

    val deviceModelName: String
        @JvmName("deviceModelName") get() = Build.MODEL ?: ""

    fun getDeviceModelName(): String = deviceModelName

    fun getOsName(): String = OS_NAME

    fun getDeviceLanguage(): String = Locale.getDefault().language

    fun getAppVersionName(): String {
        val context = AppContextHolder.context
        return runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull() ?: ""
    }

    /**
     * A UUID made from the device's ANDROID_ID, so it stays the same for this app on this device; a
     * random one when the device gives none.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceUUID(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return if (androidId.isNullOrEmpty()) {
            UUID.randomUUID().toString()
        } else {
            UUID.nameUUIDFromBytes(androidId.toByteArray(Charsets.UTF_8)).toString()
        }
    }

    fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.startsWith("unknown") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for x86") ||
                Build.MANUFACTURER.contains("Genymotion") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                Build.PRODUCT == "google_sdk"

    /**
     * Whether the user lets this app post notifications; false without a context.
     */
    fun isDeviceNotificationOn(context: Context?): Boolean {
        context ?: return false
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * Opens the system's notification settings of this app.
     */
    fun openDeviceNotificationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }
}
