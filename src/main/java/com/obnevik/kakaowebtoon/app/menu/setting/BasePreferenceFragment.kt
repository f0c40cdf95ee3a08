package com.obnevik.kakaowebtoon.app.menu.setting

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.obnevik.kakaowebtoon.framework.bi.UserEventPage

/**
 * Parent of the settings panels: every panel reads and writes the app's one preference file,
 * logs its page view on resume, and routes the change listeners it asks for to onPreferenceChange.
 */
abstract class BasePreferenceFragment : PreferenceFragmentCompat(), UserEventPage {

    // Panels that log under a page of their own override these.
    override val section: String get() = "setting"
    override val page: String get() = "setting"
    override val actionName: String get() = "setting"
    override var isTrackEventReady: Boolean = false

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceManager.sharedPreferencesName = "WEBTOON_SHARED_PREFERENCE"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Panels are added over the previous one, so each paints the window background.
        if (view.background == null) {
            val value = TypedValue()
            if (view.context.theme.resolveAttribute(android.R.attr.windowBackground, value, true) && value.type >= TypedValue.TYPE_FIRST_COLOR_INT) {
                view.setBackgroundColor(value.data)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        pageViewEvent()
    }

    /** Every change is accepted unless a panel says otherwise. */
    open fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean = true

    /** Sends the changes of the preference under key to onPreferenceChange. */
    fun setPreferenceChange(key: String) {
        findPreference<Preference>(key)?.setOnPreferenceChangeListener { preference, newValue ->
            onPreferenceChange(preference, newValue)
        }
    }

    fun setPreferenceVisible(preference: Preference?, visible: Boolean) {
        preference?.isVisible = visible
    }
}
