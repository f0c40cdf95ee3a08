/*
 * Reacts to a result sent back through this ResultReceiver, with callbacks run on the given
 * Handler's thread.
 */
package com.obnevik.kakaowebtoon.app.menu.setting

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import androidx.preference.Preference
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceIntent

class AutoDeleteResultReceiver(
    private val fragment: SettingsPreferenceFragment,
    private val preference: Preference,
    private val selected: String,
    handler: Handler
) : ResultReceiver(handler) {

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // Any other result code leaves the auto-delete flag, the summary and the view model
        // untouched, so a cancel changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            fragment.commonPref.autoDelete = true
            preference.summary = selected
            fragment.vm.sendIntent(SettingsPreferenceIntent.CheckReserveDelete)
        }
    }
}
