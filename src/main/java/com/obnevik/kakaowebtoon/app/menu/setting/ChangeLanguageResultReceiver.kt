/*
 * Applies the pending language change only once a RESULT_OK result arrives, then shows KWRegion's
 * mainLanguage as the preference summary; other result codes change nothing.
 */
package com.obnevik.kakaowebtoon.app.menu.setting

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import androidx.preference.Preference
import com.obnevik.kakaowebtoon.env.common.KWRegion

class ChangeLanguageResultReceiver(
    private val changeLanguage: String,
    private val preference: Preference,
    handler: Handler
) : ResultReceiver(handler) {

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        if (resultCode == Activity.RESULT_OK) {
            KWRegion.run {
                changeLanguage(changeLanguage)
                preference.summary = mainLanguage
            }
        }
    }
}
