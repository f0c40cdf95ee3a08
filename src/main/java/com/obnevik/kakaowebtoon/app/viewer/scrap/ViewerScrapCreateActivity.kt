/*
 * Shows a captured viewer image with an OK button that closes the screen and a share button that
 * sends the image through the system chooser. Callers launch it through one of the two companion
 * startActivity overloads, which pack the image reference and content metadata into extras.
 * onCreate reads them back, builds a URI, loads the bitmap and wires the buttons. Orientation is
 * driven by the orientation field: onCreate sets it, and a rotation-vector listener, active
 * between onResume and onPause, recomputes it on sensor events and reapplies setOrientation.
 */
package com.obnevik.kakaowebtoon.app.viewer.scrap

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.databinding.ViewerScrapCreateActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.pref.ViewerPref
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.UiUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

class ViewerScrapCreateActivity : BaseViewActivity<ViewerScrapCreateActivityBinding>(), SensorEventListener {

    companion object {
        const val EXTRA_SCRAP_IMAGE_URI: String = "EXTRA_SCRAP_IMAGE_URI"
        const val EXTRA_SCRAP_IMAGE_PATH: String = "EXTRA_SCRAP_IMAGE_PATH"
        const val EXTRA_ORIENTATION: String = "EXTRA_ORIENTATION"
        const val EXTRA_STOP_SELLING: String = "EXTRA_STOP_SELLING"
        const val EXTRA_CONTNET_ID: String = "EXTRA_CONTNET_ID"
        const val EXTRA_EPISODE_ID: String = "EXTRA_EPISODE_ID"
        const val EXTRA_EPISODE_IS_ADULT: String = "EXTRA_EPISODE_IS_ADULT"

        /**
         * Pairs with Android Q and later, where onCreate reads only EXTRA_SCRAP_IMAGE_URI; the URI
         * travels as a string and is parsed back there.
         */
        fun startActivity(
            activity: FragmentActivity,
            imageUri: Uri,
            orientation: Int,
            isStopSelling: Boolean,
            contentId: Long,
            episodeId: Long,
            episodeIsAdult: Boolean = false
        ) {
            val intent = Intent(activity, ViewerScrapCreateActivity::class.java).apply {
                // CLEAR_TOP drops any activities stacked above an existing instance of this screen
                // instead of piling another copy on top.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                putExtra(EXTRA_SCRAP_IMAGE_URI, imageUri.toString())
                putExtra(EXTRA_ORIENTATION, orientation)
                putExtra(EXTRA_STOP_SELLING, isStopSelling)
                putExtra(EXTRA_CONTNET_ID, contentId)
                putExtra(EXTRA_EPISODE_ID, episodeId)
                putExtra(EXTRA_EPISODE_IS_ADULT, episodeIsAdult)
            }
            ActivityUtils.startActivityTransition(activity, intent)
        }

        /**
         * Pairs with devices below Q, where onCreate reads only EXTRA_SCRAP_IMAGE_PATH and builds
         * the URI from the file itself.
         */
        fun startActivity(
            activity: FragmentActivity,
            scrapImagePath: String,
            orientation: Int,
            isStopSelling: Boolean,
            contentId: Long,
            episodeId: Long,
            episodeIsAdult: Boolean = false
        ) {
            val intent = Intent(activity, ViewerScrapCreateActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                putExtra(EXTRA_SCRAP_IMAGE_PATH, scrapImagePath)
                putExtra(EXTRA_ORIENTATION, orientation)
                putExtra(EXTRA_STOP_SELLING, isStopSelling)
                putExtra(EXTRA_CONTNET_ID, contentId)
                putExtra(EXTRA_EPISODE_ID, episodeId)
                putExtra(EXTRA_EPISODE_IS_ADULT, episodeIsAdult)
            }
            ActivityUtils.startActivityTransition(activity, intent)
        }
    }

    private val pref: ViewerPref by KoinHelper.inject(ViewerPref::class.java)

    private val commonPref: CommonPref by KoinHelper.inject(CommonPref::class.java)

    /**
     * Stays -1 until onCreate fills it via UiUtils.getScreenOrientation; setOrientation overwrites
     * it with portrait when the portrait-only preference is on.
     */
    private var orientation = -1

    private var isStopSelling = false // 작품 단위 판매 중지
    /**
     * The -1 and 0 defaults match the fallbacks passed to getLongExtra in onCreate, and both IDs
     * are logged as strings by the button events.
     */
    private var contentId = -1L // 공유 및 대상 콘텐츠 ID
    private var episodeId = 0L // 공유 및 대상 회차 ID
    private var episodeIsAdult = false // 대상 회차 성인 여부 (성인의 경우 공유 막기 위함)

    /**
     * Remains null if onCreate returns early for a missing binding, so the safe calls in onResume
     * and onPause then do nothing.
     */
    private var mSensorManager: SensorManager? = null

    /**
     * The same URI is used to load the image and to share it, so permission grants in sendScrap
     * cover exactly what is displayed.
     */
    private var scrapImageUri: Uri? = null
    private var filePath: String? = null

    override fun inflateBinding(): ViewerScrapCreateActivityBinding {
        return ViewerScrapCreateActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        useOnlyStatusBarDarkTheme = true
        super.onCreate(savedInstanceState)

        // This local shadows the orientation field; the field is only set later through
        // this.orientation.
        val orientation = resources.configuration.orientation
        // The portrait configuration value is assigned directly as a requested orientation; both
        // portrait constants are 1 in the platform, so any non-portrait configuration falls back
        // to landscape.
        requestedOrientation = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientation
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        isStopSelling = intent.getBooleanExtra(EXTRA_STOP_SELLING, false)
        contentId = intent.getLongExtra(EXTRA_CONTNET_ID, -1)
        episodeId = intent.getLongExtra(EXTRA_EPISODE_ID, 0)
        episodeIsAdult = intent.getBooleanExtra(EXTRA_EPISODE_IS_ADULT, false)

        // On pre-Q devices the file path is turned into a URI: a plain file URI below N, otherwise
        // a content URI from the FileProvider authority, which sendScrap can grant to other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            scrapImageUri = Uri.parse(intent.getStringExtra(EXTRA_SCRAP_IMAGE_URI))
        } else {
            filePath = intent.getStringExtra(EXTRA_SCRAP_IMAGE_PATH)
            val file = File(filePath)
            scrapImageUri = when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> {
                    Uri.fromFile(file)
                }
                else -> {
                    FileProvider.getUriForFile(
                        AppContextHolder.getContext(),
                        "com.jalvania.kakaowebtoon.fileprovider",
                        file
                    )
                }
            }
        }

        // A failed load only shows a toast; the screen stays open with an empty image view and
        // sharing still offers the same URI.
        binding?.let {
            try {
                val bitmap =
                    MediaStore.Images.Media.getBitmap(contentResolver, scrapImageUri)
                it.scrapImageView.setImageBitmap(bitmap)
            } catch (e: FileNotFoundException) {
                CustomToastView.showAtMiddle(this, "저장된 스크랩 이미지 파일을 찾을 수 없습니다.")
            } catch (e: IOException) {
                CustomToastView.showAtMiddle(this, "저장된 스크랩 이미지 파일을 읽는 중 오류가 발생했습니다.")
            }
        } ?: run {
            // Without a binding, orientation and sensor setup are skipped, so mSensorManager stays
            // null and setBinding never runs.
            return
        }

        // When the caller passed no orientation, SCREEN_ORIENTATION_SENSOR is handed to UiUtils as
        // the starting value.
        this.orientation = UiUtils.getScreenOrientation(
            this, intent.getIntExtra(EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_SENSOR)
        )
        setOrientation()

        // Obtained before setBinding but only used once onResume registers the listener.
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        setBinding()
    }

    override fun onPause() {
        super.onPause()

        mSensorManager?.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()

        // Registering in onResume and unregistering in onPause keeps sensor callbacks limited to
        // while the screen is in the foreground.
        mSensorManager?.registerListener(
            this,
            mSensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    /**
     * The event's values are ignored; each sensor update only triggers a recheck, and
     * setOrientation runs only when the computed orientation differs from the stored one.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        val screenOrientation = UiUtils.getScreenOrientation(this, orientation)
        if (orientation != screenOrientation) {
            orientation = screenOrientation
            setOrientation()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    private fun setBinding() {
        binding?.run {
            okButton.setOnClickListener {
                UserEventLog.event(
                    "viewer",
                    "viewer",
                    "popup_ok",
                    meta = UserEventMeta(
                        pageClick = "popup",
                        pageScroll = "viewer_capture",
                        contentId = contentId.toString(),
                        contentEpisodeId = episodeId.toString()
                    )
                )
                okButtonClicked()
            }

            shareButton.apply {
                // Adult episodes hide the button entirely, while stop-selling or offline leaves it
                // visible but disabled; for example, a non-adult episode opened offline shows a
                // greyed-out share button.
                visibility = if (episodeIsAdult) View.GONE else View.VISIBLE
                isEnabled = !isStopSelling && !commonPref.isOffline
                setOnClickListener {
                    UserEventLog.event(
                        "viewer",
                        "viewer",
                        "popup_share",
                        meta = UserEventMeta(
                            pageClick = "popup",
                            pageScroll = "viewer_capture",
                            contentId = contentId.toString(),
                            contentEpisodeId = episodeId.toString()
                        )
                    )
                    shareButtonClicked()
                }
            }
        }
    }

    private fun setOrientation() {
        // The portrait-only preference wins over everything else; otherwise system auto-rotate
        // decides between unlocking and locking to the stored orientation.
        if (pref.isOnlyPortrait) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            lockOrientation(orientation)
        } else if (Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) != 0) {
            unlockOrientation()
        } else {
            lockOrientation(orientation)
        }
    }

    private fun lockOrientation(orientation: Int) {
        requestedOrientation = orientation
    }

    private fun unlockOrientation() {
        // SCREEN_ORIENTATION_USER lets the activity follow the user's own rotation preference
        // rather than a fixed orientation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }

    private fun okButtonClicked() {
        nonCheckFinish()
    }

    private fun shareButtonClicked() {
        sendScrap()
    }

    private fun sendScrap() {
        val imageIntent = Intent()

        // The image is sent as an EXTRA_STREAM attachment with a generic image type so any
        // image-accepting app can appear in the chooser.
        imageIntent.action = Intent.ACTION_SEND
        imageIntent.putExtra(Intent.EXTRA_STREAM, scrapImageUri)
        imageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        imageIntent.type = "image/*"

        val chooserIntent = Intent.createChooser(imageIntent, "스크랩 공유하기")
        val resInfoList =
            packageManager.queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY)
        // Each activity that matches the chooser intent gets explicit read and write grants on the
        // URI, in addition to the read flag carried on the send intent.
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            grantUriPermission(
                packageName, scrapImageUri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }

        if (intent.resolveActivity(packageManager) != null) {
            startActivity(chooserIntent)
        }
    }
}
