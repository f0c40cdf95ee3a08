/*
 * Builds a developer settings screen from the settings_sandbox XML, with developer tools such as
 * resetting stored app data, clearing the image cache and opening a typed URL in the in-app
 * browser. onCreatePreferences loads the XML, registers the keys that onPreferenceChange handles,
 * and fills list summaries and choices from CommonPref. onPreferenceTreeClick runs a one-off
 * action for each tool entry, and onPreferenceChange updates summaries and CommonPref when a list
 * value changes. The summaries set at creation are the baseline that later changes are compared
 * against, so a logout happens only when the server environment or region really changes.
 */
package com.obnevik.kakaowebtoon.app.menu.setting.sandbox

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.menu.setting.BasePreferenceFragment
import com.obnevik.kakaowebtoon.app.web.WebBrowserActivity
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.env.common.HostVariantType
import com.obnevik.kakaowebtoon.env.common.KWAppVersion
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.DeviceInfoUtil
import com.obnevik.kakaowebtoon.util.dpToPx
import org.koin.android.ext.android.inject

class SandboxSettingFragment: BasePreferenceFragment() {

    /**
     * Injected by Koin through a lazy delegate, so it is resolved on first use and shared by every
     * method here.
     */
    private val commonPref: CommonPref by inject()

    companion object {
        const val TAG = "SandboxSettingFragment"
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        // With readAgain set to false, the XML defaults are written into the named shared
        // preferences only if defaults have not been applied there before, so values the user
        // already chose are kept.
        PreferenceManager.setDefaultValues(requireContext(), "WEBTOON_SHARED_PREFERENCE", Context.MODE_PRIVATE, R.xml.settings_sandbox, false)
        addPreferencesFromResource(R.xml.settings_sandbox)
        // The user info entry is visible only while someone is logged in, because its dialog shows
        // the logged-in user's ids.
        setPreferenceVisible(findPreference(getString(R.string.setting_key_user_info)), LoginManager.getInstance().isLogin())
        // These six keys match the branches of onPreferenceChange below.
        setPreferenceChange(getString(R.string.setting_key_language))
        setPreferenceChange(getString(R.string.setting_server_environment))
        setPreferenceChange(getString(R.string.setting_region_select))
        setPreferenceChange(getString(R.string.setting_bi_debugging_mode))
        setPreferenceChange(getString(R.string.setting_billing_mode))
        setPreferenceChange(getString(R.string.setting_verification_test_mode))

        val billingModePref: ListPreference? = findPreference(getString(R.string.setting_billing_mode))
        billingModePref?.run {
            // The selected entry is chosen by position and not by value: index 0 when CommonPref
            // is in IAP mode, otherwise index 1.
            if (commonPref.isIapMode) {
                setValueIndex(0)
            } else {
                setValueIndex(1)
            }
        }

        // Looked up by a literal key, not a string resource. The summary starts as the current
        // host variant name, which onPreferenceChange compares with the new choice to decide
        // whether to log out.
        val serverEnvPref: ListPreference? = findPreference("setting.server.environment")
        serverEnvPref?.let {
            it.summary = commonPref.currentHostVariant.name
        }

        val regionPref: ListPreference? = findPreference("setting.key.region")
        regionPref?.let { pref ->
            val regionTypeListId = if (KWRegion.isKorBuild()) {
                pref.setEntries(EnvR.array.region_type_kor)
                EnvR.array.region_type_value_kor
            } else {
                pref.setEntries(EnvR.array.region_type)
                EnvR.array.region_type_value
            }
            pref.setEntryValues(regionTypeListId)
            // The summary is seeded with the stored region so a later change can be detected by
            // comparing against it.
            pref.summary = commonPref.currentRegion
        }

        val languagePref: ListPreference? = findPreference("setting.key.language")
        languagePref?.let { pref ->
            val langaugeTypeListId = if (KWRegion.isKorBuild()) {
                pref.setEntries(EnvR.array.language_type_kor)
                EnvR.array.language_type_value_kor
            } else {
                pref.setEntries(EnvR.array.language_type)
                EnvR.array.language_type_value
            }
            pref.setEntryValues(langaugeTypeListId)
            pref.summary = commonPref.currentLanguage
        }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        val key = preference.key
        // Each branch compares the clicked key with a string resource, and at most one branch runs
        // per click.
        if(key == getString(R.string.setting_key_hashkey_check)) {
            context?.let {
                // Writes the key hash to logcat at error level under the tag "####".
                Log.e("####", "hashkey= [" + LoginManager.getKeyHashDeprecated(it) + "]")
            }
        } else if(key == getString(R.string.setting_key_app_reset)) {
            // Writes fixed values into CommonPref, including blanking region, country and language
            // and clearing guide and popup flags.
            with(commonPref) {
                splashCacheImageUrl = ""
                recentSeenTickerIds = null
                onboardingShow = false
                isDaumIdIntegratedAlert = true
                countrySelection = false
                currentRegion = ""
                currentCountry = ""
                currentLanguage = ""
                isViewedHomeGuide = false
                isViewedViewerGuide = false
                isListTypeGuide = false
                notShowAgainNoticePopupId = -1
                notShowAgainEventIds = arrayListOf()
                isDarkMode = true
                isNoShowMainGidamooTab = true
                isShowPurchaseHidePopup = false
                isViewedScheduleSortGuide = false
            }
            CustomToastView.showAtMiddle(context, "앱 데이터 초기화 완료")
        } else if(key == getString(R.string.setting_key_imagecache_reset)) {
            ImageManager.getInstance().clearCache()
            CustomToastView.showAtMiddle(context, "이미지 캐싱데이터 삭제완료")
        } else if(key == getString(R.string.setting_key_device_info)) {
            context?.let {
                // trimIndent removes the shared leading indentation so each dialog line starts at
                // the left edge.
                val message = """
                        디바이스 ID: ${KWAppVersion.appId}
                        OS Version: ${DeviceInfoUtil.osVersion}
                        디바이스 Model Name: ${DeviceInfoUtil.deviceModelName}
                        디바이스 언어: ${DeviceInfoUtil.getDeviceLanguage()}
                    """.trimIndent()
                AlertDialog.Builder(it)
                    .setTitle("디바이스 정보")
                    .setMessage(message)
                    .setNegativeButton("닫기", null)
                    .show()
            }
        } else if(key == getString(R.string.setting_key_user_info)) {
            context?.let {
                val userId = LoginManager.getInstance().getUserId()
                val csId = LoginManager.getInstance().getCsId()
                // The ids are logged and also shown in a selectable TextView, so they can be
                // copied from the dialog.
                Logger.error("유저 UId: $userId")
                Logger.error("유저 csId: $csId")
                val textView = TextView(it)
                textView.setTextIsSelectable(true)
                // Padding of 25dp on the left and 15dp on top, converted to pixels.
                textView.setPadding(25.dpToPx(), 15.dpToPx(), 0, 0)
                textView.text = "유저 UId: ${userId}\n유저 csId: $csId"
                AlertDialog.Builder(it)
                    .setTitle("유저 정보")
                    .setView(textView)
                    .setNegativeButton("닫기", null)
                    .show()
            }
        } else if(key == getString(R.string.setting_key_custom_domain_webview)) {
            context?.let {
                val editText = EditText(it)
                AlertDialog.Builder(it)
                    .setView(editText)
                    .setTitle("열고 싶은 페이지의 URL을 입력해주세요")
                    .setNegativeButton("닫기", null)
                    .setPositiveButton("확인") { _, _ ->
                        WebBrowserActivity.startActivity(activity, editText.text.toString(), null, true)
                    }
                    .show()
            }
        } else if(key == getString(R.string.setting_key_abtest_info)) {
            // Reads the current experiment key and variation from UserEventLog for the toast
            // message.
            val testName = UserEventLog.getExperimentKey()
            val testGroup = UserEventLog.getExpVariationKey()
            CustomToastView.showAtMiddle(context, "${LoginManager.getInstance().getCsId()} 유저는 현재 ${testName} 테스트의 ${testGroup} 그룹에 속해 있습니다.")
        }

        // Every click, handled above or not, still goes to the base implementation, and its result
        // is returned.
        return super.onPreferenceTreeClick(preference)
    }

    /**
     * Returning true accepts the new value so it is stored. The language, BI debugging and billing
     * branches and any other key return early. Only the server environment and region branches
     * fall through to the reset below.
     */
    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        when (preference?.key) {
            getString(R.string.setting_key_language) -> {
                (preference as ListPreference).let { pref ->
                    pref.summary = newValue.toString()
                }
                return true
            }
            getString(R.string.setting_server_environment) -> {
                (preference as ListPreference).let { pref ->
                    val hostVariantName = HostVariantType.values()[newValue.toString().toInt()].name
                    // Logout happens only when the chosen variant's name differs from the summary,
                    // which holds the previous variant name.
                    if (pref.summary != hostVariantName) {
                        LoginManager.getInstance().logout()
                    }
                    pref.summary = hostVariantName
                }
            }
            getString(R.string.setting_region_select) -> {
                (preference as ListPreference).let { pref ->
                    val region = newValue.toString()
                    // Same comparison for region: choosing the region already shown does not log
                    // the user out.
                    if (pref.summary != region) {
                        LoginManager.getInstance().logout()
                    }
                    pref.summary = region
                }
            }
            getString(R.string.setting_bi_debugging_mode) -> {
                (preference as ListPreference).let { pref ->
                    pref.summary = newValue.toString()
                }
                return true
            }
            getString(R.string.setting_billing_mode) -> {
                (preference as ListPreference).let { pref ->
                    val isIapMode = (newValue.toString() == "IAP")
                    commonPref.isIapMode = (isIapMode)
                    pref.summary = newValue.toString()
                }
                return true
            }
            else -> {
                return true
            }
        }
        // Reached only after a server environment or region change. It writes fixed values to the
        // onboarding, dark mode and country selection flags before accepting the change.
        with(commonPref) {
            onboardingShow = false
            isDarkMode = true
            countrySelection = false
        }
        return true
    }
}
