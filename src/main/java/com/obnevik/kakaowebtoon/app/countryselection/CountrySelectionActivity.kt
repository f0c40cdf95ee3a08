/*
 * Lets the user pick a country from a list controlled by remote config, saves that pick as the app
 * region and then opens the main screen. onCreate shows a loading view and fetches remote config.
 * When the fetch completes, successful or not, updateRadioButton rebuilds the radio buttons from
 * the three region flags. At the same time a looping background video is downloaded and shown over
 * a placeholder image, except on blacklisted devices, which get a downsampled bitmap instead.
 * onDestroy recycles that bitmap. The next button applies the checked region, sets the
 * countrySelection preference and starts MainActivity.
 */
package com.obnevik.kakaowebtoon.app.countryselection

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton

import androidx.core.view.children

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CountrySelectionActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.app.main.MainActivity
import com.obnevik.kakaowebtoon.env.R.string
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.download.WebtoonDownloadManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.KWContextWrapper
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding

class CountrySelectionActivity : BaseViewActivity<CountrySelectionActivityBinding>() {

    companion object {
        /**
         * The explicit component sends the ACTION_MAIN intent to this activity. NEW_TASK together
         * with CLEAR_TASK clears the existing task, so this screen becomes the only one in it.
         */
        fun newIntent(context: Context) = Intent(Intent.ACTION_MAIN).apply {
            component = ComponentName(context, CountrySelectionActivity::class.java)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    /**
     * Only set on the blacklisted-device path, and recycled in onDestroy.
     */
    private var bitmap: Bitmap? = null
    /**
     * These defaults stay in effect when the remote config fetch fails, so the list then offers
     * Taiwan and Thailand but not Indonesia.
     */
    private var regionIdn: Boolean = false
    private val radioButton = mutableListOf<String>()
    private var regionTha: Boolean = true
    private var regionTwn: Boolean = true

    /**
     * Assigning flags replaces any flags newIntent set with NEW_TASK alone. On
     * ActivityNotFoundException the intent is retried with an explicit MainActivity component.
     * finish runs in finally, so this activity closes even if the retry throws.
     */
    private fun onboardingStart() {
        val intent = MainActivity.newIntent(this, true)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK


        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            intent.component = ComponentName(this, MainActivity::class.java)
            startActivity(intent)
        } finally {
            finish()
        }
    }

    private fun setRegion(selectedText: String) {
        // The labels are matched against the same localized strings that updateRadioButton writes,
        // so both sides must use identical resources. Any other text leaves the region unchanged.
        val regionCode = when (selectedText) {
            getString(string.region_country_select_taiwan) -> KWRegion.RegionCode.twn
            getString(string.region_country_select_thailand) -> KWRegion.RegionCode.tha
            getString(string.region_country_select_indonesia) -> KWRegion.RegionCode.idn
            else -> null
        }
        regionCode?.let { KWRegion.changeRegion(it.name) }

        // The application context is rewrapped with the current region's locale even when the
        // region did not change, so resources loaded later resolve in that region's language.
        val currentLocale = KWRegion.currentLocale
        val context = AppContextHolder.context.applicationContext
        AppContextHolder.context = KWContextWrapper.wrap(context, currentLocale, true)
    }

    /**
     * Runs from the remote config completion listener. Clearing both the view group and the label
     * list first means a repeated call rebuilds the list instead of adding duplicates.
     */
    private fun updateRadioButton() {
        binding?.run {
            loadingViewLayout.hideLoading()

            val parent = radioGroup.apply {
                this.removeAllViews()
            }

            radioButton.apply {
                clear()

                if (regionTwn) add(getString(string.region_country_select_taiwan))
                if (regionTha) add(getString(string.region_country_select_thailand))
                if (regionIdn) add(getString(string.region_country_select_indonesia))
            }.forEach {
                parent.addView(LayoutInflater.from(parent.context)
                        .inflate(R.layout.country_selection_radio_button, parent, false)
                        .findViewById<RadioButton>(R.id.countrySelectionRadioButton)
                        .apply {
                            // A fresh id per inflated button lets the RadioGroup's
                            // checkedRadioButtonId find the chosen button. Buttons inflated from
                            // one layout would otherwise all share its id.
                            id = View.generateViewId()
                            text = it
                        }
                )
            }
        }
    }

    override fun inflateBinding(): CountrySelectionActivityBinding {
        return CountrySelectionActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        useFinishLogic = false

        binding?.apply {
            loadingViewLayout.showLoading()

            val remoteConfig = FirebaseRemoteConfig.getInstance()
            // The finally block always calls updateRadioButton, so loading ends and a list appears
            // even when the fetch fails or reading a flag throws.
            remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                try {
                    if (task.isSuccessful) {
                        regionIdn = remoteConfig.getBoolean("region_idn")
                        regionTha = remoteConfig.getBoolean("region_tha")
                        regionTwn = remoteConfig.getBoolean("region_twn")
                    } else {
                        task.exception?.let {
                            FirebaseCrashlytics.getInstance().recordException(WebtoonException("RemoteConfig listener error", it))
                        }
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(WebtoonException("RemoteConfig error", e))
                } finally {
                    updateRadioButton()
                }
            }

            mainContainerLayout.setMaxWidthPadding()

            /** 지구 배경영상 */
            movieView.apply {
                // Blacklisted devices skip the video entirely and keep the static image.
                if (UiUtils.playerDeviceBlackList().not()) {
                    scaleType = 1
                    setLooping(true)
                    setLifecycle(this@CountrySelectionActivity.lifecycle)
                    // On the first rendered frame the placeholder is hidden. The change is posted
                    // to the main looper and skipped once state has been saved.
                    setOnFirstSurfaceUpdateListener {
                        Handler(Looper.getMainLooper()).post {
                            if (supportFragmentManager.isStateSaved.not()) {
                                binding?.firstImageView?.visibility = View.INVISIBLE
                            }
                        }
                    }
                    WebtoonDownloadManager.getInstance().requestDownload("https://media.example/common/2021-07-01/earth.mp4") { p, e ->
                        Logger.debug("processDownloadComplete : $p / $e")

                        // On a download error the video never plays and the placeholder stays
                        // visible.
                        if (e != null) return@requestDownload
                        playVideo(p)
                    }
                }

                // Movie Player가 뜨는 시간 전에 먼저 이미지가 보이게 한다.
                firstImageView.apply {
                    if (UiUtils.playerDeviceBlackList()) {
                        this@CountrySelectionActivity.bitmap = BitmapFactory.decodeResource(
                                resources,
                                R.drawable.country_selection,
                                BitmapFactory.Options().apply {
                                    // Decodes at a quarter of each dimension, a sixteenth of the
                                    // pixels: a 2000x1000 source becomes 500x250.
                                    inSampleSize = 4
                                }
                        )
                        setImageBitmap(bitmap)
                    } else {
                        setImageResource(R.drawable.country_selection)
                    }
                }
            }

            // RadioGroup reports -1 when nothing is checked, which keeps next disabled.
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                nextButton.isEnabled = checkedId != -1
            }

            nextButton.apply {
                isEnabled = false
                setOnClickListener {
                    if (UiUtils.checkDoubleClick()) return@setOnClickListener

                    // If no child matches the checked id, nothing happens and the user stays on
                    // this screen.
                    val view = radioGroup.children.firstOrNull { it.id == radioGroup.checkedRadioButtonId }
                    view?.let {
                        setRegion((it as? RadioButton)?.text.toString())
                        // The preference is written before MainActivity starts.
                        CommonPref.get().countrySelection = true
                        onboardingStart()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        binding?.firstImageView?.run {
            // The view drops the image before the bitmap is recycled, so it never draws a recycled
            // bitmap. The field is then cleared.
            setImageDrawable(null)
            bitmap?.run {
                if (isRecycled.not()) recycle()
                bitmap = null
            }
        }

        super.onDestroy()
    }
}
