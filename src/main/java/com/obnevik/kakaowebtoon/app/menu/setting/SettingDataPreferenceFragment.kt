/*
 * Shows the data settings screen with two switches, for viewing and downloading only on Wi-Fi, and
 * keeps them in step with CommonPref. When preferences are created, the defaults from
 * settings_data are applied to the named shared-preference file, the XML is inflated, and each
 * switch's checked state is then overwritten from CommonPref. When the view is created, a list
 * decoration sets the side margins. Once the activity exists, both switch keys are registered for
 * change callbacks. A change then reaches onPreferenceChange, which logs a user event and writes
 * the new value back into CommonPref.
 */
package com.obnevik.kakaowebtoon.app.menu.setting

import android.graphics.Rect
import android.os.Bundle

import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreference
import androidx.recyclerview.widget.RecyclerView

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.toYN

/**
 * 설정 > 데이터 설정
 */
class SettingDataPreferenceFragment : BasePreferenceFragment() {
    companion object {
        const val TAG = "SettingDataPreferenceFragment"
    }

    /**
     * Injected via Koin; the single source for both switch states, read in initView and written in
     * onPreferenceChange.
     */
    private val pref: CommonPref by KoinHelper.inject()
    override val section: String
        get() = "setting"
    override val page: String
        get() = "setting_data"
    override val actionName: String
        get() = "data"

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)

        // With readAgain false, the XML defaults are written only the first time, so later visits
        // keep values already stored.
        PreferenceManager.setDefaultValues(requireContext(), "WEBTOON_SHARED_PREFERENCE", 0, R.xml.settings_data, false)
        addPreferencesFromResource(R.xml.settings_data)

        initView()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Centers rows on wide screens: on a tablet or in landscape with listView 1200px wide and
        // max_width 800px, each side gets (1200-800)/2 = 200px; otherwise, or when the list is not
        // wider than max_width, each side gets 20dp.
        listView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: android.view.View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val holder = parent.findContainingViewHolder(view)
                if (holder != null) {
                    val isTabletOrLandscape = UiUtils.isTablet(listView.context) || UiUtils.isLandscape(
                        listView.context
                    )
                    val margin = if (isTabletOrLandscape) {
                        val maxWidth = listView.resources.getDimensionPixelSize(R.dimen.max_width)
                        if (listView.width > maxWidth) ((listView.width - maxWidth) / 2) else 20.dpToPx()
                    } else {
                        20.dpToPx()
                    }
                    outRect.left = margin
                    outRect.right = margin
                }
            }
        })
    }

    /**
     * Both keys handled in onPreferenceChange are registered here; a switch not passed to
     * setPreferenceChange would not reach that handler.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // preference의 변경 listener 설정
        "KEY_SETTINGS_DATA_WIFI_VIEW".let { key ->
            setPreferenceChange(key)
        }

        "KEY_SETTINGS_DATA_WIFI_DOWNLOAD".let { key ->
            setPreferenceChange(key)
        }
    }

    override fun pageViewEvent() {
        super.pageViewEvent()
        pageTrackEvent()
    }

    /**
     * Non-switch preferences are accepted unchanged; returning true in every case lets the
     * preference library store the new value as well.
     */
    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        val pref = preference as? SwitchPreference ?: return true

        when (pref.key) {
            "KEY_SETTINGS_DATA_WIFI_VIEW" -> {
                // Switch values arrive as Boolean, so the cast holds for these keys.
                val checked = newValue as Boolean

                UserEventLog.event(
                    section,
                    page,
                    "ep_wifi_only",
                    UserEventMeta(wifi_screen_layer = checked.toYN()),
                )
                // The event is logged before CommonPref is updated.
                this.pref.wifiView = checked
            }
            "KEY_SETTINGS_DATA_WIFI_DOWNLOAD" -> {
                val checked = newValue as Boolean

                UserEventLog.event(
                    section,
                    page,
                    "download_wifi_only",
                    UserEventMeta(wifi_screen_layer = checked.toYN()),
                )

                this.pref.wifiDownload = checked
            }
        }
        return true
    }

    /**
     * The casts are non-null, so a key missing from settings_data makes this throw; CommonPref
     * values override the checked states the XML defaults produced.
     */
    private fun initView() {
        // Wifi에서만 보기
        val setting_data_wifi_view = findPreference<Preference>("KEY_SETTINGS_DATA_WIFI_VIEW") as SwitchPreference
        setting_data_wifi_view.isChecked = pref.wifiView

        // Wifi에서만 다운로드
        val settings_data_wifi_download = findPreference<Preference>("KEY_SETTINGS_DATA_WIFI_DOWNLOAD") as SwitchPreference
        settings_data_wifi_download.isChecked = pref.wifiDownload
    }
}
