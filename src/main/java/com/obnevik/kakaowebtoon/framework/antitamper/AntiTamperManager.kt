/*
 * Computes a SHA-256 fingerprint of the app's signing certificate and asks AntiTamperRepository,
 * through a Single, whether that fingerprint is tampered for this package name. AntiTamperWorker
 * drives checkTampering in the background, and startAntiTamperingWorker only enqueues that worker.
 * Callers share one instance from the companion's SingletonHolder.
 */
package com.obnevik.kakaowebtoon.framework.antitamper

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.antitamper.AntiTamperRepository
import com.obnevik.kakaowebtoon.util.SingletonHolder
import io.reactivex.Single
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

class AntiTamperManager {

    companion object : SingletonHolder<AntiTamperManager>(::AntiTamperManager)

    /**
     * 앱 싸인키의 지문을 구한다.
     *
     * @param signature 지문을 구하고자 하는 싸인키
     * @return 지문
     */
    private fun getFingerPrint(signature: Signature?): String? {
        /**
         * A missing signature yields null, which checkTampering turns into an empty fingerprint.
         */
        if (signature == null) {
            return null
        }

        var md: MessageDigest? = null
        try {
            md = MessageDigest.getInstance("SHA-256")
            md.update(signature.toByteArray())
        } catch (e: NoSuchAlgorithmException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            return null
        }
        /**
         * md is assigned here, because the catch branch has already returned.
         */
        val md5 = md!!.digest()
        val stringBuilder = StringBuilder()
        /**
         * Each byte becomes two lowercase hex digits plus a colon, so 0x0A gives "0a:".
         */
        for (b in md5) {
            stringBuilder.append(
                String.format(
                    "%02x",
                    b.toInt() and 0xFF
                )
            ).append(':')
        }
        /**
         * Uppercases, then drops the trailing colon; a 32-byte digest gives 95 characters such as
         * "0A:1B:...:FF".
         */
        return stringBuilder.toString().uppercase(Locale.ROOT).substring(0, stringBuilder.length - 1)
    }

    /**
     * 앱 싸인키를 가져 온다.
     * @param context Context
     * @return 앱 싸인키
     */
    private fun getSignature(context: Context): Signature? {
        try {
            // From API 28, signingInfo is used: the first APK signer when there are several,
            // otherwise the first entry of the rotation history.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).run {
                    if (signingInfo.hasMultipleSigners()) {
                        signingInfo.apkContentsSigners[0]
                    } else signingInfo.signingCertificateHistory[0]
                }
            } else {
                // Older APIs read the first entry of the signatures array.
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures[0]
            }

        } catch (e: PackageManager.NameNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        return null
    }

    /**
     * 변작여부 체크하기
     * @param worker AntiTamperWorker
     * @return 변작여부
     */
    internal fun checkTampering(worker: AntiTamperWorker): Single<Boolean> {
        // A stopped worker gets false at once, and the repository is not called.
        return if (worker.isStopped) Single.just(false) else Single
            .fromCallable {
                val signature = getSignature(worker.applicationContext)
                // A missing fingerprint is sent as an empty string rather than failing the Single.
                getFingerPrint(signature) ?: ""
            }
            .flatMap { fingerPrint ->
                KoinHelper.getObj(AntiTamperRepository::class.java).checkTampering(
                    worker.applicationContext.packageName,
                    fingerPrint
                )
            }
    }

    /**
     * 백그라운드 체크를 시작한다.
     */
    fun startAntiTamperingWorker(context: Context) {
        AntiTamperWorker.start(context)
    }
}
